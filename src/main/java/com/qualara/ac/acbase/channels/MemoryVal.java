/*
 * Wraps an arbitrary in-memory object as an OPAQUE DataVal so it can travel inside a Record
 * without being serialized. write emits nothing, read returns null, and compareTo reports equality
 * with every value.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;

/**
 * Class used to keep opaque value on memory
 *
 *
 */
public class MemoryVal extends DataVal {

    Object anyVal = null;

    public MemoryVal(Object val) {
        super(DataType.OPAQUE);
        anyVal = val;
    }

    @Override
    public void write(DataOutput out) {
        // empty
    }

    @Override
    public DataVal read(DataInput in) {
        return null;
    }

    @Override
    public Object getUnderlyingValue() {
        return anyVal;
    }

    @Override
    public boolean isNull() {
        // A value counts as null only when the wrapped object is null.
        if (anyVal == null)
            return true;
        else
            return false;
    }

    @Override
    public int compareTo(DataVal o) {
        return 0;
    }

}
