package com.qualara.search.client.jaxws;

/**
 * The data value holds a single value within the {@link DataCell}. The type of
 * this value depends on what type of data the {@link DataCell} is sending back
 * for data.
 * 
 * The {@link #getDisplay()} corresponds to the original text value returned
 * from the cell. This should generally be used when you just need to display
 * the value without having specific knowledge on what the value represents.
 * 
 * The display returned from the cell may represent various formats. For
 * example, The display corresponds to the formatted string of the Value of a
 * data cell. For instance, the 'display' value of the Value may actually be
 * "$ 34,122.12". The corresponding rawValue may be of type Number of the
 * numerical value of the string display.
 */
public interface DataValue {
    /**
     * Returns the 'raw' Object-level value of this object for programmatic
     * cases when it needs to be treated as an object or if the
     * {@link #getDisplay()} comes out useless.
     * 
     * @return Object data type mapping to underlying value for the data value.
     */
    public Object getRawValue();

    /**
     * Returns the {@link String} display value of this object, this should
     * represent the value that was in the {@link DataCell} in the Pager data
     * set REST data format.
     * 
     * @return {@link String} typed value of the {@link DataValue#getRawValue()}
     *         .
     */
    public String getDisplay();
}
