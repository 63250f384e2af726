/*
 * Runs the process function: results pass through unchanged, the output data model comes from the
 * inherited setDataModel, and it declares its own parameter shape instead of the model-building
 * one.
 */
package com.qualara.ac.sparkml.director;

import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

public class ProcessDirector extends SparkMLDirector implements DataModelProducer {

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		return previousResults;
	}

	@Override
	public String getDirectorId() {
		return Constants.FuncType.process.name();
	}

	@Override
	public DataModel getDataModel() {

		return this.outDataModel;
	}

	@Override
	public Constants.FuncType getFuncType() {
		return Constants.FuncType.process;
	}

	@Override
	public Parameters getSupportedParameters() {
		// Replaces the base shape with estimator, inputCol and outputCol as strings plus a params
		// struct with no declared members; label, features and missingValuesHandler are not part
		// of it.
		ExpectStructParam expectStructParam = new ExpectStructParam(new ExpectParam("estimator", new ExpectStringParam(), false), new ExpectParam("inputCol", new ExpectStringParam(), true), new ExpectParam("outputCol", new ExpectStringParam(), true),new ExpectParam("params", new ExpectStructParam()));
		
		  return new Parameters(expectStructParam);
	}

}
