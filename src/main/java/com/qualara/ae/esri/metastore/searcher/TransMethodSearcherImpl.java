/*
 * Looks up geographic transformations loaded from the projection engine's factory and chains them
 * between two coordinate systems. The constructor fills two Properties maps (code to WKT, and name
 * to code) and a graph whose vertices are geographic coordinate system codes and whose edges carry
 * each transformation's name and code. Lookups by code or name build a TransMethod from those maps
 * plus an envelope read from the engine's metadata. Path finding tries a direct edge first, then a
 * depth-first search forward and then in reverse. find walks each hop, picks one transformation
 * per hop against the caller's bounding box, and transforms that box in place so the next hop
 * tests it in the right system.
 */
package com.qualara.ae.esri.metastore.searcher;

import com.esri.sde.sdk.pe.engine.PeCSTransformations;
import com.esri.sde.sdk.pe.engine.PeGCSExtent;
import com.esri.sde.sdk.pe.engine.PeGTTransformations;
import com.esri.sde.sdk.pe.engine.PeGeogtran;
import com.esri.sde.sdk.pe.engine.PeInteger;
import com.esri.sde.sdk.pe.engine.PeMetadata;
import com.esri.sde.sdk.pe.engine.PeProjcs;
import com.esri.sde.sdk.pe.factory.PeFactory;
import com.esri.sde.sdk.pe.factory.PeFactoryCodelist;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.esri.metastore.graph.CoordsysGraph;
import com.qualara.ae.esri.metastore.graph.CoordsysGraphImpl;
import com.qualara.ae.esri.metastore.i18n.Messages;
import com.qualara.ae.geospatial.asl.util.GeometryUtils;
import com.qualara.ae.helpers.CoordinateSystemHelper;
import com.qualara.ae.helpers.TransMethodHelper;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSystem;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService.TransMethod;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService.TransMethodSearcher;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.Shape;
import com.qualara.utilities.collections.Props;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * All state is built once in the constructor and is only read afterwards; the geometry service is
 * the one field filled later, on first use.
 */
public class TransMethodSearcherImpl implements TransMethodSearcher {

    private static final Logger logger = Logger.getLogger(TransMethodSearcherImpl.class);

    /**
     * Edge property keys: every edge added in init carries the transformation name under
     * TRANS_METHOD_NAME, which findDirectAdjacentVertex reads back, and its code as a string under
     * TRANS_METHOD_WKID.
     */
    public static final String TRANS_METHOD_NAME = "transMethodName";
    public static final String TRANS_METHOD_WKID = "wkid";

    /**
     * Maps a transformation code, as a decimal string, to the engine's well-known text for it; its
     * key set drives iterator().
     */
    private Properties transMethodsByCode = new Properties();
    /**
     * Maps a transformation name to its code string; setProperty replaces earlier entries, so if
     * two transformations share a name only the one listed later is reachable by name.
     */
    private Properties transMethodsByName = new Properties();

    /**
     * Graph of geographic coordinate system codes; each transformation is an edge from its first
     * to its second system, so using it the other way needs the reverse lookups.
     */
    private CoordsysGraph coordsysGraph = new CoordsysGraphImpl();

    /**
     * Filled lazily by getGeometryService; read it only through that method.
     */
    private GeometryAPI geometryService;

    public TransMethodSearcherImpl() {
        init();
    }

    private void init() {
        // Each code in the returned list becomes a transformation object; a null list leaves both
        // maps empty, so query and queryByName then return null for every input.
        int[] codes = PeFactoryCodelist.getList(128, new PeInteger());
        if (codes != null) {
            for (int item : codes) {
                PeGeogtran trans = PeFactory.geogtran(item);
                transMethodsByCode.setProperty(String.valueOf(trans.getCode()), trans.toString());
                transMethodsByName.setProperty(trans.getName(), String.valueOf(trans.getCode()));

                Props edgeProps = new Props.Builder()
                        .set(TRANS_METHOD_NAME, trans.getName())
                        .set(TRANS_METHOD_WKID, String.valueOf(trans.getCode())).build();

                // connect returns the graph to keep, so each call's result replaces the field.
                coordsysGraph = coordsysGraph.connect(trans.getGeogcs1().getCode(),
                        trans.getGeogcs2().getCode(),
                        edgeProps);
            }

        } else {
            logger.warn("Could not load the Geographic transformation method elements.");
        }
    }

