package com.qualara.search.client.jaxws;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the data cells: holds the cell's values in the order a subclass adds them.
 */
public abstract class AbstractDataCell implements DataCell {

    /**
     * Only addValue changes this list; callers see it through the unmodifiable view from
     * getValues().
     */
    private final List<DataValue> values = new ArrayList<DataValue>();

    protected void addValue(DataValue value) {
        values.add(value);
    }

    public boolean hasMultipleValues() {
        // False for both an empty cell and a cell with one value.
        return values.size() > 1;
    }

    public List<DataValue> getValues() {
        // A read-only view, not a copy: values added later show through it.
        return Collections.unmodifiableList(values);
    }

    /**
     * The first value, or null for a cell without values.
     */
    public DataValue getFirstValue() {
        return values.isEmpty() ? null : values.get(0);
    }
}
