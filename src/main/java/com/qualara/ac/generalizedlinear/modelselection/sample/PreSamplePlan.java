/*
 * Describes a one-pass map/reduce job for the pre-sample step. The map stream runs the
 * generalizedLinear_modelselect_mapper component on each data split, and the reduce stream runs
 * generalizedLinear_reducer; both get the same parameters. A single reducer is requested. The
 * shared object given to the constructor is serialized and offered to mappers, and
 * getMapperTargetComponent points that data at the mapper component of the map stream.
 * setProperties reads per-job limits on parallel map and reduce tasks.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PreSamplePlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(GLEPlan.class);

	protected Properties properties;
	/**
	 * Both capacities default to 1 and change only when the matching property is present.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	protected Parameters parameters ;
	protected ACSerializable mapSharedData = null;
	
	public PreSamplePlan(MutableParameters pars, ACSerializable mapSharedData) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");

		return new ExecutionStream("MAP", // name
				new Components(new StreamComponent()				
				{{
					id = "0";					
					componentId = "generalizedLinear_modelselect_mapper";
					moduleId = "generalizedLinear";
					// Inside the double-brace initializer the bare name is StreamComponent's own
					// field, so the plan's parameters are reached through PreSamplePlan.this.
					parameters = PreSamplePlan.this.parameters;
				}}),

				new DataConnections()
				.connect("0", "application"), 

				null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");

		return new ExecutionStream("REDUCE", // name
				new Components(new StreamComponent()
				{{
					id = "0";
					
					componentId = "generalizedLinear_reducer";					
					moduleId = "generalizedLinear";					
					parameters = PreSamplePlan.this.parameters;
				}}),

				new DataConnections()
				.connect("0", "application"),

				null);
	}

	@Override
	public Integer getNumMappersHint() {
		return null;
	}



	
	@Override
	public Integer getNumReducersHint() {
		// Asks for a single reducer, so all map output can be combined in one place.
		return 1;
	}

	private static final String MAX_MAP_PARALLEL_TASKS = "max.map.parallel.tasks";
	private static final String MAX_REDUCE_PARALLEL_TASKS = "max.reduce.parallel.tasks";

	@Override
	public void setProperties(Properties arg0) {
		if(log.isDebugEnabled())
			log.debug("JobAware properties: "+arg0);
		properties = arg0;
		// A null property set leaves the stored capacities as they were.
		if(properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty(MAX_MAP_PARALLEL_TASKS, properties);
			if(value != null) {
				maxMapCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty(MAX_REDUCE_PARALLEL_TASKS, properties);
			if(value != null) {
				maxReduceCapacity = value;
			}

			if(log.isDebugEnabled()) {
				log.debug("Max map capacity: "+maxMapCapacity);
				log.debug("Max reduce capacity: "+maxReduceCapacity);
			}
		}
	}
	
	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}
	
	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Serializes mapSharedData under the name mapSharedDataChannel, the same channel name
		// FilterRecords skips when reading its inputs.
		return GLEUtility.generateSharedData("mapSharedDataChannel", this.mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			
			@Override
			public String getModuleId() {
				return "generalizedLinear";
			}
			
			@Override
			public String getComponentId() {
				return "generalizedLinear_modelselect_mapper";
			}
		};
	}
}
