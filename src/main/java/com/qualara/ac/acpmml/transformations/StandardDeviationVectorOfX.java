/*
 * Supplies a fixed vector of standard deviations as a REAL ListVal. The value does not depend on
 * the record passed in.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class StandardDeviationVectorOfX implements Expression{
	private double[] standardDeviationArray;

	@Override
	public DataVal getValue(Record record) {
		// A new list of RealVal elements is built on every call from the array as it stands at
		// that moment.
		List<DataVal> list = new ArrayList<DataVal>(standardDeviationArray.length);
		for( int i=0; i<standardDeviationArray.length; i++){
			list.add( new RealVal(standardDeviationArray[i]));
		}
		ListVal listVal = new ListVal(DataVal.DataType.REAL, list);
		return listVal;
	}
	
	/**
	 * Returns null rather than an ExpressionType constant.
	 */
	@Override
	public ExpressionType getType() {
		return null;
	}

	public double[] getStandardDeviationArray() {
		return standardDeviationArray;
	}

	public void setStandardDeviationArray(double[] standardDeviationArray) {
		this.standardDeviationArray = standardDeviationArray;
	}

}