    /**
     * Builds the envelope as ((left longitude, north latitude), (right longitude, south latitude))
     * from the metadata's GCS extent; an extent of L=-10, R=5, N=60, S=35 gives ((-10, 60), (5,
     * 35)). wkid must parse as an int, or NumberFormatException is thrown.
     */
    private Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> generateEnvelope(String wkid) {
        PeGeogtran transMethod = PeFactory.geogtran(Integer.parseInt(wkid));
        PeMetadata metadata = PeFactory.metadata(transMethod.getType(), transMethod.getCode());
        PeGCSExtent ext = metadata.getGCSExtent();

        Tuple2<Double, Double> leftUpPnt = new Tuple2<Double, Double>(ext.getLLon(), ext.getNLat());
        Tuple2<Double, Double> rightLowPnt = new Tuple2<Double, Double>(ext.getRLon(), ext.getSLat());

        return new Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>>(
                leftUpPnt, rightLowPnt);
    }

    /**
     * Takes the text between the first double quote and the first quote-comma pair, so WKT
     * beginning GEOGTRAN["A_To_B",GEOGCS[ gives A_To_B. If either marker is missing it logs a
     * warning and returns an empty string.
     */
    private String parseTransMethodName(String wkt) {
        int staIdx = wkt.indexOf("\"");
        int endIdx = wkt.indexOf("\",");

        if (staIdx >= 0 && endIdx >= 0) {
            return wkt.substring(staIdx + 1, endIdx);
        } else {
            logger.warn("Occur the IO Exception during parse the transformation Name form Well-known Text.");
            return "";
        }

    }

    /**
     * @param wkid the defined well known id for entity {@code TransMethod}.
     * @return a unique {@code TransMethod} defined by the given {@code WellKnowId}.
     */
    @Override
    public TransMethod query(int wkid) {
        // The code is matched as its decimal string, the same form init stored, so wkid 42 looks
        // up key "42".
        String condition = String.valueOf(wkid);
        if (transMethodsByCode.containsKey(condition)) {
            String wkt = transMethodsByCode.getProperty(condition);
            // Each call builds a fresh TransMethod, parsing the name from the stored WKT and
            // reading the envelope from the engine again; the direction is left to the builder's
            // default.
            return new TransMethodHelper.Builder()
                    .setWkid(wkid)
                    .setWkt(wkt)
                    .setTransMethodName(parseTransMethodName(wkt))
                    .setEnvelope(generateEnvelope(condition))
                    .build();
        }
        // Unknown codes give null rather than an exception.
        return null;
    }

    @Override
    public TransMethod queryByName(String methodName) {
        // The name must match exactly as stored; its code is then used for both the WKT lookup and
        // the envelope, and init stored both maps in the same step, so a name hit always has a WKT
        // entry.
        if (transMethodsByName.containsKey(methodName)) {
            String wkid = transMethodsByName.getProperty(methodName);
            return new TransMethodHelper.Builder()
                    .setWkid(Integer.parseInt(wkid))
                    .setWkt(transMethodsByCode.getProperty(wkid))
                    .setTransMethodName(methodName)
                    .setEnvelope(generateEnvelope(wkid))
                    .build();
        }
        return null;
    }

