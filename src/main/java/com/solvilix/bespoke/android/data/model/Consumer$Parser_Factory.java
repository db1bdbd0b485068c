/*
 * Hands out Consumer.Parser objects for Dagger. Each get call creates a new parser and runs the
 * stored MembersInjector on it before returning it. The static create method only wraps the
 * constructor.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class Consumer$Parser_Factory implements Factory<Consumer.Parser> {
    private final MembersInjector<Consumer.Parser> membersInjector;

    public Consumer$Parser_Factory(final MembersInjector<Consumer.Parser> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Consumer.Parser get() {
        Consumer.Parser instance = new Consumer.Parser();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<Consumer.Parser> create(final MembersInjector<Consumer.Parser> membersInjector) {
        return new Consumer$Parser_Factory(membersInjector);
    }
}
