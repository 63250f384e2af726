/*
 * Describes a single map-reduce job for data sampling: the map stream runs the linear mapper
 * component and the reduce stream runs the linear reducer, and both get the plan's parameters. The
 * serialized mapSharedData is offered to mappers on mapSharedDataChannel, and one dummy
 * instruction stream goes out on mapInstructions. Job properties may change the map parallelism,
 * which otherwise stays at 1, and one reducer is requested.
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

import org.apache.log4j.Logger;

/**
 * Default {@link TaskParallelPlan} implementation. 
 */
public class FetchDataPlan implements 
TaskParallelPlan, 
MapperSharedData, JobDimension, JobAware,
MappersShareDataSource
{
	private static Logger log = Logger.getLogger(FetchDataPlan.class);

	protected Parameters parameters;
	protected ACSerializable mapSharedData = null; 
	/**
	 * Maximum number of parallel tasks allowed for the plan.
	 * Note that the actual number can be smaller. 
	 */
	protected int maxMapCapacity = 1;

	/**
	 * Constructs common component plan.
	 * @param pars the Parameters
	 * @param mapSharedData the data that will be accessible for map tasks
	 */
	public FetchDataPlan(Parameters pars, ACSerializable mapSharedData) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
	}



	@Override
	public ExecutionStream getMapStream() {
		if(log.isDebugEnabled()) log.debug("getMapStream");
		// One component with id "0" whose output is connected to the "application" binding. Its
		// component and module ids must match those returned by getMapperTargetComponent.
		return new ExecutionStream(
				"MAP",//output binding of the stream
				new Components(
						new StreamComponent() {
							{
								this.id = "0";
								this.componentId = "Linear_modelselect_mapper";
								this.moduleId = "linear";
								this.parameters =  FetchDataPlan.this.parameters;
							}
						}
						),
						new DataConnections() 
				.connect("0", "application")
				,
				null //constants
				);

	}

	@Override
	public ExecutionStream getReduceStream() {
		if(log.isDebugEnabled()) log.debug("getReduceStream");
		// Same single-component layout as the map stream, but it runs the linear reducer
		// component.
		return new ExecutionStream(

				"REDUCE",//output binding of the stream
				new Components(
						new StreamComponent() {
							{
								this.id = "0";
								this.componentId = "linear_reducer";
								this.moduleId = "linear";
								this.parameters =  FetchDataPlan.this.parameters;
							}
						}
						),
						new DataConnections() 
				.connect("0", "application")
				,
				null //constants
				);
	}

	@Override
	public void setProperties(Properties props) {
		if(log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		if(props != null) {
			// Only a property that ACMapReduceUtils can read as an integer replaces the current
			// capacity. A null props or an absent value keeps the default of 1.
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if(value != null) {
				maxMapCapacity = value;
			}
			if(log.isDebugEnabled()) {
				log.debug("Max map capacity: " + maxMapCapacity);
			}
		}
	}



	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		ArrayList<InputStream> instructions = new ArrayList<InputStream>(1);
		// A single instruction built from a DummySharedData with argument 0, so exactly one
		// instruction stream is produced.
		instructions.add(ComponentUtils.asInputStream(new DummySharedData(0)));
		return new Tuple2<String, Collection<InputStream>>("mapInstructions", instructions);
	} 



	public Integer getNumMappersHint() {
		// No mapper count hint is given.
		return null;                                                                         
	}

	public Integer getNumReducersHint() {
		return 1;
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}   

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// FilterRecords.setInputData skips an input channel with this same name, so renaming it on
		// one side only would make that component treat the shared data as records.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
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


	/**
	 * One target, matching the single component named by getMapperTargetComponent.
	 */
	public int getNumberOfTargets() {
		return 1;
	}

}
