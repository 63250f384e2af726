/*
 * An immutable coordinate pair that also acts as a one-point shape, with value equality so points
 * compare and hash by their coordinates.
 */
package com.qualara.geometry;

import java.util.Collections;
import java.util.List;

/**
 * A point.
 */
public class Point extends Shape {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public ShapeType getType() {
        return ShapeType.POINT;
    }

    @Override
    public List<Point> getPoints() {
        return Collections.singletonList(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point)) {
            return false;
        }
        Point o = (Point) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Double.compare(x, o.x) == 0 && Double.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(x) + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "POINT (" + x + " " + y + ")";
    }
}
