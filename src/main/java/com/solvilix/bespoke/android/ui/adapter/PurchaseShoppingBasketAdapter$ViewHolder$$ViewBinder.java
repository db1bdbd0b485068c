/*
 * Fills a PurchaseShoppingBasketAdapter.ViewHolder with the views of one basket row. bind looks up
 * each view by id inside source, casts it to the type of its holder field and stores it. It also
 * gives the merchant-terms label a click listener that calls back into the holder. unbind clears
 * the same ten fields so the holder no longer refers to the row's views. The holder's constructor
 * starts bind through ButterKnife.bind, so its fields can only be read after that.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class PurchaseShoppingBasketAdapter$ViewHolder$$ViewBinder<T extends PurchaseShoppingBasketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id. The quoted
    // text names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.img_and_basket_item, "field 'basketItemImageView'");
    // castView infers the target type from the field it is assigned to. If the view's real class
    // doesn't match, it fails with the same field description.
    target.basketItemImageView = finder.castView(view, R.id.img_and_basket_item, "field 'basketItemImageView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_and_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.lbl_and_description, "field 'descriptionTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_and_merchant, "field 'merchantTextView'");
    target.merchantTextView = finder.castView(view, R.id.lbl_and_merchant, "field 'merchantTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_and_quantity, "field 'quantityTextView'");
    target.quantityTextView = finder.castView(view, R.id.lbl_and_quantity, "field 'quantityTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_and_fulfillment_price, "field 'pAndPTextView'");
    target.pAndPTextView = finder.castView(view, R.id.lbl_and_fulfillment_price, "field 'pAndPTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_fulfillment_text, "field 'fulfillmentTextView'");
    target.fulfillmentTextView = finder.castView(view, R.id.lbl_fulfillment_text, "field 'fulfillmentTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_voucher_text, "field 'voucherTextView'");
    target.voucherTextView = finder.castView(view, R.id.lbl_voucher_text, "field 'voucherTextView'");
    // This one view is both a field and a click source, so its description names the field and the
    // handler method.
    view = (View) finder.findRequiredView(source, R.id.lbl_and_merchant_terms, "field 'merchantTerms' and method 'onMerchantTermsClicked'");
    target.merchantTerms = finder.castView(view, R.id.lbl_and_merchant_terms, "field 'merchantTerms'");
    // The debouncing listener ignores repeat taps until its re-enable has run on the main thread,
    // so a quick double tap opens the terms screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // target is final so the anonymous listener can capture it. The holder then resolves the
        // tap against the position it stored last.
        target.onMerchantTermsClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lbl_and_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.lbl_and_price, "field 'priceTextView'");
    view = (View) finder.findRequiredView(source, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
    target.subtotalTextView = finder.castView(view, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same set.
   */
  @Override public void unbind(T target) {
    target.basketItemImageView = null;
    target.descriptionTextView = null;
    target.merchantTextView = null;
    target.quantityTextView = null;
    target.pAndPTextView = null;
    target.fulfillmentTextView = null;
    target.voucherTextView = null;
    target.merchantTerms = null;
    target.priceTextView = null;
    target.subtotalTextView = null;
  }
}
