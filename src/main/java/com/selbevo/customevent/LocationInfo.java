/*
 * Wraps one coordinates array, stored and returned by reference, not copied.
 */
package com.selbevo.customevent;

class LocationInfo {

    private transient Double [] coordinates;

    void setCoordinates(Double [] coordinates) {
        this.coordinates = coordinates;
    }

    Double[] getCoordinates() {
        return coordinates;
    }
}
