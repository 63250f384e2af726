package com.qualara.ac.filterrecords;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ComponentDescriptor} implementation for the Filter Records component
 */
public class FilterRecordsDescriptor implements ComponentDescriptor {

	/**
	 * Parameter naming the lambda, among the definitions of the expression, that tells which records are kept
	 */
	public static final String LAMBDA_ID = "lambdaId";

	/**
	 * Parameter holding the ASL definitions of the lambda and of what it uses
	 */
	public static final String LAMBDA_EXPRESSION = "lambdaExpression";

	/**
	 * Parameter used as a seed for random function in ASL
	 */
	public static final String RANDOM_SEED = "randomSeed";

	@Override
	public String getComponentId() {
		// The component id and the module id are the same name.
		return "filterRecords";
	}

	@Override
	public String getModuleId() {
		return "filterRecords";
	}

	@Override
	public String getDescription() {
		return "Keeps the records for which an ASL lambda expression is true";
	}

	@Override
	public String getVendor() {
		return "Example Corp";
	}

	@Override
	public String getCopyright() {
		return "Copyright Example Corp. 2012";
	}

	/**
	 * The lambda id and the expression go together: RecordLambda.compile looks the id up among the
	 * expression's definitions when the runtime of the context does not hold it. The seed is the
	 * one int parameter, built with ExpectIntParam(0).
	 */
	@Override
	public Parameters getSupportedParameters() {
		List<Parameter> params = new ArrayList<Parameter>();
		params.add(new ExpectParam(RANDOM_SEED, new ExpectIntParam(0), true));
		params.add(new ExpectParam(LAMBDA_ID, new ExpectStringParam(), false));
		params.add(new ExpectParam(LAMBDA_EXPRESSION, new ExpectStringParam(), false));
		return new Parameters(params);
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
