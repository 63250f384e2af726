// Stand-in for org.brunel.data.Field (the visualization data library: a column of values).
package org.brunel.data;

/**
 * A named column of values.
 */
public class Field {

    private final String name;
    private final String label;
    private final Object[] values;

    Field(String name, String label, Object[] values) {
        this.name = name;
        this.label = label;
        this.values = values.clone();
    }

    public String name() {
        return name;
    }

    public String label() {
        return label;
    }

    public int rowCount() {
        return values.length;
    }

    public Object value(int row) {
        return values[row];
    }
}
