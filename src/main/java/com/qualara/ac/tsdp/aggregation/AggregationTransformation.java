/*
 * Applies one aggregation function to each configured span of a series, producing one output value
 * per span, in span order.
 */
package com.qualara.ac.tsdp.aggregation;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.transformation.Transformation;

import java.util.List;

public class AggregationTransformation implements Transformation {
	protected List<AggregationParams> spanList;
	protected AggregationFun aggregateFunc = null;
	/**
	 * Allocated once in the constructor and overwritten by every apply call, which returns this
	 * same array, so a caller keeping a result must copy it before the next call.
	 */
	protected double[] output = null; 
	
	public AggregationTransformation(List<AggregationParams> spanList, AggregationType aggreType){
		this.spanList = spanList;
		this.aggregateFunc = AggregationFunFactory.createAggregateFun(aggreType);
		output = new double[spanList.size()];
	}
	
	@Override
	public double[] apply(SeriesID seriesID, double[] values) {
		if (values == null)
			return null;
		for (int i = 0; i < output.length; i++) {
			AggregationParams span = spanList.get(i);
			output[i] = aggregateFunc.apply(values, span.getStart(), span.getLen());
		}
		return output;
	}

}
