/*
 * Debug screen that lists the beacon service's state and lets the user release or forget
 * individual beacons. Views are bound in onCreateView. onStart builds a fresh adapter and
 * registers this fragment as the manager's listener, and onStop removes it. onResume and the sync
 * menu item ask the manager to report its state, which comes back through
 * onScanningServiceStateReceived and reaches the adapter on the UI thread. The adapter's release
 * and forget buttons are passed to the manager by beacon key.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.ui.adapter.BeaconDebugAdapter;

import javax.inject.Inject;

public class BeaconDebugFragment extends BaseFragment implements BeaconServiceManager.Listener, BeaconDebugAdapter.Listener {
    @Inject
    ActionBar actionBar;
    @Inject
    BeaconServiceManager beaconServiceManager;
    @Bind(R.id.beacon_list_view)
    ListView listView;
    private View rootView;
    private BeaconDebugAdapter adapter;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static Fragment newInstance() {
        return new BeaconDebugFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_beacon_debug, container, false);
        // Binding must happen here, before onStart reads listView to build the adapter.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter replaces any earlier one on every start, so adapter state does not survive
        // a stop/start cycle. onStart runs before onResume, so the adapter and the listener both
        // exist before the first state report is requested.
        setupAdapter();
        beaconServiceManager.setListener(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStop() {
        // Clearing the listener before the superclass call means state reports sent while the
        // fragment is stopped are not delivered to it.
        beaconServiceManager.setListener(null);
        super.onStop();
    }

    private void setupAdapter() {
        adapter = new BeaconDebugAdapter(getActivity(), listView);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sync, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentServiceState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sync item is consumed. Returning false lets other handlers process any other
        // item.
        boolean isConsumed = true;
        if (item.getItemId() == R.id.action_sync) {
            refreshCurrentServiceState();
        } else {
            isConsumed = false;
        }

        return isConsumed;
    }

    private void refreshCurrentServiceState() {
        beaconServiceManager.reportState();
    }

    @Override
    public void onScanningServiceBound() {
    }

    @Override
    public void onScanningServiceStateReceived(final BeaconServiceState serviceState) {
        // The adapter is touched only on the UI thread. runOnUiThread runs the update at once when
        // already on that thread and posts it otherwise.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setServiceState(serviceState);
            }
        });
    }

    @Override
    public void onReleaseButtonClicked(String beaconKey) {
        beaconServiceManager.releaseBeacon(beaconKey);
    }

    @Override
    public void onForgetButtonClicked(String beaconKey) {
        beaconServiceManager.forgetBeacon(beaconKey);
    }
}
