/*
 * Chooses the notification builder for an incoming push by its type code. BuilderFactory gets the
 * Consumer injected and passes its login state to the static
 * NotificationBuilderFactory.createBuilder. New-offer pushes map to NewOfferNotificationBuilder
 * and deep links to GenericNotificationBuilder. The account, offer-list, voucher and basket codes
 * map to GenericNotificationBuilder only for a logged-in user. Any other code yields null.
 */
package com.solvilix.bespoke.android.service.urbanairship.push.builders;

import android.content.Context;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent.TypeCodes;

import javax.inject.Inject;

public class BuilderFactory extends Injectable {

    @Inject
    protected Consumer consumer;

    protected Context context;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    /**
     * Dagger creates this through BuilderFactory_Factory, which injects consumer only after this
     * constructor returns.
     */
    @Inject
    public BuilderFactory(Context applicationContext) {
        super(applicationContext);
        context = applicationContext;
    }

    public BaseNotificationBuilder createFromContent(NotificationContent content) {
        // Login state is read on each call, so it reflects the moment the push is handled.
        return NotificationBuilderFactory.createBuilder(context, content, consumer.isLoggedIn());
    }

    public static class NotificationBuilderFactory {

        public static BaseNotificationBuilder createBuilder(Context applicationContext,
                NotificationContent content, boolean userLoggedIn) {
            // The builder stays null for an unmatched type code, and for a logged-out user in the
            // gated group, so callers must check for null.
            BaseNotificationBuilder builder = null;
            switch (content.getTypeCode()) {
            case TypeCodes.NEW_OFFER:
                builder = new NewOfferNotificationBuilder(applicationContext);
                break;

            /* Fall through: the following types are only shown to a logged-in user. */

            case TypeCodes.ACCOUNT_DETAILS: // pass
            case TypeCodes.ACCOUNT_INTERESTS: // pass
            case TypeCodes.VIEW_OFFERS_FOR_YOU: // pass
            case TypeCodes.VIEW_VOUCHER: // pass
            case TypeCodes.ABANDON_BASKET: // pass
            case TypeCodes.EXPIRY_BASKET:
                // For example, ABANDON_BASKET with userLoggedIn false leaves builder null and
                // returns null.
                if (userLoggedIn) {
                    builder = new GenericNotificationBuilder(applicationContext);
                }
                break;

            // Deep links get a builder whether or not the user is logged in.
            case TypeCodes.DEEP_LINK:
                builder = new GenericNotificationBuilder(applicationContext);
                break;
            }

            return builder;
        }
    }
}
