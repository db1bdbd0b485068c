/*
 * Shows each barcode of one Saving as a swipeable page. instantiateItem inflates a fresh page,
 * binds the adapter's view fields to it, and picks one of three layouts for that barcode: barcode
 * image, online link or plain code. The chosen layout then gets a voucher status label, an
 * optional merchant-terms link and a long-press Copy menu on its code. How-to-use and
 * merchant-terms clicks go to the hosting Activity through HowToUseListener, while a tap on the
 * online link copies it and reports it to Listener.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.SavingsBarcode;

import java.util.Locale;

public class RedemptionPagerAdapter extends PagerAdapter {
    private static final int MAXIMUM_REDEMPTION_AREA_HEIGHT = Integer.MAX_VALUE;
    private static final String VOUCHER_CODE_CLIPBOARD_LABEL = "Voucher Code";
    protected @Bind(R.id.redemption_code_layout)
    ViewGroup redemptionCodeLayout;
    protected @Bind(R.id.lbl_and_code_redemption_code)
    TextView codeRedemptionCode;
    protected @Bind(R.id.code_voucher_used)
    TextView codeVoucherUsed;
    protected @Bind(R.id.lbl_and_code_how_to_use)
    TextView codeHowToUse;
    protected @Bind(R.id.lbl_and_code_merchant_terms)
    TextView codeMerchantTerms;

    protected @Bind(R.id.redemption_barcode_layout)
    ViewGroup redemptionBarcodeLayout;
    protected @Bind(R.id.lbl_and_barcode_redemption_code)
    TextView barcodeRedemptionCode;
    protected @Bind(R.id.redemption_barcode)
    ImageView redemptionBarcode;
    protected @Bind(R.id.barcode_voucher_used)
    TextView barcodeVoucherUsed;
    protected @Bind(R.id.lbl_and_barcode_how_to_use)
    TextView barcodeHowToUse;
    protected @Bind(R.id.lbl_and_barcode_merchant_terms)
    TextView barcodeMerchantTerms;

    protected @Bind(R.id.redemption_online_layout)
    ViewGroup redemptionOnlineLayout;
    protected @Bind(R.id.lbl_and_online_redemption_url)
    TextView onlineRedemptionUrl;
    protected @Bind(R.id.lbl_and_online_redemption_code)
    TextView onlineRedemptionCode;
    protected @Bind(R.id.lbl_and_online_how_to_use)
    TextView onlineHowToUse;
    protected @Bind(R.id.lbl_and_online_merchant_terms)
    TextView onlineMerchantTerms;
    protected @Bind(R.id.online_voucher_used)
    TextView onlineVoucherUsed;

    private Activity activity;
    private LayoutInflater layoutInflater;
    private Saving saving;
    private Listener listener;
    private HowToUseListener howToUseListener;

    /**
     * The Activity must implement HowToUseListener, otherwise construction fails with a
     * ClassCastException naming the activity and the interface, so a wrong host is caught when the
     * adapter is created rather than on the first click.
     */
    public RedemptionPagerAdapter(Activity activity, Saving saving, Listener listener) {
        this.activity = activity;
        this.saving = saving;
        this.listener = listener;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        try {
            howToUseListener = (HowToUseListener) activity;
        } catch (ClassCastException e) {
            String name = HowToUseListener.class.getSimpleName();
            throw new ClassCastException(activity.toString() + " must implement " + name);
        }
    }

    @Override public int getCount() {
        // One page per barcode; a saving with no barcodes yields an empty pager.
        return saving.getBarcodes().size();
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * {@inheritDoc}
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the page can be bound and configured first; it is added to
        // the container explicitly below.
        View view = layoutInflater.inflate(R.layout.page_voucher_redemption, container, false);
        // bind must come before configureLayoutForBarcode, which writes through the fields that
        // bind has just pointed at this page; the next page's bind replaces them.
        ButterKnife.bind(this, view);

        SavingsBarcode barcode = saving.getBarcodes().get(position);
        configureLayoutForBarcode(barcode);

        container.addView(view);
        return view;
    }

    private void configureLayoutForBarcode(SavingsBarcode barcode) {
        // Image first, then URL, then code: a barcode with both a bitmap and a URL shows the
        // barcode layout, and one with no bitmap and a null or empty URL falls through to the
        // plain code layout.
        if (barcode.getImageBitmap() != null) {
            configureBarcodeView(barcode);
        } else if (!TextUtils.isEmpty(barcode.getRedemptionUrl())) {
            configureOnlineView(barcode);
        } else {
            configureCodeView(barcode);
        }
    }

    private void configureBarcodeView(SavingsBarcode barcode) {
        setLayoutVisibilities(View.VISIBLE, View.GONE, View.GONE);
        setUsedViewContentAndVisibility(barcodeVoucherUsed);
        populateMerchantTermsLink(barcodeMerchantTerms);
        setupCopyContextMenu(barcodeRedemptionCode);

        redemptionBarcode.setImageBitmap(barcode.getImageBitmap());
        barcodeRedemptionCode.setText(barcode.getCode());
    }

    private void populateMerchantTermsLink(TextView merchantTermsLink) {
        merchantTermsLink.setVisibility(View.GONE);

        Offer.OfferType offerType = saving.getOfferType();
        // Free offer types never show the link, nor does a saving without merchant terms. The text
        // is the merchant_terms_link_format resource filled with the merchant name and formatted
        // with the UK locale.
        if (offerType != Offer.OfferType.FREE && offerType != Offer.OfferType.FREE_WITH_TARGETING
                && saving.getMerchantTerms() != null) {
            merchantTermsLink.setVisibility(View.VISIBLE);

            String merchantTermsLinkText =
                    String.format(Locale.UK, activity.getString(R.string.merchant_terms_link_format), saving.getMerchantName());
            merchantTermsLink.setText(merchantTermsLinkText);
        }
    }

    private void setLayoutVisibilities(int barcodeVisibility, int onlineVisibility, int codeVisibility) {
        redemptionBarcodeLayout.setVisibility(barcodeVisibility);
        redemptionOnlineLayout.setVisibility(onlineVisibility);
        redemptionCodeLayout.setVisibility(codeVisibility);
    }

    private void setUsedViewContentAndVisibility(TextView view) {
        // Comparisons ignore case: "available" hides the label, "expired" shows the expired text,
        // and any other value, such as "redeemed", shows the already-used text. A null status
        // would throw at the first comparison.
        String status = saving.getVoucherStatus();
        if (status.equalsIgnoreCase("available")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (status.equalsIgnoreCase("expired")) {
                view.setText(activity.getString(R.string.voucher_expired));
            } else {
                view.setText(activity.getString(R.string.voucher_already_used));
            }
        }
    }

    private void configureOnlineView(SavingsBarcode barcode) {
        setLayoutVisibilities(View.GONE, View.VISIBLE, View.GONE);
        setUsedViewContentAndVisibility(onlineVoucherUsed);
        populateMerchantTermsLink(onlineMerchantTerms);
        setupCopyContextMenu(onlineRedemptionCode);
        onlineRedemptionCode.setText(barcode.getCode());
        onlineRedemptionUrl.setText(barcode.getRedemptionUrl());
    }

    private void configureCodeView(SavingsBarcode barcode) {
        setLayoutVisibilities(View.GONE, View.GONE, View.VISIBLE);
        setUsedViewContentAndVisibility(codeVoucherUsed);
        populateMerchantTermsLink(codeMerchantTerms);
        setupCopyContextMenu(codeRedemptionCode);
        codeRedemptionCode.setText(barcode.getCode());
    }

    private void setupCopyContextMenu(final TextView textView) {
        // Setting this listener also makes the TextView long-clickable, so a long press opens a
        // menu with one Copy item whose id is the view's id.
        textView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                MenuItem.OnMenuItemClickListener onMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
                    @Override public boolean onMenuItemClick(MenuItem item) {
                        // The text is read when Copy is chosen, not when the menu is set up, so it
                        // picks up the code that the configure methods set after calling
                        // setupCopyContextMenu.
                        copyToClipboard(textView.getText().toString());
                        // Returning false does not consume the click, so normal context-item
                        // handling, such as the activity's onContextItemSelected, still runs after
                        // the copy.
                        return false;
                    }
                };
                contextMenu.add(0, view.getId(), 0, "Copy").setOnMenuItemClickListener(onMenuItemClickListener);

            }
        });
    }

    @OnClick(R.id.lbl_and_online_redemption_url)
    protected void onOnlineCodeClick(View view) {
        // The URL is on the clipboard before the listener is called, whatever the listener does
        // next. The clicked view is read: the bound field holds the last page instantiated.
        copyToClipboard(((TextView) view).getText().toString());
        String url = ((TextView) view).getText().toString();
        listener.onRedeemOnlineClicked(url);
    }

    @OnClick({ R.id.lbl_and_code_how_to_use, R.id.lbl_and_barcode_how_to_use, R.id.lbl_and_online_how_to_use })
    protected void showHowToUse() {
        howToUseListener.startFragment(Type.OFFER_SMALLPRINT);
    }

    @OnClick({ R.id.lbl_and_code_merchant_terms, R.id.lbl_and_barcode_merchant_terms, R.id.lbl_and_online_merchant_terms })
    protected void showMerchantTerms() {
        howToUseListener.startFragment(Type.MERCHANT_TERMS);
    }

    private void copyToClipboard(String text) {
        // Replaces whatever is on the primary clipboard; the clip is labeled as a voucher code
        // even when the text is a redemption URL.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(VOUCHER_CODE_CLIPBOARD_LABEL, text);
        clipboard.setPrimaryClip(clip);
    }

    public interface Listener {
        void onRedeemOnlineClicked(String url);
    }

    /**
     * Tells the host which screen to open: the offer small print for how-to-use links, or the
     * merchant terms for merchant-terms links.
     */
    public enum Type {
        OFFER_SMALLPRINT,
        MERCHANT_TERMS
    }

    public interface HowToUseListener {
        void startFragment(Type type);
    }
}
