/*
 * Builds the details tab for an affiliate offer, read from the inherited offer field. newInstance
 * puts the offer into the arguments through the model, and inject fills the inflater. onCreateView
 * inflates the layout and, when there is an offer, fills four labelled sections through
 * setTextAndVisibility. The merchant website line also gets a tap handler that opens the address
 * in any activity that can view it, adding an http scheme to a bare host.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;

import javax.inject.Inject;

/**
 * The only tab of an affiliate offer: its description, the merchant, the terms and the merchant's
 * website, which opens in the browser when tapped.
 */
public class ShowAffiliateOfferDetailsFragment extends OfferFragment {

    /**
     * Filled by inject through the injection component, not taken from the inflater that
     * onCreateView receives, so injection has to happen before the view is built.
     */
    @Inject
    protected LayoutInflater layoutInflater;

    public ShowAffiliateOfferDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The offer is stored in the arguments through the model, so it survives recreation of the
     * fragment.
     */
    public static Fragment newInstance(BespokeOffersModel bespokeOffersModel, Offer offer) {
        Fragment fragment = new ShowAffiliateOfferDetailsFragment();
        Bundle args = new Bundle();
        bespokeOffersModel.saveOfferToBundle(args, offer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected inflater is used, not the parameter. attachToRoot is false because the
        // fragment manager adds the returned view to container itself.
        View view = layoutInflater.inflate(R.layout.fragment_show_affiliate_offer_details, container, false);
        // With no offer, the layout is returned unfilled and every section keeps its layout
        // defaults.
        if (offer != null) {
            populate(view);
        }
        return view;
    }

    private void populate(View view) {
        // Description and terms are passed with Format.TEXTILE, while merchant name and website
        // use Format.TEXT. Each call gets both the section's layout and its text view.
        setTextAndVisibility((ViewGroup) view.findViewById(R.id.description_layout),
                (TextView) view.findViewById(R.id.offer_details_description), offer.getDescription(), Format.TEXTILE);
        setTextAndVisibility((ViewGroup) view.findViewById(R.id.available_from_layout),
                (TextView) view.findViewById(R.id.offer_details_merchant_name), offer.getMerchantName(), Format.TEXT);
        setTextAndVisibility((ViewGroup) view.findViewById(R.id.affiliate_terms_layout),
                (TextView) view.findViewById(R.id.affiliate_terms), offer.getTerms(), Format.TEXTILE);

        // Final so the anonymous click listener below can capture it.
        final String website = offer.getMerchantWebsite();
        TextView merchantWebsite = (TextView) view.findViewById(R.id.merchant_website);
        setTextAndVisibility((ViewGroup) view.findViewById(R.id.merchant_website_layout), merchantWebsite,
                website, Format.TEXT);
        // The listener is attached only for a non-empty website, so a null or empty one leaves the
        // line without a tap action.
        if (!TextUtils.isEmpty(website)) {
            merchantWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebsite(website);
                }
            });
        }
    }

    private void openWebsite(String website) {
        // A bare host such as "www.example.com" gets a scheme so a browser can handle it.
        String url = website.contains("://") ? website : "http://" + website;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity gives null when no installed app can view the URI. Checking first avoids
        // the ActivityNotFoundException that startActivity would throw; in that case the tap does
        // nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
