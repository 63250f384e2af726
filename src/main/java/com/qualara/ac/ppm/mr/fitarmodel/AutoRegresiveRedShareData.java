/*
 * Holds the set of spatio-temporal record indexes sent to the reduce tasks of the auto-regressive
 * fit. Serialization delegates entirely to that set. readObject reads into the existing set, so it
 * must already exist.
 */
package com.qualara.ac.ppm.mr.fitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Share data per reduce tasks for the auto regressive fit step.
 * 
 */
public class AutoRegresiveRedShareData implements ACSerializable  {

    private static final long serialVersionUID = -5282339643113215793L;
    private RecordSTIndexes recordsQZ;

    /**
     * Constructor
     */
    public AutoRegresiveRedShareData() {
        // readObject fills this set in place, so it is created here before any deserialization.
        recordsQZ = new RecordSTIndexes();
    }

    /**
     * @param recordsQZ
     *            spatio-temporal record indexes
     */
    public AutoRegresiveRedShareData(RecordSTIndexes recordsQZ) {
        super();
        this.recordsQZ = recordsQZ;
    }

    public RecordSTIndexes getRecordsQZ() {
        return recordsQZ;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        recordsQZ.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        recordsQZ.readObject(dataInput);
        return this;
    }

}
