/*
 * Tells an output step which parameters to leave out. A fixed set of names is filled once when the
 * class loads and is shared by every instance. accept returns false for a parameter whose name is
 * in that set and true for any other.
 */
package com.qualara.ac.sdp.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

/*
 * This class is used to decide if a parameter in parameters set is a parameter which outputs.
 */
public class SDPParamFilter implements ParamFilter
{
	/**
	 * Names are matched exactly and case-sensitively, so a name spelled any other way is accepted.
	 */
	private static Set<String> nonOutputParams = new HashSet<String>();
	
	static {
		nonOutputParams.add("mrJobType");
        nonOutputParams.add("isRunRRA");
        nonOutputParams.add("isSupportListField");
        nonOutputParams.add("numOfConBivPairsPerKey");
        nonOutputParams.add("numOfCatBivPairsPerKey");
        nonOutputParams.add("numOfConCatPairsPerKey");
        nonOutputParams.add("numOfMemoryPerJob");
        nonOutputParams.add("mapSplitThreshold");
        nonOutputParams.add("maxNumOfAllPairs");
        nonOutputParams.add("dataSumNumOfVarsPerKey");
        nonOutputParams.add("dataSumNumOfCatVarsPerKey");
        nonOutputParams.add("dataDesNumOfStatObjectsPerKey");
        nonOutputParams.add("bivPairSparseThreshold");
        nonOutputParams.add("innerMatrixStructureThreshold");
        nonOutputParams.add("dataDesNumOfPairsPerKey");
        nonOutputParams.add("numOfRecordsPerEmit");
        nonOutputParams.add("numOfRecordsPerReducer");
	}
	
	@Override
	public boolean accept(Parameter param) {
		// For example, mrJobType is rejected. Any name not listed, including one added to the
		// parameters later, passes and is kept in the output.
		if (nonOutputParams.contains(param.getName()))
			return false;
		else
			return true;
	}
}
