/*
 * Base for navigation drawer entries: each holds a display label and the owning activity, and the
 * default action only closes that activity's drawer, which subclasses can extend.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.ui.activity.NavDrawerActivity;

public abstract class DrawerMenuItem {
    private NavDrawerActivity navDrawerActivity;

    private String label;

    public String getLabel() { return label; }

    public DrawerMenuItem(final String label, final NavDrawerActivity navDrawerActivity) {
        this.navDrawerActivity = navDrawerActivity;
        this.label = label;
    }

    public void action() {
        navDrawerActivity.closeNavDrawer();
    }
}
