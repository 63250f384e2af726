/*
 * Shared data sent to the mappers, holding one int that the constructor sets to 0 and that is
 * written and read back as four bytes.
 */
package com.qualara.ac.srf.score.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Score shared data in plan
 * 
 *
 */
public class SRFScoreSharedData implements ACSerializable {

    /** serial version id */
    private static final long serialVersionUID = 1L;
    /** data for transfer, currently no use */
    int data = 0;

    public SRFScoreSharedData() {
        this.data = 0;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(data);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.data = dataInput.readInt();
        return this;
    }
}
