package com.qualara.ac.balancerecords;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ComponentDescriptor} implementation for the Balance Records component
 */
public class BalanceRecordsDescriptor implements ComponentDescriptor {

	/**
	 * Parameter naming the lambda, among the definitions of the expression, that gives the factor of a record
	 */
	public static final String LAMBDA_ID = "lambdaId";

	/**
	 * Parameter holding the ASL definitions of the lambda and of what it uses
	 */
	public static final String LAMBDA_EXPRESSION = "lambdaExpression";

	/**
	 * Parameter used as a seed for random function in ASL and for the fractions of the factors
	 */
	public static final String RANDOM_SEED = "randomSeed";

	/**
	 * Parameter telling that only the records of the training partition are balanced
	 */
	public static final String BALANCE_TRAINING_DATA = "balanceTrainingData";

	@Override
	public String getComponentId() {
		return "balanceRecords";
	}

	@Override
	public String getModuleId() {
		return "balanceRecords";
	}

	@Override
	public String getDescription() {
		// The whole part of the factor gives the repeats; its fraction gives the chance of one
		// more.
		return "Keeps or repeats each record in proportion to the factor an ASL lambda expression gives it";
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
		// The seed and the training flag are declared with values 0 and false; a missing flag is
		// read as false.
		params.add(new ExpectParam(RANDOM_SEED, new ExpectIntParam(0), true));
		params.add(new ExpectParam(BALANCE_TRAINING_DATA, new ExpectBoolParam(false), true));
		// The lambda parameters are declared with no value; init reads both without a check.
		params.add(new ExpectParam(LAMBDA_ID, new ExpectStringParam(), false));
		params.add(new ExpectParam(LAMBDA_EXPRESSION, new ExpectStringParam(), false));
		return new Parameters(params);
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
