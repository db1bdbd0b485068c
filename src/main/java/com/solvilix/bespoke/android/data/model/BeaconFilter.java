package com.solvilix.bespoke.android.data.model;

import java.util.UUID;

/**
 * BeaconFilter contains a set of criteria that is used to exclude beacons from being considered.
 */
public class BeaconFilter {
    /**
     * A null criterion matches any beacon. A null UUID region clears both halves together.
     */
    private Long regionMsb;
    private Long regionLsb;
    private Integer major;
    private Integer minor;

    public BeaconFilter(UUID proximityRegion, Integer major, Integer minor) {
        if(proximityRegion != null) {
            this.regionMsb = proximityRegion.getMostSignificantBits();
            this.regionLsb = proximityRegion.getLeastSignificantBits();
        }
        else {
            this.regionMsb = null;
            this.regionLsb = null;
        }
        this.major = major;
        this.minor = minor;
    }

    public Long getRegionMsb() {
        return regionMsb;
    }

    public void setRegionMsb(long regionMsbFilter) {
        this.regionMsb = regionMsbFilter;
    }

    public Long getRegionLsb() {
        return regionLsb;
    }

    public void setRegionLsb(long regionLsbFilter) {
        this.regionLsb = regionLsbFilter;
    }

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer majorFilter) {
        this.major = majorFilter;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minorFilter) {
        this.minor = minorFilter;
    }

    /**
     * Returns true if any criterion set in this filter does not match the corresponding member of beacon
     * @param beacon beacon object to be checked
     * @return true if the beacon is excluded based on this filter
     */
    public boolean isBlocked(Beacon beacon) {
        // A filter with only major 5 blocks a beacon with major 6 and passes any UUID and minor.
        // Each comparison pairs a boxed field with a primitive, so values are compared, not
        // references.
        return (regionMsb != null && regionMsb != beacon.getUuidMsb()) ||
                (regionLsb != null && regionLsb != beacon.getUuidLsb()) ||
                (major != null && major != beacon.getMajor()) ||
                (minor != null && minor != beacon.getMinor());
    }
}
