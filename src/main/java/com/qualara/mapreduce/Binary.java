package com.qualara.mapreduce;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A key or value of a map-reduce job: it writes itself to a binary stream, reads itself back
 * from one, and orders itself against other keys.
 */
public interface Binary extends Comparable<Binary> {

    /**
     * readFields must read exactly what writeFields wrote, in the same order, for a value to come
     * back equal.
     */
    public void writeFields(DataOutput out) throws IOException;

    public void readFields(DataInput in) throws IOException;
}
