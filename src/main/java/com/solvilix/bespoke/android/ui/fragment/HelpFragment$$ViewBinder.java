/*
 * Wires HelpFragment's two buttons at bind time: each required view is looked up in the source and
 * given a debouncing click listener that calls the matching handler on the target.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is missing, using the description string to name the
    // method that needed it.
    view = finder.findRequiredView(source, R.id.contact_us, "method 'contactUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactUsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.faq, "method 'faqClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.faqClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
