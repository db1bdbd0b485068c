/*
 * Connects PhotoEditFragment to its inflated layout. bind stores the crop view in cropImageView
 * and routes clicks on the rotate view to onRotateClicked. unbind clears the field again.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class PhotoEditFragment$$ViewBinder<T extends PhotoEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time with the quoted description if the layout has no crop_image_view.
    view = finder.findRequiredView(source, R.id.crop_image_view, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.crop_image_view, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.rotate, "method 'onRotateClicked'");
    // Debounced, so rapid repeated taps on rotate are collapsed rather than each turning the
    // image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRotateClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the crop view reference is released. The rotate listener remains on its view.
    target.cropImageView = null;
  }
}
