/*
 * Binds the beacon_list_view ListView into a BeaconDebugFragment and clears it again. bind looks
 * the view up and casts it, failing with the field name if the view is absent, and unbind nulls
 * the reference.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class BeaconDebugFragment$$ViewBinder<T extends BeaconDebugFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beacon_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.beacon_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
