/*
 * Turns each record's location fields into an x/y pair of DataVal values. The constructor reads
 * the configured location field indexes once. Two indexes mean the values are copied straight from
 * those fields. One index means the field holds geo data, and its nesting depth and geometry type
 * decide how it is read. For geo data, genCoordinate goes through parseCentroid, which either
 * reads a two-number point or builds a line or polygon shape in getPolygon and asks the geometry
 * API for its centroid. Records that yield no centroid get null coordinates and are counted for
 * getInvalidRecCount.
 */
package com.qualara.ac.stc.geoparser;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.GeometryType;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.Point;
import com.qualara.geometry.PolyShape;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.Shape;
import com.qualara.geometry.impl.EsriGeometryImpl;

import java.util.List;

/*
 *  Parse coordinates from Geo data
 */
public class STCGeoParser {

    private STCSettings settings;
    /**
     * Output array of length two, reused across calls; genCoordinate overwrites and returns this
     * same instance each time, so a caller must read or copy it before the next call.
     */
    private DataVal[] coordinates;

    /**
     * Set only when there is exactly one location field and that field has depth 0.
     */
    private boolean isPointData = false;  // Geo point or polygon type
    private List<Integer> locationFieldsIndex = null;

    /**
     * Stays -1 unless there is exactly one location field, and then getPolygon returns null for
     * every record.
     */
    private int polygonPointsIdx = -1;  // field index
    /**
     * Nesting depth of the geo list: 0 for a single pair, 1 for a list of pairs, 2 for a list of
     * lists of pairs; getPolygon gives up on any other depth.
     */
    private int polygonDeep = -1;

    private boolean isRegularData = false;

    private GeometryType geoType = null; // geotype of polygon
    private GeometryAPI geometryAPI = new EsriGeometryImpl();

    /**
     * Shared result holder: parseCentroid fills and returns this one object rather than a new
     * point per record.
     */
    private STPoint centroid = new STPoint(2);

    private long invalidCount = 0;  // the count of ignored invalid records

    public STCGeoParser(STCSettings settings, DataModel dataModel) {

        this.settings = settings;
        coordinates = new DataVal[2];

        locationFieldsIndex = this.settings.getLocationFieldList();

        // With a single field, the geometry comes from the data model. If the field is not found,
        // the depth stays -1 and geoType stays null, so every record ends up counted as invalid.
        if (locationFieldsIndex.size() == 1) {

            polygonPointsIdx = locationFieldsIndex.get(0);
            Field field = dataModel.getFields().getField(locationFieldsIndex.get(0));
            if (field != null) {
                polygonDeep = field.getDepth();
                if (polygonDeep == 0) {
                    isPointData = true;
                }
            }

            BaseFieldContent bfc = null;
            if (field != null) {
                bfc = field.getBaseFieldContent();
                if (bfc != null) {
                    GeoElement geoElem = bfc.getGeoElement();
                    if (geoElem != null) {
                        geoType = geoElem.getType();
                    }
                }
            }
        } else if (locationFieldsIndex.size() == 2) {
            isRegularData = true;
        }

    }

    public DataVal[] genCoordinate(Record record) {

        if (isRegularData) {
            // Regular values are passed through as they are: they are not converted to RealVal and
            // never counted invalid.
            coordinates[0] = record.getField(locationFieldsIndex.get(0));
            coordinates[1] = record.getField(locationFieldsIndex.get(1));
        } else {

            // This local hides the field; the value returned is either null or the shared centroid
            // field.
            STPoint centroid = parseCentroid(record);

            if (centroid == null) {
                // Counted once per record whose geo value could not be turned into a centroid.
                invalidCount++;
                coordinates[0] = RealVal.makeNull();
                coordinates[1] = RealVal.makeNull();
            } else {
                coordinates[0] = new RealVal(centroid.getCoordinate(0));
                coordinates[1] = new RealVal(centroid.getCoordinate(1));
            }
        }

        return coordinates;
    }

