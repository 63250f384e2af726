/*
 * Holds the reducer's output for one location: the OLS beta vector, the inverse of phi' * phi
 * scaled by the residual variance, and the number of extra observations that share a time-stamp
 * with equal targets (repeated) or with differing targets (conflict).
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * class for storing the initial complete stats of each location
 */
public class LocationStats implements ACSerializable{
	
	private static final long serialVersionUID = 8654112689833435581L;
	double[] vBj = null;
	DenseSymMatrix mFCMj = null;
	private int nRepeated = 0;
	private int nConflict = 0;
	
	public LocationStats() {}
	
	public LocationStats(double[] bj, DenseSymMatrix fcmj, int nRepeated, 
			int nConflict) {
		vBj = bj;
		mFCMj = fcmj;
		this.nRepeated = nRepeated;
		this.nConflict = nConflict;
	}
	
	public double[] getBj() {
		return this.vBj;
	}
	
	public DenseSymMatrix getFCMj() {
		return this.mFCMj;
	}
	
	public int getNRepeated() {
		return this.nRepeated;
	}
	
	public int getNConflict() {
		return this.nConflict;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The write order (beta, matrix flag, optional matrix, repeated count, conflict count)
		// must stay in step with readObject.
		ACSerializationUtils.writeDoubleArray(vBj, dataOutput);
		if(mFCMj == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			mFCMj.writeObject(dataOutput);
		}
		dataOutput.writeInt(nRepeated);
		dataOutput.writeInt(nConflict);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		vBj = ACSerializationUtils.readDoubleArray(dataInput);
		boolean hasMatrix = dataInput.readBoolean();
		if(hasMatrix) {
			// With the flag false, mFCMj keeps its prior value, which is null for a new instance.
			mFCMj = new DenseSymMatrix();
			mFCMj.readObject(dataInput);
		}
		nRepeated = dataInput.readInt();
		nConflict = dataInput.readInt();
		return this;
	}

}
