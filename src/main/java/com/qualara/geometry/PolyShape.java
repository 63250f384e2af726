package com.qualara.geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A shape made of paths: the parts of a polyline, or the rings of a polygon.
 */
public abstract class PolyShape extends Shape {

    /**
     * A sequence of points.
     */
    public static class Path {
        private final List<Point> points = new ArrayList<Point>();

        public Path() {
        }

        /**
         * The array is copied into the path.
         */
        public Path(Point[] points) {
            this.points.addAll(Arrays.asList(points));
        }

        public void addPoint(Point point) {
            points.add(point);
        }

        /**
         * A read-only view that reflects later addPoint calls.
         */
        public List<Point> getPoints() {
            return Collections.unmodifiableList(points);
        }
    }

    private final List<Path> paths = new ArrayList<Path>();

    protected PolyShape() {
    }

    /**
     * A shape of one path through the given points; no points give a shape with no paths.
     */
    protected PolyShape(Point[] points) {
        // An empty array gives no path, so the shape is empty.
        if (points.length > 0) {
            paths.add(new Path(points));
        }
    }

    public void addPath(Path path) {
        paths.add(path);
    }

    public List<Path> getPaths() {
        // A read-only view that reflects later addPath calls.
        return Collections.unmodifiableList(paths);
    }

    @Override
    public List<Point> getPoints() {
        // A fresh list on each call; paths follow in order, and a repeated closing point is
        // included.
        List<Point> all = new ArrayList<Point>();
        for (Path p : paths) {
            all.addAll(p.getPoints());
        }
        return all;
    }
}
