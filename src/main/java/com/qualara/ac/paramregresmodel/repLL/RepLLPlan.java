/*
 * Describes a map-reduce run that spreads distribution/parameter combinations over several mappers
 * and merges their outputs in a reducer. The map and reduce streams each hold a single component
 * in module lta, prm_map or prm_reduce, and both get the same parameters. setProperties decides
 * how many mappers may run, distributeTask deals the combinations into that many instruction
 * lists, and the shared data packet is serialized for the mappers to read. When the run is not on
 * original data, the input is pointed at an iteration source.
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

import org.apache.log4j.Logger;

/**
 * Plan implementation which distributes the distribution/parameter combinations
 * over multiple mappers and adds a reduce phase to integrate Map tasks outputs.
 */
public class RepLLPlan implements
TaskParallelPlan, MapperSharedData,	JobDimension, JobAware, IterationDataPointer,
MappersShareDataSource {

	Properties properties = null;

	/** The parameters from the UI */
	private Parameters parameters;

	/** data packet */
	protected ACSerializable mapData = null;

	/**
	 * When false, readDataFromInputs supplies an iteration source; when true it returns null.
	 */
	private boolean isOrigData;
	
	/** The settings to use */
	private PRMSettings settings;

	private DistParamCombList distParamList = null;

	/** The maximum number of map that can be run in parallel **/
	protected int maxMapCapacity = 1;

	private static Logger log = Logger.getLogger(RepLLPlan.class);

	public RepLLPlan (boolean isOrigData, PRMSettings settings, Parameters parameters, ACSerializable mapShareData,
			DistParamCombList distParamList) { 
		this.isOrigData = isOrigData;
		this.parameters = parameters;
		this.mapData = mapShareData;
		this.settings = settings;
		this.distParamList = distParamList;
	}
	
	@Override
	public ExecutionStream getMapStream() {
		return new ExecutionStream(
				new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "prm_map";
						moduleId = "lta";
						parameters = RepLLPlan.this.parameters;
					}
				}),
				new DataConnections()
				.connect("0","application")
				,null
				);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
				new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "prm_reduce";
						moduleId = "lta";
						parameters = RepLLPlan.this.parameters;
					}
				}),
				new DataConnections()
				.connect("0","application")
				,null
				);
	}

	@Override
	public IterationDataPointer.Source[] readDataFromInputs() {
		// Non-original data gets exactly one iteration source whose get() returns 1.
		if(!this.isOrigData) {
			IterationDataPointer.Source[] res = new IterationDataPointer.Source[1];
			
			res[0] = new IterationDataPointer.IterationSource() {
				@Override
				public int get () { return 1; }
			};

			return res;
		}
		else {
			return null;
		}
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;
		if (props != null) {
			// The max.map.parallel.tasks property overrides the default capacity of 1; if the
			// property is absent, or props is null, the current value stays.
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value;
			}
			if (log.isDebugEnabled())
				log.debug(
						"Max map capacity: "+ this.maxMapCapacity
						);
		}		
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	public Tuple2<String, InputStream> getMapperSharedData() { 
		// Mappers read exactly one CCBitSet from this stream in initMapper, so the packet must
		// serialize to that layout, as RepLLShareData does.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", this.mapData);
	}

	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {	
				return "lta";
			}

			public String getComponentId() {
				return "prm_map";
			}
		};
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// distributeTask builds the per-mapper combination lists, which are sent under the
		// mapInstructions name.
		ArrayList<? extends ACSerializable> result = this.distributeTask();
		return ComponentUtils.asInstructions("mapInstructions", result);
	}
	
	/**
	 * Deals the combinations round-robin over at most maxMapCapacity lists. For example, 7
	 * combinations with capacity 3 give 3 lists holding indices 0, 3 and 6; 1 and 4; and 2 and 5.
	 * Two combinations with capacity 3 give 2 lists of one each. With no combinations mapperNum is
	 * 0, the dealing loop never runs, and an empty result is returned.
	 */
	private  ArrayList<DistParamCombList> distributeTask() {
		int instructionSize = this.distParamList.getDistParamCombList().size();
		int mapperNum = this.maxMapCapacity;
		// adjust the mapperNum if there are few tasks
		if(instructionSize < maxMapCapacity) {
			mapperNum = instructionSize;
		}
		// generate result list for sending Instructions
		ArrayList<DistParamCombList> result = new ArrayList<DistParamCombList>(mapperNum);
		
		// init the ArrayList<DistParamComb> for each DistParamCombList
		for (int i = 0 ; i < mapperNum; i++) {
			result.add(i, new DistParamCombList(new ArrayList<DistParamComb>()));
		}
		
		// distribute tasks
		for (int i = 0; i < instructionSize; i++) {
			int  loc = i % mapperNum;
			result.get(loc).getDistParamCombList().add(this.distParamList.getDistParamCombList().get(i));
		}

		return result;
	}

	public int getNumberOfTargets() {
		// Counts combinations, not mapper lists, so it can exceed the number of instructions
		// produced.
		return this.distParamList.getDistParamCombList().size();
	}
}
