/*
 * Shows one voucher from a notification over a back stack of the main screen and
 * MyProfileActivity. The sign-in gate keeps its default of on. setShowVoucherAsMainIntent fetches
 * the voucher by the notification's id and builds the top intent from its savings. It runs last
 * because the final intent added is the one displayed.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Main logic to launch the view voucher content
 */
public class ViewVoucherLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * View voucher notification
     *
     * @param context the context
     * @param content the notification content
     */
    public ViewVoucherLauncher(Context context, NotificationContent content) {
        super(context, content);
    }

    @Override
    public void prepareForLaunch() {
        addMainActivityToBackStack();
        addMyProfileToBackStack();
        setShowVoucherAsMainIntent();
    }

    protected void addMyProfileToBackStack() {
        // back button takes the customer back to My Profile

        Intent userProfileIntent = createMyProfileIntent();
        taskStackBuilder.addNextIntent(userProfileIntent);
    }

    private Intent createMyProfileIntent() {
        Intent viewUserProfileIntent = new Intent(context, MyProfileActivity.class);
        return viewUserProfileIntent;
    }

    protected void setShowVoucherAsMainIntent() {
        final String voucherId = content.getId();
        // For example, an id of 42 gives /mobile-api/v3/vouchers/42.json.
        String url = String.format(Locale.US, "/mobile-api/v3/vouchers/%s.json", voucherId);

        try {
            // Only TimeoutException and ExecutionException are caught. Either one skips adding the
            // voucher intent, so launch still sends a stack that ends at MyProfileActivity.
            Voucher voucher = (Voucher) contentHelper.getContent(url, new Voucher.Parser());

            // Only the voucher's savings are passed to ShowVoucherActivity.buildIntent, not the
            // Voucher object itself.
            Intent viewVoucherIntent = ShowVoucherActivity.buildIntent(context, voucher.getSavings());
            viewVoucherIntent.setAction(Intent.ACTION_MAIN);
            viewVoucherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            taskStackBuilder.addNextIntent(viewVoucherIntent);
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
}
