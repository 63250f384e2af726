package com.qualara.ac.stc.settings;

/** Specifies type of geometry used in Spatio temporal settings. */
public enum LocationType {
    /**
     * Regular STCC is set up, geometry is not used.
     */
    REGULAR,
    /**
     * Case locations are defined with XY coordinates.
     */
    POINT,
    /**
     * Case locations are defined with polygons.
     */
    POLYGON;

    /**
     * Matching is exact and case-sensitive against the constant names, for example "POINT" but not
     * "point"; null, empty and unknown input all give null.
     */
    public static LocationType fromString(String val) {
        if (val == null || val.length() == 0) {
            return null;
        }

        for(LocationType t: LocationType.values()) {
            if (t.name().equals(val)) return t;
        }

        return null; // not found	    
    }
}
