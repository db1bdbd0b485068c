package com.solvilix.bespoke.android;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Implemented by everything that asks InjectableApplication.callInject for its fields. The
 * implementation hands itself to the matching inject method of the component.
 */
public interface Injector {

    void inject(InjectionComponent component);
}
