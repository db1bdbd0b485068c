/*
 * Connects CustomConfigDialog's view fields and click handlers to the views of an inflated layout,
 * and clears those fields again. bind looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. Three check boxes also get click listeners that
 * call back into the dialog. unbind only nulls the fields, so it belongs after the views are no
 * longer used; the listeners stay set on the views.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class CustomConfigDialog$$ViewBinder<T extends com.solvilix.bespoke.android.ui.dialog.CustomConfigDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the description string when the id is not
    // found in the source, so every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.api_server_domain, "field 'apiServerDomain'");
    target.apiServerDomain = finder.castView(view, R.id.api_server_domain, "field 'apiServerDomain'");
    view = finder.findRequiredView(source, R.id.web_server_domain, "field 'webServerDomain'");
    target.webServerDomain = finder.castView(view, R.id.web_server_domain, "field 'webServerDomain'");
    // This one view both fills a field and gets a click handler, so the description names both for
    // use in a lookup failure.
    view = finder.findRequiredView(source, R.id.web_same_as_api, "field 'sameServerDomains' and method 'sameDomainsCheckBoxClicked'");
    target.sameServerDomains = finder.castView(view, R.id.web_same_as_api, "field 'sameServerDomains'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sameDomainsCheckBoxClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.server_list, "field 'serverList'");
    target.serverList = finder.castView(view, R.id.server_list, "field 'serverList'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout'");
    // customLayout is declared as a plain View, so the found view is stored without going through
    // castView.
    target.customLayout = view;
    view = finder.findRequiredView(source, R.id.use_debug_versions, "field 'useDebugVersions' and method 'useDebugVersionsClicked'");
    target.useDebugVersions = finder.castView(view, R.id.use_debug_versions, "field 'useDebugVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.useDebugVersionsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.version_settings_layout, "field 'versionSettingsLayout'");
    target.versionSettingsLayout = finder.castView(view, R.id.version_settings_layout, "field 'versionSettingsLayout'");
    view = finder.findRequiredView(source, R.id.current_versions, "field 'currentVersions'");
    target.currentVersions = finder.castView(view, R.id.current_versions, "field 'currentVersions'");
    view = finder.findRequiredView(source, R.id.minimum_sdk, "field 'minimumSdk'");
    target.minimumSdk = finder.castView(view, R.id.minimum_sdk, "field 'minimumSdk'");
    view = finder.findRequiredView(source, R.id.minimum_app, "field 'minimumApp'");
    target.minimumApp = finder.castView(view, R.id.minimum_app, "field 'minimumApp'");
    view = finder.findRequiredView(source, R.id.latest_app, "field 'latestApp'");
    target.latestApp = finder.castView(view, R.id.latest_app, "field 'latestApp'");
    view = finder.findRequiredView(source, R.id.override_animation, "field 'overrideAnimation' and method 'overrrideAnimationsClicked'");
    target.overrideAnimation = finder.castView(view, R.id.override_animation, "field 'overrideAnimation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.overrrideAnimationsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.animation, "field 'animation'");
    target.animation = finder.castView(view, R.id.animation, "field 'animation'");
  }

  /**
   * Nulls each bound field so the target no longer holds the views; the click listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.apiServerDomain = null;
    target.webServerDomain = null;
    target.sameServerDomains = null;
    target.serverList = null;
    target.customLayout = null;
    target.useDebugVersions = null;
    target.versionSettingsLayout = null;
    target.currentVersions = null;
    target.minimumSdk = null;
    target.minimumApp = null;
    target.latestApp = null;
    target.overrideAnimation = null;
    target.animation = null;
  }
}
