package com.qualara.geometry;

/**
 * Measures and relations of shapes. The 2D forms work in plane coordinates; the others take x and
 * y as longitude and latitude in degrees and measure on the earth, in metres and square metres.
 */
public interface GeometryAPI {

    /**
     * Planar area in squared coordinate units.
     */
    double area2D(Shape shape);

    double area2D(Shape[] shapes);

    double area(Shape shape);

    double area(Shape[] shapes);

    Point centroid(Shape shape);

    Point centroid(Shape[] shapes);

    /**
     * True when inner lies inside outer or on its boundary.
     */
    boolean within(Shape inner, Shape outer);

    /**
     * True when the point lies inside the shape or on its boundary.
     */
    boolean contain(Shape shape, Point point);

    /**
     * Planar distance in coordinate units.
     */
    double distance2D(Point a, Point b);

    /**
     * Distance along the earth's surface in metres.
     */
    double distance(Point a, Point b);
}
