package com.qualara.ae.valueconverter;

/**
 * The kinds of value a text value can be read as, from the narrowest to the widest: any value can
 * be read as a STRING, and a LONG can also be read as a DOUBLE.
 */
public enum ValueType {
    /**
     * Order matters: TypeDiscoverer.TYPE_COMPARATOR ranks types by this declaration order.
     */
    UNKNOWN, LONG, DOUBLE, DATE, TIME, TIMESTAMP, STRING
}
