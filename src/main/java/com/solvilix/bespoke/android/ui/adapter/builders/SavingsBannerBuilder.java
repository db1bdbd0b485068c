/*
 * Builds and refreshes one timeline row for a Saving and reports taps on it to a Listener.
 * createView inflates the layout, binds a ViewHolder, stores it as the row's tag and fills the
 * row. updateViewData reuses a row made by createView by reading that tag back and filling it
 * again for a new position. populateView decides, from the Saving's fields, the time since
 * purchase, title, spend, voucher or dispatch line, and one of three edit-savings arrangements.
 * Row taps report the holder's position, and edit-label taps report the position stored on the
 * label.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * This class is responsible for building and populating the view based on the banner data
 * to the timeline as a "Savings Statement".
 */
public class SavingsBannerBuilder implements View.OnClickListener {

    /**
     * onTimelineItemSelected fires for taps on the row itself and onTimelineEditSavings for taps
     * on the edit label. Both receive the position last set on the row.
     */
    public interface Listener {
        void onTimelineItemSelected(int position);
        void onTimelineEditSavings(int position);
    }

    protected class ViewHolder {
        @Bind(R.id.lbl_and_dispatched)
        public TextView dispatchedAt;
        @Bind(R.id.lbl_and_time_since_purchase)
        public TextView timeSincePurchase;
        @Bind(R.id.lbl_and_saving_title)
        public TextView title;
        @Bind(R.id.lbl_and_total_spent)
        public TextView totalSpent;
        @Bind(R.id.lbl_and_voucher_status)
        public TextView voucherStatus;
        @Bind(R.id.lbl_and_edit_savings)
        public TextView editSavings;
        @Bind(R.id.lbl_and_circle_saved)
        public TextView circleSaved;
        @Bind(R.id.layout_and_savings_circle)
        public FrameLayout layoutSavingsCircle;
        @Bind(R.id.layout_and_savings_button)
        public FrameLayout layoutSavingsButton;

        /**
         * Updated by updateViewData when a row is reused, so row taps report the current position
         * rather than the one from creation.
         */
        int position;

        public ViewHolder(View view, int position) {
            this.position = position;
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    /**
     * Unset until setListener is called, and onClick does nothing while it is null.
     */
    private Listener listener;
    private DateTimeHelper dateTimeHelper;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Inject
    public SavingsBannerBuilder(Context context, DateTimeHelper dateTimeHelper) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dateTimeHelper = dateTimeHelper;
    }

    public View buildBanner(Saving saving, int position, ViewGroup viewParent) {
        View view;
        view = createView(saving, position, viewParent);
        return view;
    }

    public View createView(Saving saving, int position, ViewGroup viewParent){
        // Inflated with the parent for layout parameters but not attached; the caller adds the
        // returned view.
        View view = inflater.inflate(R.layout.list_savings_statement_saving, viewParent, false);
        ViewHolder holder = new ViewHolder(view, position);
        // The tag must be the ViewHolder, because updateViewData and onClick both cast it back and
        // any other tag makes those casts fail.
        view.setTag(holder);

        populateView(view, saving, position, holder);

        view.setOnClickListener(this);
        holder.editSavings.setOnClickListener(this);

        return view;
    }

    /**
     * convertView must come from createView, since its tag is read as the ViewHolder. populateView
     * then sets the text and visibility of every optional view again, so the previous Saving's
     * visibility choices do not carry over.
     */
    public void updateViewData(View convertView, Saving savings, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;

        populateView(convertView, savings, position, holder);
    }

