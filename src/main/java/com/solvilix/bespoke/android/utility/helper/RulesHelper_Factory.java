/*
 * Dagger Factory that builds a new RulesHelper on every get call, taking a DateTimeHelper from its
 * provider each time. create returns a new factory over the given provider.
 */
package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesHelper_Factory
    implements Factory<RulesHelper>
{
    private final Provider<DateTimeHelper> dateTimeHelperProvider;

    public RulesHelper_Factory(Provider<DateTimeHelper> dateTimeHelperProvider)
    {
        // The assert checks for a null provider only when the JVM has assertions enabled.
        assert dateTimeHelperProvider != null;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
    }

    @Override
    public RulesHelper get()
    {
        return new RulesHelper(dateTimeHelperProvider.get());
    }

    public static Factory<RulesHelper> create(Provider<DateTimeHelper> dateTimeHelperProvider)
    {
        return new RulesHelper_Factory(dateTimeHelperProvider);
    }
}
