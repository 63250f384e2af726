package com.qualara.ac.stp.exporter;

/**
 * The type of the covariance matrices. It is used to identify the element and an
 * element attribute.
 */
public enum CovarMatrixType {

    /** The xml type for an unknown type */
    Unknown,

    /** The xml type for the spatial covariance matrix */
    SpatialCovarMatrix,

    /** The xml type for the inverse of the spatial covariance matrix */
    InverseOfSpatialCovarMatrix,

    /** The xml type for the beta covariance matrix */
    BetaCovarMatrix;

    /**
     * Returns the type as a string, so it can be used as attribute or element
     * value in the xml file.
     * 
     * @return The xml type.
     */
    @Override
    public String toString() {

        // These strings must match the ones fromString accepts, so that toString followed by
        // fromString returns the same constant for every known type.
        switch (this) {
        case SpatialCovarMatrix:
            return "SpatialCovarianceMatrix";
        case InverseOfSpatialCovarMatrix:
            return "InverseOfSpatialCovarianceMatrix";
        case BetaCovarMatrix:
            return "BetaCovarianceMatrix";
        default:
            // Unknown maps to "unknown", which fromString does not recognise, so it still comes
            // back as Unknown.
            return "unknown";
        }

    }

    /**
     * Returns the covariance matrix type from a string, If the string does not
     * represent a known type, Unknown is returned.
     * 
     * @param type
     *            The type of the covariance matrix as string.
     * 
     * @return The covariance matrix type as enum.
     */
    public static CovarMatrixType fromString(String type) {

        // Any string that matches no known name, including different letter case, yields Unknown
        // rather than an exception.
        CovarMatrixType me = CovarMatrixType.Unknown;
        // A null type throws NullPointerException here.
        if (type.equals("SpatialCovarianceMatrix"))
            me = SpatialCovarMatrix;
        else if (type.equals("InverseOfSpatialCovarianceMatrix"))
            me = InverseOfSpatialCovarMatrix;
        else if (type.equals("BetaCovarianceMatrix"))
            me = BetaCovarMatrix;

        return me;

    }
};
