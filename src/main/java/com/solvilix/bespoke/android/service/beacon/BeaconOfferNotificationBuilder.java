/*
 * Builds a notification for one beacon offer. setData supplies the offer, and build first tries to
 * download the offer's featured image through imageHelper and the injected RequestQueue. If a
 * bitmap comes back, the notification gets a big-picture view with the offer title as summary;
 * otherwise it stays plain. Tapping opens ShowOfferActivity on a stack above MainActivity. Fields
 * marked Inject are filled by the members injector, which the Dagger factory runs after
 * construction.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.exception.DownloadFailedException;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import javax.inject.Inject;

@TargetApi(18)
public class BeaconOfferNotificationBuilder extends Injectable {

    @Inject protected BespokeOffersModel model;
    @Inject RequestQueue requestQueue;
    @Inject ImageHelper imageHelper;

    private Bitmap image;
    protected Offer offer;
    protected boolean isBigViewStyle;
    protected Context context;
    private NotificationCompat.Builder builder;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Inject
    public BeaconOfferNotificationBuilder(Context context) {
        // Context is passed to Injectable and also kept here for building notifications and
        // intents.
        super(context);
        this.context = context;
    }

    public Notification build() {
        setImage();

        builder = new NotificationCompat.Builder(context);
        createNotification(builder);
        return builder.build();
    }

    /**
     * Resets isBigViewStyle on every build, so an earlier success does not carry over. On failure
     * a stale image may remain in the field but is not used.
     */
    protected void setImage() {
        try {
            image = downloadImage();
            isBigViewStyle = true;
        } catch (DownloadFailedException exception) {
            isBigViewStyle = false;
        }
    }

    /**
     * A null bitmap from the download is turned into DownloadFailedException, which setImage
     * catches.
     */
    private Bitmap downloadImage() throws DownloadFailedException {
        String url = offer.getFeaturedImageUrl();
        Bitmap result = imageHelper.synchronousImageDownload(url, requestQueue);
        if (result == null) {
            throw new DownloadFailedException();
        }

        return result;
    }

    /**
     * The big-picture style is added only after the image download succeeded.
     */
    private void createNotification(NotificationCompat.Builder compatBuilder) {
        setupStandardNotification(compatBuilder, offer);
        if (isBigViewStyle) {
            addBigViewStyle(compatBuilder, offer);
        }
    }

    private void setupStandardNotification(NotificationCompat.Builder compatBuilder, Offer offer) {
        // Same icons, sound and vibration pattern as the list notification. The title is the
        // merchant name, and the ticker joins merchant and offer title.
        compatBuilder.setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(getContentTitle())
                .setVibrate(new long[]{0, 500, 125, 250, 125, 125})
                .setSound(Uri.parse("android.resource://com.solvilix.bespoke.android/2131165184"))
                .setTicker(getTicker())
                .setContentIntent(getPendingIntent())
                .setAutoCancel(true);
    }

    protected String getContentTitle() {
        return offer.getMerchantName();
    }

    /**
     * MainActivity sits below ShowOfferActivity, so Back from the offer lands on the main screen.
     * The request code is taken from the offer, so each offer keeps its own PendingIntent. With
     * FLAG_UPDATE_CURRENT, an existing matching PendingIntent takes these extras.
     */
    protected PendingIntent getPendingIntent() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(createMainActivityIntent());
        taskStackBuilder.addNextIntent(createShowOfferIntent());
        return taskStackBuilder.getPendingIntent(offer.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * For example, merchant "Cafe" and title "Free coffee" give "Cafe - Free coffee".
     */
    protected String getTicker() {
        return offer.getMerchantName() + " - " + offer.getTitle();
    }

    /**
     * The model writes the offer into the intent so ShowOfferActivity can read it back.
     */
    protected Intent createShowOfferIntent() {
        Intent showOfferIntent = new Intent(context, ShowOfferActivity.class);
        model.saveOfferToIntent(showOfferIntent, offer);
        showOfferIntent.setAction(Intent.ACTION_MAIN);
        showOfferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return showOfferIntent;
    }

    /**
     * SINGLE_TOP lets an existing MainActivity on top receive the intent rather than stacking a
     * second one.
     */
    private Intent createMainActivityIntent() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    /**
     * Relies on image being set by a successful setImage in the same build.
     */
    private void addBigViewStyle(NotificationCompat.Builder builder, Offer offer) {
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(image);
        bigPicStyle.setSummaryText(offer.getTitle());
        builder.setStyle(bigPicStyle);
    }

    public void setData(Offer offer) {
        this.offer = offer;
    }

}
