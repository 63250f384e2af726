package com.qualara.ac.complexSampling.reducer;

import com.qualara.ac.complexSampling.common.ComplexSamplingDescriptor;
import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * 
 * Descriptor for the reducer component.
 * 
 * 
 */

public class ReducerComponentDescriptor extends ComplexSamplingDescriptor
		implements ComponentDescriptor {

	public static final String REDUCER_ID = "reducer";
	public static final String REDUCER_DESCRIPTION = "Complex Sampling Reducer Component";
	public static final String REDUCER_RECORD_CHANNEL = "ReducerRecordChannel";

	public String getCopyright() {
		return "(c) Copyright Example Corp. 2013";
	}

	public String getDescription() {
		return REDUCER_DESCRIPTION;
	}

	/**
	 * Delegates to the settings class, so the parameters advertised here are the ones that class
	 * declares as supported.
	 */
	public Parameters getSupportedParameters() {
		return ComplexSamplingSettings.getSupportedParameters();
	}

	public String getVendor() {
		return "Example Corp";
	}

	public String getVersion() {
		return "1.0.0.0";
	}

	public String getComponentId() {
		return REDUCER_ID;
	}

	public String getModuleId() {
		return "complexSampling";
	}
}
