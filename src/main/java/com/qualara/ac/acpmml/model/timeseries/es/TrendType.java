/*
 * Names five trend forms and converts them to and from lower-case, underscore-separated text such
 * as damped_additive. Each constant survives a toString then fromString round trip.
 */
package com.qualara.ac.acpmml.model.timeseries.es;

/**
 * <code>TrendType</code>.
 */
public enum TrendType {
    Additive, DampedAdditive, Multiplicative, DampedMultiplicative, PolynomialExponential;

    public String toString() {
        switch (this) {
            case Additive:
                return "additive";

            case DampedAdditive:
                return "damped_additive";

            case Multiplicative:
                return "multiplicative";
            case DampedMultiplicative:
                return "damped_multiplicative";
            case PolynomialExponential:
                return "polynomial_exponential";
        }
        // Not reached for the listed constants. It gives the method a return value on every path
        // after the switch.
        return "additive";
    }

    /**
     * Starts from Additive, so both "additive" and any unmatched string give Additive. Matching is
     * case-sensitive, and null throws NullPointerException.
     */
    public static TrendType fromString(String type) {
        TrendType result = TrendType.Additive;
        if (type.equals("damped_additive"))
            result = TrendType.DampedAdditive;
        else if (type.equals("multiplicative"))
            result = TrendType.Multiplicative;
        else if (type.equals("damped_multiplicative"))
            result = TrendType.DampedMultiplicative;
        else if (type.equals("polynomial_exponential"))
            result = TrendType.PolynomialExponential;
        return result;

    }
}
