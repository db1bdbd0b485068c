/*
 * Connects the fly-down panel's views and buttons to a FlyDownAnimation. It fills the title,
 * price, quantity and image fields by id and wires the checkout and basket buttons to the matching
 * handlers. unbind clears those fields.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class FlyDownAnimation$$ViewBinder<T extends FlyDownAnimation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout without one of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.offer_title, "field 'offerTitleView'");
    target.offerTitleView = finder.castView(view, R.id.offer_title, "field 'offerTitleView'");
    view = finder.findRequiredView(source, R.id.offer_price, "field 'offerPriceView'");
    target.offerPriceView = finder.castView(view, R.id.offer_price, "field 'offerPriceView'");
    view = finder.findRequiredView(source, R.id.offer_quantity, "field 'offerQuantityView'");
    target.offerQuantityView = finder.castView(view, R.id.offer_quantity, "field 'offerQuantityView'");
    view = finder.findRequiredView(source, R.id.offer_image, "field 'offerImageView'");
    target.offerImageView = finder.castView(view, R.id.offer_image, "field 'offerImageView'");
    // Clicks are debounced, so quick repeated taps reach the handler once.
    view = finder.findRequiredView(source, R.id.goto_checkout, "method 'onCheckoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.goto_basket, "method 'onBasketClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasketClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing only drops the field references; the click listeners stay on the views.
    target.offerTitleView = null;
    target.offerPriceView = null;
    target.offerQuantityView = null;
    target.offerImageView = null;
  }
}
