/*
 * Declares the parameter names for time-series settings and builds the expected-parameter
 * templates for them. getSupportedParams registers the dimension list and the metric and values
 * fields, the last two with empty-string defaults. The filter helpers build a list holding one
 * struct template with a string field and a list of string values, the shape that
 * TSSettings.parserFilterData reads.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.List;

/**
 * The helper class defining and generating supported parameters for Time Series
 * 
 */
public class TSSupportedParams {
	public static final String DIM_FIELD_LIST = "dimFieldList";
	public static final String METRIC_FIELD = "metricField";
	public static final String VALUES_FIELD = "valuesField";
	public static final String SERIES_FILTER_LIST = "seriesFilterList";
	public static final String SERIES_FILTER = "seriesFilter";
	public static final String SERIES_FILTER_FIELD="field";
	public static final String SERIES_FILTER_VALUE="values";
	
	/**
	 * The series filter list is not registered here; createFilterParamList builds it separately.
	 */
	public static List<Parameter> getSupportedParams() {
		ExpectParamGenerator generator = new ExpectParamGenerator();
		generator.addStringListParam(DIM_FIELD_LIST);
		generator.addStringParam(METRIC_FIELD, "");
		generator.addStringParam(VALUES_FIELD, "");
		return generator.getParameterList();
	}
	
	public static Parameter createFilterParamList(String filterListName, String filterName) {
		// The outer parameter's value is the named filter parameter, whose own value is the
		// list-of-struct template.
		return new Parameter(filterListName, createFilterParam(filterName));
	}

	public static Parameter createFilterParam() {
		return new Parameter(SERIES_FILTER, createFilterParamValue());
	}
	
	public static Parameter createFilterParam(String filterName) {
		return new Parameter(filterName, createFilterParamValue());
	}
	
	public static ParamValue createFilterParamValue() {
		// The single struct serves as the template for every entry: field takes a field name, and
		// values takes a list of strings.
		return new ListParamValue(new ParamValue[]{new ExpectStructParam(new Parameter[]{
                    new Parameter(SERIES_FILTER_FIELD, new ExpectStringParam("")), 
                    new Parameter(SERIES_FILTER_VALUE, new ListParamValue(new ParamValue[]{new ExpectStringParam("")}))
                })});
	}	
	
}
