package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.content.Context;

import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent.TypeCodes;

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
            case TypeCodes.NEW_OFFER:
                launcher = new OfferDetailsLauncher(context, content);
                break;
            case TypeCodes.ACCOUNT_DETAILS:
                launcher = new MyDetailsLauncher(context, content);
                break;
            case TypeCodes.ACCOUNT_INTERESTS:
                launcher = new MyInterestsLauncher(context, content);
                break;
            case TypeCodes.VIEW_OFFERS_FOR_YOU:
                launcher = new ExploreOffersLauncher(context, content);
                break;
            case TypeCodes.VIEW_VOUCHER:
                launcher = new ViewVoucherLauncher(context, content);
                break;
            case TypeCodes.ABANDON_BASKET:
                launcher = new AbandonBasketLauncher(context, content);
                break;
            case TypeCodes.EXPIRY_BASKET:
                launcher = new ExpiryBasketLauncher(context, content);
                break;
            case TypeCodes.DEEP_LINK:
                launcher = new DeepLinkLauncher(context, content);
                break;
        }

        return launcher;
    }
}
