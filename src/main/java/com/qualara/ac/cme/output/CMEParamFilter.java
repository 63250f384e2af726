package com.qualara.ac.cme.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps internal parameters out of the exported parameters.
 */
public class CMEParamFilter implements ParamFilter {
	
	private static Set<String> nonOutputParams = new HashSet<String>();
	static{
		// Set by ModelBuilder.prepareMRJobs for routing. It is not a user setting.
		nonOutputParams.add("jobName");
	}
	/**
	 * Whether accept the param or not
	 * @return false if the param must not be output
	 */
	@Override
	public boolean accept( Parameter param ){
		// Any name not in the set is accepted.
		if(nonOutputParams.contains(param.getName())){
			return false;
		}
		return true;
	}
}
