/*
 * Creates CreditCardList.Parser objects for Dagger. Every get call constructs a fresh parser and
 * lets the held MembersInjector fill its members before handing it back. The static create method
 * is equivalent to calling the constructor.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CreditCardList$Parser_Factory implements Factory<CreditCardList.Parser> {
    private final MembersInjector<CreditCardList.Parser> membersInjector;

    public CreditCardList$Parser_Factory(final MembersInjector<CreditCardList.Parser> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CreditCardList.Parser get() {
        CreditCardList.Parser instance = new CreditCardList.Parser();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CreditCardList.Parser> create(final MembersInjector<CreditCardList.Parser> membersInjector) {
        return new CreditCardList$Parser_Factory(membersInjector);
    }
}
