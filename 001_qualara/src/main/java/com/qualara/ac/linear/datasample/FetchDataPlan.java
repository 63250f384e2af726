/*
 * Describes a one-reducer map-reduce job for the linear module. The map stream runs
 * "Linear_modelselect_mapper" and the reduce stream runs "linear_reducer". Both receive the
 * Parameters given to the constructor, and both send their output to the application. The mapper
 * gets the constructor's shared data over "mapSharedDataChannel", plus a single instruction stream
 * built from DummySharedData(0). The maximum map parallelism comes from job properties through
 * setProperties, and the mapper count is left to the framework.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.linear.base.DummySharedData;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class generates execution stream plan for MR job execution. 
 * It uses a single reducer.
 *
 */
public class FetchDataPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware, MappersShareDataSource {
	private static Logger log = LogManager.getLogger(FetchDataPlan.class);

	protected Parameters parameters;
	protected ACSerializable mapSharedData = null;
	/**
	 * Default of 1, replaced by setProperties when the job properties supply
	 * "max.map.parallel.tasks".
	 */
	protected int maxMapCapacity = 1;

	/**
	 * Constructor
	 * 
	 * @param pars
	 *            Parameters passed to the plan generator
	 * @param mapSharedData
	 *            shared data
	 */
	public FetchDataPlan(Parameters pars, ACSerializable mapSharedData) {
		parameters = pars;
		this.mapSharedData = mapSharedData;
	}

	/**
	 * Return the map stream.
	 * 
	 * @return the map stream.
	 */
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		// The anonymous StreamComponent subclass sets its fields in an instance initializer.
		// Inside it, plain `parameters` refers to the component's own field, so the plan's value
		// has to be reached through FetchDataPlan.this.
		return new ExecutionStream("MAP", new Components(new StreamComponent[] { 
				new StreamComponent() {
					{
						id = "0";
						componentId = "Linear_modelselect_mapper";
						moduleId = "linear";
						parameters = FetchDataPlan.this.parameters;
					}
				}
				}), new DataConnections()
				.connect("0", "application"), null);
	}

	/**
	 * Return the reduce stream.
	 * 
	 * @return the reduce stream.
	 */
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");		
		return new ExecutionStream("REDUCE", new Components(new StreamComponent[] { new StreamComponent() {
			{
				id = "0";
	            componentId = "linear_reducer";
	            moduleId = "linear";
				parameters = FetchDataPlan.this.parameters;
			}
		} }), new DataConnections().connect("0", "application"), null);
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobAware#setProperties(java.util.Properties)
	 */
	@Override
	public void setProperties(Properties props) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		// Null properties, or a null from getIntProperty, keep the current maxMapCapacity.
		if (props != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value.intValue();
			}
			if (log.isDebugEnabled()) {
				log.debug("Max map capacity: " + maxMapCapacity);
			}
		}
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// The list holds exactly one instruction stream, registered under the name
		// "mapInstructions".
		ArrayList<InputStream> instructions = new ArrayList<>(1);
		instructions.add(ComponentUtils.asInputStream(new DummySharedData(0)));
		return new Tuple2<String, Collection<InputStream>>("mapInstructions", instructions);
	}

	public Integer getNumMappersHint() {
	    // A null hint leaves the number of mappers to the framework.
	    return null;
	}

	public Integer getNumReducersHint() {
		return 1;
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData#getMapperSharedData()
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return ACMapReduceUtils.generateSharedData(
				"mapSharedDataChannel", mapSharedData);
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource#getMapperTargetComponent()
	 */
	@Override
	public ComponentId getMapperTargetComponent() {
		// The module and component ids match the mapper declared in getMapStream, so the shared
		// data is addressed to that component.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "linear";
			}
			@Override
			public String getComponentId() {
				return "Linear_modelselect_mapper";
			}
		};
	}
	
	public int getNumberOfTargets(){
		return 1;
	}

}