    /**
     * Parse geo data to get corresponding centroid.
     */
    private STPoint parseCentroid(Record record) {

        if (isPointData) { // geo point case
            List<Double> polygonPoints = null;

            DataVal centroidVal = record.getField(locationFieldsIndex.get(0));

            // Only list values are read, and they must hold exactly two numbers. For example,
            // [12.5, 41.9] gives x 12.5 and y 41.9, while a list of three numbers or a non-list
            // value returns null.
            if (centroidVal.getDataType().equals(DataVal.DataType.LIST)) {
                polygonPoints = (List<Double>) centroidVal.getUnderlyingValue();
            }

            if (polygonPoints == null || polygonPoints.size() != 2) {
                return null; // invalid coordinates info
            }

            centroid.setCoordinate(0, polygonPoints.get(0));
            centroid.setCoordinate(1, polygonPoints.get(1));

        } else {
            Shape polygon = getPolygon(record);

            // A shape built from an empty list has no points, so it is treated the same as a
            // missing one.
            if (polygon == null || polygon.isEmpty()) {
                return null; // invalid coordinates info
            }

            // The centroid is asked for over a one-element shape array, so it is the centroid of
            // this record's shape alone.
            Point pt = geometryAPI.centroid(new Shape[] { polygon });
            centroid.setCoordinate(0, pt.getX());
            centroid.setCoordinate(1, pt.getY());
        }

        return centroid;
    }

    private Shape getPolygon(Record record) {

        if (polygonPointsIdx < 0) {
            return null;
        }

        DataVal polygonPointsVal = record.getField(polygonPointsIdx);
        if (polygonPointsVal == null || polygonPointsVal.isNull()) {
            return null;
        }

        // Only list-typed values can describe a shape; any other type yields null.
        if (polygonPointsVal.getDataType().equals(DataVal.DataType.LIST)) {

            ListVal polygon = (ListVal) polygonPointsVal;

            if (geoType == null) {
                return null;
            }
            switch (geoType) {
                case POINT:
                    if (polygonDeep == 0) {
                        List<Double> coor = (List<Double>) polygon.getUnderlyingValue();
                        Point pt = new Point(coor.get(0), coor.get(1));
                        return pt;
                    } else {
                        return null;
                    }
                case LINESTRING:
                case MULTILINESTRING:

                    PolyShape.Path linePath = new PolyShape.Path();

                    Polyline ls = new Polyline(new Point[0]);

                    // At depth 1, each element is a list whose first two numbers are taken as x
                    // and y; further numbers are ignored.
                    if (polygonDeep == 1) {
                        for (int k = 0; k < polygon.size(); ++k) {
                            ListVal lineStringValue = (ListVal) polygon.getElement(k);
                            List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
                            linePath.addPoint(new Point(co.get(0), co.get(1)));
                        }
                    } else if (polygonDeep == 2) {

                        for (int k = 0; k < polygon.size(); ++k) {
                            ListVal mLineStringValue = (ListVal) polygon.getElement(k);

                            for (int j = 0; j < mLineStringValue.size(); ++j) {
                                ListVal lineStringValue = (ListVal) mLineStringValue.getElement(j);
                                List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
                                linePath.addPoint(new Point(co.get(0), co.get(1)));
                            }
                        }
                    } else {
                        return null;
                    }

                    // The polyline starts with no points and receives this one combined path.
                    ls.addPath(linePath);
                    return ls;
                case POLYGON:
                case MULTIPOLYGON:

                    PolyShape.Path polygonPath = new PolyShape.Path();

                    Polygon pg = new Polygon(new Point[0]);

                    if (polygonDeep == 1) {
                        for (int k = 0; k < polygon.size(); ++k) {
                            ListVal pgValue = (ListVal) polygon.getElement(k);
                            List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
                            polygonPath.addPoint(new Point(co.get(0), co.get(1)));
                        }
                    } else if (polygonDeep == 2) {

                        // As with lines, all rings are flattened into one path. For example, two
                        // rings of 4 points each give one path of 8 points, and its centroid is
                        // computed over that path.
                        for (int k = 0; k < polygon.size(); ++k) {
                            ListVal mpgValue = (ListVal) polygon.getElement(k);

                            for (int j = 0; j < mpgValue.size(); ++j) {
                                ListVal pgValue = (ListVal) mpgValue.getElement(j);
                                List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
                                polygonPath.addPoint(new Point(co.get(0), co.get(1)));
                            }
                        }
                    } else {
                        return null;
                    }

                    // The polygon starts empty and receives the single flattened path.
                    pg.addPath(polygonPath);
                    return pg;
                default:
                    return null;
            }
        } else {
            return null;
        }

    }

    public long getInvalidRecCount() {
        return invalidCount;
    }
}
