/*
 * Carries a single int through ACSerializable. writeObject writes it as one int, and readObject
 * reads it back into the same instance.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Placeholder shared data carrying a single int.
 */
public class DummySharedData implements ACSerializable {
    private static final long serialVersionUID = -1195366077985342525L;
    int i = 0;

    public DummySharedData(int i)
    {
        this.i=i;
    }
	
	@Override
	public Object readObject(DataInput in) throws IOException {
		// The value overwrites the field and this instance is returned, so no new object is
		// created.
		i=in.readInt();
		return this;
	}
	@Override
	public void writeObject(DataOutput out) throws IOException {		
		out.writeInt(i);
	}

}
