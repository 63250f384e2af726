package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class extends {@link ACSerializable}, thus with two standard
 * serialization and deserialization methods, to store the shared data, i.e.
 * H^(-1)_s and QZ, to the reducers. It should be read
 * into memory at the stage of reducer initialization, and be used for at
 * reducers in computing stage.
 */
public class RefitARModelRedShareData implements ACSerializable {
	private static final long serialVersionUID = 1L;
	private DenseSymMatrix matHsInv;
	private RecordSTIndexes recordsQZ;

	public RefitARModelRedShareData() {
	}

	public RefitARModelRedShareData(DenseSymMatrix matHsInv, RecordSTIndexes recordsQZ) {
		this.matHsInv = matHsInv;
		this.recordsQZ = recordsQZ;
	}

	public DenseSymMatrix getMatHsInv() {
		return matHsInv;
	}

	public RecordSTIndexes getRecordsQZ() {
		return recordsQZ;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		matHsInv.writeObject(dataOutput);
		recordsQZ.writeObject(dataOutput);

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fresh instances are created on every read, so a reused object never keeps matrices from
		// an earlier read.
		matHsInv = new DenseSymMatrix();
		matHsInv.readObject(dataInput);
		recordsQZ = new RecordSTIndexes();
		recordsQZ.readObject(dataInput);
		return this;
	}

}
