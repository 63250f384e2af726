/*
 * Framework entry point for the distinct module: init stores the parameters, setDataModel stores
 * the input data model, and getExecutionPlan builds a DistinctPlan from both. Both setters must
 * run before getExecutionPlan, because the plan parses the parameters immediately. Without a data
 * model, the plan leaves the key index and direction arrays null.
 */
package com.qualara.ac.distinct.director;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DistinctDirector implements ExecutionDirector, DataModelConsumer {
    private static final Logger log = LogManager.getLogger(DistinctDirector.class);

	private Parameters params;
	private DataModel mapperInputDm;

	public DistinctDirector() {
		this.params = null;
		this.mapperInputDm = null;
	}

	public DirectorDescriptor getDescriptor() {
        return new DistinctDirectorDescriptor();
	}

	public void init(Parameters params, DirectorContext context) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
        this.params = params;
	}

	public ExecutionPlan getExecutionPlan() {
		return new DistinctPlan(params, mapperInputDm);
	}


	/**
	 * Results pass through unchanged; the director does no work after the plan runs.
	 */
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		return results;
	}

	// DataModelConsumer API
	public void setDataModel(DataModel dataModel) {
		this.mapperInputDm = dataModel;
	}
}
