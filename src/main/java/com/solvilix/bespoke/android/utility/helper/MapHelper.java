/*
 * Owns one Google Map shown in a BespokeMapFragment and places numbered offer pins on it. newMap
 * stores the caller's listener and puts a fresh fragment in the map container. The fragment
 * reports back through onMapReady, which configures the map and forwards it to the listener, and
 * marker taps are consumed here and forwarded as well. The camera, marker and clear methods use
 * the map saved by onMapReady, and pin drawing uses the fragment's resources. So newMap must come
 * first, and map calls work only after a non-null map has arrived.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.fragment.BespokeMapFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import javax.inject.Inject;

public class MapHelper implements BespokeMapFragment.Listener, GoogleMap.OnMarkerClickListener {

    // Helper interfaces

    public interface Listener {
        void onMapReady(GoogleMap googleMap);
        void onMarkerClick(Marker marker);
    }

    // Static fields
    private static final float MARKER_X_ANCHOR = 0.5f;
    /**
     * With these anchors the point at the horizontal centre and 80% down the pin image sits on the
     * marker's coordinate.
     */
    private static final float MARKER_Y_ANCHOR = 0.8f;
    /**
     * Pixels of padding kept between the fitted bounds and the map edges.
     */
    private static final int DEFAULT_MAP_PADDING = 50;

    // Fields

    private Listener listener;

    private BespokeMapFragment mapFragment;

    private GoogleMap map;

    private BitmapDescriptor normalIcon;
    private BitmapDescriptor selectedIcon;

    private BitmapDescriptor normalSavedIcon;
    private BitmapDescriptor selectedSavedIcon;

    private int mapPadding = DEFAULT_MAP_PADDING;

    // Constructors

    @Inject
    public MapHelper() {

    }

    // Public methods

    public void newMap(FragmentManager fragmentManager, Listener listener) {
        this.listener = listener;

        mapFragment = new BespokeMapFragment();
        mapFragment.setListener(this);
        // Adds the fragment when the container is empty and replaces the old one otherwise, so
        // only one map fragment occupies the container.
        if (fragmentManager.findFragmentById(R.id.map_fragment) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.map_fragment, mapFragment)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.map_fragment, mapFragment)
                    .commit();
        }

    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        if (map != null) {
            // Set the map type
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // Enable location stuff
            map.setMyLocationEnabled(true);

            // Disable traffic
            map.setTrafficEnabled(false);

            // Enable 3D buildings
            map.setBuildingsEnabled(true);

            // Disable indoor maps
            map.setIndoorEnabled(false);

            // Set up UI settings
            map.getUiSettings().setRotateGesturesEnabled(false);

            map.setOnMarkerClickListener(this);

            // Pre-load the different kinds of marker icons
            preloadMarkerIcons();
        }
        // The listener is called even when the map is null, so it must handle a null map.
        listener.onMapReady(map);
    }

    private void preloadMarkerIcons() {
        normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_grey_pin);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_green_pin);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        listener.onMarkerClick(marker);
        // Returning true consumes the tap, so the map skips its default of centring on the marker
        // and opening its info window; the listener decides what happens instead.
        return true;
    }

    // Public methods

    public void setMapBounds(LatLngBounds bounds, boolean animate) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding);
        if (animate) {
            map.animateCamera(cameraUpdate);
        } else {
            map.moveCamera(cameraUpdate);
        }
    }

    public float getZoom() {
        return map.getCameraPosition().zoom;
    }

    /**
     * Draws a new numbered pin for each call: green and showing its title and merchant info window
     * when selected, grey otherwise. It returns the id the map assigned, so callers can match
     * later marker taps.
     */
    public String addMarkerForLocation(LatLng latLng, boolean selected, int index, Offer offer) {
        Marker marker = map.addMarker(new MarkerOptions().position(latLng));
        marker.setAnchor(MARKER_X_ANCHOR, MARKER_Y_ANCHOR); // Pin image anchor point
        marker.setTitle(offer.getTitle());
        marker.setSnippet(offer.getMerchantName());

        if (selected) {
            marker.setIcon(createNumberedPin(R.drawable.ic_green_pin, index));
            marker.showInfoWindow();
        } else {
            marker.setIcon(createNumberedPin(R.drawable.ic_grey_pin, index));
        }
        return marker.getId();
    }

    /**
     * Decodes the pin drawable with the fragment's resources and draws pinNumber in a circle
     * centred on the pin, using the given colour and text-size resources.
     */
    public Bitmap createNumberedPinBitmap(final int imageResourceID, final int pinNumber) {
        final Bitmap b = BitmapFactoryInstrumentation.decodeResource(this.mapFragment.getResources(), imageResourceID);
        return BitmapHelper.drawCircleTextOnBitmap(this.mapFragment.getResources(), b, String.valueOf(pinNumber), R.color.map_pin_icon_fg,
                R.color.shopping_basket_count_text, R.dimen.text_tiny, BitmapHelper.Placement.MAP_PIN_CENTRED);
    }

    public BitmapDescriptor createNumberedPin(final int imageResourceID, final int pinNumber) {
        final Bitmap b = createNumberedPinBitmap(imageResourceID, pinNumber);
        return BitmapDescriptorFactory.fromBitmap(b);
    }

    public void clear() {
        map.clear();
    }
}
