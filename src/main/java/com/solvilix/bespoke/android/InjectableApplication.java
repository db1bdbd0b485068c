package com.solvilix.bespoke.android;

import android.app.Application;
import android.content.Context;

import com.solvilix.bespoke.android.dagger.component.DaggerInjectionComponent;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.dagger.module.InjectionModule;
import com.solvilix.bespoke.android.dagger.module.SingletonModule;

import javax.inject.Provider;

/**
 * Owns the one component of the app and the one InjectionModule behind it. The module is shared
 * and re-pointed at the context of each injection, so its Activity bindings resolve against the
 * object being injected.
 */
public abstract class InjectableApplication extends Application implements Injector {

    /**
     * The application itself, set first thing in onCreate.
     */
    public static Context applicationContext;

    /**
     * Built in onCreate, before any activity, service or receiver is created.
     */
    public static InjectionComponent injectionComponent;

    private InjectionModule module;

    /**
     * The context the module currently points at. Guarded by lock.
     */
    private Context currentContext;

    private final Object lock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;

        currentContext = this;
        module = new InjectionModule(this);
        injectionComponent = DaggerInjectionComponent.builder()
                .injectionModule(module)
                .singletonModule(new SingletonModule())
                .build();

        callInject(this, this);
    }

    /**
     * Points the module at context and injects the injector's fields. An injection may construct
     * an Injectable, which injects itself with its own context while the outer injection is still
     * running; the previous context is therefore put back afterwards.
     */
    public void callInject(Injector injector, Context context) {
        synchronized (lock) {
            Context previous = pointModuleAt(context);
            try {
                injector.inject(injectionComponent);
            } finally {
                pointModuleAt(previous);
            }
        }
    }

    /**
     * Gets a new object from a provider that an earlier injection handed out, resolved against the
     * given context.
     */
    public static Object getProviderObject(Provider<?> provider, Context context) {
        InjectableApplication application = (InjectableApplication) applicationContext;
        synchronized (application.lock) {
            Context previous = application.pointModuleAt(context);
            try {
                return provider.get();
            } finally {
                application.pointModuleAt(previous);
            }
        }
    }

    /**
     * Returns the context the module pointed at before. A null context leaves the module as it
     * is.
     */
    private Context pointModuleAt(Context context) {
        Context previous = currentContext;
        if (context != null && context != currentContext) {
            module.setContext(context);
            currentContext = context;
        }
        return previous;
    }
}
