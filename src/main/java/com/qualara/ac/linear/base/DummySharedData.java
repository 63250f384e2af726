package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The dummy shared data
 * 
 */
public class DummySharedData implements ACSerializable {
    
    /** Serial Version UID. */
    private static final long serialVersionUID = -1195366077985342525L;
    
    /**
     * Holds the only state carried by this object; readObject and writeObject move it as a single
     * int.
     */
    int i = 0;
    
    /**
     * The constructor.
     * 
     * @param i         The init value.
     */
    public DummySharedData(int i) {
        this.i = i;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public Object readObject(DataInput in) throws IOException {
        // Fills this same instance rather than a new one, so the caller gets back the object it
        // read into.
        i = in.readInt();
        return this;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(DataOutput out) throws IOException {
        // Writes exactly one int, which is the only thing readObject reads back, so the two must
        // stay in step.
        out.writeInt(i);
    }
    
}
