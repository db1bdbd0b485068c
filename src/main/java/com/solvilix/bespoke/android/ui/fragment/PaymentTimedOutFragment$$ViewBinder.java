/*
 * Connects PaymentTimedOutFragment to its inflated layout. bind finds the timeout message view and
 * stores it in the fragment, and it routes clicks on the go-to-offers view to goToMyOffersClicked.
 * unbind clears the stored field.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class PaymentTimedOutFragment$$ViewBinder<T extends PaymentTimedOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so a renamed id is caught at bind time.
    view = finder.findRequiredView(source, R.id.timeout_message, "field 'timeoutMessage'");
    target.timeoutMessage = finder.castView(view, R.id.timeout_message, "field 'timeoutMessage'");
    view = finder.findRequiredView(source, R.id.go_to_my_offers, "method 'goToMyOffersClicked'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so one
    // burst of taps starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToMyOffersClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field reference is cleared. The click listener stays attached to the view.
    target.timeoutMessage = null;
  }
}
