/*
 * Describes the sampling component to the framework: its identifiers and the parameters it
 * accepts, with their default values. SamplingComponent.init reads the parameters back under the
 * same keys and casts each value to IntParamValue or RealParamValue, so each key and value type
 * here must match those lookups.
 */
package com.qualara.ac.sampling.psm;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

/**
 * The SamplingComponentDescriptor holds information about the sampling
 * component and its supported parameters.
 */
public class SamplingComponentDescriptor implements ComponentDescriptor {

	/**
	 * Parameter's keys.
	 */
	public static final String VALIDATION_DATA_SIZE = "validationDataSize";
	public static final String HOLDOUT_DATA_SIZE = "holdoutDataSize";
	public static final String VALIDATION_SAMPLING_RATIO = "validationSamplingRatio";
	public static final String HOLDOUT_SAMPLING_RATIO = "holdoutSamplingRatio";
	

	public static final String RANDOM_SEED = "randomSeed";
	
	
	@Override
	public String getComponentId() 
	{
		// The component id and the module id are the same string.
		return "samplingComponent";
	}

	
	@Override
	public String getModuleId() 
	{
		return "samplingComponent";
	}

	
	@Override
	public String getDescription()
	{
		return "PSM Sampling Component";
	}

	
	@Override
	public String getVendor() {
		return "Example Vendor";
	}

	
	@Override
	public String getCopyright() 
	{
		return "Copyright Example Vendor 2012";
	}

	@Override
	public Parameters getSupportedParameters() 
	{
		// Builds a new Parameters on every call. Each entry is an anonymous ExpectParam whose
		// instance initializer sets the name and default value: both sizes default to 300, both
		// ratios to 0.75, and the seed to 2155844, to which init adds the context seed.
		return new Parameters( new Parameter[] {
				new ExpectParam()
				{{
					name = VALIDATION_DATA_SIZE;
					value = new IntParamValue( 300 ) ;
				}},
				new ExpectParam()
				{{
					name = HOLDOUT_DATA_SIZE;
					value = new IntParamValue( 300 ); 
				}},
				new ExpectParam()
				{{
					name = VALIDATION_SAMPLING_RATIO;
					value = new RealParamValue( 0.75 );
				}},
				new ExpectParam()
				{{
					name = HOLDOUT_SAMPLING_RATIO;
					value = new RealParamValue( 0.75 );
				}},
				new ExpectParam()
				{{
					name =RANDOM_SEED;
					value = new IntParamValue( 2155844 );
				}}
			} );
	}

	
	@Override
	public String getVersion() 
	{
		return "0.0.1";
	}
	
}
