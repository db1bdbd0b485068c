/*
 * ButterKnife binder for SingleFragmentActivity: bind finds the app_toolbar view in the source and
 * stores it in the toolbar field, and unbind clears that field.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class SingleFragmentActivity$$ViewBinder<T extends com.solvilix.bespoke.android.ui.activity.SingleFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so binding fails with an error naming the toolbar field when the
    // layout has no app_toolbar view.
    view = (View) finder.findRequiredView(source, R.id.app_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.app_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
