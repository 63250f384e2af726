/*
 * Holds the data that every block of qVars in the training-instance reducer needs: a coefficient
 * array, a symmetric matrix, a set of locations, the record indexes and a design matrix.
 * writeObject streams the five parts in a fixed order and readObject reads them back in that same
 * order, so the two methods must change together. readObject builds a fresh instance of each part,
 * fills it from the stream and returns this. This is how the no-arg constructor's empty object
 * gets filled.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.stp.mr.detectmissing.Span;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TrainingInstRedShareData implements ACSerializable {

    private static final long serialVersionUID = -7925999115135746108L;

	private double[] betaArray = null;

	private DenseSymMatrix matHInvTransHInv = null;

	private RecordSTIndexes recordsQ;

	private STLocations stLocations;
	
	//for recovering the full X
	private LiteDesignMatrix matDesign = null;
	
	/**
	 * Stores the given references directly; timeIndexRange is not kept in any field.
	 */
	public TrainingInstRedShareData(
			double[] betaArr, DenseSymMatrix matHInvTransHInv,
			STLocations stLocations, RecordSTIndexes recordsQ,
			Span timeIndexRange,
			LiteDesignMatrix matDesign) {
		betaArray = betaArr;
		this.matHInvTransHInv = matHInvTransHInv;
		this.stLocations = stLocations;
		this.recordsQ = recordsQ;
		this.matDesign = matDesign;
	}
	
	/**
	 * Leaves every field null, so readObject must run before the object is used or written.
	 */
	public TrainingInstRedShareData() {
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Every reference field is dereferenced except betaArray, so all four must be set before
		// writing; the write order must match the read order in readObject.
		ACSerializationUtils.writeDoubleArray(betaArray, dataOutput);
		matHInvTransHInv.writeObject(dataOutput);
		stLocations.writeObject(dataOutput);
		recordsQ.writeObject(dataOutput);
		matDesign.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A new DenseSymMatrix, STLocations, RecordSTIndexes and LiteDesignMatrix replace whatever
		// the fields held before, each filled in stream order.
		betaArray = ACSerializationUtils.readDoubleArray(dataInput);
		matHInvTransHInv = new DenseSymMatrix();
		matHInvTransHInv.readObject(dataInput);
		stLocations = new STLocations();
		stLocations.readObject(dataInput);
		recordsQ = new RecordSTIndexes();
		recordsQ.readObject(dataInput);
		matDesign = new LiteDesignMatrix();
		matDesign.readObject(dataInput);
		return this;
	}
	
	public double[] getBetaArray() {
		return betaArray;
	}

	public void setBetaArray(double[] betaArray) {
		this.betaArray = betaArray;
	}

	public DenseSymMatrix getMatHInvTransHInv() {
		return matHInvTransHInv;
	}

	/**
	 * Despite its name, this sets the same field that getMatHInvTransHInv returns.
	 */
	public void setMatHInv(DenseSymMatrix matHInvTransHInv) {
		this.matHInvTransHInv = matHInvTransHInv;
	}

	public RecordSTIndexes getRecordsQ() {
		return recordsQ;
	}

	public void setRecordsQ(RecordSTIndexes recordsQ) {
		this.recordsQ = recordsQ;
	}

	public LiteDesignMatrix getMatDesign() {
		return matDesign;
	}

	public STLocations getStLocations() {
		return stLocations;
	}

	public void setStLocations(STLocations stLocations) {
		this.stLocations = stLocations;
	}
}
