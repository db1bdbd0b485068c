/*
 * Dagger factory that creates a new LocationOfferNotificationBuilder on each get() from the
 * current Context, then applies member injection to it.
 */
package com.solvilix.bespoke.android.service.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationOfferNotificationBuilder_Factory implements Factory<LocationOfferNotificationBuilder> {
    private final MembersInjector<LocationOfferNotificationBuilder> membersInjector;
    private final Provider<Context> contextProvider;

    public LocationOfferNotificationBuilder_Factory(MembersInjector<LocationOfferNotificationBuilder> membersInjector, Provider<Context> contextProvider) {
        // Null checks done by assertion only, so they run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationOfferNotificationBuilder get() {
        LocationOfferNotificationBuilder instance = new LocationOfferNotificationBuilder(contextProvider.get());
        // Injection happens after construction, so the constructor cannot rely on injected
        // members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that returns the factory typed as Factory.
     */
    public static Factory<LocationOfferNotificationBuilder> create(MembersInjector<LocationOfferNotificationBuilder> membersInjector, Provider<Context> contextProvider) {
        return new LocationOfferNotificationBuilder_Factory(membersInjector, contextProvider);
    }
}
