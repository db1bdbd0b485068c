/*
 * Binds and releases the three views of a NavDrawerActivity. bind looks up the drawer layout,
 * navigation view and toolbar by id in the source and writes them into the target's fields, and
 * unbind clears those fields.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class NavDrawerActivity$$ViewBinder<T extends NavDrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.navigation, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.app_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to its views.
    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbar = null;
  }
}
