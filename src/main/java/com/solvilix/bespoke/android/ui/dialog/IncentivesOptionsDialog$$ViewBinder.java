/*
 * Connects IncentivesOptionsDialog's loading view and code field to the inflated layout and makes
 * the accept button call returnPromoCode. The button is looked up only to attach its listener and
 * is not stored, so unbind clears just the two fields.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class IncentivesOptionsDialog$$ViewBinder<T extends com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.incentive_code, "field 'promoCode'");
    target.promoCode = finder.castView(view, R.id.incentive_code, "field 'promoCode'");
    view = finder.findRequiredView(source, R.id.quantity_accept_button, "method 'returnPromoCode'");
    // The debouncing listener ignores a tap that arrives before the previous click's reset has
    // run, so a quick double tap returns the code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.returnPromoCode();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loadingView = null;
    target.promoCode = null;
  }
}
