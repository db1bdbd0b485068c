/*
 * Binds and clears the root field of a ShowOfferRelatedFragment. bind finds the required view with
 * id root in source and casts it to the field's LinearLayout type, and unbind sets the field back
 * to null.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ShowOfferRelatedFragment$$ViewBinder<T extends ShowOfferRelatedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.root = null;
  }
}
