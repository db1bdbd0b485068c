/*
 * Connects a basket row holder to the row's views: bind finds each required view by id inside
 * source, casts it to the holder field's type, assigns it, and attaches click listeners that call
 * back into the holder. The image and the description share the offer handler, and the two remove
 * labels share the remove handler. The remove and increment handlers receive the clicked view.
 * unbind clears every field that bind set, so the holder can no longer reach the views.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ShoppingBasketAdapter$ViewHolder$$ViewBinder<T extends ShoppingBasketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted description, so every id here must
   * exist in the row layout. The view local is reused for each lookup, so each listener goes on
   * the view that was just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_and_basket_item, "field 'basketItemImageView' and method 'onOfferClicked'");
    target.basketItemImageView = finder.castView(view, R.id.img_and_basket_item, "field 'basketItemImageView'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onOfferClicked();
      }
    });
    // The description shares the image's handler, so tapping either one shows the same offer
    // details.
    view = finder.findRequiredView(source, R.id.lbl_and_description, "field 'descriptionTextView' and method 'onOfferClicked'");
    target.descriptionTextView = finder.castView(view, R.id.lbl_and_description, "field 'descriptionTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onOfferClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_merchant, "field 'merchantTextView'");
    target.merchantTextView = finder.castView(view, R.id.lbl_and_merchant, "field 'merchantTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_quantity, "field 'quantityTextView'");
    target.quantityTextView = finder.castView(view, R.id.lbl_and_quantity, "field 'quantityTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.lbl_and_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
    target.subtotalTextView = finder.castView(view, R.id.lbl_and_subtotal, "field 'subtotalTextView'");
    // The minus button's handler takes no argument, unlike the plus button's, which receives the
    // clicked view.
    view = finder.findRequiredView(source, R.id.img_and_minus, "field 'decrementQuantityImageView' and method 'onDecrementClicked'");
    target.decrementQuantityImageView = finder.castView(view, R.id.img_and_minus, "field 'decrementQuantityImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onDecrementClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_and_plus, "field 'incrementQuantityImageView' and method 'onIncrementClicked'");
    target.incrementQuantityImageView = finder.castView(view, R.id.img_and_plus, "field 'incrementQuantityImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onIncrementClicked(view);
      }
    });
    // The clicked view is passed on because the holder reads the row position from its tag.
    view = finder.findRequiredView(source, R.id.lbl_and_remove, "field 'removeTextView' and method 'onremoveItemClicked'");
    target.removeTextView = finder.castView(view, R.id.lbl_and_remove, "field 'removeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onremoveItemClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_fulfillment, "field 'fulfillmentLayout'");
    target.fulfillmentLayout = finder.castView(view, R.id.layout_and_fulfillment, "field 'fulfillmentLayout'");
    view = finder.findRequiredView(source, R.id.img_and_dropdown, "field 'dropDown'");
    target.dropDown = finder.castView(view, R.id.img_and_dropdown, "field 'dropDown'");
    // tAndC is stored as a plain View, so no cast is needed and any view type with this id fits.
    view = finder.findRequiredView(source, R.id.lbl_and_t_and_c, "field 'tAndC' and method 'onTermsAndConditionsClicked'");
    target.tAndC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onTermsAndConditionsClicked();
      }
    });
    // The not-expired and expired groups are both bound so the holder can switch which one is
    // visible for each item.
    view = finder.findRequiredView(source, R.id.layout_and_not_expired, "field 'layoutNotExpired'");
    target.layoutNotExpired = finder.castView(view, R.id.layout_and_not_expired, "field 'layoutNotExpired'");
    view = finder.findRequiredView(source, R.id.layout_and_expired, "field 'layoutExpired'");
    target.layoutExpired = finder.castView(view, R.id.layout_and_expired, "field 'layoutExpired'");
    view = finder.findRequiredView(source, R.id.lbl_and_expired_hdr, "field 'expiredHeader'");
    target.expiredHeader = finder.castView(view, R.id.lbl_and_expired_hdr, "field 'expiredHeader'");
    view = finder.findRequiredView(source, R.id.layout_and_expired_price, "field 'layoutExpiredPrice'");
    target.layoutExpiredPrice = finder.castView(view, R.id.layout_and_expired_price, "field 'layoutExpiredPrice'");
    view = finder.findRequiredView(source, R.id.lbl_and_expired_price, "field 'expiredPrice'");
    target.expiredPrice = finder.castView(view, R.id.lbl_and_expired_price, "field 'expiredPrice'");
    // The expired-row remove label reuses the normal remove label's handler. Both labels rely on
    // their tag carrying the row position.
    view = finder.findRequiredView(source, R.id.lbl_and_remove_expired, "field 'removeExpired' and method 'onremoveItemClicked'");
    target.removeExpired = finder.castView(view, R.id.lbl_and_remove_expired, "field 'removeExpired'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onremoveItemClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lbl_and_expired, "field 'expired'");
    target.expired = finder.castView(view, R.id.lbl_and_expired, "field 'expired'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.basketItemImageView = null;
    target.descriptionTextView = null;
    target.merchantTextView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.subtotalTextView = null;
    target.decrementQuantityImageView = null;
    target.incrementQuantityImageView = null;
    target.removeTextView = null;
    target.fulfillmentLayout = null;
    target.dropDown = null;
    target.tAndC = null;
    target.layoutNotExpired = null;
    target.layoutExpired = null;
    target.expiredHeader = null;
    target.layoutExpiredPrice = null;
    target.expiredPrice = null;
    target.removeExpired = null;
    target.expired = null;
  }
}
