package com.solvilix.bespoke.android.utility.helper;

import android.app.Application;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Delivery;

import java.util.Date;
import java.util.Locale;

/**
 * Describes a voucher's delivery state for display, in the same words as the savings statement.
 */
public class DeliveryHelper {

    private Application application;

    private DateTimeHelper dateTimeHelper = new DateTimeHelper();

    public DeliveryHelper(Application application) {
        this.application = application;
    }

    /**
     * "Dispatched 03/02/2016" once dispatched ("Dispatched" when the date is unknown), otherwise
     * "Not yet dispatched".
     */
    public String getDeliveryDescription(Delivery delivery) {
        if (!delivery.isDispatched()) {
            return application.getString(R.string.savings_not_yet_dispatched);
        }

        Date dispatchedAt = delivery.getDispatchedAt();
        String date = dispatchedAt == null ? "" : dateTimeHelper.formatFullDate(dispatchedAt);
        return String.format(Locale.UK, application.getString(R.string.savings_format_dispatched_at), date).trim();
    }
}
