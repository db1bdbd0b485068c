/*
 * Attaches the eight layout views of a RefreshListFragment to its protected fields, and detaches
 * them again, using ButterKnife. bind looks each view up by id in source and casts it to the
 * field's declared type. unbind clears the same eight fields so the fragment no longer references
 * the view tree.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class RefreshListFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.RefreshListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. findRequiredView fails when an id is missing, and
    // castView fails when the view is of another type; the quoted field description names the
    // field in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'listFrame'");
    target.listFrame = (SwipeRefreshLayout) finder.castView(view, R.id.list_frame, "field 'listFrame'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_list_frame, "field 'emptyListFrame'");
    target.emptyListFrame = (FrameLayout) finder.castView(view, R.id.empty_list_frame, "field 'emptyListFrame'");
    view = finder.findRequiredView(source, R.id.load_failure_frame, "field 'loadFailureFrame'");
    target.loadFailureFrame = (FrameLayout) finder.castView(view, R.id.load_failure_frame, "field 'loadFailureFrame'");
    view = finder.findRequiredView(source, R.id.loading_frame, "field 'loadingFrame'");
    target.loadingFrame = (LinearLayout) finder.castView(view, R.id.loading_frame, "field 'loadingFrame'");
    // The three category views are typed as plain ViewGroup, so any container class used in the
    // layout passes the cast.
    view = finder.findRequiredView(source, R.id.layout_and_categories, "field 'layoutCategories'");
    target.layoutCategories = (ViewGroup) finder.castView(view, R.id.layout_and_categories, "field 'layoutCategories'");
    view = finder.findRequiredView(source, R.id.layout_and_category_scroller, "field 'layoutCategoryScroller'");
    target.layoutCategoryScroller = (ViewGroup) finder.castView(view, R.id.layout_and_category_scroller, "field 'layoutCategoryScroller'");
    view = finder.findRequiredView(source, R.id.layout_and_scroller_container, "field 'layoutCategoryContainer'");
    target.layoutCategoryContainer = (ViewGroup) finder.castView(view, R.id.layout_and_scroller_container, "field 'layoutCategoryContainer'");
  }

  @Override
  public void unbind(T target) {
    // This mirrors bind field for field. Any field added to bind must also be cleared here, or the
    // fragment keeps the old view alive.
    target.listFrame = null;
    target.listView = null;
    target.emptyListFrame = null;
    target.loadFailureFrame = null;
    target.loadingFrame = null;
    target.layoutCategories = null;
    target.layoutCategoryScroller = null;
    target.layoutCategoryContainer = null;
  }
}
