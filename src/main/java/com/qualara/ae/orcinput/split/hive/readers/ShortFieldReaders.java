/*
 * Reuses LongFieldReaders' selection logic and all six converters for Hive short values by
 * overriding only the fetch step.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.ShortObjectInspector;

public class ShortFieldReaders extends LongFieldReaders {

    /**
     * Return the function to fetch a long value
     */
    @Override
    protected Function1<Object, Long> getLongValueReader(final ObjectInspector oi) {

        return new Function1<Object, Long>() {
            @Override
            public Long apply(Object value) {
                final ShortObjectInspector soi = (ShortObjectInspector) oi;
                // Widening short to long keeps the sign and value, so -3 stays -3. Null passes
                // through so that converters yield typed nulls.
                return value == null ? null : (long) soi.get(value);
            }
        };
    }
}
