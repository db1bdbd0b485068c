/*
 * Connects an AddressSelectorFragment to its inflated layout. bind finds each view by id, casts it
 * into the fragment field of the same purpose, and attaches a click handler that forwards to
 * addNewAddressClicked. unbind clears the three view fields again.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class AddressSelectorFragment$$ViewBinder<T extends AddressSelectorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.instruction, "field 'instruction'");
    target.instruction = finder.castView(view, R.id.instruction, "field 'instruction'");
    view = finder.findRequiredView(source, R.id.addresses, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addresses, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.address_message, "field 'addressMessage'");
    target.addressMessage = finder.castView(view, R.id.address_message, "field 'addressMessage'");
    view = finder.findRequiredView(source, R.id.add_new_address, "method 'addNewAddressClicked'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // starts the address screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAddressClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.instruction = null;
    target.addressListView = null;
    target.addressMessage = null;
  }
}
