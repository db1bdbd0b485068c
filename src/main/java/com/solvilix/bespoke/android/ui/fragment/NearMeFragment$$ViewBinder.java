/*
 * Binds NearMeFragment's four view fields to views found by id in the inflated layout and attaches
 * the banner's click handler. bind must run before those fields are read, and unbind sets them
 * back to null. findRequiredView fails when an id is missing, so all four views must be in the
 * layout.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.view.offer.NearMeOfferBannerView;

public class NearMeFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.NearMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView' and method 'onBannerViewClicked'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    // The debouncing listener collapses rapid repeated taps into one onBannerViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBannerViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.map_fragment, "field 'mapViewGroup'");
    target.mapViewGroup = finder.castView(view, R.id.map_fragment, "field 'mapViewGroup'");
    view = finder.findRequiredView(source, R.id.map_pin, "field 'mapPinView'");
    target.mapPinView = finder.castView(view, R.id.map_pin, "field 'mapPinView'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.bannerLayout = null;
    target.bannerView = null;
    target.mapViewGroup = null;
    target.mapPinView = null;
  }
}
