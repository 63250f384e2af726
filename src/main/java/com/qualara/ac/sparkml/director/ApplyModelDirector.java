/*
 * Runs the applymodel function: the inherited single plan executes, postAnalyze passes its results
 * through untouched, and the output data model is whatever was last given to the inherited
 * setDataModel.
 */
package com.qualara.ac.sparkml.director;

import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

public class ApplyModelDirector extends SparkMLDirector implements DataModelProducer {
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		return previousResults;
	}

	@Override
	public String getDirectorId() {
		return Constants.FuncType.applymodel.name();
	}

	@Override
	public DataModel getDataModel() {
		// Null until setDataModel has been called.
		return this.outDataModel;
	}

	@Override
	public Constants.FuncType getFuncType() {
		return Constants.FuncType.applymodel;
	}
}
