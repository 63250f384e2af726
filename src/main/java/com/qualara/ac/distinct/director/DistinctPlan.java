/*
 * Describes a data-parallel job made of a map stream and a reduce stream, plus the sort fields it
 * reports through SortSpec. Each stream holds a single component with id 0, wired to application
 * and given the full parameter set. The constructor builds a DistinctData right away, so an
 * unknown field name fails when the plan is created.
 */
package com.qualara.ac.distinct.director;

import com.qualara.ac.distinct.common.DistinctData;
import com.qualara.ac.distinct.mapper.DistinctMapComponentDescriptor;
import com.qualara.ac.distinct.reducer.DistinctReduceComponentDescriptor;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;

import java.util.Set;

public class DistinctPlan implements SortSpec, DataParallelPlan {

	private final Parameters params;
	private final	DistinctData data;
	/**
	 * c'tor - sets the parameters and the data
	 * @param params
	 * @param mapperInputDm
	 */
	public DistinctPlan(Parameters params, DataModel mapperInputDm) {
		this.params = params;
		data = new DistinctData(params, mapperInputDm);
	}

	
	public ExecutionStream getMapStream() {
		return new ExecutionStream(
			    new Components(new StreamComponent[] { new StreamComponent() {
			        {
			            id = "0";
			            ComponentDescriptor descriptor = new DistinctMapComponentDescriptor();
			            componentId = descriptor.getComponentId();
			            moduleId = descriptor.getModuleId();
			            parameters = DistinctPlan.this.params;
			        }
			    } }),
			    new DataConnections().connect("0", "application"), null);
	}

	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
			    new Components(new StreamComponent[] { new StreamComponent() {
			        {
			            id = "0";
			            ComponentDescriptor descriptor = new DistinctReduceComponentDescriptor();
			            componentId = descriptor.getComponentId();
			            moduleId = descriptor.getModuleId();
			            parameters = DistinctPlan.this.params;
			        }
			    } }),
			    new DataConnections().connect("0", "application"), null);
	}
	
	/**
	 * Sorts by the group-by fields, not by sortBy, and returns null when no groupBy parameter was
	 * given.
	 */
	public Set<Tuple2<String, SortSpec.Direction>> getSortingFields(){
		return data.getGroupByFields();
	}
	
	/**
	 * Returns null, so no secondary sort fields are reported, even when sortBy is set.
	 */
	public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields(){
		return null;
	}
}
