/*
 * Lists offers related to the current offer as clickable banners. onStart either redraws from
 * offers already held in memory, or registers this fragment with the OfferListManager and asks it
 * to load the related collection for the offer's UUID. The manager then reports back through
 * onFreshDataLoaded, onNoContentFound or onLoadFailed. Each banner records its list index, so
 * onClick can map a tapped item back to its Offer in the offers field and open it in
 * ShowOfferActivity.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.RelatedOffersCollection;
import com.solvilix.bespoke.android.data.model.listener.LoadingCallbackListener;
import com.solvilix.bespoke.android.data.model.manager.OfferListManager;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.view.offer.AffiliateOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShowOfferRelatedFragment extends OfferFragment implements LoadingCallbackListener<OfferList>,
        View.OnClickListener {

    @Bind(R.id.root)
    LinearLayout root;

    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected OfferListManager offerListManager;
    @Inject
    protected OfferAnalyticsHelper offerAnalyticsHelper;
    @Inject
    protected LoadingListener loadingListener;
    @Inject
    protected AnimationHelper animationHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    /**
     * Stays null until the first successful load and lives only on this instance, so a recreated
     * fragment loads again; onClick indexes into it by banner position.
     */
    private ArrayList<Offer> offers;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Stores the offer in the fragment arguments through the model passed in, because a fragment
     * built here has not been injected yet and its own model field is still empty.
     */
    public static Fragment newInstance(BespokeOffersModel model, Offer offer) {
        Fragment fragment = new ShowOfferRelatedFragment();
        Bundle data = new Bundle();

        model.saveOfferToBundle(data, offer);

        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_show_offer_related, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingListener.configureLoadingView(LoadingListener.Type.NONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Built on every start, but used only when nothing has been loaded yet.
        CollectionItem relatedOffersCollection = new RelatedOffersCollection(offer.getUUID());

        if (offers != null) {
            setupRelatedOffersView(offers);
        } else {
            // The listener is set before loadAllOffers so the results of this load reach this
            // fragment.
            offerListManager.setLoadingCallbackListener(this);
            offerListManager.setBaseCollection(relatedOffersCollection);
            offerListManager.loadAllOffers();
        }
    }

    @Override
    public void onFreshDataLoaded(OfferList fullOffers) {
        // Saved before the views are built so that clicks on the new banners resolve against this
        // same list.
        offers = fullOffers.getOffers();
        setupRelatedOffersView(offers);

        // Cross-fades from the loading view to the list only when the LoadingListener has a
        // loading view; otherwise the banners just appear.
        if (loadingListener.getLoadingView() != null) {
            animationHelper.crossFadeViews(loadingListener.getLoadingView(), root);
        }
    }

    public void setupRelatedOffersView(ArrayList<Offer> offers) {
        // A view kept across a stop and start still holds the banners of the last call.
        root.removeAllViews();

        // The loop index becomes the banner's position and must match the index in the offers
        // field, because onClick looks the offer up there; both callers in this class pass that
        // field.
        for (int position = 0; position < offers.size(); position++) {
            Offer offer = offers.get(position);
            View child = createBanner(offer, position, root);
            root.addView(child);
        }
    }

    /**
     * Creates a view that either holds a PrepaidOfferBannerView or an AffiliateOfferBannerView
     * depending on the offer
     *
     * @param offer     Offer
     * @param position  Position in list
     * @param container The parent
     * @return View The view
     */
    private View createBanner(Offer offer, int position, ViewGroup container) {
        // Inflating with the container but attachToRoot false gives the item the container's
        // layout params and leaves the addView call to setupRelatedOffersView.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resultView;

        // Affiliate offers use the affiliate item layout and every other type uses the prepaid
        // layout; both layouts must hold a banner_view of the cast type.
        if (offer.getOfferType() == Offer.OfferType.AFFILIATE) {
            resultView = inflater.inflate(R.layout.list_offer_item_affiliate, container, false);
            AffiliateOfferBannerView banner = (AffiliateOfferBannerView) resultView.findViewById(R.id.banner_view);
            banner.updateViewData(offer, position);
        } else {
            resultView = inflater.inflate(R.layout.list_offer_item_prepaid, container, false);
            PrepaidOfferBannerView banner = (PrepaidOfferBannerView) resultView.findViewById(R.id.banner_view);
            banner.updateViewData(offer, position);
        }

        // The listener goes on the whole item, so onClick receives the item and searches inside it
        // for banner_view.
        resultView.setOnClickListener(this);

        return resultView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        BaseBannerView banner = (BaseBannerView) view.findViewById(R.id.banner_view);
        // Example: tapping the third banner gives position 2, so offers.get(2) is opened.
        Offer offer = offers.get(banner.getPosition());

        openOfferDetailsActivity(offer);
    }

    private void openOfferDetailsActivity(Offer offer) {

        Intent showIntent = new Intent(getActivity(), ShowOfferActivity.class);
        model.saveOfferToIntent(showIntent, offer);

        // Started through the activity with request code 0, so any result goes to the activity's
        // onActivityResult rather than to this fragment.
        getActivity().startActivityForResult(showIntent, 0);
    }

    @Override
    public void onNoContentFound() {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Clears any earlier banners before inflating the empty-list layout, which is attached
        // straight into root.
        root.removeAllViews();
        inflater.inflate(R.layout.partial_empty_related_offer_list, root, true);
    }

    @Override
    public void onLoadFailed() {
        // Only hides the loading indicator. offers is left as it was, so if nothing had loaded
        // yet, the next onStart tries again.
        loadingListener.hideLoading();
    }

    @Override
    public void onNewPageAdded() {
        // no-op
    }

    @Override
    public void onEndOfListReached() {
        // no-op
    }
}
