package com.qualara.ac.outputdeprecated.common.data;

/**
 * A point of a geometry: its longitude and latitude, written as a GeoJSON position.
 */
public class CoordinatesDesc {

    private double longitude;
    private double latitude;

    public CoordinatesDesc(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * [longitude,latitude], the order GeoJSON gives a position.
     */
    public String generateGeoJSON() {
        return "[" + longitude + "," + latitude + "]";
    }
}
