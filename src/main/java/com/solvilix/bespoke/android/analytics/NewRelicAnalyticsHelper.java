/*
 * Records named metrics with NewRelic under fixed category names and writes each one to the
 * Android log first. The public methods build the metric name and pass it, together with their
 * category, to the private record method.
 */
package com.solvilix.bespoke.android.analytics;

import android.util.Log;

import com.newrelic.agent.android.NewRelic;

import javax.inject.Inject;

public class NewRelicAnalyticsHelper {
    private final static String TAG = "NewRelicAnalyticsHelper";

    private final static String CATEGORY_CC_VALIDATION_ERROR = "CCValidationError";
    private final static String CATEGORY_DEV_CC_VALIDATION_ERROR = "DevCCValidationError";
    private final static String CATEGORY_OGONE_ALIAS_ERROR = "OgoneAliasCreationError";
    private final static String CATEGORY_DEV_OGONE_ALIAS_ERROR =  "DevOgoneAliasCreationError";

    @Inject
    public NewRelicAnalyticsHelper() {
    }

    private void record(String name, String category) {
        Log.i(TAG, "record("+name+","+category+")");
        NewRelic.recordMetric(name, category);
    }

    public void recordCCValidationError(String name) {
        record(name, CATEGORY_CC_VALIDATION_ERROR);
    }

    public void recordOgoneAliasCreationError(String description, String rawErrorMessageNumber) {
        // The metric name joins the description and the raw number with a colon, so "Declined" and
        // "50001" give "Declined:50001".
        record(description + ":" + rawErrorMessageNumber, CATEGORY_OGONE_ALIAS_ERROR);
    }


}
