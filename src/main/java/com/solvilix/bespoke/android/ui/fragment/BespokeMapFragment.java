package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that hands its map to a Listener once the map is ready. The listener is also told
 * when no map can be had, with null, so it can carry on without one.
 */
public class BespokeMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    public interface Listener {
        void onMapReady(GoogleMap map);
    }

    private Listener listener;

    public BespokeMapFragment() {
    }

    /**
     * Must be set before the fragment is added; a plain field that is not saved.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getMapAsync(this);
        } catch (RuntimeException e) {
            // Maps unavailable on this device: the listener still hears, with no map.
            onMapReady(null);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (listener != null) {
            listener.onMapReady(map);
        }
    }
}
