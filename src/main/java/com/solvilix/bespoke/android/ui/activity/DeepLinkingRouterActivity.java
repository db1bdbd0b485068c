/*
 * Entry point for incoming links. It shows a spinner, reads the intent's URI and routes it to
 * DeepLinkController by scheme: http/https as a web link, "bespokeoffers" as the custom scheme. It
 * then reads the campaign, channel and source query parameters for analytics and stores the
 * source's app info in the shared model. A delayed main-thread task clears that info after one
 * minute, first notifying any registered expiry listener.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.ui.controller.DeepLinkController;
import com.solvilix.bespoke.android.utility.helper.PackageHelper;

import javax.inject.Inject;

/**
 * This activity handles incoming deep links
 */
public class DeepLinkingRouterActivity extends BaseActivity {

    private static final String TAG = DeepLinkingRouterActivity.class.getSimpleName();
    /**
     * 1000 * 60 = 60,000 ms, one minute.
     */
    private static final long PASSBACK_LIFETIME_MILLIS = 1000 * 60;

    private static final String CHANNEL_QUERY_PARAMETER = "WT.tsrc";
    private static final String CAMPAIGN_QUERY_PARAMETER = "WT.mc_id";
    private static final String SOURCE_QUERY_PARAMETER = "source";

    @Bind(R.id.progressBar)
    protected ProgressBar progressBar;
    @Inject
    BespokeOffersModel model;
    @Inject
    PackageHelper packageHelper;
    @Inject
    DeepLinkController deepLinkController;

    private String channel;
    private String campaign;
    private String legacySource;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
        ButterKnife.bind(this);

        // display a spinner while the link is handled
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        processIntent(getIntent());
    }

    private void processIntent(Intent intent) {
        // An intent without data routes nothing and records no analytics.
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            // deep link
            if (scheme.equals("http") || scheme.equals("https")) {
                deepLinkController.handleWebLink(uri);
            } else if (scheme.equals("bespokeoffers")) {
                deepLinkController.handleCustomBespokeOffersScheme(uri);
            }
            setAnalyticsPassBackInfo(uri);
            analyticsHelper.trackStateStartWithDeepLink(legacySource, campaign, channel);
        }
    }

    private void setAnalyticsPassBackInfo(Uri uri) {
        // Android's `getQueryParameter` returns null for a parameter that is absent.
        campaign = uri.getQueryParameter(CAMPAIGN_QUERY_PARAMETER);
        channel = uri.getQueryParameter(CHANNEL_QUERY_PARAMETER);
        legacySource = uri.getQueryParameter(SOURCE_QUERY_PARAMETER);
        model.setPassBackAppInfo(packageHelper.getAppInfoForSource(legacySource));
        // `uptimeMillis` is the clock `postAtTime` uses; it pauses in deep sleep, so expiry can
        // come later than one minute of wall time. For example, uptime 5,000 gives a run time of
        // 65,000.
        Long runAtMillis = SystemClock.uptimeMillis() + PASSBACK_LIFETIME_MILLIS;
        // Posting to the main looper runs the expiry on the UI thread, even after this activity
        // has finished.
        Handler handler = new Handler(getMainLooper());
        // The model is passed as the message token, and the expiry listener is told before the
        // info is cleared.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                BespokeOffersModel.PassbackExpiryListener passbackExpiryListener = model.getPassBackExpiryListener();
                if (passbackExpiryListener != null) {
                    model.getPassBackExpiryListener().passbackExpired();
                }
                model.setPassBackAppInfo(null);
            }
        }, model, runAtMillis);
    }
}
