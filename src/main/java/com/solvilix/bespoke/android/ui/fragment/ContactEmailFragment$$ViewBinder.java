/*
 * Binds the seven contact form widgets of a ContactEmailFragment from an inflated view tree, and
 * clears them again on unbind. For each field, bind first looks the id up with findRequiredView,
 * so a missing view fails with a message naming the field. It then uses castView to turn the view
 * into the field's declared Spinner or EditText type. unbind nulls the same seven fields, so the
 * fragment drops its widget references when its view goes away.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ContactEmailFragment$$ViewBinder<T extends ContactEmailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in form order, and each assignment depends only on its own id, so adding a
   * widget means adding one find and cast pair here and one null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_ce_title_spinner, "field 'title'");
    target.title = finder.castView(view, R.id.lbl_and_ce_title_spinner, "field 'title'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.lbl_and_ce_first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.lbl_and_ce_surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_email, "field 'email'");
    target.email = finder.castView(view, R.id.lbl_and_ce_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.lbl_and_ce_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_reason_spinner, "field 'reason'");
    target.reason = finder.castView(view, R.id.lbl_and_ce_reason_spinner, "field 'reason'");
    view = finder.findRequiredView(source, R.id.lbl_and_ce_details, "field 'details'");
    target.details = finder.castView(view, R.id.lbl_and_ce_details, "field 'details'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.firstName = null;
    target.surname = null;
    target.email = null;
    target.phone = null;
    target.reason = null;
    target.details = null;
  }
}
