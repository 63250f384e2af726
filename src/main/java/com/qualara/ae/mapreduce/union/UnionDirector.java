package com.qualara.ae.mapreduce.union;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.UnionExecutionPlan;

/**
 * The director of the ASL union function ("uniondirector:director"): its plan is a union plan,
 * which the union shell runs over the branches of the union (their fields match by position, as
 * the union function checks); the results pass through unchanged.
 */
public class UnionDirector implements ExecutionDirector {

	public DirectorDescriptor getDescriptor() {
		return new DirectorDescriptor() {
			public String getDescription() {
				return "Union Director";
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

			// Null rather than an empty Parameters; the director takes no parameters.
			public Parameters getSupportedParameters() {
				return null;
			}

			public String getDirectorId() {
				return "director";
			}

			public String getModuleId() {
				return "uniondirector";
			}
		};
	}

	/**
	 * Nothing to set up: the plan depends on neither the parameters nor the context.
	 */
	public void init(Parameters params, DirectorContext context) {
	}

	public ExecutionPlan getExecutionPlan() {
		// A new, empty UnionExecutionPlan on each call; the union shell accepts the plan by this
		// type.
		return new UnionExecutionPlan() {
		};
	}

	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		return results;
	}
}
