/*
 * Combines exact-value and range lookups. The constructor wraps the two maps in PointsStatus and
 * RangeStatus, and classification consults the points first.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NumericMixStatus implements DefinedStatus{

	private PointsStatus pointsStatus;
	private RangeStatus rangeStatus;
	
	public NumericMixStatus(Map<DataVal,StatusType> pointsMap,TreeMap<DefinedRange,StatusType> rangeMap){
		pointsStatus = new PointsStatus(pointsMap);
		rangeStatus = new RangeStatus(rangeMap);
	}

	/**
	 * An exact match wins over a range: the range tree is asked only when the points give None, so
	 * a value that is both listed and inside a range takes its listed type.
	 */
	@Override
	public StatusType GetStatus(DataVal value) {
		StatusType type = pointsStatus.GetStatus(value);
		if(type != StatusType.None){
			return type;
		}
		type = rangeStatus.GetStatus(value);
		return type;
	}

	@Override
	public List<Object> getFValues() {
		List<Object> ret = new ArrayList<Object>();
		ret.addAll(pointsStatus.getFValues());
		ret.addAll(rangeStatus.getFValues());
		return ret;
	}

}
