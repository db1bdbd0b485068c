/*
 * Binds ContactMerchantDialog's phone, website and email TextViews from an inflated view and sends
 * each view's clicks to the matching handler. unbind clears the three fields again once the view
 * is gone.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ContactMerchantDialog$$ViewBinder<T extends ContactMerchantDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * the layout must contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts only one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsiteClick'");
    target.website = finder.castView(view, R.id.website, "field 'website'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWebsiteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailClick'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.website = null;
    target.email = null;
  }
}
