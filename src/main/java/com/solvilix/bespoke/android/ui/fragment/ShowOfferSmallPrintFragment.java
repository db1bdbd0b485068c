/*
 * Shows an offer's small print in up to four sections, each switched on by one bit of an int of
 * flags. newInstance puts the data and flags into the arguments. onStart reads them into
 * smallPrintData and flags and records analytics. onResume hides all four sections, then shows and
 * fills those whose bits are set. onSaveInstanceState writes the same keys, and onCreate makes a
 * saved bundle the arguments, so a recreated fragment reloads through onStart.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.offerdata.SmallPrintData;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;

import java.util.Locale;

import javax.inject.Inject;

public class ShowOfferSmallPrintFragment extends BaseFragment {

    private static final String EXTRA_SMALLPRINT_KEY = "offer";
    /**
     * Section bits are combined with bitwise OR. For example, SHOW_ALL_FIELDS is 0x1|0x2|0x4|0x8 =
     * 15 and SHOW_ALL_EXCEPT_MERCHANT_TERMS is 0x1|0x2|0x8 = 11. The two FLUBIT_ sets drop the
     * dates bit, giving 7 and 3.
     */
    public final static int HOW_TO_USE_FLAG = 0x1;
    public final static int TERMS_OF_USE_FLAG = 0x2;
    public final static int MERCHANT_TERMS_FLAG = 0x4;
    public final static int IMPORTANT_DATES_FLAG = 0x8;
    public final static int SHOW_ALL_FIELDS = HOW_TO_USE_FLAG | TERMS_OF_USE_FLAG | MERCHANT_TERMS_FLAG | IMPORTANT_DATES_FLAG;
    public final static int FLUBIT_SHOW_ALL_FIELDS = HOW_TO_USE_FLAG | TERMS_OF_USE_FLAG | MERCHANT_TERMS_FLAG;
    public final static int SHOW_ALL_EXCEPT_MERCHANT_TERMS = HOW_TO_USE_FLAG | TERMS_OF_USE_FLAG | IMPORTANT_DATES_FLAG;
    public final static int FLUBIT_SHOW_ALL_EXCEPT_MERCHANT_TERMS = HOW_TO_USE_FLAG | TERMS_OF_USE_FLAG;
    /**
     * Bundle key for the flags int, shared by both newInstance methods, onSaveInstanceState and
     * onStart.
     */
    public final static String EXTRA_SHOW_FLAGS = "show_flags";
    @Inject
    protected BespokeOffersModel model;
    @Bind(R.id.offer_smallprint_how_to_use)
    TextView howToUse;
    @Bind(R.id.offer_smallprint_terms_of_use)
    TextView termsOfUse;
    @Bind(R.id.merchant_terms)
    TextView merchantTerms;
    @Bind(R.id.lbl_and_offer_smallprint_earliest_date)
    TextView earliestDateLabel;
    @Bind(R.id.offer_smallprint_earliest_date)
    TextView earliestDate;
    @Bind(R.id.lbl_and_offer_smallprint_expiry_date)
    TextView expiryDateLabel;
    @Bind(R.id.offer_smallprint_expiry_date)
    TextView expiryDate;
    @Bind(R.id.how_to_use_layout)
    ViewGroup howToUseLayout;
    @Bind(R.id.terms_of_use_layout)
    ViewGroup termsOfUseLayout;
    @Bind(R.id.merchant_terms_layout)
    ViewGroup merchantTermsLayout;
    @Bind(R.id.important_dates_layout)
    ViewGroup importantDatesLayout;
    @Bind(R.id.merchant_terms_title)
    TextView merchantTermsTitle;
    @Bind(R.id.earliest_date_layout)
    ViewGroup earliestDateLayout;
    @Bind(R.id.expiry_date_layout)
    ViewGroup expiryDateLayout;

    @Inject
    protected TextLayoutHelper textLayoutHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    private SmallPrintData smallPrintData;
    /**
     * Bit set of the sections to show. It stays 0, which shows nothing, until onStart finds data
     * in the arguments.
     */
    private int flags;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * The Offer is written through the model's saveOfferToBundle so that onStart can read it back
     * with getOfferFromBundle; the flags are stored beside it.
     */
    public static ShowOfferSmallPrintFragment newInstance(BespokeOffersModel model, Offer offer, int flags) {
        ShowOfferSmallPrintFragment fragment = new ShowOfferSmallPrintFragment();

        Bundle args = new Bundle();
        model.saveOfferToBundle(args, offer);
        args.putInt(EXTRA_SHOW_FLAGS, flags);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The data is cast to Parcelable and stored under EXTRA_SMALLPRINT_KEY, so the object passed
     * in must implement Parcelable or the cast throws.
     */
    public static ShowOfferSmallPrintFragment newInstance(SmallPrintData offer, int flags) {
        ShowOfferSmallPrintFragment fragment = new ShowOfferSmallPrintFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SMALLPRINT_KEY, (Parcelable) offer);
        args.putInt(EXTRA_SHOW_FLAGS, flags);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Using the saved state as the arguments lets onStart rebuild smallPrintData and flags
        // from whatever onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            setArguments(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_offer_smallprint, container, false);
        ButterKnife.bind(this, view); //set up views using butterknife
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // All four sections start hidden on every resume, so a section whose bit is clear stays
        // GONE. If there is no data, nothing is shown at all.
        setDefaultVisibilities(View.GONE);
        if (smallPrintData != null) {
            setText();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // for configuration changes
        if (smallPrintData instanceof Offer) {
            // An Offer is saved through the model, as in the first newInstance. Any other data is
            // stored as a Parcelable under EXTRA_SMALLPRINT_KEY, as in the second.
            model.saveOfferToBundle(outState, (Offer) smallPrintData);
        } else {
            outState.putParcelable(EXTRA_SMALLPRINT_KEY, (Parcelable) smallPrintData);
        }
        outState.putInt(EXTRA_SHOW_FLAGS, flags);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The "EXTRA_OFFER" key is checked before EXTRA_SMALLPRINT_KEY. If neither key is present,
        // smallPrintData and flags keep their earlier values. A bundle without the flags key falls
        // back to SHOW_ALL_FIELDS, which is 15.
        Bundle rawargs = getArguments();
        if (rawargs != null) {
            if (rawargs.containsKey("EXTRA_OFFER")) {
                smallPrintData = model.getOfferFromBundle(rawargs);
                flags = rawargs.getInt(EXTRA_SHOW_FLAGS, SHOW_ALL_FIELDS);
            } else if (rawargs.containsKey(EXTRA_SMALLPRINT_KEY)) {
                smallPrintData = (SmallPrintData) rawargs.getParcelable(EXTRA_SMALLPRINT_KEY);
                flags = rawargs.getInt(EXTRA_SHOW_FLAGS, SHOW_ALL_FIELDS);
            }
        }

        // Analytics follow the flags, not the data. The small-print action is tracked when the
        // terms bit is set, and the merchant name is tracked when the merchant-terms bit is set.
        if ((flags & TERMS_OF_USE_FLAG) != 0) {
            analyticsHelper.trackAction("android:product:smallprint");
        }
        if ((flags & MERCHANT_TERMS_FLAG) != 0) {
            analyticsHelper.trackStateWithMerchantTerms(smallPrintData.getMerchantName());
        }
    }

    /**
     * Only the four section containers change here; the inner date layouts are left to setText.
     */
    private void setDefaultVisibilities(int visibility) {
        howToUseLayout.setVisibility(visibility);
        termsOfUseLayout.setVisibility(visibility);
        merchantTermsLayout.setVisibility(visibility);
        importantDatesLayout.setVisibility(visibility);
    }

    /**
     * Each section whose bit is set is made visible, then handed to the text helper with its
     * container, text view, text and format. For example, flags 11 fills how to use, terms of use
     * and dates, but leaves merchant terms hidden.
     */
    private void setText() {
        if ((flags & HOW_TO_USE_FLAG) != 0) {
            howToUseLayout.setVisibility(View.VISIBLE);
            textLayoutHelper.setTextAndVisibility(howToUseLayout, howToUse, smallPrintData.getHowToUse(), TextLayoutHelper.Format.TEXTILE, getActivity());
        }
        if ((flags & TERMS_OF_USE_FLAG) != 0) {
            termsOfUseLayout.setVisibility(View.VISIBLE);
            textLayoutHelper.setTextAndVisibility(termsOfUseLayout, termsOfUse, smallPrintData.getTerms(), TextLayoutHelper.Format.TEXTILE, getActivity());
        }
        if ((flags & MERCHANT_TERMS_FLAG) != 0) {
            merchantTermsLayout.setVisibility(View.VISIBLE);
            textLayoutHelper.setTextAndVisibility(merchantTermsLayout, merchantTerms, smallPrintData.getMerchantTerms(), TextLayoutHelper.Format.TEXTILE, getActivity());
            if (smallPrintData.getMerchantTerms() != null) {
                // The title is built with Locale.UK from a string resource and the merchant name,
                // and only when merchant terms exist. Otherwise the title keeps whatever text it
                // had.
                String merchantTerms = String.format(Locale.UK, getString(R.string.merchant_terms_title), smallPrintData.getMerchantName());
                merchantTermsTitle.setText(merchantTerms);
            }
        }
        if ((flags & IMPORTANT_DATES_FLAG) != 0) {
            importantDatesLayout.setVisibility(View.VISIBLE);

            // two different cases to consider:
            if (smallPrintData.getMerchantTerms() != null) {
                // 1: flubit offer (indicated by something in merchant terms). in which case these 2 labels will be shown
                earliestDateLabel.setText(getString(R.string.available_from_smallprint_label));
                expiryDateLabel.setText(getString(R.string.expires_on_label));
            } else {
                // 2: voucher offer. in which case these 2 labels will be shown
                earliestDateLabel.setText(getString(R.string.redeemable_on_label));
                expiryDateLabel.setText(getString(R.string.voucher_expires_on_label));
            }
            // The dates use the plain TEXT format, while the small-print sections above use
            // TEXTILE. The helper is given only the inner date layouts, never
            // importantDatesLayout.
            textLayoutHelper.setTextAndVisibility(earliestDateLayout, earliestDate, smallPrintData.getStartDate(), TextLayoutHelper.Format.TEXT, getActivity());
            textLayoutHelper.setTextAndVisibility(expiryDateLayout, expiryDate, smallPrintData.getVoucherExpiryDate(), TextLayoutHelper.Format.TEXT, getActivity());
        }
    }
}
