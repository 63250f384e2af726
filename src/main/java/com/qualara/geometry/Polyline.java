package com.qualara.geometry;

/**
 * A line of one or more parts.
 */
public class Polyline extends PolyShape {

    public Polyline() {
    }

    /**
     * One part through the points in order.
     */
    public Polyline(Point[] points) {
        super(points);
    }

    @Override
    public ShapeType getType() {
        return ShapeType.POLYLINE;
    }
}
