/*
 * Holds what each reducer of the refit shares: an alpha array, the symmetric matrix matHInv, the
 * location count, the recordsQ index, a time-index span and the design matrix. They are serialized
 * in the order alpha array, matHInv, location count, span, recordsQ, design matrix, which differs
 * from the constructor's argument order. readObject reads them back in exactly that order into
 * fresh instances, so the two methods must be changed together.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.stp.mr.detectmissing.Span;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RefitRegressionModelRedShareData implements ACSerializable {
	
	private static final long serialVersionUID = -7925999115135746108L;

	private double[] alphaArray=null;
	
	private DenseSymMatrix matHInv=null;
	
	private RecordSTIndexes recordsQ;
	
	private int locationNum;
	
	private Span timeIndexRange;

	private LiteDesignMatrix matDesign=null;
	
	public RefitRegressionModelRedShareData(double[] alphaArr,DenseSymMatrix matHInv
			,int locationNum
			,RecordSTIndexes recordsQ
			,Span timeIndexRange,LiteDesignMatrix matDesign){
		
		this.alphaArray=alphaArr;
		this.matHInv=matHInv;
		this.locationNum=locationNum;
		this.recordsQ=recordsQ;
		this.timeIndexRange=timeIndexRange;
		this.matDesign=matDesign;
	}
	
	/**
	 * Used with readObject; until that runs, every object field is null and locationNum is 0.
	 */
	public RefitRegressionModelRedShareData() {
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(alphaArray, dataOutput);
		
		matHInv.writeObject(dataOutput);
		
		dataOutput.writeInt(locationNum);
		
		timeIndexRange.writeObject(dataOutput);
		
		recordsQ.writeObject(dataOutput);
		
		matDesign.writeObject(dataOutput);
		
	}
	

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		alphaArray=ACSerializationUtils.readDoubleArray(dataInput);
		
		matHInv=new DenseSymMatrix();
		matHInv.readObject(dataInput);
		
		locationNum=dataInput.readInt();
		
		timeIndexRange=new Span();
		timeIndexRange.readObject(dataInput);
		
		recordsQ=new RecordSTIndexes();
		recordsQ.readObject(dataInput);
		
		matDesign=new LiteDesignMatrix();
		matDesign.readObject(dataInput);
		
		return this;
	}

	public double[] getAlphaArray() {
		return alphaArray;
	}

	public void setAlphaArray(double[] alphaArray) {
		this.alphaArray = alphaArray;
	}

	public DenseSymMatrix getMatHInv() {
		return matHInv;
	}

	public void setMatHInv(DenseSymMatrix matHInv) {
		this.matHInv = matHInv;
	}

	public RecordSTIndexes getRecordsQ() {
		return recordsQ;
	}

	public void setRecordsQ(RecordSTIndexes recordsQ) {
		this.recordsQ = recordsQ;
	}

	public int getLocationNum() {
		return locationNum;
	}

	public void setLocationNum(int locationNum) {
		this.locationNum = locationNum;
	}

	public Span getTimeIndexRange() {
		return timeIndexRange;
	}

	public void setTimeIndexRange(Span timeIndexRange) {
		this.timeIndexRange = timeIndexRange;
	}

	/**
	 * There is no setter for the design matrix, so only the constructor or readObject can set it.
	 */
	public LiteDesignMatrix getMatDesign() {
		return matDesign;
	}

}
