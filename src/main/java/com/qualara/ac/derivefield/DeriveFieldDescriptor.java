package com.qualara.ac.derivefield;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ComponentDescriptor} implementation for the Derive Field component
 */
public class DeriveFieldDescriptor implements ComponentDescriptor {

	/**
	 * Parameter for a list of lambda expressions, one per derived field
	 */
	public static final String LAMBDAS = "lambdas";
	
	/**
	 * Parameter used as a seed for random function in ASL
	 */
	public static final String RANDOM_SEED = "randomSeed";
	
	@Override
	public String getComponentId() {
		return "deriveField";
	}

	@Override
	public String getModuleId() {
		return "lambdaTransform";
	}

	@Override
	public String getDescription() {
		return "Derives new fields from ASL lambda expressions";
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
		// Parameters are added in order, seed first; the seed's int expectation is built with 0
		// and the flag true, the lambdas' struct expectation with the flag false, the only
		// parameter here with false.
		List<Parameter> params = new ArrayList<Parameter>();
		params.add(new ExpectParam(RANDOM_SEED, new ExpectIntParam(0), true));
		params.add(new ExpectParam(LAMBDAS, new ExpectStructParam(), false));
		return new Parameters(params);
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
