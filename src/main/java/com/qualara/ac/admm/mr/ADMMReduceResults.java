package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * ADMMReduceResults is used to write objFun, penFun, paramAverage, lagrMultiplierAverage, the data stream, the number
 * of blocks, globalParamsPrev and the internal error flag
 * 
 */
public class ADMMReduceResults implements ACSerializable {

	/** serial id **/
	private static final long serialVersionUID = -194029624652809703L;

	/** objective function value of all map workers from last iteration*/
	private double objFun;
	/** accumulated Penalty function from all map workers**/
	private double penFun;
	/** sum of estimated parameters from each mapper(before sweep)*/
	private double[] paramAverage;
	/** accumulated Lagrange Multiplier after dual update */
	private double[] lagrMultiplierAverage;
	/** data stream for passing all the parameters of all mapper workers from last iteration such as estParams, vectorU, 
	 * nonRedun and vectorZ.
	 */
	private ADMMDataStream dataStream;
	/** number of blocks*/
	private int nBlocks;
	/**
	 * global parameters from previous iteration
	 */
	private double[] globalParamsPrev;
	/** whether it is interuption, internal errors, exceptions**/
	private boolean isInternalError = false;

	/**
	 * Constructor
	 */
	public ADMMReduceResults() {
	}

	/**
	 * Constructor
	 */
	public ADMMReduceResults(double objFun, double penFun, double[] paramAverage, double[] lagrMultiplierAverage,
			ADMMDataStream dataStream, int nBlocks, double[] globalParamsPrev, boolean isInternalError) {
		this.objFun = objFun;
		this.penFun = penFun;
		this.paramAverage = paramAverage;
		this.lagrMultiplierAverage = lagrMultiplierAverage;
		this.dataStream = dataStream;
		this.nBlocks = nBlocks;
		this.globalParamsPrev = globalParamsPrev;
		this.isInternalError = isInternalError;
	}

	/**
	 * write ADMMReduceResults data out
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field order here must match readObject exactly, because the stream holds no field
		// tags.
		dataOutput.writeDouble(objFun);
		dataOutput.writeDouble(penFun);
		ACSerializationUtils.writeDoubleArray(paramAverage, dataOutput);
		ACSerializationUtils.writeDoubleArray(lagrMultiplierAverage, dataOutput);
		// dataStream must be set before writing; an instance built with the no-argument
		// constructor fails here.
		dataStream.writeObject(dataOutput);
		dataOutput.writeInt(nBlocks);
		ACSerializationUtils.writeDoubleArray(globalParamsPrev, dataOutput);
		dataOutput.writeBoolean(isInternalError);
	}

	/**
	 * read ADMMReduceResults data in
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		objFun = dataInput.readDouble();
		penFun = dataInput.readDouble();
		paramAverage = ACSerializationUtils.readDoubleArray(dataInput);
		lagrMultiplierAverage = ACSerializationUtils.readDoubleArray(dataInput);
		// A fresh stream is created on each read so previous contents are never reused.
		dataStream = new ADMMDataStream();
		dataStream.readObject(dataInput);
		nBlocks = dataInput.readInt();
		globalParamsPrev = ACSerializationUtils.readDoubleArray(dataInput);
		isInternalError = dataInput.readBoolean();
		return this;
	}

	/**
	 * Get objective function value of all map workers from last iteration
	 */
	public double getObjFun() {
		return objFun;
	}

	/**
	 * Get accumulated Penalty function from all map workers
	 */
	public double getPenFun() {
		return penFun;
	}

	/**
	 * Get sum of estimated parameters from each mapper(before sweep)
	 */
	public double[] getParamAverage() {
		return paramAverage;
	}

	/**
	 * get accumulated Lagrange Multiplier after dual update
	 */
	public double[] getLagrMultiplierAverage() {
		return lagrMultiplierAverage;
	}

	/**
	 * Get dataStream for passing all the parameters of all mapper workers from last iteration such as estParams,
	 * vectorU, nonRedun
	 */
	public ADMMDataStream getDataStream() {
		return dataStream;
	}

	/**
	 * Get the number of blocks
	 */
	public int getNBlocks() {
		return nBlocks;
	}

	/**
	 * Get global parameters from previous iteration
	 */
	public double[] getGlobalParamsPrev() {
		return globalParamsPrev;
	}

	/**
	 * Get whether it is interuption, internal errors, exceptions
	 */
	public boolean isInternalError() {
		return isInternalError;
	}

}
