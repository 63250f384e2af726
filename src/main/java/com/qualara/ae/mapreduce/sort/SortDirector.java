/*
 * Turns the sortFields parameter into a sort plan: init keeps the parameters, and getExecutionPlan
 * reads each list entry's name and direction into an insertion-ordered set of (field, direction)
 * pairs that becomes the plan's sorting fields. The plan is both a sort plan and a map-reduce
 * plan, but it has no secondary sort fields and no map or reduce stream. postAnalyze returns the
 * results it is given.
 */
package com.qualara.ae.mapreduce.sort;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MapReduceExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.SortExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec.Direction;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The director of the ASL sort function ("sortdirector:director"): its plan is a sort plan on the
 * fields of the sortFields parameter, in their order, each with its direction ("ascending" or
 * "descending"). The plan carries no streams of its own; the sort shell runs its sampling,
 * balancing and sort jobs on the records handed to it, and the results pass through unchanged.
 */
public class SortDirector implements ExecutionDirector {

	/**
	 * Set by init; getExecutionPlan reads it, so it must run after init.
	 */
	private Parameters params;

	public DirectorDescriptor getDescriptor() {
		return new DirectorDescriptor() {
			public String getDescription() {
				return "Sort Director";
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
				return null;
			}

			public String getDirectorId() {
				return "director";
			}

			public String getModuleId() {
				return "sortdirector";
			}
		};
	}

	public void init(Parameters params, DirectorContext context) {
		this.params = params;
	}

	public ExecutionPlan getExecutionPlan() {
		// The LinkedHashSet keeps the fields in the order sortFields gives them.
		final Set<Tuple2<String, Direction>> fields = new LinkedHashSet<Tuple2<String, Direction>>();
		Parameter sortFields = params.getParameter("sortFields");
		// Each list entry must be a struct with string members name and direction; the cast below
		// fails for anything else.
		Iterator<ParamValue> it = sortFields.getValueAs(ListParamValue.class).iterator();
		while (it.hasNext()) {
			StructParamValue field = (StructParamValue) it.next();
			String name = field.get("name").getValueAs(StringParamValue.class).getValue();
			String direction = field.get("direction").getValueAs(StringParamValue.class).getValue();
			// Only the exact, case-sensitive "descending" gives DESC; "Descending", "desc" or any
			// other text gives ASC, so {name: "age", direction: "DESC"} sorts ascending.
			fields.add(new Tuple2<String, Direction>(name, "descending".equals(direction) ? Direction.DESC : Direction.ASC));
		}
		return new SortPlan(fields);
	}

	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		return results;
	}

	/**
	 * One field set serves both plan types; the map and reduce streams are null, so the plan
	 * carries no streams of its own.
	 */
	private static class SortPlan implements SortExecutionPlan, MapReduceExecutionPlan {

		private final Set<Tuple2<String, Direction>> fields;

		SortPlan(Set<Tuple2<String, Direction>> fields) {
			this.fields = fields;
		}

		public Set<Tuple2<String, Direction>> getSortingFields() {
			return fields;
		}

		public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
			// No secondary sort: callers get null, not an empty set.
			return null;
		}

		public ExecutionStream getMapStream() {
			return null;
		}

		public ExecutionStream getReduceStream() {
			return null;
		}
	}
}
