/*
 * Reads optional task and block settings from job parameters as strings, falling back to "0" for
 * taskID and "1" for totalBlocks when the parameter is absent.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

public class TwoStepUtils {
	public static String getTaskId(Parameters parameters){
		String result = "0";
		ParamParser parser = ParamParser.getParser(parameters);
		if(parser.hasParam("taskID")){
			result = parser.getString("taskID");
		}
		return result;
	}
	
	public static String getTotalBlocks(Parameters parameters){
		String result = "1";
		ParamParser parser = ParamParser.getParser(parameters);
		if(parser.hasParam("totalBlocks")){
			result = parser.getString("totalBlocks");
		}
		return result;
	}
}