    /**
     * @return - the time since purchase as a number followed by a character
     *          which represents years, months or days (y, m or d)
     */
    private String getTimeSinceBought(Saving saving) {
        // A missing purchase date returns this default of zero days.
        String offerText = "0d";

        if (saving.getOfferBought() != null) {

            Date dateOfferBought = saving.getOfferBought();

            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarOfferBought = Calendar.getInstance();

            calendarNow.setTime(new Date());
            calendarOfferBought.setTime(dateOfferBought);

            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTime(calendarNow.getTime());
            tempCalendar.add(Calendar.YEAR, -1);

            // compareTo below 1 means the purchase is at or before the same moment one year ago.
            // The year count then uses only the calendar year fields, so a purchase in March shown
            // in May of the next year gives 1y.
            if (calendarOfferBought.compareTo(tempCalendar) < 1) {
                int years = calendarNow.get(Calendar.YEAR) - calendarOfferBought.get(Calendar.YEAR);
                offerText = String.format(Locale.UK, "%dy", years);
            } else {
                // 86400000 milliseconds in a day
                long days = (calendarNow.getTimeInMillis() - calendarOfferBought.getTimeInMillis()) / 86400000L;
                // Integer division drops partial days, so 31 days and 23 hours still gives 31d.
                // From 32 days up to a year, the text switches to months.
                if (days <= 31) {
                    offerText = String.format(Locale.UK, "%dd", days);
                } else {
                    // Months come from the year and month fields, not from elapsed time. A
                    // purchase in February seen 45 days later in April of the same year gives 0 *
                    // 12 + (3 - 1) = 2, shown as 2m.
                    int months = ((calendarNow.get(Calendar.YEAR) - calendarOfferBought.get(Calendar.YEAR)) * 12) +
                            (calendarNow.get(Calendar.MONTH) - calendarOfferBought.get(Calendar.MONTH));
                    offerText = String.format(Locale.UK, "%dm", months);
                }
            }

        }

        return offerText;
    }

    private void populateView(View convertView, Saving savings, int position, ViewHolder holder) {
        Context context = convertView.getContext();
        // Re-tags the edit label with the current position before the views are filled, so edit
        // taps on a reused row report the new position.
        setTagsAndHolders(holder, position);
        configureViews(savings, holder, context);
    }

    private void configureViews(Saving saving, ViewHolder holder, Context context) {
        holder.timeSincePurchase.setText(getTimeSinceBought(saving));
        holder.title.setText(saving.getTitle());

        configureTotalSpentView(saving, context, holder.totalSpent);
        configureVoucherStatusView(saving, context, holder.voucherStatus);
        configureDispatchedAtView(saving, context, holder.dispatchedAt);
        configureEditSavingsViews(saving, context, holder);
    }

    private void configureTotalSpentView(Saving saving, Context context, TextView totalSpentView) {
        // An empty or null price display hides the line entirely. Otherwise getTotalSpentText puts
        // the price into the spend format string.
        if (TextUtils.isEmpty(saving.getPriceDisplay())) {
            totalSpentView.setVisibility(View.GONE);
        } else {
            String totalSpentText = getTotalSpentText(saving, context);
            totalSpentView.setText(totalSpentText);
            totalSpentView.setVisibility(View.VISIBLE);
        }
    }

    private void configureVoucherStatusView(Saving saving, Context context, TextView voucherStatus) {
        // The voucher line shows only when a status is present and the dispatch line is hidden, so
        // at most one of the two is visible.
        if (!TextUtils.isEmpty(saving.getVoucherStatus()) && !shouldDisplayDispatchedAt(saving)) {
            String voucherStatusText = getVoucherStatusText(saving, context);
            voucherStatus.setText(voucherStatusText);
            voucherStatus.setVisibility(View.VISIBLE);
        } else {
            voucherStatus.setVisibility(View.GONE);
        }
    }

    private void configureDispatchedAtView(Saving saving, Context context, TextView dispatchedAt) {
        if (shouldDisplayDispatchedAt(saving)) {
            String dispatchedAtText = getDispatchedAtText(saving, context);
            dispatchedAt.setText(dispatchedAtText);
            dispatchedAt.setVisibility(View.VISIBLE);
        } else {
            dispatchedAt.setVisibility(View.GONE);
        }
    }

    /**
     * There are three arrangements. If allowEdit is false, the label is hidden and the savings
     * circle is shown. If both allowEdit and shouldAllowEditing hold, the label reads as edit and
     * the circle is shown. If allowEdit holds but shouldAllowEditing does not, the label reads as
     * enter and the button layout replaces the circle.
     */
    private void configureEditSavingsViews(Saving saving, Context context, ViewHolder holder) {
        if (saving.allowEdit()) {
            final String editSavingsText = getEditSavingsText(saving, context);
            holder.editSavings.setText(editSavingsText);
            holder.editSavings.setVisibility(View.VISIBLE);

            if (saving.shouldAllowEditing()) {
                // Allow editing
                holder.circleSaved.setVisibility(View.VISIBLE);
                holder.circleSaved.setText(createSavingsCircleText(context, saving));
                holder.layoutSavingsCircle.setVisibility(View.VISIBLE);
                holder.layoutSavingsButton.setVisibility(View.GONE);

            } else {
                // Don't allow editing
                holder.circleSaved.setVisibility(View.GONE);
                holder.layoutSavingsCircle.setVisibility(View.GONE);
                holder.layoutSavingsButton.setVisibility(View.VISIBLE);
            }

        } else {
            // Never allow editing
            holder.editSavings.setVisibility(View.GONE);
            holder.circleSaved.setText(createSavingsCircleText(context, saving));
            holder.circleSaved.setVisibility(View.VISIBLE);
            holder.layoutSavingsCircle.setVisibility(View.VISIBLE);
            holder.layoutSavingsButton.setVisibility(View.GONE);
        }
    }

