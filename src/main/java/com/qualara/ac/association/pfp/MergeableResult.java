package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A pass result that the reducers merge with the results of other partitions. It holds no fields
 * of its own; subclasses write and read theirs after calling these.
 */
public abstract class MergeableResult implements ACSerializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing is written here, so the stream holds only what subclasses write.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Returns the instance it was called on, not a new object.
        return this;
    }

    public abstract void merge(MergeableResult other);

    public abstract int getNMerged();
}
