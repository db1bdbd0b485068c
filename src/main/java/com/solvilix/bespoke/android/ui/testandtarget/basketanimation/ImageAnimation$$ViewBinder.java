/*
 * Copies the view with id image_view from the inflated layout into ImageAnimation's
 * animatedImageView field on bind, and sets that field back to null on unbind.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.view.View;

import com.solvilix.bespoke.android.R;

public class ImageAnimation$$ViewBinder<T extends ImageAnimation> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id; the quoted field name only
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.image_view, "field 'animatedImageView'");
    target.animatedImageView = finder.castView(view, R.id.image_view, "field 'animatedImageView'");
  }

  @Override public void unbind(T target) {
    target.animatedImageView = null;
  }
}
