/*
 * Wires a CheckoutAddressFragment's layout to the fragment. bind looks up each view by id in the
 * given source and stores nine of them in the fragment's fields. It also attaches click handlers
 * that call the fragment's methods, and unbind clears those fields again. The Finder decides where
 * views are looked up, so the same code serves whatever source the caller passes. bind must run
 * after the layout is inflated, and unbind undoes only the field assignments, not the click
 * listeners.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class CheckoutAddressFragment$$ViewBinder<T extends CheckoutAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing from the layout; the quoted text
    // names the field or method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.address_selection_layout, "field 'addressSelectionLayout'");
    target.addressSelectionLayout = finder.<ViewGroup>castView(view, R.id.address_selection_layout, "field 'addressSelectionLayout'");
    view = finder.findRequiredView(source, R.id.add_alternate_address_layout, "field 'addAlternateAddressLayout'");
    target.addAlternateAddressLayout = finder.<ViewGroup>castView(view, R.id.add_alternate_address_layout, "field 'addAlternateAddressLayout'");
    view = finder.findRequiredView(source, R.id.main_address_layout, "field 'mainAddressLayout'");
    target.mainAddressLayout = finder.<ViewGroup>castView(view, R.id.main_address_layout, "field 'mainAddressLayout'");
    // This view serves both a field and a click handler, so the same lookup result is cast for the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.main_address_checkbox, "field 'mainAddressCheckBox' and method 'onPreviousDeliveryCheckBoxChanged'");
    target.mainAddressCheckBox = finder.<RadioButton>castView(view, R.id.main_address_checkbox, "field 'mainAddressCheckBox'");
    // The debouncing listener drops rapid repeat clicks, so one tap triggers the fragment's
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPreviousDeliveryCheckBoxChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.main_address, "field 'mainAddressTextView'");
    target.mainAddressTextView = finder.<TextView>castView(view, R.id.main_address, "field 'mainAddressTextView'");
    view = finder.findRequiredView(source, R.id.alternate_address_layout, "field 'alternateAddressLayout'");
    target.alternateAddressLayout = finder.<ViewGroup>castView(view, R.id.alternate_address_layout, "field 'alternateAddressLayout'");
    view = finder.findRequiredView(source, R.id.alternate_address_checkbox, "field 'alternateAddressCheckBox' and method 'onRegisteredCheckBoxChanged'");
    target.alternateAddressCheckBox = finder.<RadioButton>castView(view, R.id.alternate_address_checkbox, "field 'alternateAddressCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisteredCheckBoxChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.alternate_address, "field 'alternateAddressTextView'");
    target.alternateAddressTextView = finder.<TextView>castView(view, R.id.alternate_address, "field 'alternateAddressTextView'");
    view = finder.findRequiredView(source, R.id.post_code_entry, "field 'postCodeEntryTextView'");
    target.postCodeEntryTextView = finder.<TextView>castView(view, R.id.post_code_entry, "field 'postCodeEntryTextView'");
    // The three buttons from here on only get click handlers; no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.use_alternate_address, "method 'onUseAlternateAddressClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUseAlternateAddressClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_address, "method 'onFindAddressClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFindAddressClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manual_address, "method 'onManualAddressEntryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onManualAddressEntryClicked(p0);
      }
    });
  }

  /**
   * Only the nine stored fields are nulled; the click listeners stay attached to the views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.addressSelectionLayout = null;
    target.addAlternateAddressLayout = null;
    target.mainAddressLayout = null;
    target.mainAddressCheckBox = null;
    target.mainAddressTextView = null;
    target.alternateAddressLayout = null;
    target.alternateAddressCheckBox = null;
    target.alternateAddressTextView = null;
    target.postCodeEntryTextView = null;
  }
}
