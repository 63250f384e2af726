/*
 * Carries the set of location and time records that AutoRegresiveReduceResult leaves out. The
 * reducer updates its statistics only for pairs where indexOfRecords returns -1.
 */
package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class holds the shared data for the reducer
 *
 */
public class AutoRegresiveRedShareData implements ACSerializable {
	
	private static final long serialVersionUID = -5282339643113215793L;
	
	private RecordSTIndexes recordsQZ;
	
	public AutoRegresiveRedShareData() {
		recordsQZ = new RecordSTIndexes();
	}
	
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
		// Reads into the existing recordsQZ, so the instance must come from a constructor that set
		// it, as the no-argument one does.
		recordsQZ.readObject(dataInput);
		return this;
	}

}
