/*
 * Binds the phone TextView of a ContactPhoneFragment and routes taps on it to dialPhone through a
 * debouncing click listener. unbind nulls the field, but the click listener stays on the view.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ContactPhoneFragment$$ViewBinder<T extends ContactPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'dialPhone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The listener holds the final target, so it calls the fragment it was bound to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dialPhone();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
  }
}
