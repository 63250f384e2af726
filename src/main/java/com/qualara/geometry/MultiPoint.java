/*
 * Keeps an ordered, growable list of points; the array constructor copies the array's elements
 * into that list, so later changes to the array don't change the shape.
 */
package com.qualara.geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A set of points.
 */
public class MultiPoint extends Shape {
    private final List<Point> points = new ArrayList<Point>();

    public MultiPoint() {
    }

    public MultiPoint(Point[] points) {
        this.points.addAll(Arrays.asList(points));
    }

    public void addPoint(Point point) {
        points.add(point);
    }

    @Override
    public ShapeType getType() {
        return ShapeType.MULTIPOINT;
    }

    @Override
    public List<Point> getPoints() {
        // Callers get a read-only view, yet it is live: points added later with addPoint show up
        // in it.
        return Collections.unmodifiableList(points);
    }
}
