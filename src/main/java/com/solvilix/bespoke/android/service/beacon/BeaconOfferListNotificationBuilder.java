/*
 * Builds a notification for a list of beacon offers. setData must be called before build, to
 * supply the OfferList and a parameter for the tapped activity. build starts a fresh
 * NotificationCompat builder, sets the title, icons, vibration, sound and tap intent, then adds an
 * inbox view with one line per offer title. The title uses the first offer's merchant name. Dagger
 * creates instances through the injected constructor.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.ui.activity.BeaconOffersActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import javax.inject.Inject;

/**
 * TargetApi only tells lint which API level to check against; it adds no runtime guard.
 */
@TargetApi(18)
public class BeaconOfferListNotificationBuilder  {

    private NotificationCompat.Builder builder;
    protected OfferList offerList;
    protected String activityParameter;
    protected Context context;

    @Inject
    public BeaconOfferListNotificationBuilder(Context context) {
        this.context = context;
    }

    /**
     * A new NotificationCompat builder on each call, so earlier builds leave no settings behind.
     */
    public Notification build() {
        builder = new NotificationCompat.Builder(context);
        createNotification(builder);
        return builder.build();
    }

    private void createNotification(NotificationCompat.Builder compatBuilder) {
        String title = getContentTitle();
        setupStandardNotification(compatBuilder, offerList, title);
        addInboxStyle(compatBuilder, offerList, title);
    }

    /**
     * Only the merchant name of the offer at index 0 is used, placed between two string resources.
     */
    protected String getContentTitle() {
        return context.getString(R.string.get_your_hands_on_our_great)
                + offerList.getOffer(0).getMerchantName()
                + context.getString(R.string.trailing_offers);
    }

    private void setupStandardNotification(NotificationCompat.Builder compatBuilder, OfferList offerList, String title) {
        // Vibration pattern alternates off and on times in milliseconds: start at once, buzz 500,
        // pause 125, buzz 250, pause 125, buzz 125. Auto-cancel removes the notification when it
        // is tapped.
        compatBuilder.setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(title)
                .setVibrate(new long[]{0, 500, 125, 250, 125, 125})
                .setSound(Uri.parse("android.resource://com.solvilix.bespoke.android/2131165184"))
                .setTicker(title)
                .setContentIntent(getPendingIntent())
                .setAutoCancel(true);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every list notification matches one
     * PendingIntent, so building another replaces the parameter extra seen by an earlier one.
     */
    private PendingIntent getPendingIntent() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(createOffersActivityIntent());
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * SINGLE_TOP makes an instance already on top receive the intent via onNewIntent.
     * activityParameter is passed as set, including null.
     */
    protected Intent createOffersActivityIntent() {
        Intent showOfferIntent = new Intent(context, BeaconOffersActivity.class);
        showOfferIntent.putExtra("EXTRA_BEACON_PARAMETER", activityParameter);
        showOfferIntent.setAction(Intent.ACTION_MAIN);
        showOfferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return showOfferIntent;
    }

    /**
     * The same title serves as the expanded title, and a fixed string resource is the summary
     * below the lines.
     */
    private void addInboxStyle(NotificationCompat.Builder compatBuilder, OfferList offerList, String title) {
        NotificationCompat.InboxStyle bigViewStyle = new NotificationCompat.InboxStyle();
        bigViewStyle.setBigContentTitle(title);

        addOffersToInbox(bigViewStyle);

        bigViewStyle.setSummaryText(context.getString(R.string.brought_to_you_by_bespokeoffers));
        compatBuilder.setStyle(bigViewStyle);
    }

    /**
     * One inbox line per offer title, in list order.
     */
    protected void addOffersToInbox(NotificationCompat.InboxStyle bigViewStyle) {
        for (Offer offer : offerList.getOffers()) {
            bigViewStyle.addLine(offer.getTitle());
        }
    }

    public void setData(OfferList offerList, String activityParameter) {
        this.offerList = offerList;
        this.activityParameter = activityParameter;
    }

}
