// Stand-in for org.brunel.data.Dataset (the visualization data library: a table of fields).
package org.brunel.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A table made of fields (columns).
 */
public class Dataset {

    private final List<Field> fields;

    private Dataset(Field[] fields) {
        this.fields = Collections.unmodifiableList(Arrays.asList(fields.clone()));
    }

    public static Dataset make(Field[] fields) {
        return new Dataset(fields);
    }

    public List<Field> fields() {
        return fields;
    }
}
