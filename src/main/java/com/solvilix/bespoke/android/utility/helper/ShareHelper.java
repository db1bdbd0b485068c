/*
 * Builds share text for an offer, made of its title and a link from the configured share domain
 * and the offer slug. It sends the text through Android's share chooser, then records a share
 * event. shareOfferFromBrowsing wraps the same text in a format string resource that also names
 * the sharer: the consumer's full name when logged in, otherwise a pronoun string. Both public
 * methods end in sendShareIntent.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.content.Intent;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.offerdata.ShareData;
import com.solvilix.bespoke.android.utility.Config;

import java.util.Locale;

import javax.inject.Inject;

public class ShareHelper
{
    private final OfferAnalyticsHelper offerAnalyticsHelper;

    private final AnalyticsHelper analyticsHelper;

    private final Config config;

    @Inject
    public ShareHelper(final OfferAnalyticsHelper offerAnalyticsHelper,
                       final AnalyticsHelper analyticsHelper,
                       final Config config)
    {
        this.offerAnalyticsHelper = offerAnalyticsHelper;
        this.analyticsHelper = analyticsHelper;
        this.config = config;
    }

    /**
     * Share an offer's title and link through the system share chooser.
     *
     * @param context The context of the sharing request.
     * @param offer   The offer that will be shared.
     */
    public void shareOffer(final Context context, final ShareData offer)
    {
        String shareText = buildShareText(offer);

        sendShareIntent(context, offer, shareText);
    }

    protected void sendShareIntent(final Context context, final ShareData offer, String shareText)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // The chooser title is a fixed English string, not a resource.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));

        // The event is tracked as soon as the chooser is started, whether or not the user
        // completes a share.
        analyticsHelper.trackActionWithOfferShared(offer.getOfferUUID());
    }

    private String buildShareText(final ShareData offer)
    {
        // For example, a title Spa Day with slug spa-day gives Spa Day, a space, then the share
        // domain followed by /consumer/offers/spa-day.
        return offer.getTitle() +
                " " +
                config.getShareDomain() +
                "/consumer/offers/" +
                offer.getSlug();
    }

    public void shareOfferFromBrowsing(final Consumer consumer, final Context context, final ShareData offer)
    {
        String firstNameOrAlternate = context.getString(R.string.first_person_pronoun);
        if (consumer.isLoggedIn())
        {
            firstNameOrAlternate = consumer.getFullName();
        }

        final String SHARE_FROM_OFFER_FORMAT =
                context.getResources().getString(R.string.share_offer_format);

        String shareText = buildShareText(offer);
        // The format takes the name first and the share text second; Locale.US fixes any number
        // formatting.
        String shareFromBrowsingCopy =
                String.format(Locale.US, SHARE_FROM_OFFER_FORMAT, firstNameOrAlternate, shareText);
        sendShareIntent(context, offer, shareFromBrowsingCopy);
    }
}
