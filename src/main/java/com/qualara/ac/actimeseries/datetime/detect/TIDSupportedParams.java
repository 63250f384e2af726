/*
 * Builds, once when the class loads, the list of parameters that time interval detection accepts,
 * keyed by the names in TIDetectorSettings. Each entry carries a default and, where given, a range
 * or choice list; the defaults match those set by the TIDetectorSettings constructor.
 * getSupportedParams hands out the generator's list.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.actimeseries.datetime.PeriodCalculateRule;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

import java.util.List;

public class TIDSupportedParams {

	private static final ExpectParamGenerator supportParams;
	static {
		supportParams = new ExpectParamGenerator();
		
		supportParams.addStringListParam(TIDetectorSettings.STD_DATE_TIME_FIELD_LIST);
		
		// The non-standard field list is a list whose elements are themselves string lists, so one
		// inner group of field names forms one non-standard time field; it is built here as a
		// nested ExpectParam.
		ExpectParam nonStdParam = new ExpectParam(TIDetectorSettings.NON_STD_DATE_TIME_FIELD_LIST,
				new ExpectListParam(true, 
						new ParamValue[] { new ExpectListParam(new ParamValue[] { new ExpectStringParam("", new String[0]) }) }));
		supportParams.addExpectParam(nonStdParam);
		
		
		// Default 5000 samples, allowed from 1 to 10000.
		supportParams.addIntParam(TIDetectorSettings.NUM_OF_SAMPLES, 5000, 1, 10000);
		// Only the string forms from PeriodCalculateRule.allStringValues are accepted, with OPT_0
		// as the default.
		supportParams.addStringParam(TIDetectorSettings.PERIOD_CALCULATE_RULE, 
				PeriodCalculateRule.OPT_0.toString(), PeriodCalculateRule.allStringValues());
	
		supportParams.addIntParam(TIDetectorSettings.MAX_NUM_TIME_FIELDS, 5, 1, 50);
		
		// Both thresholds default to 0.9 within 0.0 to 1.0.
		supportParams.addRealParam(TIDetectorSettings.THRESHOLD_ALPHA, 0.9, 0.0, 1.0, false, false);
		supportParams.addRealParam(TIDetectorSettings.THRESHOLD_BETA, 0.9, 0.0, 1.0, false, false);
	}
	
	public static List<Parameter> getSupportedParams() {
		return supportParams.getParameterList();
	}
}
