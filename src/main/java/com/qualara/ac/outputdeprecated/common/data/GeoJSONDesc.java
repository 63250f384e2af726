package com.qualara.ac.outputdeprecated.common.data;

import java.util.List;

/**
 *
 *  GeoJSON is a geospatial data interchange format based on JavaScript Object Notation (JSON).
 *
 *      {"type":"FeatureCollection",
 *          "features":[
 *            {
 *              "type":"Feature",
 *              "id":"01",
 *              "geometry":{
 *                "type":"MultiPolygon",
 *                "coordinates":[...]
 *               }
 *
 *            }
 *          ]
 *       }
 *
 */
public class GeoJSONDesc {

    private List<FeatureDesc> features;

    public GeoJSONDesc(List<FeatureDesc> li) {
        this.features = li;
    }

    /**
     * get geoJSON features
     */
    public List<FeatureDesc> getFeatures() {
        return features;
    }

    /**
     * Set geoJSON features
     */
    public void setFeatures(List<FeatureDesc> features) {
        this.features = features;
    }

    public String generateGeoJSON() {
        String result = "{\"type\":\"FeatureCollection\", \"features\": [";

        for (FeatureDesc fea : this.features) {
            // Each feature is followed by a comma; the comma after the last one is dropped below.
            result += fea.GenerateGeoJSON() + ",";
        }

        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        result += "]}";

        return result;
    }

    public String generateEmbededGeoJSON() {
        String geojson = this.generateGeoJSON();

        // Each double quote becomes \" so the JSON can be embedded inside a quoted string; the
        // replacement "\\\\\"" is the regex form of a backslash followed by a quote.
        return geojson.replaceAll("\"", "\\\\\"");
    }

    public static void main(String[] args) {
    }
}
