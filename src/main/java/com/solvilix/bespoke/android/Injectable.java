package com.solvilix.bespoke.android;

import android.content.Context;

/**
 * Base for plain objects that get their fields from the component. Both constructors inject at
 * once, so a subclass constructor can use its injected fields straight after super() or this().
 * Field initialisers of a subclass run after this constructor and would overwrite injected
 * values, so injected fields must not have them.
 */
public abstract class Injectable implements Injector {

    /**
     * Injects with the application as the context.
     */
    protected Injectable() {
        this(InjectableApplication.applicationContext);
    }

    /**
     * Injects with the given context, so Activity bindings are available when it is an Activity.
     */
    protected Injectable(Context context) {
        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, context);
    }
}
