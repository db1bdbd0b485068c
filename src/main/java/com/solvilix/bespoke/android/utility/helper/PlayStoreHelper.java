package com.solvilix.bespoke.android.utility.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Opens this app's page in the Play Store app, or in the browser where the store app is missing.
 */
public class PlayStoreHelper {

    private static final String MARKET_URL = "market://details?id=";

    private static final String WEB_URL = "https://play.google.com/store/apps/details?id=";

    private Context context;

    @Inject
    public PlayStoreHelper(Context context) {
        this.context = context;
    }

    public void takeToPlayStore() {
        String packageName = context.getPackageName();
        try {
            startView(MARKET_URL + packageName);
        } catch (ActivityNotFoundException e) {
            startView(WEB_URL + packageName);
        }
    }

    private void startView(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Outside an activity the store needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
