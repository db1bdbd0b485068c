/*
 * Builds CreditCard.Parser instances on request from Dagger. get creates a new parser through its
 * no-argument constructor and injects its members with the injector passed in at construction.
 * create returns a new factory around that injector.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CreditCard$Parser_Factory implements Factory<CreditCard.Parser> {
    private final MembersInjector<CreditCard.Parser> membersInjector;

    public CreditCard$Parser_Factory(final MembersInjector<CreditCard.Parser> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CreditCard.Parser get() {
        CreditCard.Parser instance = new CreditCard.Parser();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CreditCard.Parser> create(final MembersInjector<CreditCard.Parser> membersInjector) {
        return new CreditCard$Parser_Factory(membersInjector);
    }
}
