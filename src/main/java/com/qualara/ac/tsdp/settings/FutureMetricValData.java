/*
 * Pairs an extend-record type with a list of values. A no-argument instance holds BLANK and a null
 * list. The two-argument constructor stores the caller's list reference itself, so later changes
 * to that list show through getExtVals.
 */
package com.qualara.ac.tsdp.settings;

import java.util.List;

public class FutureMetricValData {
	protected ExtendRecordType extRecType = ExtendRecordType.BLANK;
	protected List<Double> extVals = null;
	public FutureMetricValData(){}
	public FutureMetricValData(ExtendRecordType recType, List<Double> valList)
	{
		this.extRecType = recType;
		this.extVals = valList;
	}
	public ExtendRecordType getExtRecType() {
		return extRecType;
	}
	public List<Double> getExtVals() {
		return extVals;
	}

}
