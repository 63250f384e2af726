/*
 * Declares the component's identity strings and its five required integer parameters, each with a
 * default of 0. ScatterContext looks up each value by these name constants, so renaming one here
 * changes what it reads.
 */
package com.qualara.ac.sampling.scatter;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

/**
 * Implementation of venerable ComponentDescription
 */
public class ScatterComponentDescriptor implements ComponentDescriptor {
	/**
	 * These sizes are record counts. ScatterContext divides the holdout and validation sizes by
	 * totalDataSize to get their ratios, and divides what remains by partitionDataSize to get the
	 * base-model count. For example, 1000 total, 100 holdout, 100 validation and 200 per partition
	 * give ratios of 0.1 and 0.1 and (1000-100-100)/200 = 4 base models.
	 */
	public static final String TOTAL_DATA_SIZE = "totalDataSize";//$NON-NLS-1$
	public static final String PARTITION_DATA_SIZE = "partitionDataSize";//$NON-NLS-1$
	public static final String VALIDATION_DATA_SIZE = "validationDataSize";//$NON-NLS-1$
	public static final String HOLDOUT_DATA_SIZE = "holdoutDataSize";//$NON-NLS-1$
	/**
	 * The seed is added to the framework's context seed before it is used.
	 */
	public static final String RANDOM_SEED = "randomSeed";//$NON-NLS-1$
	
	//INHERITDOC
	public String getComponentId() {
		return "scatterSampling";//$NON-NLS-1$
	}

	//INHERITDOC
	public String getModuleId() {
		return "samplingComponent";//$NON-NLS-1$
	}

	//INHERITDOC
	public String getDescription() {
		return "Scatter PSM Sampling Component";//$NON-NLS-1$
	}

	//INHERITDOC
	public String getVendor() {
		return "ExampleCorp";//$NON-NLS-1$
	}

	//INHERITDOC
	public String getCopyright() {
		return "Copyright ExampleCorp 2014";//$NON-NLS-1$
	}

	//INHERITDOC
	public Parameters getSupportedParameters() {
		// Values are IntParamValue because ScatterContext casts each one to that type.
		return new Parameters(
				new ExpectParam () {{
					name = PARTITION_DATA_SIZE;
					value = new IntParamValue(0);
					optional = false;
				}},
				new ExpectParam () {{
					name = TOTAL_DATA_SIZE;
					value = new IntParamValue(0);
					optional = false;
				}},
				new ExpectParam () {{
					name = RANDOM_SEED;
					value = new IntParamValue(0);
					optional = false;
				}},
				new ExpectParam () {{
					name = VALIDATION_DATA_SIZE;
					value = new IntParamValue(0);
					optional = false;
				}},
				new ExpectParam () {{
					name = HOLDOUT_DATA_SIZE;
					value = new IntParamValue(0);
					optional = false;
				}}
		);
	}

	//INHERITDOC
	@Override
	public String getVersion() {
		return "0.0.1";//$NON-NLS-1$
	}
}
