/*
 * Drawer toggle for the action bar that keeps the support library's open and close behaviour and
 * records an analytics action each time the drawer reports that it has fully opened.
 */
package com.solvilix.bespoke.android.ui.widget;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;

public class BespokeActionBarDrawerToggle extends ActionBarDrawerToggle
{
    private final AnalyticsHelper analyticsHelper;

    public BespokeActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                                        int openDrawerContentDescRes, int closeDrawerContentDescRes,
                                        AnalyticsHelper analyticsHelper)
    {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.analyticsHelper = analyticsHelper;
    }

	@Override
	public void onDrawerOpened(View drawerView)
	{
		super.onDrawerOpened(drawerView);

        // This is logged after the superclass has updated the toggle state, once per open. Closing
        // the drawer logs nothing.
        analyticsHelper.trackAction("android:menu");
    }
}
