package com.qualara.ae.geospatial.asl.util;

import com.qualara.geometry.MultiPoint;
import com.qualara.geometry.Point;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.Shape;
import com.qualara.geometry.ShapeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds shapes from the coordinate lists of the expression language: a point is a list of two
 * numbers (x, y), a shape a list of points.
 */
public class GeometryUtils {

	private GeometryUtils() {
	}

	/**
	 * The shapes of the given coordinates. With multiple false the list holds the points of one
	 * shape; with multiple true each of its members holds the points of a shape. The type names the
	 * kind of shape to build (a point, several points, a line or a polygon); null builds polygons.
	 * A list without points builds no shape.
	 */
	public static Collection<Shape> buildShapes(Iterable<?> coordinates, ShapeType type, boolean multiple) {
		Collection<Shape> shapes = new ArrayList<Shape>();
		if (coordinates == null) {
			return shapes;
		}
		if (multiple) {
			for (Object member : coordinates) {
				// Each member must itself be a list of points. A member without points adds no
				// shape.
				shapes.addAll(buildShapes((Iterable<?>) member, type, false));
			}
			return shapes;
		}
		List<Point> points = new ArrayList<Point>();
		for (Object point : coordinates) {
			points.add(toPoint((Iterable<?>) point));
		}
		if (points.isEmpty()) {
			return shapes;
		}
		Point[] array = points.toArray(new Point[points.size()]);
		if (type == ShapeType.POINT) {
			// A point type takes only the first point: [[1, 2], [3, 4]] builds the point (1, 2).
			shapes.add(array[0]);
		} else if (type == ShapeType.MULTIPOINT) {
			shapes.add(new MultiPoint(array));
		} else if (type == ShapeType.POLYLINE) {
			shapes.add(new Polyline(array));
		} else {
			shapes.add(new Polygon(array));
		}
		return shapes;
	}

	/**
	 * Every value must be a Number. Values past the second are skipped, so [1, 2, 3] gives (1, 2),
	 * and fewer than two fail.
	 */
	private static Point toPoint(Iterable<?> coordinates) {
		double[] xy = new double[2];
		int i = 0;
		for (Object value : coordinates) {
			// Counting goes on past two so that a short list can be told from a long one.
			if (i < 2) {
				xy[i] = ((Number) value).doubleValue();
			}
			i++;
		}
		if (i < 2) {
			throw new IllegalArgumentException("A point needs two coordinates: " + coordinates);
		}
		return new Point(xy[0], xy[1]);
	}
}
