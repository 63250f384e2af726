package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable's level of measurement.
 */
public enum MeasurementLevel
{
    /**
     * unknown shows as scale for a number and nominal for a string.
     */
    unknown,
    nominal,
    ordinal,
    scale
}
