/*
 * Binds the five form widgets of the Facebook prefill form controller to views found by id under a
 * source, and clears them again. bind looks up each view with findRequiredView and casts it to the
 * field's widget type with castView. unbind nulls the same five fields, so the target no longer
 * holds the views.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class FacebookUserInfoReceivedViewController$$ViewBinder<T extends FacebookUserInfoReceivedViewController> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a layout id and a description such as "field 'email'", so a missing or
   * wrongly typed view is reported by field name rather than by id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (AutoCompleteTextView) finder.castView(view, R.id.email, "field 'email'");
    view = (View) finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = (EditText) finder.castView(view, R.id.first_name, "field 'firstName'");
    view = (View) finder.findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = (EditText) finder.castView(view, R.id.surname, "field 'surname'");
    view = (View) finder.findRequiredView(source, R.id.registration_gender, "field 'gender'");
    target.gender = (Spinner) finder.castView(view, R.id.registration_gender, "field 'gender'");
    view = (View) finder.findRequiredView(source, R.id.dob, "field 'dob'");
    target.dob = (TextView) finder.castView(view, R.id.dob, "field 'dob'");
  }

  @Override public void unbind(final T target) {
    target.email = null;
    target.firstName = null;
    target.surname = null;
    target.gender = null;
    target.dob = null;
  }
}
