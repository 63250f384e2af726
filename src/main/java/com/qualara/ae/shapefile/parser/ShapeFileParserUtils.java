package com.qualara.ae.shapefile.parser;

import com.qualara.ae.esri.type.EsriFieldType;
import com.qualara.ae.shapefile.parser.exceptions.ShapeFileParserException;
import com.qualara.ae.shapefileparser.i18n.Messages;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.geometry.MultiPoint;
import com.qualara.geometry.Point;
import com.qualara.geometry.PolyShape;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.ShapeType;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Reads the shape records of a shape file and turns shapes into list values.
 * <p>
 * A shape record is a big-endian record number and content length (in 16-bit words, counting the
 * shape type) followed by little-endian content. The readers are called once the shape type is
 * read; they read what they need and skip the rest of the content (the Z and M values of the Z and
 * M variants).
 * <p>
 * Shapes become nested lists of real values: a point is [x, y] (depth 0), a multipoint or a line a
 * list of points (depth 1), a polyline or polygon a list of its parts or rings (depth 2).
 */
public class ShapeFileParserUtils {

	private static final Logger log = Logger.getLogger(ShapeFileParserUtils.class);

	private ShapeFileParserUtils() {
	}

	/**
	 * The shape type of a shape type code of the file header or a record; null for the null shape
	 * (0). A multipatch is read as a polygon of its parts.
	 */
	public static ShapeType getShapeType(int code) {
		// Each group lists the plain, Z and M codes of one shape; 31 is the multipatch.
		switch (code) {
		case 0:
			return null;
		case 1:
		case 11:
		case 21:
			return ShapeType.POINT;
		case 3:
		case 13:
		case 23:
			return ShapeType.POLYLINE;
		case 5:
		case 15:
		case 25:
		case 31:
			return ShapeType.POLYGON;
		case 8:
		case 18:
		case 28:
			return ShapeType.MULTIPOINT;
		// Any other code, negative ones included, refuses the file.
		default:
			throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
		}
	}