    @Override
    public Iterator<TransMethod> iterator() {
        // Iterates the code keys in no fixed order and builds each element through query, so every
        // next() repeats the WKT parse and the metadata lookup.
        final Set<Object> keySet = transMethodsByCode.keySet();
        final Iterator<Object> it = keySet.iterator();

        return new Iterator<TransMethod>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public TransMethod next() {
                String wkid = (String) it.next();
                return query(Integer.valueOf(wkid));
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Finds the path of adjacent vertices between the two given vertices in the graph.
     * If they are not directly adjacent, a depth-first search is used.
     *
     * @param cs1 the first direct adjacent {@code CoordinateSystem} object.
     * @param cs2 the second direct adjacent {@code CoordinateSystem} object..
     * @return the adjacent vertices path.
     */
    @Override
    public Integer[] findPath(CoordinateSystem cs1, CoordinateSystem cs2) {
        // Stays null when no route exists in either direction.
        Integer[] path = null;
        Integer form = cs1.getWellKnowId();
        Integer to = cs2.getWellKnowId();

        Stack<Integer> stackVal = new Stack<Integer>();

        // A direct edge is tried first, forward and then reversed, so a single-hop answer is
        // [from, to] whichever way the transformation is defined.
        List<Props> edges = coordsysGraph.findDirectAdjacentVertex(form, to);
        if (edges.isEmpty()) {
            edges = coordsysGraph.findDirectAdjacentVertexReverse(form, to);
        }

        if (!edges.isEmpty()) {
            stackVal.push(form);
            stackVal.push(to);

            // Stack.toArray lists elements bottom first, so this path starts at the source code.
            path = stackVal.toArray(new Integer[0]);

        } else {
            boolean isFind = coordsysGraph.deepFirstQuery(form, to, stackVal);
            if (!isFind) {
                // The stack is cleared so nothing left by the failed forward search reaches the
                // reverse one.
                stackVal.clear();
                isFind = coordsysGraph.deepFirstQueryReverse(form, to, stackVal);
            }

            if (isFind) {
                path = stackVal.toArray(new Integer[0]);
            }
        }

        return path;
    }

    @Override
    public Collection<TransMethod> find(Integer[] path, Double[][] boundingBox) {
        // Each consecutive pair in path is one hop; a path of fewer than two codes gives an empty
        // list.
        Collection<TransMethod> results = new ArrayList<TransMethod>();

        for (int index = 1; index < path.length; index++) {
            // Picks this hop's transformation using the box as it stands after the previous hops.
            TransMethod mtd = findDirectAdjacentVertex(path[index - 1], path[index], boundingBox);
            if (mtd == null) {
                // A hop with no usable transformation makes the whole result an empty list.
                return new ArrayList<TransMethod>();
            }

            // The caller's box is rewritten in place into this hop's target system, so the next
            // hop's envelope test compares like with like; afterwards the caller sees the box in
            // the last system reached.
            transBoundingBox(mtd, boundingBox);
            results.add(mtd);
        }

        return results;
    }

    /**
     * Finds {@code TransMethod} by given two {@code CoordinateSystem} objects.
     *
     * @param cs1         the first {@code CoordinateSystem} object.
     * @param cs2         the last {@code CoordinateSystem} object.
     * @param boundingBox the test data boundingBox.
     * @return the {@code Collection[TransMethod]} which between {@code CoordinateSystem} cs1 and {@code CoordinateSystem} cs2.
     */
    @Override
    public Collection<TransMethod> find(CoordinateSystem cs1, CoordinateSystem cs2, Double[][] boundingBox) {
        Integer form = cs1.getWellKnowId();
        Integer to = cs2.getWellKnowId();
        Stack<Integer> stackVal = new Stack<Integer>();
        Collection<TransMethod> results = new ArrayList<TransMethod>();

        // The box is first brought to geographic coordinates when unprojBoundingBox's condition
        // holds, since candidate envelopes are longitude/latitude extents.
        unprojBoundingBox(cs1, boundingBox);
        TransMethod tnsMtd = findDirectAdjacentVertex(form, to, boundingBox);
        // A direct transformation short-circuits the search and is returned alone, without
        // transforming the box.
        if (tnsMtd != null) {
            results.add(tnsMtd);
        }

        if (!results.isEmpty()) {
            return results;
        }

        // Otherwise the same forward-then-reverse depth-first search as findPath builds the chain,
        // which is then walked hop by hop exactly as in find(path, boundingBox).
        boolean isFind = coordsysGraph.deepFirstQuery(form, to, stackVal);
        if (!isFind) {
            stackVal.clear();
            isFind = coordsysGraph.deepFirstQueryReverse(form, to, stackVal);
        }

        if (isFind) {
            Integer[] path = stackVal.toArray(new Integer[0]);

            for (int index = 1; index < path.length; index++) {
                TransMethod mtd = findDirectAdjacentVertex(path[index - 1], path[index], boundingBox);
                if (mtd == null) {
                    return new ArrayList<TransMethod>();
                }
                transBoundingBox(mtd, boundingBox);
                results.add(mtd);
            }
        }

        return results;
    }

    /**
     * Copies the box into a primitive array, transforms it with the method's transformation, then
     * writes the results back into the caller's array. The copy is sized from the first row, so
     * the box needs at least one row and no row longer than the first.
     */
    private void transBoundingBox(TransMethod method, Double[][] boundingBox) {

        PeGeogtran transItem = PeFactory.geogtran(method.getWellKnowId());

        double[][] original = new double[boundingBox.length][boundingBox[0].length];

        for (int count = 0; count < boundingBox.length; count++) {
            Double[] p = boundingBox[count];
            for (int idx = 0; idx < p.length; idx++) {
                original[count][idx] = p[idx];
            }
        }

        // The box is transformed in the hop's direction: forward (0) for a forward edge and
        // inversely (1) for a reverse edge.
        PeGTTransformations.geogToGeog(transItem, original.length, original, null, method.getDirection());

        for (int count = 0; count < original.length; count++) {
            double[] p = original[count];
            for (int idx = 0; idx < p.length; idx++) {
                boundingBox[count][idx] = p[idx];
            }
        }
    }

    /**
     * Only when cs1 is not a projection system and getRelationShip() is non-zero is that value
     * used as a projected coordinate system code; the box's points are then converted from it to
     * geographic coordinates in place. In every other case the box is left untouched.
     */
    private void unprojBoundingBox(CoordinateSystem cs1, Double[][] boundingBox) {

        if (!cs1.isProjectionSystem() && cs1.getRelationShip() != 0) {
            PeProjcs inPcs = PeFactory.projcs(cs1.getRelationShip());

            double[][] original = new double[boundingBox.length][boundingBox[0].length];

            for (int count = 0; count < boundingBox.length; count++) {
                Double[] p = boundingBox[count];
                for (int idx = 0; idx < p.length; idx++) {
                    original[count][idx] = p[idx];
                }
            }

            PeCSTransformations.projGeog(inPcs, boundingBox.length, original, 0);

            for (int count = 0; count < original.length; count++) {
                double[] p = original[count];
                for (int idx = 0; idx < p.length; idx++) {
                    boundingBox[count][idx] = p[idx];
                }
            }
        }
    }

    /**
     * Picks one transformation between two adjacent codes. Candidates come from forward edges, or
     * from reverse edges only when no forward edge exists. A single candidate is taken as is;
     * several are filtered by whether the box lies inside their envelope, and if none does, the
     * first that transforms every point of the box wins. The choice is rebuilt with direction 1
     * when found on a reverse edge and 0 otherwise; null means no candidate was usable.
     */
    private TransMethod findDirectAdjacentVertex(Integer form, Integer to, Double[][] boundingBox) {
        List<Props> transList = new ArrayList<Props>();
        TransMethod result = null;
        boolean isReverse = false;

        List<Props> edges = coordsysGraph.findDirectAdjacentVertex(form, to);
        if (edges.isEmpty()) {
            edges = coordsysGraph.findDirectAdjacentVertexReverse(form, to);
            // Set whenever the forward list is empty, even if the reverse list is empty too; then
            // transList stays empty and the method returns null.
            isReverse = true;
        }
        transList.addAll(edges);

        if (!transList.isEmpty()) {
            Collection<TransMethod> temp = new ArrayList<TransMethod>();
            for (Props item : transList) {
                Collection<String> values = item.getValues(TRANS_METHOD_NAME);

                for (String methodName : values) {
                    // Each edge's name values are resolved through queryByName, so every candidate
                    // carries its envelope.
                    temp.add(queryByName(methodName));
                }
            }
            if (temp.size() == 1) {
                // A lone candidate is chosen without checking it against the box.
                result = temp.iterator().next();
            } else if (temp.size() > 1) {
                Collection<TransMethod> results = new ArrayList<TransMethod>();
                for (TransMethod item : temp) {
                    if (isSatisfy(item.getEnvelope(), boundingBox)) {
                        results.add(item);
                    }
                }
                if (!results.isEmpty()) {
                    // When several envelopes contain the box, the first in edge order wins.
                    result = results.iterator().next();
                } else {
                    // The fallback test runs each candidate in the edge's direction, so reverse
                    // candidates are tried as inverse transformations.
                    result = findSuitableTransMethod(temp, isReverse, boundingBox);
                }
            }

            if (result != null) {
                if (isReverse) {
                    // The direction set here is what transBoundingBox later passes to the engine.
                    result = new TransMethodHelper.Builder()
                            .setWkid(result.getWellKnowId())
                            .setWkt(result.getWellKnowText())
                            .setTransMethodName(result.getTransMethodName())
                            .setEnvelope(result.getEnvelope())
                            .setDirection(1)
                            .build();
                } else {
                    result = new TransMethodHelper.Builder()
                            .setWkid(result.getWellKnowId())
                            .setWkt(result.getWellKnowText())
                            .setTransMethodName(result.getTransMethodName())
                            .setEnvelope(result.getEnvelope())
                            .setDirection(0)
                            .build();
                }
            }
        }

        logger.debug("Find transformation method is [" + (result == null ? null : result.toString()) + "]");

        return result;
    }

    /**
     * Returns the first method whose transformation, run in the hop's direction on a private copy
     * of the box, reports a count equal to the number of points; the caller's box is not changed.
     * For a two-corner box a count of 1 rejects the method, and null is returned when no method
     * converts every point.
     */
    private TransMethod findSuitableTransMethod(Collection<TransMethod> methodList, Boolean isReverse, Double[][] boundingBox) {
        TransMethod result = null;

        for (TransMethod mtd : methodList) {
            double[][] original = new double[boundingBox.length][boundingBox[0].length];

            for (int count = 0; count < boundingBox.length; count++) {
                Double[] p = boundingBox[count];
                for (int idx = 0; idx < p.length; idx++) {
                    original[count][idx] = p[idx];
                }
            }
            int count = PeGTTransformations.geogToGeog(PeFactory.geogtran(mtd.getWellKnowId()), original.length,
                    original, null, !isReverse ? 0 : 1);
            if (count == original.length) {
                result = mtd;
                break;
            }
        }

        return result;
    }

    private TransMethod findSuitableTransMethod(Collection<TransMethod> methodList, Double[][] boundingBox) {
        double maxPercent = 0;
        TransMethod result = null;

        for (TransMethod mtd : methodList) {
            Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> mtdEnvelope = mtd.getEnvelope();
            Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> inputBBox = CoordinateSystemHelper.get()
                    .convertArrayToTuple(boundingBox);
            Double[][] cross = new Double[2][2];
            cross[0][0] = mtdEnvelope._1()._1() < inputBBox._1()._1() ? inputBBox._1()._1() : mtdEnvelope._1()._1();
            cross[1][0] = mtdEnvelope._2()._1() < inputBBox._2()._1() ? mtdEnvelope._2()._1() : inputBBox._2()._1();
            cross[0][1] = mtdEnvelope._1()._2() < inputBBox._1()._2() ? mtdEnvelope._1()._2() : inputBBox._1()._2();
            cross[1][1] = mtdEnvelope._2()._2() < inputBBox._2()._2() ? inputBBox._2()._2() : mtdEnvelope._2()._2();

            Shape mtdShape = convertTupleToShape(mtd.getEnvelope());
            Shape crossShape = convertTupleToShape(CoordinateSystemHelper.get().convertArrayToTuple(cross));

            double mtdArea = getGeometryService().area2D(mtdShape);
            double crossArea = getGeometryService().area2D(crossShape);

            double percent = Math.abs(crossArea / mtdArea);

            if (percent > maxPercent) {
                maxPercent = percent;
                result = mtd;
            }

        }

        return result;

    }

    /**
     * True only when the input box lies within the envelope, so a box that merely overlaps the
     * envelope fails.
     */
    private boolean isSatisfy(Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> mtdBBox, Double[][] inputBBox) {
        boolean validate = false;

        Shape mtdShape = convertTupleToShape(mtdBBox);
        Shape inputShape = convertTupleToShape(CoordinateSystemHelper.get().convertArrayToTuple(inputBBox));

        if (getGeometryService().within(inputShape, mtdShape)) {
            validate = true;
        }

        return validate;
    }

    /**
     * Looks the geometry service up from the registrar on first use and reuses it afterwards; if
     * the lookup yields null it is retried on the next call.
     */
    private GeometryAPI getGeometryService() {
        if (geometryService == null) {
            geometryService = ServiceRegistrar.get().getService(GeometryAPI.class);
        }
        return geometryService;
    }

    /**
     * Builds a closed five-point ring clockwise from the upper-left corner, so ((-10, 60), (5,
     * 35)) becomes (-10,60), (5,60), (5,35), (-10,35), (-10,60). A null tuple or an empty build
     * result throws LocException.
     */
    private Shape convertTupleToShape(Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> bBox) {
        if (bBox != null) {
            Double leftUpperX = bBox._1()._1();
            Double leftUpperY = bBox._1()._2();
            Double rightLowerX = bBox._2()._1();
            Double rightLowerY = bBox._2()._2();

            VList lUpPnt = new VList(leftUpperX, leftUpperY);
            VList rUpPnt = new VList(rightLowerX, leftUpperY);
            VList rLowPnt = new VList(rightLowerX, rightLowerY);
            VList lLowPnt = new VList(leftUpperX, rightLowerY);
            VList polygon = new VList(lUpPnt, rUpPnt, rLowPnt, lLowPnt, lUpPnt);

            Collection<Shape> shapes = GeometryUtils.buildShapes(polygon, null, false);
            if (shapes != null && !shapes.isEmpty()) {
                return shapes.iterator().next();
            } else {
                throw new LocException(new LocMsg(Messages.CONVERT_SHAPE_FORM_ARRAY_FAILED));
            }

        } else {
            throw new LocException(new LocMsg(Messages.CONVERT_SHAPE_FORM_ARRAY_FAILED));
        }

    }

}
