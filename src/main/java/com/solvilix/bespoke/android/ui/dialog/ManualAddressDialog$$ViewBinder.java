/*
 * Connects ManualAddressDialog to its inflated layout. bind looks up five required EditText views
 * by id and stores them in the dialog's fields, then attaches the clear, save and cancel buttons
 * to the dialog's click handlers. unbind sets the field references back to null. findRequiredView
 * fails when an id is missing from the source, and the quoted string names the field or method in
 * that error.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ManualAddressDialog$$ViewBinder<T extends ManualAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.building_no, "field 'buildingNumber'");
    target.buildingNumber = finder.castView(view, R.id.building_no, "field 'buildingNumber'");
    view = finder.findRequiredView(source, R.id.building_name, "field 'buildingName'");
    target.buildingName = finder.castView(view, R.id.building_name, "field 'buildingName'");
    view = finder.findRequiredView(source, R.id.street, "field 'street'");
    target.street = finder.castView(view, R.id.street, "field 'street'");
    view = finder.findRequiredView(source, R.id.town, "field 'town'");
    target.town = finder.castView(view, R.id.town, "field 'town'");
    view = finder.findRequiredView(source, R.id.postcode, "field 'postcode'");
    target.postcode = finder.castView(view, R.id.postcode, "field 'postcode'");
    // Each listener is a DebouncingOnClickListener, so a quick double tap on a button runs its
    // handler only once.
    view = finder.findRequiredView(source, R.id.clear_fields, "method 'onClearClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.save_address, "method 'onSaveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  /**
   * Only the five fields are cleared here. The button listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.buildingNumber = null;
    target.buildingName = null;
    target.street = null;
    target.town = null;
    target.postcode = null;
  }
}
