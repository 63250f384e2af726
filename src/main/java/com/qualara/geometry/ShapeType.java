package com.qualara.geometry;

/**
 * The kind of a shape. LINE is a polyline read from a single line record.
 */
public enum ShapeType {
    POINT, MULTIPOINT, LINE, POLYLINE, POLYGON, MULTIPOLYGON
}
