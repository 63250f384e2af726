package com.qualara.ac.outputdeprecated.common.data;

import java.util.List;

/**
 *
 *  Feature represents a geographic feature, described by a geometry and a list of properties.
 *
 */
public class FeatureDesc {

    private String id;
    private List<PropertiesDesc> properties;
    private GeometryDesc geometry;

    public FeatureDesc(String id, List<PropertiesDesc> pro, GeometryDesc geo) {
        this.id = id;
        this.properties = pro;
        this.geometry = geo;
    }

    /**
     * get feature id
     */
    public String getId() {
        return id;
    }

    /**
     * get properties data
     */
    public List<PropertiesDesc> getProperties() {
        return properties;
    }

    /**
     * get geometry data
     */
    public GeometryDesc getGeometry() {
        return geometry;
    }

    /**
     * Set feature id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set properties
     */
    public void setProperties(List<PropertiesDesc> properties) {
        this.properties = properties;
    }

    /**
     * Set geometry
     */
    public void setGeometry(GeometryDesc geometry) {
        this.geometry = geometry;
    }

    public String GenerateGeoJSON() {
        // The id and the property output are concatenated without escaping.
        String result = "{\"type\": \"Feature\", \"id\" : \"" + this.id + "\", \"properties\": {";

        if (this.properties != null) {
            String sep = "";
            for (PropertiesDesc pro : this.properties) {
                // Properties are separated by commas, with none after the last one.
                result += sep + pro.generateGeoJSON();
                sep = ",";
            }
        }

        result += "},";
        // Geometry must be non-null, or this throws NullPointerException.
        result += this.geometry.generateGeoJSON();
        result += "}";

        return result;
    }

    public static void main(String[] args) {
    }
}
