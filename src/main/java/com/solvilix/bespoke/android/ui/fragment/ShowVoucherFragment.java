/*
 * Shows one saved voucher. newInstance puts the Saving into the argument bundle, and onCreate
 * reads it back into the saving field. onCreateView inflates the layout and binds the views, and
 * each onStart then fills the banner, dates, fulfilment, printed warning, barcode pager, page
 * counter and contact option from that Saving. The click handlers open the merchant contact
 * dialog, share the offer, or post a resend request whose result returns through
 * onSuccessfulRequest or onFailedRequest. saving is the state all of these steps share, so it must
 * be set before onStart runs.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Delivery;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Fulfillment;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.adapter.RedemptionPagerAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.view.offer.AffiliateOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * ShowVoucherFragment used to display voucher information
 */
public class ShowVoucherFragment extends BaseFragment implements
        BaseNetworkRequestHelper.NetworkRequestListener<String, ErrorObject>, RedemptionPagerAdapter.Listener, ViewPager.OnPageChangeListener {

    /**
     * Argument bundle key; newInstance writes the Saving under it and pullVoucher reads it back.
     */
    private static final String SAVINGS_KEY = "savings_key";

    /**
     * View fields filled by ButterKnife.bind in onCreateView, so they are still null before that
     * call.
     */
    @Bind(R.id.redemption_pager) protected ViewPager redemptionPager;
    @Bind(R.id.page_information) ViewGroup pageInformation;
    @Bind(R.id.page_counter) TextView pageCounter;
    @Bind(R.id.page_indicator) protected CirclePageIndicator pageIndicator;
    @Bind(R.id.lbl_and_start_date) protected TextView startDate;
    @Bind(R.id.lbl_and_end_date) protected TextView endDate;
    @Bind(R.id.banner_container) protected ViewGroup bannerContainer;
    @Bind(R.id.lbl_and_recipient_name) protected TextView recipientName;
    @Bind(R.id.printed_warning) protected TextView printedWarning;
    @Bind(R.id.lbl_and_contact_merchant) protected View merchantContact;
    @Bind(R.id.fulfillment_layout) protected View fulfillmentLayout;
    @Bind(R.id.fulfillment_name) protected TextView fulfillmentName;
    @Bind(R.id.fulfillment_details) protected TextView fulfillmentDetails;
    @Bind(R.id.delivery_status) protected TextView deliveryStatus;

    /**
     * Set by injectionComponent.inject(this) in inject().
     */
    @Inject protected Resources resources;
    @Inject protected AnalyticsHelper analyticsHelper;
    @Inject protected NetworkRequestHelper networkRequestHelper;
    @Inject protected OfferAnalyticsHelper offerAnalyticsHelper;
    @Inject protected ShareHelper shareHelper;
    @Inject protected DeliveryHelper deliveryHelper;
    @Inject protected DialogController dialogController;

    /**
     * The voucher being shown. It is set in onCreate from the arguments and read by every setup
     * step, by all three click handlers and by onSuccessfulRequest.
     */
    protected Saving saving;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pullVoucher();
    }

    /**
     * Requires the bundle from newInstance: getArguments() is null for a fragment built without
     * it, and a bundle without SAVINGS_KEY leaves saving null, so the setup in onStart would then
     * fail.
     */
    private void pullVoucher() {
        saving = getArguments().getParcelable(SAVINGS_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_voucher, container, false);
        // Binds the view fields to rootView before onStart's setup reads them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs on every start, not once, so each step must cope with views that already hold
        // data from an earlier start.
        setupViews();
    }

    private void setupViews() {
        addBannerView();
        setupText();
        setupFulfillment();
        setupPrintedWarning();
        setupPageAdapter();
        setupPageIndicator();
        setContactMerchantVisibility();
    }

    /**
     * Hidden only when phone, website and email are all empty; TextUtils.isEmpty treats null as
     * empty, so any one non-empty value keeps the contact option visible.
     */
    private void setContactMerchantVisibility() {
        if (TextUtils.isEmpty(saving.getMerchantPhoneNumber()) && TextUtils.isEmpty(saving.getMerchantWebsite())
                && TextUtils.isEmpty(saving.getMerchantContactEmailAddress())) {
            merchantContact.setVisibility(View.GONE);
        } else {
            merchantContact.setVisibility(View.VISIBLE);
        }
    }

    private void setupPrintedWarning() {
        if (saving.isPrintingRequired()) {
            printedWarning.setVisibility(View.VISIBLE);
            String warningText = createWarningText();
            printedWarning.setText(warningText);
        } else {
            printedWarning.setVisibility(View.GONE);
        }
    }

    private String createWarningText() {
        // Locale.UK fixes how the merchant name argument is formatted, whatever the device locale
        // is; the pattern itself comes from the localized string resource.
        String warningText = String
                .format(Locale.UK, getString(R.string.printed_warning), saving.getMerchantName());
        return warningText;
    }

    private void addBannerView() {
        View bannerView;
        // Any offer type other than AFFILIATE, including a null type, gets the prepaid banner.
        if (saving.getOfferType() != Offer.OfferType.AFFILIATE) {
            bannerView = new PrepaidOfferBannerView(getActivity());
            ((PrepaidOfferBannerView) bannerView).updateViewData(saving, -1);
        } else {
            bannerView = new AffiliateOfferBannerView(getActivity());
            ((AffiliateOfferBannerView) bannerView).updateViewData(saving, -1);
        }

        // Each onStart builds the banner again: the one from the last start is replaced.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);
    }

    private void setupPageIndicator() {
        // With zero or one barcode the counter and indicator are hidden; with 2 or more they are
        // shown.
        if (saving.getBarcodes().size() > 1) {
            pageInformation.setVisibility(View.VISIBLE);
            pageIndicator.setViewPager(redemptionPager);
            // The pager keeps a single page change listener, so this call replaces the one the
            // indicator set up in setViewPager. That is why onPageSelected passes the position on
            // to pageIndicator itself.
            redemptionPager.setOnPageChangeListener(this);
            // Display pages are 1-based: with 3 barcodes the first page is shown as 1 of 3. The
            // pager keeps its page when the fragment starts again, e.g. back from the small print.
            setPageCounterText(redemptionPager.getCurrentItem() + 1, saving.getBarcodes().size());
        } else {
            pageInformation.setVisibility(View.GONE);
        }
    }

    private void setPageCounterText(int page, int totalPages) {
        // The plural form is chosen by the total, not the current page. page and totalPages then
        // fill the two format arguments.
        String text = getResources().getQuantityString(R.plurals.n_of_n_vouchers, totalPages, page, totalPages);
        pageCounter.setText(text);
    }

    private void setupPageAdapter() {
        // A new adapter is built on each start from the current saving, with this fragment as its
        // Listener.
        RedemptionPagerAdapter pagerAdapter = new RedemptionPagerAdapter(getActivity(), saving, this);
        redemptionPager.setAdapter(pagerAdapter);
    }

    private void setupText() {
        startDate.setText(saving.getEarliestRedemptionDate());
        endDate.setText(saving.getLatestRedemptionDate());

        // An empty or null name leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(saving.getRecipientName())) {
            recipientName.setText(saving.getRecipientName());
        }
    }

    private void setupFulfillment() {
        Fulfillment fulfillmentOption = saving.getFulfillmentOption();
        Delivery delivery = saving.getDelivery();

        // The outer layout appears when either part exists. Name and details and the delivery
        // status are then toggled on their own, so a delivery with no fulfilment option shows only
        // the status line.
        if (fulfillmentOption == null && delivery == null) {
            fulfillmentLayout.setVisibility(View.GONE);
        } else {
            fulfillmentLayout.setVisibility(View.VISIBLE);
        }

        if (fulfillmentOption == null) {
            fulfillmentName.setVisibility(View.GONE);
            fulfillmentDetails.setVisibility(View.GONE);
        } else {
            fulfillmentName.setVisibility(View.VISIBLE);
            fulfillmentDetails.setVisibility(View.VISIBLE);
            fulfillmentName.setText(fulfillmentOption.getName());

            // Joins the time period, an en dash and the price text: a period of "2 days" and a
            // price of "free" give "2 days – free", followed by a space and the per-item text only
            // when isPerItem is true.
            StringBuilder details = new StringBuilder();
            details.append(fulfillmentOption.getTimePeriod());
            details.append(" \u2013 ");
            details.append(fulfillmentOption.getPriceText());
            if (fulfillmentOption.isPerItem()) {
                details.append(" ");
                details.append(getResources().getString(R.string.fulfillment_per_item));
            }
            fulfillmentDetails.setText(details);
        }

        if (delivery == null) {
            deliveryStatus.setVisibility(View.GONE);
        } else {
            deliveryStatus.setVisibility(View.VISIBLE);
            deliveryStatus.setText(deliveryHelper.getDeliveryDescription(delivery));
        }
    }

    @OnClick(R.id.lbl_and_contact_merchant)
    protected void onContactMerchantClick() {
        dialogController.showContactMerchantDialog(saving);
    }

    @OnClick(R.id.lbl_and_resend_voucher)
    protected void onResendVoucherClick() {
        resendVoucher();
    }

    @OnClick(R.id.lbl_and_share_offer)
    protected void shareOffer() {
        shareHelper.shareOffer(getActivity(), saving);
    }

    private void resendVoucher() {
        // Locale.US keeps the path formatting the same on every device; the voucher UUID goes into
        // the path as it is.
        String url = String.format(Locale.US, "/mobile-api/v3/vouchers/%s/resend.json", saving.getVoucherUUID());
        // The listener is set just before posting so the result comes back to this fragment. The
        // cast on null picks the HashMap overload of postStringRequest, and the request is posted
        // with no parameters.
        networkRequestHelper.setListener(this);
        networkRequestHelper.postStringRequest(url, (HashMap<String, String>) null);
    }

    @Override
    public void onSuccessfulRequest(String response) {
        // Tracked under the offer UUID, not the voucher UUID that the request used.
        analyticsHelper.trackActionWithResendVoucher(saving.getOfferUUID());
        Toast.makeText(getActivity(), getString(R.string.voucher_resent), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        dialogController.showAlertDialog(getString(R.string.sorry), errorObject.getMessage());
    }

    @Override
    public void onRedeemOnlineClicked(String redemptionUrl) {
        // startActivity throws ActivityNotFoundException when no app on the device handles
        // ACTION_VIEW for this URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redemptionUrl));
        startActivity(browserIntent);
    }

    /**
     * The Saving goes into the arguments bundle instead of a constructor, so the fragment gets it
     * back when the system recreates it.
     */
    public static ShowVoucherFragment newInstance(Saving saving) {
        ShowVoucherFragment fragment = new ShowVoucherFragment();
        Bundle args = new Bundle();
        args.putParcelable(SAVINGS_KEY, saving);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needed by ViewPager.OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so +1 gives the page shown to the user: the second of 3 barcodes
        // gives page 2 with a total of 3.
        setPageCounterText(position + 1, saving.getBarcodes().size());
        // Keeps the circle indicator in step, because this fragment replaced the indicator's own
        // pager listener.
        pageIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
