/*
 * Builds the notification for a new-offer push. createNotificationBuilder works in a fixed order.
 * It downloads the offer named by the payload's id and saves it to the model, tries to fetch the
 * offer's featured image, and resolves the title. It then builds a standard notification and adds
 * a big picture style only if the image arrived. Both downloads block: the offer through
 * contentHelper.getContent and the image through imageHelper.synchronousImageDownload.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.exception.DownloadFailedException;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class NewOfferNotificationBuilder extends BaseNotificationBuilder {

    private interface Keys {
        public static final String ID = "id";
    }

    /**
     * Set only when the image download succeeds; isBigViewStyle records whether it did.
     */
    private Bitmap image;

    private boolean isBigViewStyle;

    /**
     * Stays null until setMessageTitle runs inside createNotificationBuilder.
     */
    protected String title;

    protected Offer offer;

    @Inject
    RequestQueue requestQueue;

    @Inject
    BespokeOffersModel model;

    @Inject
    ImageHelper imageHelper;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    public NewOfferNotificationBuilder(Context applicationContext) {
        super(applicationContext);
    }

    /**
     * Same steps as the inherited build(); all the work happens in createNotificationBuilder.
     */
    @Override
    public Notification build() {
        NotificationCompat.Builder builder = createNotificationBuilder();
        return builder.build();
    }

    /**
     * Uses the payload title, or the notification_title_new_offer string when the payload has
     * none.
     */
    protected void setMessageTitle() {
        title = getTitle(R.string.notification_title_new_offer);
    }

    /**
     * Any exception from downloading or saving becomes a RuntimeException with a fixed message. A
     * failed offer therefore stops the whole build and no notification is returned.
     */
    protected void setOffer() {
        try {
            offer = downloadOffer();
            model.saveOffer(offer);
        } catch (Exception e) {
            throw new RuntimeException("Notification Offer download failed, nothing to display");
        }
    }

    /**
     * If the payload has no id, getData returns null and null is passed to Offer.buildUrl.
     */
    private Offer downloadOffer() throws DownloadFailedException {
        String id = getData(Keys.ID);
        String url = Offer.buildUrl(id);
        return synchronousOfferDownload(url);
    }

    /**
     * Timeout and execution failures are printed and leave content null. That case, like a null
     * result from the helper, is reported as DownloadFailedException.
     */
    private Offer synchronousOfferDownload(String url) throws DownloadFailedException {

        Offer content = null;
        try {
            content = (Offer) contentHelper.getContent(url, new Offer.Parser());
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (content == null) {
            throw new DownloadFailedException();
        }
        return content;
    }

    /**
     * An image failure is not fatal; it only switches the notification back to the standard style.
     */
    protected void setImage() {
        try {
            image = downloadImage();
            isBigViewStyle = true;
        } catch (DownloadFailedException e) {
            isBigViewStyle = false;
        }
    }

    /**
     * Reads the image URL from offer, so setOffer must already have succeeded.
     */
    private Bitmap downloadImage() throws DownloadFailedException {

        String imageFileName = offer.getFeaturedImageUrl();
        Bitmap bitmap = imageHelper.synchronousImageDownload(imageFileName, requestQueue);
        if (bitmap == null) {
            throw new DownloadFailedException();
        }

        return bitmap;
    }

    /**
     * setOffer must run before setImage because the image URL comes from the offer. setImage must
     * run before the style check because it sets isBigViewStyle.
     */
    @Override
    public NotificationCompat.Builder createNotificationBuilder() {
        setOffer();
        setImage();
        setMessageTitle();
        NotificationCompat.Builder builder = setupStandardNotification();
        if (isBigViewStyle) {
            addBigViewStyle(builder);
        }

        return builder;
    }

    protected NotificationCompat.Builder setupStandardNotification() {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_push_notification).setContentTitle(title)
                .setContentText(getAlert())
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(getAlert())
                .setAutoCancel(true);

        return builder;
    }

    /**
     * The summary repeats the alert so the text still shows when the expanded picture is
     * displayed.
     */
    protected void addBigViewStyle(NotificationCompat.Builder builder) {
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(image);
        bigPicStyle.setSummaryText(getAlert());
        builder.setStyle(bigPicStyle);
    }

    /**
     * Reports the outcome of the last setImage call; it is false before any call.
     */
    protected boolean isBigViewStyle() {
        return isBigViewStyle;
    }

}
