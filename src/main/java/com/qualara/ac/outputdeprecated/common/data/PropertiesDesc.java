package com.qualara.ac.outputdeprecated.common.data;

/**
 * One property of a geographic feature, written as a member of the feature's GeoJSON properties.
 */
public class PropertiesDesc {

    private String name;
    private String value;

    public PropertiesDesc(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * "name": "value"; neither is escaped.
     */
    public String generateGeoJSON() {
        // A null name or value comes out as the text null inside the quotes.
        return "\"" + name + "\": \"" + value + "\"";
    }
}
