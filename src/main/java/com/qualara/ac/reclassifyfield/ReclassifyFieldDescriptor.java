/*
 * Declares the component's identity and its two parameters: an integer randomSeed with default 0
 * and a struct of ASL lambdas whose entry names are function names.
 */
package com.qualara.ac.reclassifyfield;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ComponentDescriptor} implementation for Reclassify Field component
 */
public class ReclassifyFieldDescriptor implements ComponentDescriptor {

	/**
	 * Parameter for a list of lambda expressions
	 */
	public static final String LAMBDAS = "lambdas";
	
	/**
	 * Parameter used as a seed for random function in ASL
	 */
	public static final String RANDOM_SEED = "randomSeed";
	
	@Override
	public String getComponentId() {
		return "reclassifyField";
	}

	@Override
	public String getModuleId() {
		return "lambdaTransform";
	}

	@Override
	public String getDescription() {
		return "Creates a new field based on ASL lambda expression or "
				+ "reclassifies to the existing field";
	}

	@Override
	public String getVendor() {
		return "Example Corp";
	}

	@Override
	public String getCopyright() {
		return "Copyright Example Corp. 2012";
	}

	@Override
	public Parameters getSupportedParameters() {
		List<Parameter> params = new ArrayList<Parameter>();
		
		// When this parameter is absent, the component seeds from the current time instead.
		params.add(new ExpectParam(RANDOM_SEED, new ExpectIntParam(0), true));
		
		// Double-brace initialization: an anonymous ExpectParam subclass whose instance
		// initializer sets the inherited name and value fields.
		params.add(new ExpectParam() {{
			this.name = LAMBDAS;
			this.value = new ExpectStructParam();
		}});
		
		return new Parameters(params);
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
