/*
 * Computes planar and spherical areas, centroids, distances and containment for the shape classes.
 * Polygons first go through rings(), which drops a repeated closing point and any path under three
 * points. Areas, centroids, hole tests and boundary segments all work from those rings.
 * Containment combines crossing-number tests against rings with segment tests built on orient().
 * The only field is the radius constant, so nothing carries over between calls.
 */
package com.qualara.geometry.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.MultiPoint;
import com.qualara.geometry.Point;
import com.qualara.geometry.PolyShape;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.Shape;

/**
 * The geometry service. Polygons follow the even-odd rule: a ring inside an odd number of other
 * rings is a hole. Measures on the earth use a sphere of the earth's mean radius.
 */
public class EsriGeometryImpl implements GeometryAPI {

    /**
     * Mean earth radius in metres.
     */
    private static final double EARTH_RADIUS = 6371008.8;

    @Override
    public double area2D(Shape shape) {
        return area(shape, false);
    }

    @Override
    public double area2D(Shape[] shapes) {
        double sum = 0;
        // Shapes that are not polygons add 0, and so does a null element, since instanceof is
        // false for null.
        for (Shape s : shapes) {
            sum += area(s, false);
        }
        return sum;
    }

    @Override
    public double area(Shape shape) {
        return area(shape, true);
    }

    @Override
    public double area(Shape[] shapes) {
        double sum = 0;
        for (Shape s : shapes) {
            sum += area(s, true);
        }
        return sum;
    }

    @Override
    public Point centroid(Shape shape) {
        // A null shape gives null, because the loop skips it and the point count stays zero.
        return centroid(new Shape[] { shape });
    }

    /**
     * The centroid of the shapes of the highest dimension among them: area-weighted for polygons,
     * length-weighted for lines, the mean for points. Null when there are no points.
     */
    @Override
    public Point centroid(Shape[] shapes) {
        // Three weighted sums build up together: by area (a), by length (l) and by plain vertex
        // count (p). The result uses the first of these whose weight is nonzero.
        double ax = 0, ay = 0, aw = 0;
        double lx = 0, ly = 0, lw = 0;
        double px = 0, py = 0;
        int pn = 0;
        for (Shape s : shapes) {
            if (s == null) {
                continue;
            }
            // Every vertex of every shape counts here, including polygon and line vertices, so the
            // plain mean is only the fallback when all areas and lengths come out zero.
            for (Point p : s.getPoints()) {
                px += p.getX();
                py += p.getY();
                pn++;
            }
            if (s instanceof Polygon) {
                List<List<Point>> rings = rings((Polygon) s);
                for (int i = 0; i < rings.size(); i++) {
                    List<Point> ring = rings.get(i);
                    // Zero-area rings are skipped, because ringCentroid divides by the signed
                    // area.
                    double a = Math.abs(signedArea(ring));
                    if (a == 0) {
                        continue;
                    }
                    double[] c = ringCentroid(ring);
                    // Holes count with negative weight. For example, a 4x4 square at the origin
                    // (area 16, centroid x 2) with a 1x1 hole over 1..2 (area 1, centroid x 1.5)
                    // gives x = (32 - 1.5) / 15 ≈ 2.03.
                    double w = isHole(rings, i) ? -a : a;
                    ax += c[0] * w;
                    ay += c[1] * w;
                    aw += w;
                }
            }
            // Polygons also enter this branch, so their rings add perimeter too. A closed path
            // gets the wrap-around segment from its last point back to its first.
            if (s instanceof PolyShape) {
                boolean closed = s instanceof Polygon;
                for (PolyShape.Path path : ((PolyShape) s).getPaths()) {
                    List<Point> pts = path.getPoints();
                    int n = pts.size();
                    // An empty open path gives -1 segments and an empty closed path gives 0, so
                    // the loop never reaches the % n with n equal to 0.
                    int segs = closed ? n : n - 1;
                    for (int i = 0; i < segs; i++) {
                        Point a = pts.get(i);
                        Point b = pts.get((i + 1) % n);
                        double len = Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
                        lx += (a.getX() + b.getX()) / 2 * len;
                        ly += (a.getY() + b.getY()) / 2 * len;
                        lw += len;
                    }
                }
            }
        }
        // aw can be zero when every ring is degenerate, or when holes cancel the outer area
        // exactly. The length-weighted centroid then takes over.
        if (aw != 0) {
            return new Point(ax / aw, ay / aw);
        }
        if (lw != 0) {
            return new Point(lx / lw, ly / lw);
        }
        return pn == 0 ? null : new Point(px / pn, py / pn);
    }

