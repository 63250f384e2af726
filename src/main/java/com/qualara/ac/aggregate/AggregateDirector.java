package com.qualara.ac.aggregate;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

/**
 * The director of the ASL aggregate function ("aggregate:director"), which the aggregate function
 * and the PSM record count run where the data source cannot take the aggregation: a data-parallel
 * plan whose shuffle sorts the records on the key fields, so that each reducer group holds the
 * records of one key, aggregated by the reduce component. The parameters are the function's
 * configuration: "keys" (field names) and "output" (each with "outName", "function" and, but for
 * count, "field").
 */
public class AggregateDirector implements ExecutionDirector, DataModelConsumer {

	/**
	 * Set by init and setDataModel; both must be called before getExecutionPlan.
	 */
	private Parameters params;
	private DataModel inputDataModel;

	public DirectorDescriptor getDescriptor() {
		return new DirectorDescriptor() {
			public String getDescription() {
				return "Aggregate Director";
			}

			public String getVendor() {
				return "IBM";
			}

			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}

			public String getVersion() {
				return "1.0.0.0";
			}

			public Parameters getSupportedParameters() {
				// The same parameter set as the reduce component's, so the plan's parameters pass
				// unchanged to the reducer.
				return Aggregation.supportedParameters();
			}

			public String getDirectorId() {
				// Together with the module id below, this forms "aggregate:director".
				return "director";
			}

			public String getModuleId() {
				return "aggregate";
			}
		};
	}

	public void init(Parameters params, DirectorContext context) {
		this.params = params;
	}

	public void setDataModel(DataModel dataModel) {
		this.inputDataModel = dataModel;
	}

	public ExecutionPlan getExecutionPlan() {
		// A new plan on each call; building it checks the fields and functions against the input
		// data model.
		return new AggregatePlan(params, inputDataModel);
	}

	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		// The results are returned unchanged.
		return results;
	}
}
