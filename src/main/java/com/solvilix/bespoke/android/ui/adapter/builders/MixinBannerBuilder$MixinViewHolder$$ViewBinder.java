/*
 * Binds the four views of a MixinBannerBuilder.MixinViewHolder through ButterKnife. bind looks up
 * the name, message, accept and decline views by id in the source and casts each one to its
 * field's type. findRequiredView fails if the layout lacks any of these ids. unbind clears the
 * same four fields so the holder stops referencing the views.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class MixinBannerBuilder$MixinViewHolder$$ViewBinder<T extends MixinBannerBuilder.MixinViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mixin_name, "field 'name'");
    target.name = finder.castView(view, R.id.mixin_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mixin_message, "field 'message'");
    target.message = finder.castView(view, R.id.mixin_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.accept_button, "field 'acceptButton'");
    target.acceptButton = finder.castView(view, R.id.accept_button, "field 'acceptButton'");
    view = finder.findRequiredView(source, R.id.decline_button, "field 'declineButton'");
    target.declineButton = finder.castView(view, R.id.decline_button, "field 'declineButton'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.message = null;
    target.acceptButton = null;
    target.declineButton = null;
  }
}