	/**
	 * The list depth of the geometry field of a shape type.
	 */
	public static int identifyFieldDepth(ShapeType type) {
		// POINT and any type not listed give depth 0, a flat [x, y].
		switch (type) {
		case MULTIPOINT:
		case LINE:
			return 1;
		case POLYLINE:
		case POLYGON:
		case MULTIPOLYGON:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * The storage and measure of an Esri field type: numbers and dates are continuous, text is
	 * discrete, and the rest (binary, geometry, raster, XML) is unknown.
	 */
	public static Tuple2<Storage, Measure> convertStorage(String esriType) {
		// A name EsriFieldType does not know gives unknown storage and measure.
		EsriFieldType type = EsriFieldType.fromString(esriType);
		if (type == null) {
			return new Tuple2<Storage, Measure>(Storage.UNKNOWN, Measure.UNKNONWN);
		}
		switch (type) {
		case esriFieldTypeDate:
			return new Tuple2<Storage, Measure>(Storage.DATE, Measure.CONTINUOUS);
		case esriFieldTypeDouble:
		case esriFieldTypeSingle:
			return new Tuple2<Storage, Measure>(Storage.REAL, Measure.CONTINUOUS);
		case esriFieldTypeInteger:
		case esriFieldTypeSmallInteger:
		case esriFieldTypeOID:
		case esriFieldTypeGlobalID:
			return new Tuple2<Storage, Measure>(Storage.INT, Measure.CONTINUOUS);
		case esriFieldTypeString:
		case esriFieldTypeGUID:
			return new Tuple2<Storage, Measure>(Storage.STRING, Measure.DISCRETE);
		default:
			return new Tuple2<Storage, Measure>(Storage.UNKNOWN, Measure.UNKNONWN);
		}
	}

	/**
	 * Every non-null stream is closed even after an earlier close fails. Only the last failure is
	 * rethrown; the others are lost.
	 */
	public static void closeInputStreams(PortableDataInputStream... streams) throws IOException {
		IOException failure = null;
		for (PortableDataInputStream s : streams) {
			if (s != null) {
				try {
					s.close();
				} catch (IOException e) {
					failure = e;
				}
			}
		}
		if (failure != null) {
			throw failure;
		}
	}

	public static Point readPointShape(PortableDataInputStream in, int recordLength, int recordNumber)
			throws IOException {
		// Java evaluates arguments left to right, so x is read before y.
		Point p = new Point(in.readSwappedDouble(), in.readSwappedDouble());
		// 4 bytes of shape type plus 16 of x and y. A point of 10 words (20 bytes) leaves nothing;
		// one of 18 words leaves 16 bytes to skip.
		skipRest(in, recordLength, 4 + 16, recordNumber);
		return p;
	}

	public static MultiPoint readMultipointShape(PortableDataInputStream in, int recordLength, int recordNumber)
			throws IOException {
		// The record's own box is not kept.
		in.skipBytes(32); // bounding box
		int numPoints = in.readSwappedInt();
		MultiPoint mp = new MultiPoint(readPoints(in, numPoints));
		// For example, 3 points take 4 + 32 + 4 + 48 = 88 bytes, a content length of 44 words.
		skipRest(in, recordLength, 4 + 32 + 4 + 16 * numPoints, recordNumber);
		return mp;
	}

	public static Polyline readPolyLineShape(PortableDataInputStream in, int recordLength, int recordNumber)
			throws IOException {
		Polyline line = new Polyline();
		readParts(in, recordLength, recordNumber, line, false);
		return line;
	}

	public static Polygon readPolygonShape(PortableDataInputStream in, int recordLength, int recordNumber)
			throws IOException {
		Polygon polygon = new Polygon();
		readParts(in, recordLength, recordNumber, polygon, false);
		return polygon;
	}

	/**
	 * A multipatch becomes a polygon with one ring per part; the part types and Z values are
	 * skipped.
	 */
	public static Polygon readMultipatch(PortableDataInputStream in, int recordLength, int recordNumber)
			throws IOException {
		Polygon polygon = new Polygon();
		readParts(in, recordLength, recordNumber, polygon, true);
		return polygon;
	}

	/**
	 * Box, part count, point count, part starts (and part types for a multipatch), points.
	 */
	private static void readParts(PortableDataInputStream in, int recordLength, int recordNumber,
			PolyShape shape, boolean partTypes) throws IOException {
		in.skipBytes(32); // bounding box
		int numParts = in.readSwappedInt();
		int numPoints = in.readSwappedInt();
		// Part starts are point indexes; each part runs to the next start, and the last runs to
		// numPoints.
		int[] starts = new int[numParts];
		for (int i = 0; i < numParts; i++) {
			starts[i] = in.readSwappedInt();
		}
		if (partTypes) {
			// Multipatch part types, one int per part, are dropped.
			in.skipBytes(4 * numParts);
		}
		// All points follow the whole index block, so they are read before any part is built.
		Point[] points = readPoints(in, numPoints);
		for (int i = 0; i < numParts; i++) {
			// For example, starts [0, 3] with 5 points give parts of points 0..2 and 3..4.
			int end = i + 1 < numParts ? starts[i + 1] : numPoints;
			PolyShape.Path path = new PolyShape.Path();
			for (int j = starts[i]; j < end; j++) {
				path.addPoint(points[j]);
			}
			shape.addPath(path);
		}
		// 4 type + 32 box + 8 counts + 4 per part start (twice for a multipatch) + 16 per point. 2
		// parts and 5 points give 132 bytes, 66 words.
		int read = 4 + 32 + 8 + 4 * numParts * (partTypes ? 2 : 1) + 16 * numPoints;
		skipRest(in, recordLength, read, recordNumber);
	}

	private static Point[] readPoints(PortableDataInputStream in, int numPoints) throws IOException {
		Point[] points = new Point[numPoints];
		for (int i = 0; i < numPoints; i++) {
			points[i] = new Point(in.readSwappedDouble(), in.readSwappedDouble());
		}
		return points;
	}

	private static void skipRest(PortableDataInputStream in, int recordLength, int read, int recordNumber)
			throws IOException {
		// The content length is in 16-bit words, hence times 2 for bytes.
		int rest = recordLength * 2 - read;
		// Reading past the content length means the counts and the length disagree. The record is
		// refused instead of reading on into the next one.
		if (rest < 0) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Shape record " + recordNumber + " is longer than its content length");
			}
			throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_PARSE_ERROR));
		}
		while (rest > 0) {
			// skipBytes may skip fewer bytes than asked, even none, before the end.
			int skipped = in.skipBytes(rest);
			if (skipped <= 0) {
				// A one-byte read either advances or throws EOFException at the end, so the loop
				// cannot spin.
				in.readByte();
				skipped = 1;
			}
			rest -= skipped;
		}
	}

	public static DataVal parsePoint(Point p) {
		List<DataVal> xy = new ArrayList<DataVal>(2);
		xy.add(new RealVal(p.getX()));
		xy.add(new RealVal(p.getY()));
		// Depth 0: a flat list of two reals.
		return new ListVal(DataVal.DataType.REAL, xy);
	}

	private static DataVal parsePoints(List<Point> points) {
		List<DataVal> vals = new ArrayList<DataVal>(points.size());
		for (Point p : points) {
			vals.add(parsePoint(p));
		}
		// Each element is itself a list of reals, hence LIST over REAL.
		return new ListVal(DataVal.DataType.LIST, DataVal.DataType.REAL, vals);
	}

	public static DataVal parseMultiPoint(MultiPoint multiPoint) {
		return parsePoints(multiPoint.getPoints());
	}

	/**
	 * A line as one list of all its points.
	 */
	public static DataVal parseLine(Polyline line) {
		// All points go into one list regardless of parts, so part breaks are lost; depth 1.
		return parsePoints(line.getPoints());
	}

	/**
	 * A polyline or polygon as a list of its parts or rings, each a list of points.
	 */
	public static DataVal parsePolyShape(PolyShape shape) {
		List<DataVal> parts = new ArrayList<DataVal>(shape.getPaths().size());
		for (PolyShape.Path path : shape.getPaths()) {
			parts.add(parsePoints(path.getPoints()));
		}
		// Depth 2: parts in order, each a list of points.
		return new ListVal(DataVal.DataType.LIST, DataVal.DataType.REAL, parts);
	}
}
