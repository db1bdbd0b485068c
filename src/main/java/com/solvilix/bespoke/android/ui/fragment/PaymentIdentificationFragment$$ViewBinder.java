/*
 * Binds PaymentIdentificationFragment's webView field to the web_view view of an inflated layout,
 * throwing if that id is missing, and clears the field again in unbind.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class PaymentIdentificationFragment$$ViewBinder<T extends PaymentIdentificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
