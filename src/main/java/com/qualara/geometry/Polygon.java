package com.qualara.geometry;

/**
 * An area bounded by one or more rings. A ring need not repeat its first point at the end. Rings
 * count by the even-odd rule, so a ring inside another is a hole.
 */
public class Polygon extends PolyShape {

    public Polygon() {
    }

    /**
     * One ring through the points; repeating the first point at the end is optional.
     */
    public Polygon(Point[] points) {
        super(points);
    }

    @Override
    public ShapeType getType() {
        return ShapeType.POLYGON;
    }
}
