package com.qualara.ac.acpmml.model.timeseries;

/**
 * The transformation of a series before it was modelled (the PMML "transformation" attribute):
 * none, the natural logarithm or the square root.
 */
public enum TransformationType
{
    /**
     * Declaration order fixes ordinal() and the order of values(), which fromString searches.
     */
    NONE("none"), LOGARITHMIC("logarithmic"), SQUARE_ROOT("squareroot");

    private final String value;

    private TransformationType(String value)
    {
        this.value = value;
    }

    /**
     * The type of a PMML value, ignoring case; null for a value that is none of them.
     */
    public static TransformationType fromString(String value)
    {
        for (TransformationType type : values())
        {
            // Matches the PMML value, not the constant name: "SquareRoot" gives SQUARE_ROOT,
            // "SQUARE_ROOT" gives null. A null value matches nothing.
            if (type.value.equalsIgnoreCase(value))
            {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        // Returns the PMML value, so fromString(t.toString()) gives t back for every constant.
        return value;
    }
}
