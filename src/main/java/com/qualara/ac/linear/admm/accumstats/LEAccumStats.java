/*
 * Accumulation statistics for the optimizer that also count how many records were accepted or
 * rejected, and that write and read themselves in a fixed binary layout. writeObject and
 * readObject must list the same fields in the same order, including the good and bad record
 * counts. Subclasses fill the counts in their updateForIterator passes.
 */
package com.qualara.ac.linear.admm.accumstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base accumulation statistics that also count good and bad records.
 */
public class LEAccumStats extends BaseOptAccumStats implements IteratorUpdatable, ACSerializable {

	private static final long serialVersionUID = 2431380392652280067L;
	
	
	/**
	 * Subclass updateForIterator passes reset both counts to zero, then add one here for each
	 * record whose update returns true, or one to nBadRecords otherwise.
	 */
	protected int nGoodRecords = 0;  
	protected int nBadRecords = 0;
	
	
	public LEAccumStats() {
		super();
	}
	
	public LEAccumStats(int nEstParams, int accumStatsIndicator) {
		super(nEstParams, accumStatsIndicator);
	}
	
	public LEAccumStats(int nEstParams) {
		super(nEstParams);
	}


	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		objFun = dataInput.readDouble();
		nEstParams = dataInput.readInt();
		gradient = ACSerializationUtils.readDoubleArray(dataInput);
		
		// writeObject puts this flag before the matrix, so a new matrix is built only when one was
		// written; otherwise hessian keeps whatever value it had.
		boolean hasHessian = dataInput.readBoolean();

		if (hasHessian){
			hessian = new DenseSymMatrix();
			hessian.readObject(dataInput);

		} 
		// These reads must match writeObject field for field; a different order would shift every
		// later value.
		objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);
		obsRespProbMin = dataInput.readDouble();
		obsRespProbMax = dataInput.readDouble();
		compProbMin = dataInput.readDouble();
		accumWeight = dataInput.readDouble();
		nGoodRecords = dataInput.readInt();
		nBadRecords = dataInput.readInt();
		

		// This instance is filled in place and returned.
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(objFun);
		dataOutput.writeInt(nEstParams); 
		ACSerializationUtils.writeDoubleArray(gradient, dataOutput);
		
		if (hessian == null){	
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			hessian.writeObject(dataOutput);
		}	
		
		ACSerializationUtils.writeDoubleArray(objFunSHValues, dataOutput);
		dataOutput.writeDouble(obsRespProbMin);
		dataOutput.writeDouble(obsRespProbMax);
		dataOutput.writeDouble(compProbMin);   
		dataOutput.writeDouble(accumWeight);
		dataOutput.writeInt(nGoodRecords);
		dataOutput.writeInt(nBadRecords);

	}	


	
	/**
	 * Every record is rejected here; subclasses override both update methods to do the real
	 * accumulation.
	 */
	@Override
	public boolean update(double[] record, double weight) {
		return false;
	}
	
	@Override
	public boolean update(double[] record) {
		return false;
	}
	
	/*
	* Updates the statistics using an observation in an iterator. Note that the
	* implementation of the updateForIterator() function is different depending
	* on the type of the accumulation statistics class.
	*/
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
	}

	public int getNBadRecords() {
		return nBadRecords;
	}

	public int getNGoodRecords() {
		return nGoodRecords;
	}
	
}
