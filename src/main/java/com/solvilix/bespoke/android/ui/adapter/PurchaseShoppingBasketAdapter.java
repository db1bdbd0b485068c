/*
 * Shows the items of the model's shopping basket as list rows, one row per ShoppingBasketItem.
 * getView reuses a recycled row or inflates a new one that keeps its ViewHolder in the tag.
 * populateViews then fills that row from the item and its offer. The basket is a snapshot read
 * from the model in the constructor and refreshed only in notifyDataSetChanged, so callers must
 * call that after the basket changes. A tap on a row's terms label goes through the holder's
 * stored position to showMerchantTerms, which swaps in a small-print fragment.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import javax.inject.Inject;

public class PurchaseShoppingBasketAdapter extends BaseAdapter {


    /**
     * This is the name of the back-stack entry added when the small-print fragment is shown.
     */
    private static final String SMALL_PRINT_BACKSTACK_TAG = "Small print launched from ConfirmOrderFragment";
    protected final LayoutInflater inflater;
    protected final Activity activity;
    protected BespokeOffersModel model;
    protected ShoppingBasket shoppingBasket;
    protected ImageLoader imageLoader;

    /**
     * This is the parent handed to inflate so the row XML's root layout attributes resolve. It
     * stays null until setContainer is called, and then rows inflate without a parent and those
     * attributes are dropped.
     */
    private ViewGroup container;

    @Inject
    public PurchaseShoppingBasketAdapter(Activity activity, BespokeOffersModel model, ImageLoader imageLoader) {
        this.activity = activity;
        this.model = model;
        this.imageLoader = imageLoader;
        // The inflater is looked up once from the activity and reused for every row.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.shoppingBasket = model.getShoppingBasket();
    }

    @Override
    public void notifyDataSetChanged() {
        // The basket is re-read before notifying so that the list's following getCount and getItem
        // calls see the model's current basket. Notifying first would redraw from the old
        // snapshot.
        shoppingBasket = model.getShoppingBasket();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the item count, so an empty basket gives no rows.
        return shoppingBasket.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingBasket.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id. Removing an item shifts the ids of all rows after
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Create view if necessary
        if (convertView == null) {
            convertView = createView();
        }

        // Every row built by createView stores its holder in the tag, so this cast also holds for
        // recycled rows.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        populateViews(holder, position);

        return convertView;
    }

    private View createView() {
        View convertView;
        convertView = inflater.inflate(R.layout.list_purchase_shopping_basket_item, container, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);

        //Set View to disabled
        convertView.setEnabled(false);
        convertView.setOnClickListener(null);
        return convertView;
    }

    private void populateViews(ViewHolder holder, int position) {
        ShoppingBasketItem basketItem = (ShoppingBasketItem) getItem(position);
        Offer offer = basketItem.getOffer();

        //Set position
        holder.position = position;

        //Set merchant name
        holder.merchantTextView.setText(basketItem.getOffer().getMerchantName());

        //Set description
        holder.descriptionTextView.setText(offer.getTitle().trim());

        holder.priceTextView.setText(offer.getPrice());
        holder.subtotalTextView.setText(basketItem.getItemTotalText());
        // A quantity of 3 is shown as "X 3".
        holder.quantityTextView.setText("X " + basketItem.getQuantity());

        // Both branches set all three visibilities because a recycled row keeps whatever the
        // previous item left visible.
        if (offer.isFulfillmentOptionRequired()) {
            holder.pAndPTextView.setVisibility(View.VISIBLE);
            // For fulfillment text T, the label reads "P&P T".
            holder.pAndPTextView.setText("P&P " + basketItem.getItemFulfillmentText());
            holder.fulfillmentTextView.setVisibility(View.VISIBLE);
            holder.voucherTextView.setVisibility(View.GONE);
        } else {
            holder.pAndPTextView.setVisibility(View.GONE);
            holder.fulfillmentTextView.setVisibility(View.GONE);
            holder.voucherTextView.setVisibility(View.VISIBLE);

        }

        //Set merchant terms
        if (offer.getMerchantTerms() != null) {
            holder.merchantTerms.setText(activity.getString(R.string.view_basket_toc));
            holder.merchantTerms.setVisibility(View.VISIBLE);
        } else {
            // The text is blanked as well as hidden, so a recycled row doesn't carry over the
            // previous item's terms label.
            holder.merchantTerms.setText("");
            holder.merchantTerms.setVisibility(View.GONE);
        }

        // Each bind creates a new ImageHelper for this ImageView, which replaces the one from the
        // row's previous item.
        holder.imageHelper = new ImageHelper(holder.basketItemImageView, imageLoader);
        holder.imageHelper.loadImage(offer.getFeaturedImageUrl(), null);
    }


    public void showMerchantTerms(int position) {
        // The position comes from the holder, so it indexes the current snapshot and relies on
        // that snapshot matching what the row shows.
        ShoppingBasketItem shoppingBasketItem = (ShoppingBasketItem) getItem(position);
        Offer offer = shoppingBasketItem.getOffer();

        Fragment currentFragment = ShowOfferSmallPrintFragment.newInstance(model, offer,
                ShowOfferSmallPrintFragment.MERCHANT_TERMS_FLAG);
        // The cast requires the activity to be a FragmentActivity. The new fragment replaces
        // whatever R.id.container holds, and the back-stack entry lets Back return to the list.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        fm.beginTransaction()
                .replace(R.id.container, currentFragment)
                .addToBackStack(SMALL_PRINT_BACKSTACK_TAG)
                .commit();
    }

    /**
     * Call this before the list asks for its first rows so that inflation gets a parent.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * ViewHolder is an inner class so the click handler can reach showMerchantTerms on the adapter
     * that owns it.
     */
    protected class ViewHolder {
        @Bind(R.id.lbl_and_merchant)
        public TextView merchantTextView;
        @Bind(R.id.lbl_and_description)
        public TextView descriptionTextView;
        @Bind(R.id.lbl_and_price)
        public TextView priceTextView;
        @Bind(R.id.img_and_basket_item)
        public ImageView basketItemImageView;
        @Bind(R.id.lbl_and_subtotal)
        public TextView subtotalTextView;
        @Bind(R.id.lbl_and_quantity)
        public TextView quantityTextView;
        @Bind(R.id.lbl_and_fulfillment_price)
        public TextView pAndPTextView;
        @Bind(R.id.lbl_fulfillment_text)
        public ViewGroup fulfillmentTextView;
        @Bind(R.id.lbl_voucher_text)
        public ViewGroup voucherTextView;
        @Bind(R.id.lbl_and_merchant_terms)
        public TextView merchantTerms;
        private ImageHelper imageHelper;

        /**
         * This is rewritten on every populateViews call, so a tap on a recycled row points at the
         * item it currently shows.
         */
        private int position;

        public ViewHolder(View view) {
            // This call fills the @Bind fields and attaches the @OnClick handler.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.lbl_and_merchant_terms)
        protected void onMerchantTermsClicked() {
            showMerchantTerms(position);
        }
    }
}
