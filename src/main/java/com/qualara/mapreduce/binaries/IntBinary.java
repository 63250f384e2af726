/*
 * Wraps one int as a map-reduce key or value. It is stored as four bytes with writeInt and read
 * back with readInt. Ordering, hashing and equality use only the int.
 */
package com.qualara.mapreduce.binaries;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import com.qualara.mapreduce.Binary;

/**
 * An int key or value of a map-reduce job.
 */
public class IntBinary implements Binary {

    private int value;

    public IntBinary() {
    }

    public IntBinary(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        out.writeInt(value);
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        value = in.readInt();
    }

    @Override
    public int compareTo(Binary o) {
        // The other key must be an IntBinary. Integer.compare avoids the overflow a subtraction
        // would hit, as with MIN_VALUE against 1.
        return Integer.compare(value, ((IntBinary) o).value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntBinary && ((IntBinary) obj).value == value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
