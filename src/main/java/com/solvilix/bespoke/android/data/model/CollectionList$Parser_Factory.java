/*
 * Provides CollectionList.Parser objects for Dagger. Each call to get builds a new parser with its
 * no-argument constructor and then passes it to the stored MembersInjector, so every call returns
 * a separate instance. create is a static shortcut for the constructor.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CollectionList$Parser_Factory implements Factory<CollectionList.Parser> {
    private final MembersInjector<CollectionList.Parser> membersInjector;

    public CollectionList$Parser_Factory(final MembersInjector<CollectionList.Parser> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CollectionList.Parser get() {
        CollectionList.Parser instance = new CollectionList.Parser();
        // Injection runs only after the constructor returns, so the parser's constructor cannot
        // use injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CollectionList.Parser> create(final MembersInjector<CollectionList.Parser> membersInjector) {
        return new CollectionList$Parser_Factory(membersInjector);
    }
}
