// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on the map, kept as
// data (position, title, snippet); its icon is not drawn.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private LatLng position;
    private String title;
    private String snippet;

    public Marker(String id, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Empty body: the icon is dropped, where the library's Marker changes the drawn image.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    /**
     * Also ignored; in the library the anchor shifts the image relative to the position.
     */
    public void setAnchor(float anchorU, float anchorV) {
    }

    /** No window is drawn, so nothing changes. */
    public void showInfoWindow() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Marker && ((Marker) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + position + ", title=" + title + "}";
    }
}
