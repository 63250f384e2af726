/*
 * Holds a geometry type and nested coordinate lists and renders them as a GeoJSON geometry member.
 * generateGeoJSON turns each inner list into a bracketed, comma-separated array of coordinate
 * outputs. It then wraps those arrays in the outer coordinates array, beside the type name taken
 * from the enum. main builds a sample geometry and prints its output.
 */
package com.qualara.ac.outputdeprecated.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Geometry represents points, curves, and surfaces in coordinate space.
 *
 *          "type":"Point",
 *          "type":"MultiPoint",
 *          "type":"LineString",
 *          "type":"MultiLineString",
 *          "type":"Polygon",
 *          "type":"MultiPolygon",
 *
 *
 */
public class GeometryDesc {

    /**
     * Constant names are written as the type string through the enum's toString, so they must
     * match GeoJSON spelling exactly.
     */
    public enum GeoType {
        Point, MultiPoint, LineString, MultiLineString, Polygon, MultiPolygon
    }

    /*
     *{"type":"LineString",
     *  "coordinates":[[-106.6875,35.3875],[-106.4625,35.1875],[-104.9625,37.275]]}
     *  MultiLineString and polygon also contains geoSlice, namely array of coordinates.
     *  MultiPolygon's format is [[[area1],[hole]],[hole]],[[area2]],...]]
     */
    private GeoType type;
    /**
     * Only two levels of nesting; each inner list becomes one bracketed array in the output.
     */
    private List<List<CoordinatesDesc>> coordinates;

    public GeometryDesc(GeoType type, List<List<CoordinatesDesc>> list) {
        this.type = type;
        this.coordinates = list;
    }

    /**
     * get geometry type
     */
    public GeoType getType() {
        return type;
    }

    /**
     * get geometry coordinates
     */
    public List<List<CoordinatesDesc>> getCoordinates() {
        return coordinates;
    }

    /**
     * Set geometry type
     */
    public void setType(GeoType type) {
        this.type = type;
    }

    /**
     * Set geometry coordinates
     */
    public void setCoordinates(List<List<CoordinatesDesc>> coordinates) {
        this.coordinates = coordinates;
    }

    public String generateGeoJSON() {

        String resultJSON = "";

        for (List<CoordinatesDesc> list : this.coordinates) {
            String coordinatesJSON = "";
            for(CoordinatesDesc coo:list){
                coordinatesJSON += coo.generateGeoJSON() +",";
            }

            // Drops the trailing comma. Each inner list must be non-empty, because on an empty one
            // this string is empty and substring(0, -1) throws.
            coordinatesJSON = coordinatesJSON.substring(0,coordinatesJSON.length()-1);

            resultJSON += "[" + coordinatesJSON+"],";
        }

        // Drops the comma after the last array, so coordinates must hold at least one list for the
        // same reason.
        resultJSON = resultJSON.substring(0, resultJSON.length()-1);

        // Produces a member, "geometry": {...}, with no enclosing braces, so the caller must
        // splice it inside a larger object.
        resultJSON = "\"geometry\": {\"type\": \""+this.type+"\", \"coordinates\": [" + resultJSON + "]}";

        return resultJSON;
    }

    public static void main(String[] args) {
        CoordinatesDesc co = new CoordinatesDesc(-87.359296, 35.001181);
        CoordinatesDesc co1 = new CoordinatesDesc(-85.606675, 34.984749);
        CoordinatesDesc co2 = new CoordinatesDesc(-85.431413, 34.124869);

        CoordinatesDesc co3 = new CoordinatesDesc(-85.184951, 32.859696);

        CoordinatesDesc co4 = new CoordinatesDesc(-85.069935, 32.580372);

        CoordinatesDesc co5 = new CoordinatesDesc(-84.960397, 32.421541);

        List<CoordinatesDesc> a = new ArrayList<CoordinatesDesc>();
        List<CoordinatesDesc> b = new ArrayList<CoordinatesDesc>();
        List<CoordinatesDesc> c = new ArrayList<CoordinatesDesc>();

        a.add(co);
        a.add(co1);
        a.add(co2);

        b.add(co3);
        b.add(co4);

        c.add(co5);

        List<List<CoordinatesDesc>> li = new ArrayList<List<CoordinatesDesc>>();
        li.add(a);
        li.add(b);
        li.add(c);

        // Three lists of three, two and one points render as [[p,p,p],[p,p],[p]] under type
        // MultiPolygon.
        GeometryDesc geo = new GeometryDesc(GeoType.MultiPolygon, li);
        String result = geo.generateGeoJSON();
        System.out.println(result);
    }
}
