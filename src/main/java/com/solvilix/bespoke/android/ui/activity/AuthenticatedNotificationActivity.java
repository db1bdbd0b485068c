/*
 * Puts login in front of a notification's PendingIntent: onCreate stores the PendingIntent from
 * INTENT_KEY and at once starts LogInActivity for a result. A RESULT_OK for the login request
 * sends the stored intent through startTaskStack, while any non-OK result finishes this activity.
 * A missing or cancelled PendingIntent also finishes it.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

public class AuthenticatedNotificationActivity extends BaseActivity {
    /**
     * Request code 4096, matched in onActivityResult to recognise the login result.
     */
    public static final int REQUEST_AUTHORIZATION_FOR_DEEP_LINK = 1 << 12;

    public static final String INTENT_KEY = "pending_intent";

    private PendingIntent pendingIntent;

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

        onPullFromIntent(getIntent());
        startActivityForResult(new Intent(this, LogInActivity.class), REQUEST_AUTHORIZATION_FOR_DEEP_LINK);
    }

    protected void onPullFromIntent(Intent intent) {
        if (intent != null) {
            // Stays null when the extra is missing, and startTaskStack then finishes the activity.
            pendingIntent = intent.getParcelableExtra(INTENT_KEY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result closes the child started with that request code and finishes this
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AUTHORIZATION_FOR_DEEP_LINK:
                    startTaskStack();
                    break;
                default:
                    // An OK result for any other request only closes that child; this activity
                    // keeps running.
                    finishActivity(requestCode);
                    break;
            }
        } else {
            finishActivity(requestCode);
            finish();
        }
    }

    protected void startTaskStack() {
        if (pendingIntent != null) {
            try {
                // On success this activity is not finished here; send throws CanceledException
                // when the PendingIntent can no longer be sent, and that finishes it.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }
}
