/*
 * Binds AddressSourceDialog's current-address text view and postcode field to views found under a
 * source, and routes clicks on the find_address view to the dialog's findAddress method. unbind
 * clears only the two fields; the click listener stays set on its view.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class AddressSourceDialog$$ViewBinder<T extends AddressSourceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.current_address, "field 'currentAddress'");
    target.currentAddress = (TextView) finder.castView(view, R.id.current_address, "field 'currentAddress'");
    view = (View) finder.findRequiredView(source, R.id.postcode, "field 'postcode'");
    target.postcode = (EditText) finder.castView(view, R.id.postcode, "field 'postcode'");
    view = (View) finder.findRequiredView(source, R.id.find_address, "method 'findAddress'");
    // DebouncingOnClickListener forwards a click to doClick and ignores clicks that arrive in
    // quick succession, so rapid taps do not each start a lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findAddress();
      }
    });
  }

  @Override public void unbind(final T target) {
    target.currentAddress = null;
    target.postcode = null;
  }
}
