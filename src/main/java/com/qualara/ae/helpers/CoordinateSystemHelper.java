/*
 * Moves coordinate-system bounding boxes between three forms: a property map, a 2x2 Double array,
 * and a pair of (x, y) tuples. In each form the left-upper corner comes first and the right-lower
 * corner second. CoordinateMetadata is the value type returned for the
 * CoordinateSystemSearchService coordinate-system interface. It is filled through Builder, which
 * edits one working instance and hands out a copy on each build. The helper's methods keep no
 * state between calls and are reached through one shared instance from get().
 */
package com.qualara.ae.helpers;

import com.ibm.json.java.JSONObject;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CoordinateSystemHelper {
    /**
     * Created once when the class loads; the private constructor means get() is the only way to
     * obtain an instance.
     */
    private static CoordinateSystemHelper THIS = new CoordinateSystemHelper();

    private final String GEO_ENVELOPE_LEFTUPPERX = "leftUpperX";
    private final String GEO_ENVELOPE_LEFTUPPERY = "leftUpperY";
    private final String GEO_ENVELOPE_RIGHTLOWERX = "rightLowerX";
    private final String GEO_ENVELOPE_RIGHTLOWERY = "rightLowerY";

    private CoordinateSystemHelper() {}

    public static CoordinateSystemHelper get() {
        return THIS;
    }

    /**
     * Row 0 holds the left-upper x and y, and row 1 the right-lower x and y; for example,
     * leftUpperX=10, leftUpperY=50, rightLowerX=20, rightLowerY=40 gives {{10.0, 50.0}, {20.0,
     * 40.0}}. Each value must be a Number: a missing key makes doubleValue() throw
     * NullPointerException, and a value of another type throws ClassCastException.
     */
    public Double[][] convertBoundingBoxToArray(Properties properties) {
        Double[][] doubleArray = new Double[2][2];

        doubleArray[0][0] = ((Number) properties.get(GEO_ENVELOPE_LEFTUPPERX)).doubleValue();
        doubleArray[0][1] = ((Number) properties.get(GEO_ENVELOPE_LEFTUPPERY)).doubleValue();

        doubleArray[1][0] = ((Number) properties.get(GEO_ENVELOPE_RIGHTLOWERX)).doubleValue();
        doubleArray[1][1] = ((Number) properties.get(GEO_ENVELOPE_RIGHTLOWERY)).doubleValue();
        return doubleArray;
    }

    /**
     * Uses the same layout as the Properties overload: the first tuple fills row 0 and the second
     * tuple fills row 1.
     */
    public Double[][] convertBoundingBoxToArray(Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> boundingBox) {
        Double[][] doubleArray = new Double[2][2];

        doubleArray[0][0] = boundingBox._1()._1();
        doubleArray[0][1] = boundingBox._1()._2();
        doubleArray[1][0] = boundingBox._2()._1();
        doubleArray[1][1] = boundingBox._2()._2();

        return doubleArray;
    }

    /**
     * Reverses convertBoundingBoxToArray. An empty outer array returns null; any other input must
     * have at least two rows of two values each, or array indexing throws.
     */
    public Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> convertArrayToTuple(Double[][] boundingBox) {

        if (boundingBox.length > 0) {
            Tuple2<Double, Double> leftUpPnt = new Tuple2<>(boundingBox[0][0], boundingBox[0][1]);

            Tuple2<Double, Double> rightLowPnt = new Tuple2<>(boundingBox[1][0], boundingBox[1][1]);

            return new Tuple2<>(leftUpPnt, rightLowPnt);
        }
        return null;
    }

    /**
     * The getters for wkid and relationWkid turn null into 0. isProjectionSystem() unboxes its
     * field, so that field must have been set before it is read.
     */
    public static class CoordinateMetadata implements CoordinateSystemSearchService.CoordinateSystem {
        private Integer wkid;
        private Integer relationWkid;// The value used to define the relationship of wkids.
        private Boolean isProjectionSystem;
        private String csName;
        private String wkt;
        private JSONObject metaData;
        private Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> envelope;
        private List<Tuple2<String, String>> dependingTransMethods = new ArrayList<Tuple2<String, String>>();


        public CoordinateMetadata() {
        }

        /**
         * Copies the list's entries into this instance's own list, so list changes made later
         * through a Builder do not reach copies already built. The metaData and envelope
         * references are shared, not duplicated.
         */
        public CoordinateMetadata(CoordinateMetadata c) {
            this.wkid = c.wkid;
            this.relationWkid = c.relationWkid;
            this.isProjectionSystem = c.isProjectionSystem;
            this.csName = c.csName;
            this.wkt = c.wkt;
            this.metaData = c.metaData;
            this.envelope = c.envelope;
            this.dependingTransMethods.addAll(c.dependingTransMethods);
        }

        @Override public int getWellKnowId() {
            return this.wkid == null ? 0 : wkid;
        }

        @Override public boolean isProjectionSystem() {
            return this.isProjectionSystem;
        }

        @Override public String getCoordinateName() {
            return this.csName;
        }

        @Override public String getWellKnowText() {
            return this.wkt;
        }

        @Override public JSONObject getMetaData() {
            return this.metaData;
        }

        @Override public Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> getEnvelope() {
            return this.envelope;
        }


        /**
         * Returns the live list, so callers who add to it change this instance.
         */
        @Override public List<Tuple2<String, String>> dependingTransMethods() {
            return this.dependingTransMethods;
        }

        @Override public int getRelationShip() {
            return this.relationWkid == null ? 0 : this.relationWkid;
        }

        /**
         * Compares wkid, relationWkid, isProjectionSystem, csName, wkt, metaData and envelope by
         * value; two nulls count as equal, and a null never equals a non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (!(obj instanceof CoordinateMetadata))
                return false;
            CoordinateMetadata other = (CoordinateMetadata) obj;
            if (wkid == null) {
                if (other.wkid != null)
                    return false;
            }
            else if (!wkid.equals(other.wkid))
                return false;
            if (relationWkid == null) {
                if (other.relationWkid != null)
                    return false;
            }
            else if (!relationWkid.equals(other.relationWkid))
                return false;
            if (isProjectionSystem == null) {
                if (other.isProjectionSystem != null)
                    return false;
            }
            else if (!isProjectionSystem.equals(other.isProjectionSystem))
                return false;
            if (csName == null) {
                if (other.csName != null)
                    return false;
            }
            else if (!csName.equals(other.csName))
                return false;
            if (wkt == null) {
                if (other.wkt != null)
                    return false;
            }
            else if (!wkt.equals(other.wkt))
                return false;
            if (metaData == null) {
                if (other.metaData != null)
                    return false;
            }
            else if (!metaData.equals(other.metaData))
                return false;
            if (envelope == null) {
                if (other.envelope != null)
                    return false;
            }
            else if (!envelope.equals(other.envelope))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines each field's hash with the usual multiplier of 31, counting a null field as
            // 0; the field order fixes the result.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((wkid == null) ? 0 : wkid.hashCode());
            result = prime * result + ((relationWkid == null) ? 0 : relationWkid.hashCode());
            result = prime * result + ((isProjectionSystem == null) ? 0 : isProjectionSystem.hashCode());
            result = prime * result + ((csName == null) ? 0 : csName.hashCode());
            result = prime * result + ((wkt == null) ? 0 : wkt.hashCode());
            result = prime * result + ((metaData == null) ? 0 : metaData.hashCode());
            result = prime * result + ((envelope == null) ? 0 : envelope.hashCode());
            result = prime * result + ((dependingTransMethods == null) ? 0 : dependingTransMethods.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // relationWkid and metaData are not part of this text.
            return "CoordinateMetadata [wkid=" + wkid + ", isProjectionSystem=" + isProjectionSystem + ", csName="
                    + csName + ", wkt=" + wkt + ", envelope=" + envelope + ", dependTransMethods="
                    + dependingTransMethods + "]";
        }
    }

    /**
     * Each setter changes the single working instance c and returns this, so calls can be chained.
     * build() copies c, so one builder can produce several instances, and later setter calls do
     * not change instances already returned.
     */
    public static class Builder {
        private CoordinateMetadata c;

        public Builder() {
            this.c = new CoordinateMetadata();
        }

        public Builder setWkid(int wkid) {
            c.wkid = wkid;
            return this;
        }

        public Builder setIsProjectionSystem(boolean isProjectionSystem) {
            c.isProjectionSystem = isProjectionSystem;
            return this;
        }

        public Builder setCoordinateName(String csName) {
            c.csName = csName;
            return this;
        }

        public Builder setWkt(String wkt) {
            c.wkt = wkt;
            return this;
        }

        public Builder setMetaData(JSONObject metaData) {
            c.metaData = metaData;
            return this;
        }

        public Builder setEnvelope(
            Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> envelope) {
            c.envelope = envelope;
            return this;
        }

        /**
         * Adds to the list instead of replacing it: two calls with two entries each leave four
         * entries, and those entries are carried into every later build.
         */
        public Builder setDependingTransMehtods(List<Tuple2<String, String>> dependingTransMethods) {
            c.dependingTransMethods.addAll(dependingTransMethods);
            return this;
        }


        /**
         * Stores the value in relationWkid, which getRelationShip() returns.
         */
        public Builder setRelationShip(int relationShip) {
            c.relationWkid = relationShip;
            return this;
        }

        public CoordinateMetadata build() {
            return new CoordinateMetadata(c);
        }
    }
}
