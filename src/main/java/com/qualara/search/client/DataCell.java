package com.qualara.search.client;

import java.util.List;

/**
 * A data cell in a {@link DataRow} represents the rendered value of a field
 * searched on against a piece of content in the index. A data cell can be
 * single (meaning there is value conceptually as well in the way it is
 * displayed in the document conceptually). If multiple values exist then it is
 * up to the client to pick and display the values as appropriate.
 * <p>
 * This data cell provides a wrapper around a {@link List} of
 * {@link DataValue}s for rendering.
 * <p>
 * {@link DataCell}s at this moment will never have child data objects.
 * 
 * @see DataRow
 */
public interface DataCell {
    /**
     * An indication if the {@link DataCell} may have various values within it.
     * 
     * @return {@code true} indicates to the client that the {@link DataCell}
     *         can have multiple values and they should be on the look out for
     *         the values that should be made displayed; otherwise a
     *         {@code false} value indicates that {@link #getFirstValue()} is
     *         probably the sole or only value.
     */
    public boolean hasMultipleValues();

    /**
     * Return the value (or values) of the cell. This returns an immutable
     * collection of values together for managing — whether to display one or
     * many cells.
     * 
     * @return {@code List} of {@link DataValue}(s) in this {@link DataCell}.
     */
    public List<DataValue> getValues();

    /**
     * This value returns the value at index zero of the {@link List}. The type
     * is much easier to handle then the complex list macramé that could be
     * involved with getting multiple values; mostly because the values can
     * represent various type data.
     * <p>
     * If the cell is single type (that is, has only a single value) then it can
     * be represented with this method.
     * 
     * @return the {@link DataValue} representing the first / or only value.
     */
    public DataValue getFirstValue();
}
