/*
 * Binds SubcollectionFragment's two view fields from an inflated view hierarchy and clears them
 * again. bind looks up each required view by id and casts it to its field type. unbind nulls both
 * fields so the fragment stops holding the views.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class SubcollectionFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.layout_and_collection_recycler_view, "field 'recyclerViewCollection'");
    target.recyclerViewCollection = (RecyclerView) finder.castView(view, R.id.layout_and_collection_recycler_view, "field 'recyclerViewCollection'");
    view = finder.findRequiredView(source, R.id.txt_and_bad_parent, "field 'txtBadParent'");
    target.txtBadParent = (TextView) finder.castView(view, R.id.txt_and_bad_parent, "field 'txtBadParent'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewCollection = null;
    target.txtBadParent = null;
  }
}
