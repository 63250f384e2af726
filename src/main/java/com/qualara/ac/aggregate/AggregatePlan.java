package com.qualara.ac.aggregate;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The aggregation as a data-parallel plan: the mappers pass the records on (noop:noop), the shuffle
 * sorts them on the key fields, and the reducers aggregate each key's records (aggregate:reducer).
 */
public class AggregatePlan implements DataParallelPlan, SortSpec {

	private final Parameters params;
	private final Aggregation aggregation;

	public AggregatePlan(Parameters params, DataModel inputDataModel) {
		this.params = params;
		// Built here so that a bad field or function fails when the plan is made.
		this.aggregation = new Aggregation(params, inputDataModel);
	}

	public ExecutionStream getMapStream() {
		// The mappers pass the records on unchanged and need no parameters.
		return stream("noop", "noop", new Parameters());
	}

	public ExecutionStream getReduceStream() {
		// The reducer gets the same parameters, so it builds the same aggregation against its own
		// input model.
		return stream(AggregateReduceComponent.MODULE_ID, AggregateReduceComponent.COMPONENT_ID, params);
	}

	public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
		// Insertion order keeps the keys in the configured order, which is the sort order.
		Set<Tuple2<String, SortSpec.Direction>> fields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
		for (String key : aggregation.getKeys()) {
			// Ascending here, but the reducer only needs equal keys to be adjacent.
			fields.add(new Tuple2<String, SortSpec.Direction>(key, SortSpec.Direction.ASC));
		}
		return fields;
	}

	public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
		// No secondary sort, so this plan sets no order for the records within a key group.
		return null;
	}

	private static ExecutionStream stream(final String module, final String component, final Parameters params) {
		return new ExecutionStream(new Components(new StreamComponent[] { new StreamComponent() {
			{
				// The id "0" is the one connected to "application" below.
				id = "0";
				moduleId = module;
				componentId = component;
				parameters = params;
			}
		} }), new DataConnections().connect("0", "application"), null);
	}
}
