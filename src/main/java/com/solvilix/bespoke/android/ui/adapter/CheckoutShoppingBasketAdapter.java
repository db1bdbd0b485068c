/*
 * Lists the items of the model's shopping basket for order review, one row per item. Each row
 * shows merchant, title, price, subtotal and quantity, plus a postage line and a merchant terms
 * link where they apply. The basket is read from the model at construction and again on every
 * notifyDataSetChanged, and getView reuses rows through a ViewHolder stored as the view's tag.
 * Tapping the terms link calls showMerchantTerms with the position saved in that row's holder,
 * which starts the merchant terms screen for that item's offer.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;

import java.util.Locale;

import javax.inject.Inject;

public class CheckoutShoppingBasketAdapter extends BaseAdapter {
    private static final String SMALL_PRINT_BACKSTACK_TAG = "Small print launched from ConfirmOrderFragment";

    protected final Activity activity;

    protected final LayoutInflater inflater;

    protected BespokeOffersModel model;

    protected ImageLoader imageLoader;

    protected ShoppingBasket shoppingBasket;

    protected ViewGroup container;

    /**
     * Inject marks this as the constructor the dependency injector calls. The basket is read here
     * so that getCount works before any refresh.
     */
    @Inject
    public CheckoutShoppingBasketAdapter(final Activity activity, final BespokeOffersModel model, final ImageLoader imageLoader) {
        this.activity = activity;
        this.model = model;
        this.imageLoader = imageLoader;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        this.shoppingBasket = model.getShoppingBasket();
    }
    
    @Override
    public void notifyDataSetChanged() {
        // The basket is fetched again before the base call, so when the list asks again for its
        // count and rows it sees the model's current basket rather than the one read earlier.
        this.shoppingBasket = model.getShoppingBasket();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shoppingBasket.getItems().size();
    }

    @Override
    public Object getItem(final int position) {
        return shoppingBasket.getItems().get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = createView();
        }

        final ViewHolder holder = (ViewHolder) view.getTag();
        populateViews(holder, position);

        return view;
    }

    @SuppressLint("InflateParams")
    private View createView() {
        // container stays null until setContainer is called; inflating with a null root gives the
        // row no parent layout params, and the InflateParams suppression covers that case.
        final View view = inflater.inflate(R.layout.list_checkout_shopping_basket_item, container, false);

        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // The row itself is disabled and has no click listener, so the terms label is its only
        // click target.
        view.setEnabled(false);
        view.setOnClickListener(null);
        return view;
    }

    @SuppressLint("DefaultLocale")
    private void populateViews(final ViewHolder holder, final int position) {
        final ShoppingBasketItem item = (ShoppingBasketItem) getItem(position);
        final Offer offer = item.getOffer();

        // Saved so that a click on the terms label of a recycled row opens the item that row now
        // shows.
        holder.position = position;

        holder.merchantTextView.setText(item.getOffer().getMerchantName());
        holder.descriptionTextView.setText(offer.getTitle().trim());
        holder.priceTextView.setText(offer.getPrice());
        holder.subtotalTextView.setText(item.getItemTotalText());
        // Quantity is formatted with the UK locale, while the postage line below uses the default
        // locale.
        holder.quantityTextView.setText(String.format(Locale.UK, activity.getString(R.string.order_review_quantity), item.getQuantity()));

        // The postage line is shown only for offers that require a fulfillment option and is
        // hidden otherwise, so a recycled row never keeps stale postage text.
        if (offer.isFulfillmentOptionRequired()) {
            holder.pAndPTextView.setVisibility(View.VISIBLE);
            holder.pAndPTextView.setText(String.format(activity.getString(R.string.order_review_pnp), item.getItemFulfillmentText()));
        } else {
            holder.pAndPTextView.setVisibility(View.GONE);
        }

        if (offer.getMerchantTerms() != null) {
            holder.merchantTerms.setText(activity.getString(R.string.view_basket_toc));
            holder.merchantTerms.setVisibility(View.VISIBLE);
        } else {
            // When the offer has no merchant terms, the label's text is cleared as well as hidden.
            holder.merchantTerms.setText("");
            holder.merchantTerms.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the item at the given position, so the position must still be in range of the current
     * basket.
     */
    public void showMerchantTerms(final int position) {
        final ShoppingBasketItem item = (ShoppingBasketItem) getItem(position);
        final Offer offer = item.getOffer();
        activity.startActivity(MerchantTermsActivity.createMerchantTermsIntent(activity, model, offer));
    }

    public void setContainer(final ViewGroup container) {
        this.container = container;
    }

    protected class ViewHolder {
        @Bind(R.id.lbl_and_merchant) public TextView merchantTextView;

        @Bind(R.id.lbl_and_description) public TextView descriptionTextView;

        @Bind(R.id.lbl_and_fulfillment_price) public TextView pAndPTextView;

        @Bind(R.id.lbl_and_quantity) public TextView quantityTextView;

        @Bind(R.id.lbl_and_merchant_terms) public TextView merchantTerms;

        @Bind(R.id.lbl_and_price) public TextView priceTextView;

        @Bind(R.id.lbl_and_subtotal) public TextView subtotalTextView;

        private int position;

        public ViewHolder(final View container) {
            ButterKnife.bind(this, container);
        }

        @OnClick(R.id.lbl_and_merchant_terms)
        protected void onMerchantTermsClicked() {
            showMerchantTerms(position);
        }

    }

}
