package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;

import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;

/**
 * Factory to create the correct launcher for the type of notification we have available
 */
public class LauncherFactory implements NotificationContent.TypeCodes {

    protected final Context context;

    /**
     * Factory with a context
     *
     * @param context the context
     */
    public LauncherFactory(Context context) {
        this.context = context;
    }

    /**
     * Get the launcher by notification type.
     *
     * @param context the context
     * @param content the notification content
     * @return the launcher, or <code>null</code> for an unknown type code
     */
    public static BaseLauncher createLauncher(Context context, NotificationContent content) {
        // Stays null for any code without a case, 7 included, so callers must check the result
        // before calling launch or getPendingIntent.
        BaseLauncher launcher = null;

        // content must not be null; getTypeCode is called on it unconditionally.
        switch (content.getTypeCode()) {
            case NEW_OFFER:
                launcher = new OfferDetailsLauncher(context, content);
                break;
            case ACCOUNT_DETAILS:
                launcher = new MyDetailsLauncher(context, content);
                break;
            case ACCOUNT_INTERESTS:
                launcher = new MyInterestsLauncher(context, content);
                break;
            case VIEW_OFFERS_FOR_YOU:
                launcher = new ExploreOffersLauncher(context, content);
                break;
            case VIEW_VOUCHER:
                launcher = new ViewVoucherLauncher(context, content);
                break;
            case ABANDON_BASKET:
                launcher = new AbandonBasketLauncher(context, content);
                break;
            case EXPIRY_BASKET:
                launcher = new ExpiryBasketLauncher(context, content);
                break;
            case DEEP_LINK:
                launcher = new DeepLinkLauncher(context, content);
                break;
        }

        return launcher;
    }
}
