/*
 * Checks and extracts the inputs a PySpark function call needs: it confirms that every required
 * container name appears among the containers taken from the call arguments, rejects a
 * configuration object without a non-blank script before converting it to parameters, and pulls
 * output container names out of an outputs parameter. The three static methods are independent of
 * each other and none keeps state.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.i18n.Messages;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PyFuncHelpers {
	/**
	 * Returns all containers found in the arguments, not just the required ones; a null name
	 * collection skips the check, and the first required name with no container of equal name
	 * raises an output or input not-defined error, chosen by isOutput.
	 */
	public static Collection<ContainerData> getContainer(VList args, boolean isOutput, Collection<String> requiredContainerNames) {
		List<ContainerData> containers = Commons.getContainers(args, isOutput);

		if (requiredContainerNames != null)
			for (String containerName : requiredContainerNames) {
				boolean found = false;
			
				for (ContainerData containerData : containers)
					if (containerName.equals(containerData.getName())) {
						found = true;
					}
			
				if (found == false) {
					Messages msg = isOutput ? Messages.OUTPUT_CONTAINER_NOT_DEFINED : Messages.INPUT_CONTAINER_NOT_DEFINED;
					throw new EvaluationException(new LocMsg(msg, containerName));
				}
			}
		
		return containers;
	}

	public static Iterable<Parameter> getJsonParams(JObject config)
	{
		String script = config.getString("script");

		// A script of only whitespace counts as missing, so "  " fails here, before any conversion
		// of the configuration is attempted.
		if ((script == null) || (script.trim().isEmpty()))
			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "script"));
		
		return AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(config)));
	}
	
	public static Collection<String> getOutContainerNames(Parameter outputsParam, boolean isConsiderMessageReservedContainer)	{
        List<String> outContainerNames = new ArrayList<String>();
        
        if(outputsParam == null) return outContainerNames;
        
        ListParamValue containerNames = outputsParam.getValueAs(ListParamValue.class);
        if (containerNames != null)
        	for (ParamValue paramValue : containerNames) {
	        	if (paramValue instanceof StringParamValue) {
	        		StringParamValue stat = (StringParamValue) paramValue;
	        		String outName = stat.getValue();
	        		// Only string entries are read; for example "container:sales" yields "sales",
	        		// while "messages" is kept whole only when the flag is set, and any other
	        		// value is dropped.
	        		if(outName.startsWith("container:"))
	        			outContainerNames.add(outName.substring("container:".length()));
	        		if(isConsiderMessageReservedContainer && outName.equals("messages"))
	        			outContainerNames.add(outName);
	        	}
	        }

        return outContainerNames;
	}
}
