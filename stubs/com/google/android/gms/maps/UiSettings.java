// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: the map's gesture switches; a
// map that is not drawn takes no gestures, so they change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
