/*
 * Connects SavingsValueDialog to its inflated layout. It assigns the amount EditText to the
 * dialog's field and routes accept-button clicks to returnSavingsValue.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class SavingsValueDialog$$ViewBinder<T extends SavingsValueDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.savings_amount, "field 'savingsAmount'");
    target.savingsAmount = finder.castView(view, R.id.savings_amount, "field 'savingsAmount'");
    view = finder.findRequiredView(source, R.id.savings_accept_button, "method 'returnSavingsValue'");
    // DebouncingOnClickListener ignores clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.returnSavingsValue();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field reference is cleared here. The button's click listener stays attached to the
    // view.
    target.savingsAmount = null;
  }
}
