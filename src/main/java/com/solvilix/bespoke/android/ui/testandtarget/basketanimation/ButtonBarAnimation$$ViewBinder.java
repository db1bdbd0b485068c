/*
 * Binds the button bar's checkout and basket buttons to the overlay's click handlers.
 * findRequiredView fails at bind time if either id is missing from the inflated layout.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ButtonBarAnimation$$ViewBinder<T extends ButtonBarAnimation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goto_checkout, "method 'onCheckoutClicked'");
    // The debouncing listener drops rapid repeated taps, so one tap makes one listener call.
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
  }
}
