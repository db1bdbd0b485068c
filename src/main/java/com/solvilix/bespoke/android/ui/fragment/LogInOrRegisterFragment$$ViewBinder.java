/*
 * Binds LogInOrRegisterFragment's log-in and register buttons: each is found as a required view
 * and given a debouncing click listener that calls startLogInActivity or startRegisterActivity on
 * the target.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class LogInOrRegisterFragment$$ViewBinder<T extends LogInOrRegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.log_in_button, "method 'startLogInActivity'");
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a double
    // tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startLogInActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "method 'startRegisterActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startRegisterActivity();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
