/*
 * Configures one task-parallel map-reduce pass. The prm_map and prm_reduce components of module
 * "lta" are wired to the application connection, and every mapper receives the same serialized
 * shared data. The parameter combinations are split into per-mapper instruction lists.
 * setProperties should be called before getMapperInstructions because it sets the mapper capacity
 * that the split uses. The constructor flag decides whether input comes from the default data
 * pointer or from an iteration source numbered 1.
 */
package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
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

public class RepLLPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware, IterationDataPointer,
MappersShareDataSource{

	/**
	 * Holds the last value given to setProperties and stays null until that call.
	 */
	Properties properties = null;
	private Parameters parameters;
	/** Shared data for the mappers. */
	protected ACSerializable mapData = null;
	/**
	 * Use to indicate whether this plan needs data pointer.<br>
	 * If true , further data pointer can be default.<br>
	 * Otherwise, further data pointer should be the input of IterationPlan<br>
	 */
	private boolean isOrigData;
	
	private PRMSettings settings;
	
	/**
	 * Holds every combination; its size is the target count and the input to the split.
	 */
	private DistParamCombList distParamList = null;
	
	/** Maximum maps can run simultaneously in java runtime. */
	protected int maxMapCapacity = 1;

	private static Logger log = LogManager.getLogger(RepLLPlan.class);

	
	/**
	 * Keeps the given references as they are, so changes made to distParamList before the
	 * instructions are built are seen by distributeTask.
	 */
	public RepLLPlan(boolean isOrigData, PRMSettings settings, Parameters parameters, ACSerializable mapdata, DistParamCombList distParamList) {	
		this.isOrigData = isOrigData;
		this.parameters = parameters;
		this.mapData = mapdata;
		this.settings = settings;
		this.distParamList = distParamList;
		
	}
	
	@Override
	public ExecutionStream getMapStream() {
		// The double-brace block is an anonymous subclass whose own parameters field shadows the
		// plan's, so the value is read through RepLLPlan.this. Each stream has one component, with
		// id "0", connected to "application".
		return new ExecutionStream(new Components(new StreamComponent(){{
			id = "0";
			componentId = "prm_map";
			moduleId = "lta";
			parameters = RepLLPlan.this.parameters;
		}}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(new Components(new StreamComponent(){{
			id = "0";
			componentId = "prm_reduce";
			moduleId = "lta";
			parameters = RepLLPlan.this.parameters;
		}}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public IterationDataPointer.Source[] readDataFromInputs() {
		// For derived data, one source is returned and its get() yields 1; for original data, the
		// method returns null.
		if (isOrigData == false) {
			IterationDataPointer.Source[] res = new IterationDataPointer.Source[1];
			res[0] = new IterationDataPointer.IterationSource(){
				@Override
				public int get() {
					return 1;
				}
			};
			return res;
		} 
		return null;
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;

		if (props != null) {
			Integer value = null;
			
			// When the lookup returns null, the capacity keeps its current value, which is 1 by
			// default.
			value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null)
				this.maxMapCapacity = value;
			
			if (RepLLPlan.log.isDebugEnabled()) {
				RepLLPlan.log.debug("Max map capacity: " + this.maxMapCapacity);
			}
		}
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Every mapper gets the same serialized mapData on the "mapSharedDataChannel" channel.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapData);
	}
	@Override
	public ComponentId getMapperTargetComponent() {

		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "lta";
			}

			@Override
			public String getComponentId() {
				return "prm_map";
			}
		};
	}
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// Produces one instruction stream per group from distributeTask, and each group holds at
		// least one combination.
		ArrayList<? extends ACSerializable> result = distributeTask();
		return ComponentUtils.asInstructions("mapInstructions", result);
	}

	/**
	 * Uses min(combinations, capacity) groups, which leaves none empty, and deals combinations out
	 * round-robin in their original order. For example, 5 combinations with capacity 2 give the
	 * groups {0,2,4} and {1,3}. No combinations give an empty list. With combinations present the
	 * capacity must be positive, because zero groups make the modulo divide by zero.
	 */
	private ArrayList<DistParamCombList> distributeTask() {
		int instructionSize = distParamList.getDistParamCombList().size();
		int mapperNum = maxMapCapacity;
		if(instructionSize < maxMapCapacity){
			mapperNum = instructionSize;
		}
		
		ArrayList<DistParamCombList> result = new ArrayList<DistParamCombList>(mapperNum);
		for (int i = 0; i < mapperNum; i++) {
			result.add(i, new DistParamCombList(new ArrayList<DistParamComb>()));
		}

		// round-robin assignment of parameter combinations to mappers
		for(int i = 0; i < instructionSize;i++){
			int loc = i % mapperNum;
			result.get(loc).getDistParamCombList().add(distParamList.getDistParamCombList().get(i));
		}

		return result;
	}
	
	/**
	 * Counts all combinations, not the mapper groups they are split into.
	 */
	public int getNumberOfTargets() {
		return distParamList.getDistParamCombList().size();
	}


}
