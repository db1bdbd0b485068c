/*
 * Binds a category ViewHolder's text and image views with ButterKnife and routes taps on the image
 * to the holder's gotoSubcollection.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class RefreshListFragment$ViewHolder$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.RefreshListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_and_category, "field 'txtCategory'");
    target.txtCategory = (TextView) finder.castView(view, R.id.txt_and_category, "field 'txtCategory'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imgCategory' and method 'gotoSubcollection'");
    target.imgCategory = (ImageView) finder.castView(view, R.id.image_view, "field 'imgCategory'");
    // DebouncingOnClickListener ignores further taps until the main thread has run again, so a
    // quick double tap triggers one navigation, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.gotoSubcollection();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the image view.
    target.txtCategory = null;
    target.imgCategory = null;
  }
}
