package com.qualara.ac.acmetadata;

/**
 * Measurement level enumeration
 */
public enum MeasureLevel {

    Unknown,
    Typeless,
    Continuous,
    Nominal,
    Ordinal,
    Flag;

    /**
     * Return the string value of this measure level
     * @return the string value.
     */
    @Override
    public String toString() {
        // These strings must stay in step with fromString so that a value maps back to the same
        // constant.
        switch (this) {
            case Typeless:
                return "typeless";
            case Continuous:
                return "continuous";
            case Nominal:
                return "nominal";
            case Ordinal:
                return "ordinal";
            case Flag:
                return "flag";
            default:
                return "unknown";
        }
    }

    /**
     * Convert string to MeasureLevel
     * @param value string value
     * @return MeasureLevel Unknown for unknown value
     */
    public static MeasureLevel fromString(String value) {
        // Matching is exact and case sensitive, so "Nominal" gives Unknown; a null value throws.
        MeasureLevel ml = Unknown;
        if (value.equals("typeless")) {
            ml = Typeless;
        } else if (value.equals("continuous")) {
            ml = Continuous;
        } else if (value.equals("nominal")) {
            ml = Nominal;
        } else if (value.equals("ordinal")) {
            ml = Ordinal;
        } else if (value.equals("flag")) {
            ml = Flag;
        }
        return ml;
    }
}
