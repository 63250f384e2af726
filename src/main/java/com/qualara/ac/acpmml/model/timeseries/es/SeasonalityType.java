/*
 * Names the two seasonal forms and converts them to and from lower-case text, so
 * fromString(toString()) gives back the same constant.
 */
package com.qualara.ac.acpmml.model.timeseries.es;

/**
 * <code>SeasonalityType</code>.
 */
public enum SeasonalityType {
    Additive, Multiplicative;

    public String toString() {
        switch (this) {
            case Additive:
                return "additive";

            case Multiplicative:
                return "multiplicative";
        }
        return "additive";
    }

    /**
     * Matching is case-sensitive, and any other string yields Additive. A null argument throws
     * NullPointerException.
     */
    public static SeasonalityType fromString(String type) {
        SeasonalityType result = SeasonalityType.Additive;
        if (type.equals("additive"))
            result = SeasonalityType.Additive;
        else if (type.equals("multiplicative"))
            result = SeasonalityType.Multiplicative;
        return result;

    }

}
