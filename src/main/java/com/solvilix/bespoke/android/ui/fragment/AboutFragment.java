/*
 * onCreateView fills the fixed rows once, from the injected config, the push helper and the
 * package data, and wires the beacon switch and the log-out button. The signed-in row is refreshed
 * by showUser on each onStart and after a log-out. The switch writes the USE_BEACON_SCANS_KEY
 * preference and stops, reconfigures or restarts scanning through BeaconServiceManager.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.manager.LogoutManager;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.utility.Config;

import javax.inject.Inject;

/**
 * About screen: the app version, the server configuration in use, the signed-in account and the
 * push channel, with a switch for beacon scanning and a log-out button.
 */
public class AboutFragment extends BaseFragment {

    @Inject
    protected ActionBar actionBar;
    @Inject
    protected Consumer consumer;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    protected Config config;
    @Inject
    protected BeaconServiceManager beaconServiceManager;
    @Inject
    protected UAPushHelper uaPushHelper;
    @Inject
    protected LogoutManager logoutManager;
    @Inject
    protected Context context;

    /**
     * Both are set in onCreateView and read by showUser, so showUser can only run once the view
     * exists.
     */
    private TextView user;
    private View logout;

    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        ((TextView) rootView.findViewById(R.id.about_version)).setText(getVersion());
        ((TextView) rootView.findViewById(R.id.about_config)).setText(config.getConfigName());
        ((TextView) rootView.findViewById(R.id.about_domain)).setText(config.getDomain());
        // A null channel id is shown as the about_none text instead of leaving the row empty.
        String channelId = uaPushHelper.getChannelId();
        ((TextView) rootView.findViewById(R.id.about_channel_id)).setText(
                channelId != null ? channelId : getString(R.string.about_none));
        user = (TextView) rootView.findViewById(R.id.about_user);

        CompoundButton useBeaconScans = (CompoundButton) rootView.findViewById(R.id.about_use_beacon_scans);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not restart scanning.
        useBeaconScans.setChecked(sharedPreferencesHelper.getBooleanPref(SharedPreferencesHelper.USE_BEACON_SCANS_KEY));
        useBeaconScans.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setBeaconScanning(isChecked);
            }
        });

        logout = rootView.findViewById(R.id.about_logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showUser reads consumer.isLoggedIn again straight after logout, which refreshes
                // the row and hides the button.
                logoutManager.logout();
                showUser();
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        actionBar.setTitle(R.string.about_title);
        // Refreshing on every start picks up a log-in or log-out made on another screen while this
        // one was stopped.
        showUser();
    }

    private void showUser() {
        boolean loggedIn = consumer.isLoggedIn();
        user.setText(loggedIn ? consumer.getEmail() : getString(R.string.about_not_logged_in));
        // The log-out button is hidden when nobody is logged in, so it can only be tapped by a
        // signed-in consumer.
        logout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * The choice is stored, and scanning is started with a fresh configuration or stopped at once.
     */
    private void setBeaconScanning(boolean enabled) {
        sharedPreferencesHelper.setBooleanPref(SharedPreferencesHelper.USE_BEACON_SCANS_KEY, enabled);
        // stopScanning runs in both cases and before configureService, so the new configuration is
        // applied to a stopped service.
        beaconServiceManager.stopScanning();
        if (enabled) {
            beaconServiceManager.configureService();
            beaconServiceManager.startScanning();
        }
    }

    /**
     * "1.2.3 (45)", or the version name alone if the package cannot be read.
     */
    private String getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName 1.2.3 and versionCode 45 fill the format arguments in that
            // order; the layout of the text comes from the about_version_format resource.
            return getString(R.string.about_version_format, info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package cannot be found, the row shows the about_none text.
            return getString(R.string.about_none);
        }
    }
}
