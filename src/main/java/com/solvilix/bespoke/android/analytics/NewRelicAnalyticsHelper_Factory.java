/*
 * A Dagger factory held as a single enum constant. Each get builds a new NewRelicAnalyticsHelper,
 * which has no dependencies.
 */
package com.solvilix.bespoke.android.analytics;

import dagger.internal.Factory;

public enum NewRelicAnalyticsHelper_Factory implements Factory<NewRelicAnalyticsHelper> {
    INSTANCE;

    @Override
    public NewRelicAnalyticsHelper get() {
        return new NewRelicAnalyticsHelper();
    }

    public static Factory<NewRelicAnalyticsHelper> create() {
        return INSTANCE;
    }

}