    @Override
    public boolean within(Shape inner, Shape outer) {
        if (inner == null || outer == null || inner.isEmpty() || outer.isEmpty()) {
            return false;
        }
        // Checking the vertices alone misses an edge that leaves outer and comes back between two
        // vertices. The segment tests below catch that case.
        for (Point p : inner.getPoints()) {
            if (!contain(outer, p)) {
                return false;
            }
        }
        if (outer instanceof Polygon) {
            List<Point[]> innerSegs = segments(inner);
            List<Point[]> outerSegs = segments(outer);
            for (Point[] a : innerSegs) {
                for (Point[] b : outerSegs) {
                    // A proper crossing means an inner edge passes through outer's boundary. Edges
                    // that only touch or run along the boundary are still allowed.
                    if (properlyCross(a[0], a[1], b[0], b[1])) {
                        return false;
                    }
                }
            }
            if (inner instanceof Polygon) {
                // a hole of the outer polygon lying inside the inner one
                for (Point p : outer.getPoints()) {
                    // The test uses the inner polygon's own rings and ignores points on its
                    // boundary, so shared vertices pass. Any vertex of outer lying strictly inside
                    // inner fails.
                    if (insideRings(rings((Polygon) inner), p) && !onBoundary(inner, p)) {
                        return false;
                    }
                }
            }
        } else {
            // Here outer is a line or points. Each inner segment must be fully covered by outer's
            // segments. An inner point or multipoint has no segments, so the vertex check above
            // decides for it alone.
            List<Point[]> outerSegs = segments(outer);
            for (Point[] a : segments(inner)) {
                if (!covered(a[0], a[1], outerSegs)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean contain(Shape shape, Point point) {
        if (shape == null || point == null) {
            return false;
        }
        if (shape instanceof Point || shape instanceof MultiPoint) {
            for (Point p : shape.getPoints()) {
                // Matching uses exact ==, so -0.0 matches 0.0 here, unlike Point.equals.
                if (p.getX() == point.getX() && p.getY() == point.getY()) {
                    return true;
                }
            }
            return false;
        }
        // The boundary is checked first, because the crossing test gives no fixed answer for
        // points lying exactly on an edge. For polylines this is the only test.
        if (onBoundary(shape, point)) {
            return true;
        }
        return shape instanceof Polygon && insideRings(rings((Polygon) shape), point);
    }

    @Override
    public double distance2D(Point a, Point b) {
        return Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    /**
     * The great-circle distance between two points given as longitude and latitude in degrees.
     */
    @Override
    public double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getY());
        double lat2 = Math.toRadians(b.getY());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getX() - a.getX());
        // This is the haversine formula, and h is the squared half-chord. For one degree of
        // longitude along the equator, h ≈ 7.615e-5, so sqrt(h) ≈ 0.008727 and the distance is
        // about 2 × 6371008.8 × 0.008727 ≈ 111195 m.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The min(1, …) keeps rounding from pushing the asin argument above 1, where asin returns
        // NaN.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private double area(Shape shape, boolean onEarth) {
        if (!(shape instanceof Polygon)) {
            return 0;
        }
        List<List<Point>> rings = rings((Polygon) shape);
        double sum = 0;
        for (int i = 0; i < rings.size(); i++) {
            List<Point> ring = rings.get(i);
            // Each ring's size is made positive, so winding direction does not matter. Hole status
            // comes from nesting alone.
            double a = Math.abs(onEarth ? sphericalArea(ring) : signedArea(ring));
            sum += isHole(rings, i) ? -a : a;
        }
        // The result stays non-negative even when holes add up to more than the outer rings.
        return Math.abs(sum);
    }

    /**
     * The rings of a polygon with at least three points, without a repeated closing point.
     */
    private static List<List<Point>> rings(Polygon polygon) {
        List<List<Point>> rings = new ArrayList<List<Point>>();
        for (PolyShape.Path path : polygon.getPaths()) {
            List<Point> pts = new ArrayList<Point>(path.getPoints());
            // Removing the closing point stops (i + 1) % n from adding a zero-length edge, and it
            // makes the ring size count distinct vertices.
            if (pts.size() > 1 && pts.get(0).equals(pts.get(pts.size() - 1))) {
                pts.remove(pts.size() - 1);
            }
            // Paths under three points enclose nothing. They are dropped from every ring-based
            // test, including segments() and therefore onBoundary().
            if (pts.size() >= 3) {
                rings.add(pts);
            }
        }
        return rings;
    }

    private static boolean isHole(List<List<Point>> rings, int index) {
        // Only the ring's first vertex is probed. Depth counts how many other rings contain it;
        // for example, an island inside a hole has depth 2 and counts as filled.
        Point probe = rings.get(index).get(0);
        int depth = 0;
        for (int j = 0; j < rings.size(); j++) {
            if (j != index && insideRing(rings.get(j), probe)) {
                depth++;
            }
        }
        return depth % 2 == 1;
    }

    private static double signedArea(List<Point> ring) {
        double s = 0;
        int n = ring.size();
        for (int i = 0; i < n; i++) {
            Point a = ring.get(i);
            Point b = ring.get((i + 1) % n);
            // This is the shoelace term, and the result is positive for counterclockwise rings.
            // For the unit square (0,0),(1,0),(1,1),(0,1) the terms are 0, 1, 1 and 0, giving 2 /
            // 2 = 1.
            s += a.getX() * b.getY() - b.getX() * a.getY();
        }
        return s / 2;
    }

    private static double sphericalArea(List<Point> ring) {
        double s = 0;
        int n = ring.size();
        for (int i = 0; i < n; i++) {
            Point a = ring.get(i);
            Point b = ring.get((i + 1) % n);
            // This approximates the spherical area one edge at a time from the longitude step and
            // the sines of both latitudes. Its sign follows the winding, and area() takes the
            // absolute value.
            s += Math.toRadians(b.getX() - a.getX())
                    * (2 + Math.sin(Math.toRadians(a.getY())) + Math.sin(Math.toRadians(b.getY())));
        }
        return s * EARTH_RADIUS * EARTH_RADIUS / 2;
    }

    private static double[] ringCentroid(List<Point> ring) {
        double cx = 0, cy = 0;
        int n = ring.size();
        for (int i = 0; i < n; i++) {
            Point a = ring.get(i);
            Point b = ring.get((i + 1) % n);
            double cross = a.getX() * b.getY() - b.getX() * a.getY();
            cx += (a.getX() + b.getX()) * cross;
            cy += (a.getY() + b.getY()) * cross;
        }
        // The cross sums and 6A share the ring's orientation sign, so the centroid comes out the
        // same either way.
        double a6 = 6 * signedArea(ring);
        return new double[] { cx / a6, cy / a6 };
    }

    /**
     * Even-odd test over all rings.
     */
    private static boolean insideRings(List<List<Point>> rings, Point p) {
        boolean inside = false;
        for (List<Point> ring : rings) {
            if (insideRing(ring, p)) {
                // Toggling on each containing ring means a point inside both a ring and its hole
                // ends up outside.
                inside = !inside;
            }
        }
        return inside;
    }

    private static boolean insideRing(List<Point> ring, Point p) {
        boolean inside = false;
        int n = ring.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = ring.get(i);
            Point b = ring.get(j);
            // The edge must straddle the horizontal line through p. Strict > counts a vertex on
            // that line for one edge only, and it keeps the divisor non-zero. The crossing must
            // also lie to the right of p.
            if ((a.getY() > p.getY()) != (b.getY() > p.getY())
                    && p.getX() < (b.getX() - a.getX()) * (p.getY() - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static boolean onBoundary(Shape shape, Point p) {
        // Points and multipoints produce no segments, so for them this is always false.
        for (Point[] s : segments(shape)) {
            if (onSegment(s[0], s[1], p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The segments of a polyline or polygon (polygon rings closed); points give none.
     */
    private static List<Point[]> segments(Shape shape) {
        List<Point[]> segs = new ArrayList<Point[]>();
        if (shape instanceof Polygon) {
            for (List<Point> ring : rings((Polygon) shape)) {
                for (int i = 0; i < ring.size(); i++) {
                    // The (i + 1) % size index closes each ring with its last-to-first edge.
                    segs.add(new Point[] { ring.get(i), ring.get((i + 1) % ring.size()) });
                }
            }
        } else if (shape instanceof Polyline) {
            for (PolyShape.Path path : ((Polyline) shape).getPaths()) {
                List<Point> pts = path.getPoints();
                // Open paths get no closing edge, and a single-point path gives no segments.
                for (int i = 0; i + 1 < pts.size(); i++) {
                    segs.add(new Point[] { pts.get(i), pts.get(i + 1) });
                }
            }
        }
        return segs;
    }

    private static double orient(Point a, Point b, Point c) {
        // The cross product is positive when c lies left of a→b and zero when the three points are
        // collinear.
        return (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
    }

    private static boolean onSegment(Point a, Point b, Point p) {
        // A point is on the segment only when orient computes to exactly 0 in floating point and
        // the point lies inside the segment's bounding box.
        return orient(a, b, p) == 0
                && Math.min(a.getX(), b.getX()) <= p.getX() && p.getX() <= Math.max(a.getX(), b.getX())
                && Math.min(a.getY(), b.getY()) <= p.getY() && p.getY() <= Math.max(a.getY(), b.getY());
    }

    /**
     * True when the segments cross at a point inside both.
     */
    private static boolean properlyCross(Point a, Point b, Point c, Point d) {
        double o1 = orient(a, b, c);
        double o2 = orient(a, b, d);
        double o3 = orient(c, d, a);
        double o4 = orient(c, d, b);
        // Strict < 0 leaves out touching at endpoints and collinear overlap.
        return o1 * o2 < 0 && o3 * o4 < 0;
    }

    /**
     * True when every part of the segment a-b lies on one of the given segments.
     */
    private static boolean covered(final Point a, final Point b, List<Point[]> segs) {
        // The stops are a, b and every endpoint of the given segments that lies on a-b.
        List<Point> stops = new ArrayList<Point>();
        stops.add(a);
        stops.add(b);
        for (Point[] s : segs) {
            for (Point v : s) {
                if (onSegment(a, b, v)) {
                    stops.add(v);
                }
            }
        }
        // Stops are sorted by their projection onto the direction a→b, which orders them along the
        // segment starting at a.
        Collections.sort(stops, new Comparator<Point>() {
            @Override
            public int compare(Point p, Point q) {
                double dx = b.getX() - a.getX();
                double dy = b.getY() - a.getY();
                return Double.compare((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy,
                        (q.getX() - a.getX()) * dx + (q.getY() - a.getY()) * dy);
            }
        });
        // Each piece between neighbouring stops must lie on a single segment. For example,
        // (0,0)-(4,0) against (0,0)-(2,0) and (2,0)-(4,0) gives the pieces 0-2 and 2-4, and each
        // fits one segment.
        for (int i = 0; i + 1 < stops.size(); i++) {
            Point p = stops.get(i);
            Point q = stops.get(i + 1);
            // Duplicate stops produce zero-length pieces, which are skipped.
            if (p.getX() == q.getX() && p.getY() == q.getY()) {
                continue;
            }
            boolean found = false;
            for (Point[] s : segs) {
                if (onSegment(s[0], s[1], p) && onSegment(s[0], s[1], q)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
