package com.qualara.geometry;

import java.util.List;

/**
 * A geometry in plane coordinates (x, y), or longitude and latitude in degrees for geographic
 * data.
 */
public abstract class Shape {

    public abstract ShapeType getType();

    /**
     * True when the shape has no points.
     */
    public boolean isEmpty() {
        // A shape whose paths all hold no points is also empty.
        return getPoints().isEmpty();
    }

    /**
     * All the points of the shape, in order.
     */
    public abstract List<Point> getPoints();
}
