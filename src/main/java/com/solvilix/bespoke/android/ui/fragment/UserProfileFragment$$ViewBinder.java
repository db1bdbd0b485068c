/*
 * Connects the profile fragment to its inflated layout through ButterKnife's finder. bind looks up
 * each view by id, casts two of them into the fragment's switch and loading-container fields, and
 * gives five others click listeners that call the matching fragment method. unbind clears only the
 * two fields.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class UserProfileFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.fb_link_switch, "field 'fbLinkSwitch'");
    target.fbLinkSwitch = (Switch) finder.castView(view, R.id.fb_link_switch, "field 'fbLinkSwitch'");
    view = finder.findRequiredView(source, R.id.loading_container, "field 'loadingView'");
    target.loadingView = (ViewGroup) finder.castView(view, R.id.loading_container, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.facebook_register_button, "method 'registerWithFacebook'");
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap starts only one Facebook sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerWithFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.account_address, "method 'findAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.push_notifications, "method 'pushNotificationsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pushNotificationsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.action_privacy, "method 'goToPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToPrivacy();
      }
    });
    view = finder.findRequiredView(source, R.id.action_terms, "method 'goToTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTerms();
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the two field references are
   * released here.
   */
  @Override public void unbind(T target) {
    target.fbLinkSwitch = null;
    target.loadingView = null;
  }
}
