/*
 * Backs a list of shopping basket rows: setItems fills the adapter's own list, and getView
 * inflates or recycles a row whose ViewHolder is kept in the view tag. populateViews then writes
 * one item's offer text, quantity, price, subtotal, image and fulfillment choice into that row.
 * Taps go through the ViewHolder to a ViewBasketListener, which must be set before rows are
 * populated because populating always asks it to show the total. animateItemRemoval records each
 * visible row's top by item id, removes the item, and on the next pre-draw slides rows from their
 * old tops to their new ones.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Fulfillment;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.ui.animation.AnimatorListener;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.SelectFulfillmentOptionDialog;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class ShoppingBasketAdapter extends BaseAdapter {

    private static final String TAG = "ShoppingBasketAdapter";
    private static final long FADE_DURATION = 500;
    private static final long MOVE_DURATION = 500;
    /**
     * Quantity cap used when the offer reports a purchasable quantity of 0.
     */
    private static final int MAX_QUANTITY = 99;
    /**
     * Maps item id to a row's top in pixels before a removal; it is filled and cleared within one
     * animateItemRemoval pass.
     */
    HashMap<Long, Integer> itemIdTopMap = new HashMap<>();
    protected BespokeOffersModel model;
    protected Context context;
    protected DialogController dialogController;
    protected ViewBasketListener viewBasketListener;
    protected ImageLoader imageLoader;
    protected LayoutInflater inflater;
    protected ArrayList<ShoppingBasketItem> items;
    /**
     * Top before removal of a visible view past the last item, used as the start for views with no
     * item; reset to defaultFooterTop at each removal.
     */
    private int footerTop;
    /**
     * Parent used only by createViewHolder when inflating; null until setContainer is called.
     */
    private ViewGroup container;
    /**
     * Screen height in pixels, so a footer that was off screen before a removal slides in from the
     * bottom edge.
     */
    private int defaultFooterTop;

    @Inject
    public ShoppingBasketAdapter(Context context, ImageLoader imageLoader, DialogController dialogController) {

        DisplayMetrics metrics = new DisplayMetrics();

        this.context = context;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dialogController = dialogController;
        items = new ArrayList<>();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        defaultFooterTop = metrics.heightPixels;
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public ShoppingBasketItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids come from the item itself, and hasStableIds reports them as stable. animateItemRemoval
     * relies on these ids to match a row before and after the list changes.
     */
    @Override
    public long getItemId(int position) {
        ShoppingBasketItem item = items.get(position);
        long id = item.getId();
        return id;
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View container = convertView;

        // Only a fresh row is inflated and bound. A recycled convertView already carries its
        // ViewHolder in its tag, so binding happens once per row view.
        if (container == null) {

            container = inflater.inflate(R.layout.list_shopping_basket_item, parent, false);

            ViewHolder newHolder = new ViewHolder(container);

            container.setTag(newHolder);
        }

        ViewHolder holder = (ViewHolder) container.getTag();

        populateViews(holder, position);

        return container;
    }

    /**
     * A recycled row may show a different item, so every visible state is written again for each
     * bind, not only where it differs.
     */
    void populateViews(ViewHolder holder, int position) {

        ShoppingBasketItem item = getItem(position);
        Offer offer = item.getOffer();
        holder.setItem(item);
        holder.merchantTextView.setText(item.getOffer().getMerchantName());
        holder.descriptionTextView.setText(offer.getTitle().trim());
        holder.quantityTextView.setText(String.valueOf(item.getQuantity()));

        // Expired or sold-out offers show their price in the expired price label beside a
        // half-faded image; active offers use the normal price label.
        if (offer.isExpired() || offer.isSoldOut()) {
            holder.basketItemImageView.setAlpha(0.5f);
            holder.expiredPrice.setText(item.getItemPriceText());
        }
        else {
            holder.basketItemImageView.setAlpha(1.0f);
            holder.priceTextView.setText(item.getItemPriceText());
        }

        updateSubtotalDisplay(item, holder);

        // A new ImageHelper is made on every bind and replaces the one from the row's previous
        // item.
        holder.imageHelper = new ImageHelper(holder.basketItemImageView, imageLoader);
        holder.imageHelper.loadImage(offer.getFeaturedImageUrl(), null);
        holder.tAndC.setVisibility(item.getOffer().getMerchantTerms() == null ? View.GONE : View.VISIBLE);
        // The row position is stored on both remove labels so the click handler can report which
        // index to remove. It is refreshed on each bind because recycled rows change position.
        holder.removeTextView.setTag(position);
        holder.removeExpired.setTag(position);
        configureFulfillmentSpinner(holder);
    }

    /**
     * Sets up the fulfillment line by option count. With none it is hidden. With one it is plain
     * white with no click action. With more than one it gets a bordered background, a dropdown
     * arrow and a click that opens the choice dialog.
     */
    private void configureFulfillmentSpinner(ViewHolder holder) {

        final ArrayList<Fulfillment> fulfillmentOptions = holder.item.getOffer().getFulfillmentOptions();
        if (fulfillmentOptions.isEmpty()) {
            holder.fulfillmentLayout.setVisibility(View.GONE);
        }
        else {
            int fulfillmentOptionId = holder.item.getFulfillmentOptionId();
            holder.fulfillmentLayout.setVisibility(View.VISIBLE);
            selectCurrentFulfillment(holder, fulfillmentOptions, fulfillmentOptionId);

            // if only one then there are no other options
            if (fulfillmentOptions.size() > 1) {
                holder.fulfillmentLayout.setBackgroundResource(R.drawable.basket_p_and_p_blue_border);
                holder.dropDown.setVisibility(View.VISIBLE);
                holder.fulfillmentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        displayFulfillmentDialog(fulfillmentOptions, holder);
                    }
                });
            }
            else {
                // The listener is cleared explicitly because a recycled row may still hold the
                // dialog listener from an item with several options.
                holder.fulfillmentLayout.setOnClickListener(null);
                holder.dropDown.setVisibility(View.GONE);
                holder.fulfillmentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

            }
        }
    }

    /**
     * Inflates a row without attaching it, using the container from setContainer as parent for
     * layout parameters. It stores a fresh ViewHolder in the tag, as getView does.
     */
    View createViewHolder() {

        View retVal = inflater.inflate(R.layout.list_shopping_basket_item, container, false);
        ViewHolder newHolder = new ViewHolder(retVal);
        retVal.setTag(newHolder);
        return retVal;
    }

    /**
     * The holder is passed to the dialog and handed back as listenerActor, so the callback updates
     * the row the dialog was opened from.
     */
    private void displayFulfillmentDialog(final ArrayList<Fulfillment> fulfillments, final ViewHolder holder) {

        dialogController.showSelectFulfillmentOptionDialog(fulfillments, holder,
                new SelectFulfillmentOptionDialog.FulfillmentOptionSelectedListener() {

                    @Override
                    public void onOptionSelected(Fulfillment fulfillment, Object listenerActor) {

                        ViewHolder holder = (ViewHolder) listenerActor;

                        // Picking the option that is already current does nothing. Otherwise the
                        // item's option id, the line text and the listener are updated, with a
                        // change of 0 and no view because the quantity stays the same.
                        if (fulfillment.getId() != holder.currentFulfillmentOptionId) {
                            Logcat.i(TAG, "fulfillment spinner updated to: " + fulfillment.getName());
                            holder.currentFulfillmentOptionId = fulfillment.getId();
                            holder.setFulfillment(fulfillment);
                            setFulfillmentLine(holder, fulfillment);
                            viewBasketListener.updateItem(holder.item, 0, null);
                        }
                    }
                }
        );
    }

    /**
     * Shows the first option whose id equals the item's stored option id. If none matches, neither
     * the line nor currentFulfillmentOptionId is written, so both keep their previous values.
     */
    private void selectCurrentFulfillment(ViewHolder holder, ArrayList<Fulfillment> fulfillmentOptions, int fulfillmentOptionId) {

        for (int i = 0; i < fulfillmentOptions.size(); i++) {

            if (fulfillmentOptions.get(i).getId() == fulfillmentOptionId) {

                holder.currentFulfillmentOptionId = fulfillmentOptionId;
                Fulfillment fulfillment = fulfillmentOptions.get(i);
                setFulfillmentLine(holder, fulfillment);
                break;
            }
        }
    }

    private void setFulfillmentLine(final ViewHolder holder, Fulfillment fulfillment) {
        // A line holder is bound to the layout's child labels on each call rather than kept
        // between calls.
        FulfillmentLineHolder fl = new FulfillmentLineHolder(holder.fulfillmentLayout);

        fl.fulfillmentName.setText(fulfillment.getName());
        fl.fulfillmentDays.setText(fulfillment.getTimePeriod());

        // Cents are shown as pounds with two decimals, so 1250 becomes £12.50. A per-item option
        // then reads £12.50 followed by the per_item string.
        String displayPrice = String.format(Locale.UK, "£%.2f", (float)fulfillment.getPriceCents()/100f);
        if (fulfillment.isPerItem()) {
            displayPrice = String.format("%s %s", displayPrice, context.getString(R.string.per_item));
        }
        fl.fulfillmentPrice.setText(displayPrice);

    }

    /**
     * Subtotal text is only written for active offers, but the listener is asked to show the total
     * in every case, so populating any row refreshes the basket total.
     */
    protected void updateSubtotalDisplay(ShoppingBasketItem item, ViewHolder holder) {
        if (!item.getOffer().isExpired() && !item.getOffer().isSoldOut()) {
            int subtotal = item.getItemTotalCents();
            holder.subtotalTextView.setText(String.format(Locale.UK, "£%.2f", (float)subtotal/100f));
        }

        viewBasketListener.showTotal();
    }


    /**
     * position is the adapter position of the item to remove. Its row is found among the visible
     * children by subtracting the first visible position.
     */
    public void animateItemRemoval(final ListView listView, int position) {

        footerTop = defaultFooterTop;

        View viewToRemove = listView.getChildAt(position - listView.getFirstVisiblePosition());

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); ++i) {

            View child = listView.getChildAt(i);

            // Views past the last item belong to no item, so only their top is kept, in footerTop;
            // if there are several, the last one's top wins.
            if (child != viewToRemove) {
                int position2 = firstVisiblePosition + i;
                if (position2 < getCount()) {

                    long itemId = getItemId(position2);
                    itemIdTopMap.put(itemId, child.getTop());
                }
                else {
                    footerTop = child.getTop();
                }
            }
        }

        // Removes the first list element equal to the item at position, then triggers a relayout
        // that the pre-draw listener below compares against the recorded tops.
        items.remove(getItem(position));
        notifyDataSetChanged();

        final ViewTreeObserver observer = listView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // The listener is removed first so it runs for one frame only. Returning true lets
                // that frame draw.
                observer.removeOnPreDrawListener(this);

                boolean firstAnimation = true;
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                for (int i = 0; i < listView.getChildCount(); ++i) {
                    final View child = listView.getChildAt(i);
                    int position = firstVisiblePosition + i;
                    Integer startTop = footerTop;
                    if (position < getCount()) {
                        long itemId = getItemId(position);
                        startTop = itemIdTopMap.get(itemId);
                    }

                    int top = child.getTop();
                    if (startTop != null) {
                        // A row whose top changed is shifted back to its old place and animated to
                        // zero offset. For example, a row that sat at 300 and now lays out at 200
                        // starts at translationY 100 and slides up over MOVE_DURATION.
                        if (startTop != top) {
                            int delta = startTop - top;
                            child.setTranslationY(delta);
                            child.animate().setDuration(MOVE_DURATION).translationY(0);
                            // Only the first animated row gets the end listener that re-enables
                            // the list, and it is started explicitly; the other rows' animations
                            // start on their own.
                            if (firstAnimation) {
                                child.animate().setListener(new AnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        listView.setEnabled(true);
                                    }
                                });
                                child.animate().start();
                                firstAnimation = false;
                            }
                        }
                    }
                    else {
                        // Animate new views along with the others. The catch is that they did not
                        // exist in the start state, so we must calculate their starting position
                        // based on neighboring views.

						int childHeight = child.getHeight() + listView.getDividerHeight();

                        // A row with no recorded top starts one row height plus divider away from
                        // its new top: above it for the first visible row, below it for any other
                        // row.
                        Integer startTop1 = i <= 0 ? top - childHeight : top + childHeight;
                        int delta = startTop1 - top;
                        child.setTranslationY(delta);
                        child.animate().setDuration(MOVE_DURATION).translationY(0);
                        if (firstAnimation) {
                            child.animate().setListener(new AnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    listView.setEnabled(true);
                                }
                            });
                            child.animate().start();
                            firstAnimation = false;
                        }
                    }
                }
                // Clearing the map stops tops recorded for one removal from matching rows in the
                // next removal.
                itemIdTopMap.clear();
                return true;
            }
        });
    }

    /**
     * Builds a fade to transparent over half of FADE_DURATION (250 ms), then a horizontal slide by
     * delta pixels over MOVE_DURATION that starts when the fade ends. Passing false lets each
     * animation keep its own interpolator.
     */
    private AnimationSet createAnimationSet(int delta) {

        AnimationSet set = new AnimationSet(false);

        AlphaAnimation fade = new AlphaAnimation(1, 0);
        fade.setDuration(FADE_DURATION / 2);
        TranslateAnimation move = new TranslateAnimation(0, delta, 0, 0);
        move.setDuration(MOVE_DURATION);
        move.setStartOffset(FADE_DURATION / 2);

        set.addAnimation(fade);
        set.addAnimation(move);

        return set;
    }

    public ViewBasketListener getViewBasketListener() {
        return viewBasketListener;
    }

    /**
     * Rows are refreshed after the listener changes because populating them calls into it.
     */
    public void setViewBasketListener(ViewBasketListener viewBasketListener) {
        this.viewBasketListener = viewBasketListener;
        notifyDataSetChanged();
    }

    /**
     * The given list's contents are copied into the adapter's own list, so later changes to the
     * caller's list are not seen until setItems runs again.
     */
    public void setItems(ArrayList<ShoppingBasketItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Callbacks through which rows report taps and quantity, fulfillment or removal changes.
     * change is the quantity delta the holders pass as -1 or 1, or 0 for a fulfillment change.
     */
    public interface ViewBasketListener {

        public void showOfferDetailsForItem(ShoppingBasketItem offer);

        public void updateItem(ShoppingBasketItem item, int change, View v);

        public void removeItemFromBasket(ShoppingBasketItem item, int index);

        public void showOfferMerchantTermsForItem(ShoppingBasketItem item);

        void showTotal();

        void onBasketEmpty();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's listener and context. item is
     * the basket item last passed to setItem.
     */
    public class ViewHolder {

        @Bind(R.id.img_and_basket_item) public ImageView basketItemImageView;
        @Bind(R.id.lbl_and_description) public TextView descriptionTextView;
        @Bind(R.id.lbl_and_merchant) public TextView merchantTextView;
        @Bind(R.id.lbl_and_quantity) public TextView quantityTextView;
        @Bind(R.id.lbl_and_price) public TextView priceTextView;
        @Bind(R.id.lbl_and_subtotal) public TextView subtotalTextView;
        @Bind(R.id.img_and_minus) public ImageView decrementQuantityImageView;
        @Bind(R.id.img_and_plus) public ImageView incrementQuantityImageView;
        @Bind(R.id.lbl_and_remove) public TextView removeTextView;
        @Bind(R.id.layout_and_fulfillment) public ViewGroup fulfillmentLayout;
        @Bind(R.id.img_and_dropdown) public ImageView dropDown;
        @Bind(R.id.lbl_and_t_and_c) public View tAndC;
        @Bind(R.id.layout_and_not_expired) public ViewGroup layoutNotExpired;
        @Bind(R.id.layout_and_expired) public ViewGroup layoutExpired;
        @Bind(R.id.lbl_and_expired_hdr) public TextView expiredHeader;
        @Bind(R.id.layout_and_expired_price) public ViewGroup layoutExpiredPrice;
        @Bind(R.id.lbl_and_expired_price) public TextView expiredPrice;
        @Bind(R.id.lbl_and_remove_expired) public TextView removeExpired;
        @Bind(R.id.lbl_and_expired) public TextView expired;

        private ImageHelper imageHelper;
        ShoppingBasketItem item;
        /**
         * Id of the fulfillment option shown in this row, compared against dialog picks so that an
         * unchanged choice is skipped.
         */
        private int currentFulfillmentOptionId;

        @OnClick({R.id.img_and_basket_item, R.id.lbl_and_description})
        public void onOfferClicked() {
            viewBasketListener.showOfferDetailsForItem(item);
        }

        @OnClick(R.id.lbl_and_t_and_c)
        public void onTermsAndConditionsClicked() {
            viewBasketListener.showOfferMerchantTermsForItem(item);
        }

        @OnClick(R.id.img_and_minus)
        public void onDecrementClicked() {

            // Clicks are ignored while either quantity button is disabled.
            if(incrementQuantityImageView.isEnabled() && decrementQuantityImageView.isEnabled()) {

                if (item != null) {
                    Logcat.i(TAG, "Decrementing quantity");
                    // The quantity never drops below 1 here: at 1 the click does nothing, and
                    // removal goes through the remove labels instead.
                    if (item.getQuantity() - 1 > 0) {
                        int quantity = item.getQuantity() - 1;
                        item.setQuantity(quantity);
                        quantityTextView.setText(String.valueOf(quantity));
                        viewBasketListener.updateItem(item, -1, decrementQuantityImageView);
                    }
                }
            }
        }

        @OnClick(R.id.img_and_plus)
        public void onIncrementClicked(View view) {
            if(incrementQuantityImageView.isEnabled() && decrementQuantityImageView.isEnabled()) {
                if (item.getOffer() != null) {

                    Logcat.i(TAG, "Incrementing quantity");
                    // A purchasable quantity of 0 means a cap of MAX_QUANTITY, and 1 stays 1. Any
                    // other value is reduced by the consumer's earlier purchases: 5 with 2
                    // purchased gives 3, so a quantity of 3 cannot go up to 4.
                    int maxQuantity = item.getOffer().getPurchaseableQuantity();

                    if (maxQuantity == 0) {
                        maxQuantity = MAX_QUANTITY;
                    }
                    else if (maxQuantity != 1) {
                        maxQuantity -= item.getOffer().getConsumerPurchases();
                    }

                    if (item.getQuantity() + 1 <= maxQuantity) {
                        int quantity = item.getQuantity() + 1;
                        item.setQuantity(quantity);
                        quantityTextView.setText(String.valueOf(quantity));
                        viewBasketListener.updateItem(item, 1, incrementQuantityImageView);
                    }
                }
            }
        }

        @OnClick({R.id.lbl_and_remove, R.id.lbl_and_remove_expired})
        public void onremoveItemClicked(View view) {
            Logcat.i(TAG, "Removing item from basket");
            int position = (Integer) view.getTag();
            viewBasketListener.removeItemFromBasket(item, (Integer) view.getTag());
        }

        public ViewHolder(View container) {
            // Binds the annotated fields and click handlers to views inside container; this must
            // run before any field is used.
            ButterKnife.bind(this, container);
        }

        protected void setFulfillment(Fulfillment fulfillment) {
            item.setFulfillmentOptionId(fulfillment.getId());
        }

        protected void setItem(ShoppingBasketItem item) {
            this.item = item;
            // A consumer purchase limit of exactly 1 hides both quantity buttons; any other limit
            // shows them.
            if (item.getOffer().getConsumerPurchaseLimit() == 1) {
                incrementQuantityImageView.setVisibility(View.GONE);
                decrementQuantityImageView.setVisibility(View.GONE);
            }
            else {
                incrementQuantityImageView.setVisibility(View.VISIBLE);
                decrementQuantityImageView.setVisibility(View.VISIBLE);
            }

            // Sold out is checked before expired, so an offer that is both shows the sold-out
            // texts.
            if (item.getOffer().isExpired() || item.getOffer().isSoldOut()) {
                layoutNotExpired.setVisibility(View.GONE);
                layoutExpired.setVisibility(View.VISIBLE);
                layoutExpiredPrice.setVisibility(View.VISIBLE);

                if(item.getOffer().isSoldOut()) {
                    expiredHeader.setText(R.string.view_basket_sold_out);
                    expired.setText(R.string.view_basket_no_longer_available);
                }
                else {
                    expiredHeader.setText(R.string.view_basket_expired);
                    expired.setText(String.format(Locale.UK, "%s %s", context.getString(R.string.view_basket_offer_ended), item.getOffer().getEndDate()));
                }
                descriptionTextView.setTextColor(context.getResources().getColor(R.color.grey_medium));
            }
            else {
                layoutNotExpired.setVisibility(View.VISIBLE);
                layoutExpired.setVisibility(View.GONE);
                layoutExpiredPrice.setVisibility(View.GONE);
                descriptionTextView.setTextColor(context.getResources().getColor(R.color.grey_text));
            }


            ArrayList<Fulfillment> fulfillmentOptions = item.getOffer().getFulfillmentOptions();
            for (int i = 0; i < fulfillmentOptions.size(); i++) {
                Fulfillment f = fulfillmentOptions.get(i);
                if(f.getId() == item.getFulfillmentOptionId()) {
                    break;
                }
            }
        }
    }

    /**
     * Holds the name, time period and price labels of the fulfillment line inside the fulfillment
     * layout; it is bound anew by each setFulfillmentLine call.
     */
    protected class FulfillmentLineHolder {

        @Bind(R.id.lbl_and_fulfillment_name) public TextView fulfillmentName;
        @Bind(R.id.lbl_and_fulfillment_days) public TextView fulfillmentDays;
        @Bind(R.id.lbl_and_fulfillment_price) public TextView fulfillmentPrice;

        protected FulfillmentLineHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
