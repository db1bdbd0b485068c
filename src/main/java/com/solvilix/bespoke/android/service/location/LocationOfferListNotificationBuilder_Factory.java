/*
 * Dagger factory that builds a LocationOfferListNotificationBuilder from a Context provider and
 * then runs a MembersInjector on it. Each get() call creates a new instance.
 */
package com.solvilix.bespoke.android.service.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationOfferListNotificationBuilder_Factory implements Factory<LocationOfferListNotificationBuilder> {
    private final MembersInjector<LocationOfferListNotificationBuilder> membersInjector;
    private final Provider<Context> contextProvider;

    public LocationOfferListNotificationBuilder_Factory(MembersInjector<LocationOfferListNotificationBuilder> membersInjector, Provider<Context> contextProvider) {
        // Null checks done by assertion only; they do nothing when assertions are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationOfferListNotificationBuilder get() {
        LocationOfferListNotificationBuilder instance = new LocationOfferListNotificationBuilder(contextProvider.get());
        // Member injection runs after construction, so injected members are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LocationOfferListNotificationBuilder> create(MembersInjector<LocationOfferListNotificationBuilder> membersInjector, Provider<Context> contextProvider) {
        return new LocationOfferListNotificationBuilder_Factory(membersInjector, contextProvider);
    }
}
