package com.qualara.java_client.core.documents.data.dictionary;

import java.util.Vector;

/**
 * Custom attributes of a data set or a variable: each attribute has a name and a list of values.
 * Its text (toString) is the form the data set's attributes extension takes.
 */
public interface IDatasourceAttributes extends Cloneable
{
    /** The values of the attribute; null where there is no attribute of that name. */
    Vector<String> values(String name);

    /** Sets the values of the attribute (replacing those it had). */
    void put(String name, Vector<String> values);

    /** A copy whose values can be changed without changing these. */
    Object clone() throws CloneNotSupportedException;
}
