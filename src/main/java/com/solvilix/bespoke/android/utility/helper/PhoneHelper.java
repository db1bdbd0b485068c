/*
 * Opens the phone dialer with a given number through an ACTION_VIEW intent carrying a tel: URI. If
 * no app can handle the intent, it shows a toast instead.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;

import javax.inject.Inject;

public class PhoneHelper {

    private Context context;

    @Inject
    public PhoneHelper(final Context context) {
        this.context = context;
    }

    public void dialPhone(final String phoneNumber) {
        try {
            Intent sIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the activity start from a context that is not an Activity, such as the
            // application context.
            sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(sIntent);
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(context, R.string.dialer_not_supported, Toast.LENGTH_LONG).show();
        }
    }
}
