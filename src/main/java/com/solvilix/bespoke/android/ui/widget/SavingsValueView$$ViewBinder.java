/*
 * Binds and unbinds a SavingsValueView's views for ButterKnife. bind looks up each of the six
 * digit boxes, the period view and the container in the source by resource id, then casts each
 * view to its field's type. findRequiredView fails with the quoted field description when an id is
 * absent. unbind sets the same eight fields back to null so the target no longer holds those
 * views.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class SavingsValueView$$ViewBinder<T extends SavingsValueView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.box1value, "field 'box1value'");
    target.box1value = finder.castView(view, R.id.box1value, "field 'box1value'");
    view = finder.findRequiredView(source, R.id.box2value, "field 'box2value'");
    target.box2value = finder.castView(view, R.id.box2value, "field 'box2value'");
    view = finder.findRequiredView(source, R.id.box3value, "field 'box3value'");
    target.box3value = finder.castView(view, R.id.box3value, "field 'box3value'");
    view = finder.findRequiredView(source, R.id.box4value, "field 'box4value'");
    target.box4value = finder.castView(view, R.id.box4value, "field 'box4value'");
    view = finder.findRequiredView(source, R.id.box5value, "field 'box5value'");
    target.box5value = finder.castView(view, R.id.box5value, "field 'box5value'");
    view = finder.findRequiredView(source, R.id.box6value, "field 'box6value'");
    target.box6value = finder.castView(view, R.id.box6value, "field 'box6value'");
    view = finder.findRequiredView(source, R.id.period, "field 'period'");
    target.period = finder.castView(view, R.id.period, "field 'period'");
    // The description names the field, container, not the savings_widget_container id, so an error
    // message points at the Java field.
    view = finder.findRequiredView(source, R.id.savings_widget_container, "field 'container'");
    target.container = finder.castView(view, R.id.savings_widget_container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.box1value = null;
    target.box2value = null;
    target.box3value = null;
    target.box4value = null;
    target.box5value = null;
    target.box6value = null;
    target.period = null;
    target.container = null;
  }
}
