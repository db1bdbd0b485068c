/*
 * Opens one offer's details screen from a new-offer notification, with the main screen below it,
 * and the sign-in gate is off. addOfferToIntent uses the notification's id to look the offer up in
 * the shared model. When the model has none, it fetches the offer through contentHelper. Then the
 * model writes the offer into the ShowOfferActivity intent, which is added last so it ends up on
 * top.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Main logic to launch the offer details content
 */
public class OfferDetailsLauncher extends BaseLauncher {
    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Offer details launcher
     *
     * @param context the context
     * @param content the notification content
     */
    public OfferDetailsLauncher(Context context, NotificationContent content) {
        super(context, content);

        setRequiresAuthentication(false);
    }

    @Override
    public void prepareForLaunch() {
        addMainActivityToBackStack();
        addOfferDetailsAsMainIntent();
    }

    protected void addOfferDetailsAsMainIntent() {
        Intent viewOfferIntent = new Intent(context, ShowOfferActivity.class);
        // Unlike the other launchers, this top intent gets no action and no flags.
        viewOfferIntent = addOfferToIntent(viewOfferIntent);

        taskStackBuilder.addNextIntent(viewOfferIntent);
    }

    protected Intent addOfferToIntent(Intent intent) {
        // The same id is the model key and the input to Offer.buildUrl, so the cache lookup and
        // the fetch refer to the same offer.
        final String offerId = content.getId();
        String url = Offer.buildUrl(offerId);

        try {
            // use the cached offer if the model has one, otherwise fetch it
            Offer offer = model.getOffer(offerId);

            if (offer == null) {
                // On a TimeoutException or ExecutionException, saveOfferToIntent is skipped, yet
                // the intent is still returned and stacked, without offer data.
                offer = (Offer) contentHelper.getContent(url, new Offer.Parser());
            }

            model.saveOfferToIntent(intent, offer);
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return intent;
    }
}
