package com.solvilix.bespoke.android.analytics;

import android.app.Application;
import android.content.Context;

/**
 * IAnalyticsDelegate interface
 *
 * Interface required to be implemented by any implementation of an analytics measurement service.
 */
public interface IAnalyticsDelegate {
    void initialize(Application application);

    /**
     * Implementations may leave the session callbacks empty, as AerifyAnalyticsDelegate does.
     */
    void onStartSession(Context context);

    void onStopSession(Context context);

    void shutdown(Application application);
}
