/*
 * ButterKnife view binder that sets the activity's `progressBar` from the view with that id and
 * clears it on unbind.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class DeepLinkingRouterActivity$$ViewBinder<T extends DeepLinkingRouterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws if the layout lacks this id, and its message names the field.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(final T target) {
    target.progressBar = null;
  }
}
