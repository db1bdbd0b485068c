// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: a camera move to fit bounds,
// worked out against the map's size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final double TILE_SIZE = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final LatLngBounds bounds;
    /** 0 means: use the map view's size. */
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, int width, int height, int padding) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The camera that shows the whole of the bounds inside the area less the padding on each side,
     * in web-mercator zoom levels (256 px world at zoom 0).
     */
    CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
        int areaWidth = (width > 0 ? width : mapWidth) - 2 * padding;
        int areaHeight = (height > 0 ? height : mapHeight) - 2 * padding;
        // A map not laid out yet (or smaller than its padding) is fitted as if one tile wide, so
        // the camera still moves to the bounds.
        if (areaWidth <= 0) {
            areaWidth = (int) TILE_SIZE;
        }
        if (areaHeight <= 0) {
            areaHeight = (int) TILE_SIZE;
        }
        double lngSpan = LatLngBoundsSpan.longitudeSpan(bounds) / 360.0;
        double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(areaWidth / TILE_SIZE / lngSpan));
        }
        if (latSpan > 0) {
            zoom = Math.min(zoom, log2(areaHeight / TILE_SIZE / latSpan));
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        LatLng centre = bounds.getCenter();
        double centreLat = inverseMercatorY((mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2);
        return new CameraPosition(new LatLng(centreLat, centre.longitude), (float) zoom,
                current != null ? current.tilt : 0f, current != null ? current.bearing : 0f);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double radians = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + radians / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** Longitude width of bounds, going east from west to east. */
    private static final class LatLngBoundsSpan {
        static double longitudeSpan(LatLngBounds bounds) {
            double span = bounds.northeast.longitude - bounds.southwest.longitude;
            return span >= 0 ? span : span + 360.0;
        }
    }
}
