/*
 * Filters parameters for output: it rejects any parameter whose name is in a fixed set, built once
 * in the static initializer, and accepts all others.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

public class TSEParamFilter implements ParamFilter{
	private static Set<String> nonOutputParams;
	
	static {
		nonOutputParams = new HashSet<String>();
		nonOutputParams.add("mrJob");
		nonOutputParams.add("dimFieldList");
		nonOutputParams.add("metricField");
		nonOutputParams.add("valuesField");
		nonOutputParams.add("numOfTimeSeries");
		nonOutputParams.add("source");
		nonOutputParams.add("encodeSeriesID");
		nonOutputParams.add("seasonalPeriod");
	}
	
	@Override
	public boolean accept(Parameter param) {
		// Name matching is exact and case-sensitive, because HashSet.contains relies on
		// String.equals.
		if(nonOutputParams.contains(param.getName()))
			return false;
		return true;
	}

}
