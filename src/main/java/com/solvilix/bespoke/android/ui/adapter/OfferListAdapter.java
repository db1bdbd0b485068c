/*
 * Feeds a ListView with offer rows of four view types: affiliate offer, prepaid offer, one mixin
 * banner and one trailing loading row. The list size is the offer count, plus one mixin cell when
 * the context is MainActivity, mixins are present and the offer list is not blank, plus one
 * loading cell while loading. getCount recomputes those extra counts, and getItemViewType
 * recomputes where the mixin goes. getItem, getOfferAt and onClick then read those stored values,
 * so they depend on the list having called the other two first. Offer rows and their swipe share
 * and save actions carry the row's banner view as tag. Clicks on them reach the Listener as offer
 * selected, share or save.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Mixin;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.adapter.builders.MixinBannerBuilder;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.view.offer.AffiliateOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.BaseBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OfferListAdapter extends BaseAdapter implements AbsListView.RecyclerListener, View.OnClickListener {

    /**
     * The view type constants 0 to 3 index the four types reported by getViewTypeCount, so any new
     * type must stay below OFFER_LIST_VIEW_TYPE_COUNT.
     */
    public static final int AFFILIATE_OFFER = 0;
    public static final int PREPAID_OFFER = 1;
    public static final int LOADING_VIEW = 2;
    public static final int MIXIN = 3;
    public static final String LOADING_TAG = "loading_tag";
    /**
     * The mixin cell goes at list index 4, or straight after the last offer when there are fewer
     * than four offers.
     */
    private static final int DEFAULT_MIXIN_POSITION = 4;
    protected Context context;
    protected OfferList offerList;
    private ListView listView;
    private boolean isLoading;
    private MixinBannerBuilder mixinBannerBuilder;
    private MixinCache mixinCache;
    private LayoutInflater layoutInflater;
    public static final int OFFER_LIST_VIEW_TYPE_COUNT = 4;
    private BespokeOffersModel model;
    /**
     * These three fields are cached by calculateExtraCellCounts and setMixinPosition and read by
     * the position-mapping methods.
     */
    private int mixinCellCount;
    private int loadingCellCount;
    private int mixinPosition;
    private boolean displayMixins;

    private Listener listener;

    @Inject
    public OfferListAdapter(Context context, BespokeOffersModel model) {
        this.context = context;
        offerList = new OfferList();
        this.model = model;
        // mixinCache is still null during construction, so this is false until setMixinCache runs.
        displayMixins = mixinsArePresent();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        calculateExtraCellCounts();
        // Example: if the list reports 10 offers, a mixin is shown and loading is on, the count is
        // 10 + 1 + 1 = 12.
        return getCurrentCount() + mixinCellCount + loadingCellCount;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private void calculateExtraCellCounts() {
        boolean isMainActivity = context instanceof MainActivity;
        loadingCellCount = isLoading ? 1 : 0;
        // The mixin cell depends on the host context being MainActivity as well as on mixins being
        // present.
        mixinCellCount = isMainActivity && displayMixins && !offerList.isBlank() ? 1 : 0;
    }

    public Object getItem(int position) {
        // Without a mixin cell, index offers.size() is the loading cell and yields null; otherwise
        // the mixin index yields the first mixin.
        return mixinCellCount == 0 ? getOfferOrLoadingCellAtPosition(position) : getOfferOrMixinOrLoadingCellAtPosition(position);
    }

    protected Offer getOffer(int position) {
        return offerList.getOffer(position);
    }

    protected ArrayList<Offer> getOffers() {
        return offerList.getOffers();
    }

    protected int getCurrentCount() {
        return offerList.getCurrentCount();
    }

    private Object getOfferOrLoadingCellAtPosition(int position) {
        return position == getOffers().size() ? null : getOfferAt(position);
    }

    private Object getOfferOrMixinOrLoadingCellAtPosition(int position) {
        // With a mixin, the loading cell sits one further down at offers.size() + 1, for example
        // 11 with 10 offers.
        return position == getOffers().size() + 1 ? null : position != mixinPosition ? getOfferAt(position) : mixinCache.getMixinList().getMixin(0);
    }

    private int indexAdjustedForMixins(int position) {
        // Indices after the mixin move back by one; for example, with the mixin at 4, list index 6
        // reads offer 5, while index 3 reads offer 3.
        return  mixinCellCount != 0 && position > mixinPosition ? position - 1 : position;
    }

    public Offer getOfferAt(int position) {
        position = indexAdjustedForMixins(position);
        return getOffer(position);
    }

    public ArrayList<Offer> getExistingOffers() {
        return getOffers();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. The list only passes back a view of the same item
        // type, so the tag layout set in createView still applies.
        View v = convertView == null ? createView(position) : convertView;

        updateView(v, position);
        return v;
    }

    private View createView(int position) {
        View view;
        switch (getItemViewType(position)) {
            case MIXIN:
                // The mixin row always shows entry 0 of the cached mixin list.
                view = mixinBannerBuilder.buildBannerWithMixin(mixinCache.getMixinList().getMixin(0), position, listView);

                if (listener != null) {
                    listener.onMixinViewCreated(mixinCache.getMixinList().getMixin(0));
                }
                break;
            case LOADING_VIEW:
                view = layoutInflater.inflate(R.layout.list_offer_item_progress, listView, false);
                // The string tag marks the loading row, which onMovedToScrapHeap leaves alone.
                view.setTag(LOADING_TAG);
                break;
            case AFFILIATE_OFFER:
                view = layoutInflater.inflate(R.layout.list_offer_item_affiliate, listView, false);
                // The banner child is kept as tag so updateView and onClick can reach it without
                // another lookup.
                view.setTag(view.findViewById(R.id.banner_view));
                view.setOnClickListener(this);
                // This must follow setTag, since setSwipeActions copies the row's tag onto the
                // swipe views.
                setSwipeActions(view);
                break;
            // Any unknown view type falls through to the prepaid layout.
            default:
            case PREPAID_OFFER:
                view = layoutInflater.inflate(R.layout.list_offer_item_prepaid, listView, false);
                view.setTag(view.findViewById(R.id.banner_view));
                view.setOnClickListener(this);
                setSwipeActions(view);
                break;
        }
        return view;
    }

    /**
     * The share and save actions a swipe uncovers report to this adapter with the row's banner
     * view as their tag, as the row itself does.
     */
    private void setSwipeActions(View row) {
        for (int id : new int[]{R.id.swipe_share, R.id.swipe_save}) {
            row.findViewById(id).setTag(row.getTag());
            row.findViewById(id).setOnClickListener(this);
        }
    }

    private void setSaveActionText(View row, Offer offer) {
        ((TextView) row.findViewById(R.id.swipe_save)).setText(offer.isSaved() ? R.string.list_action_unsave : R.string.list_action_save);
    }

    private void updateView(View view, int position) {
        switch (getItemViewType(position)) {
            case AFFILIATE_OFFER:
                AffiliateOfferBannerView affiliateView = (AffiliateOfferBannerView) view.getTag();
                // The list position, not the offer index, is handed to the banner, and onClick
                // later reports that same position.
                affiliateView.updateViewData(getOfferAt(position), position);
                setSaveActionText(view, getOfferAt(position));
                break;
            case PREPAID_OFFER:
                PrepaidOfferBannerView prepaidView = (PrepaidOfferBannerView) view.getTag();
                prepaidView.updateViewData(getOfferAt(position), position);
                setSaveActionText(view, getOfferAt(position));
                break;
            case MIXIN:
                Mixin mixin = mixinCache.getMixinList().getMixin(0);

                TextView title = (TextView) view.findViewById(R.id.mixin_name);
                title.setText(mixin.getName(context));

                TextView text = (TextView) view.findViewById(R.id.mixin_message);
                text.setText(mixin.getMessage(context));
                // The loading row needs no update.
                break;
        }
    }

    public int getItemViewType(int position) {
        // Refreshing the mixin position here keeps it in step with the current offer list before
        // positions are mapped.
        setMixinPosition();
        int viewType;
        // The loading cell is checked first because it is always last. With 10 offers and a mixin,
        // it sits at 10 + 1 = 11.
        if (loadingCellCount != 0 && position == getCurrentCount() + mixinCellCount) {
            viewType = LOADING_VIEW;
        } else if (mixinCellCount != 0 && position == mixinPosition) {
            viewType = MIXIN;
        } else {
            Offer.OfferType type = getOfferAt(position).getOfferType();
            switch (type) {
                case AFFILIATE:
                    viewType = AFFILIATE_OFFER;
                    break;
                // Every offer type other than AFFILIATE uses the prepaid layout.
                default:
                    viewType = PREPAID_OFFER;
                    break;
            }
        }
        return viewType;
    }

    private void setMixinPosition() {
        mixinPosition = Math.min(getOffers().size(), DEFAULT_MIXIN_POSITION);
    }

    public int getViewTypeCount() {
        return OFFER_LIST_VIEW_TYPE_COUNT;
    }

    public void setNewOfferList(OfferList offerList) {
        this.offerList = offerList;
        notifyDataSetChanged();
    }

    public OfferList getOfferList() {
        return offerList;
    }

    public void remove(int positionInList) {
        getOfferList().remove(positionInList);
        // Invalidating before the change notice makes the list drop its current views rather than
        // only refresh them.
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void onMovedToScrapHeap(View view) {
        // Reference comparison works here because the loading row is tagged with this same
        // constant.
        if (view.getTag() != LOADING_TAG) {
            BaseBannerView baseView = (BaseBannerView) view;
            baseView.onMovedToScrapHeap();
        }
    }

    public void setMixinBannerBuilder(MixinBannerBuilder builder,
                                      MixinBannerBuilder.Listener listener) {
        this.mixinBannerBuilder = builder;
        mixinBannerBuilder.setListener(listener);
    }

    public void setLoading(boolean loading) {
        // The list is only notified when the loading state actually changes, so repeated calls
        // with the same value cost nothing.
        if(isLoading != loading) {
            this.isLoading = loading;
            notifyDataSetChanged();
        }
    }

    public void setMixinCache(MixinCache mixinCache) {
        this.mixinCache = mixinCache;
        // Presence is worked out again because it depends on the cache that was just set.
        displayMixins = mixinsArePresent();
    }

    @SuppressWarnings("RedundantIfStatement")
    private boolean mixinsArePresent() {
        boolean mixinsArePresent;

        boolean excludeMixin;
        // Saved-offer screens are recognised either as SavedOffersActivity or as MainActivity
        // currently showing SavedOffersFragment. This is decided each time presence is recomputed.
        if ((context instanceof SavedOffersActivity)
                || (context instanceof MainActivity &&
                ((MainActivity) context).getContentFragment() instanceof SavedOffersFragment))
        {
            excludeMixin = true;
        } else {
            excludeMixin = false;
        }


        if (mixinCache != null) {
            /* 'Saved Offers' screens only check the mixin entry 1 */
            if (excludeMixin) {
                mixinsArePresent = !mixinCache.getMixinList().isBlank(1) ? true : false;
            } else {
                mixinsArePresent = !mixinCache.getMixinList().isBlank() ? true : false;
            }
        } else {
            // With no cache set, no mixin is ever counted.
            mixinsArePresent = false;
        }
        return mixinsArePresent;
    }

    public void onClick(View view) {
        BaseBannerView bannerView = (BaseBannerView) view.getTag();
        // The same handler serves the row and its two swipe actions, since all three carry the
        // banner view as tag; the view id tells them apart.
        int position = bannerView.getPosition();

        // Nothing is reported without a listener, or when the click comes from the mixin's
        // position while a mixin cell is shown.
        if (listener != null && (mixinCellCount == 0 || position != mixinPosition)) {
            if (view.getId() == R.id.swipe_share) {
                listener.onShareOfferClicked(position);
            } else if (view.getId() == R.id.swipe_save) {
                listener.onSaveOfferClicked(position);
            } else {
                listener.onOfferSelected(position);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onOfferSelected(int position);
        public void onMixinViewCreated(Mixin mixin);
        public void onShareOfferClicked(int position);
        public void onSaveOfferClicked(int position);
    }
}