    private String getEditSavingsText(Saving saving, Context context) {
        final String editSavingsText;
        if (saving.shouldAllowEditing()) {
            editSavingsText = context.getString(R.string.savings_edit_savings);
        } else {
            editSavingsText = context.getString(R.string.savings_enter_savings);
        }
        return editSavingsText;
    }

    private String getDispatchedAtText(Saving saving, Context context) {
        String dispatchedAtText = "";

        // An empty delivery status yields an empty string. With a status set, a dispatch date
        // gives the formatted full date, and no date gives the not-yet-dispatched text.
        if (!TextUtils.isEmpty(saving.getDeliveryStatus())) {
            if (saving.getDeliveryDispatchedAt() != null) {
                dispatchedAtText = String.format(Locale.UK, context.getString(R.string.savings_format_dispatched_at),
                        dateTimeHelper.formatFullDate(saving.getDeliveryDispatchedAt()));

            } else {
                dispatchedAtText = context.getString(R.string.savings_not_yet_dispatched);
            }

        }

        return dispatchedAtText;
    }

    private String getTotalSpentText(Saving saving, Context context) {
        String totalSpentText = "";

        if (!TextUtils.isEmpty(saving.getPriceDisplay())) {
            totalSpentText = context.getString(R.string.savings_format_total_spent,
                    saving.getPriceDisplay());
        }

        return totalSpentText;
    }

    private String getVoucherStatusText(Saving saving, Context context) {
        // Matching ignores case: available, expired and used each pick their own string. Any other
        // value, or an empty status, keeps the unknown string.
        int voucherStatusId = R.string.savings_voucher_status_unknown; // Default

        if (!TextUtils.isEmpty(saving.getVoucherStatus())) {
            String voucherStatus = saving.getVoucherStatus().toLowerCase(Locale.UK);

            if (voucherStatus.equalsIgnoreCase("available")) {
                voucherStatusId = R.string.savings_voucher_to_use;
            } else if (voucherStatus.equalsIgnoreCase("expired")) {
                voucherStatusId = R.string.savings_voucher_expired;

            } else if (voucherStatus.equalsIgnoreCase("used")) {
                voucherStatusId = R.string.savings_voucher_used;
            }
        }

        return context.getString(voucherStatusId);
    }

    private String createSavingsCircleText(Context context, Saving saving) {

        // The formatted total from the savings cents and the saved label sit on two lines inside
        // the circle.
        return SavingsStatement.getSavingsTotalForDisplay(context, saving.getSavingsCents()) + "\n" +
                context.getString(R.string.saved);
    }

    private boolean shouldDisplayDispatchedAt(Saving saving) {
        // A null voucher status does not equal expired, so the dispatch line shows whenever a
        // delivery status is set and the voucher has not expired.
        return !TextUtils.isEmpty(saving.getDeliveryStatus())
                && !"expired".equalsIgnoreCase(saving.getVoucherStatus());
    }

    private void setTagsAndHolders(ViewHolder holder, int position) {
        // The edit label's tag is a boxed Integer position, unlike the row's ViewHolder tag.
        // onClick relies on this difference to read each one.
        holder.editSavings.setTag(position);
        holder.editSavings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();

            // The edit label is recognised by its id. Every other view routed here is treated as a
            // row whose tag is a ViewHolder.
            switch (id) {
                case R.id.lbl_and_edit_savings:
                    int position = (Integer)v.getTag();
                    listener.onTimelineEditSavings(position);
                    break;

                default:
                    ViewHolder holder = (ViewHolder)v.getTag();
                    position = holder.position;
                    listener.onTimelineItemSelected(position);
                    break;
            }
        }
    }
}
