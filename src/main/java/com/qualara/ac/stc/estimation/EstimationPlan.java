/*
 * Builds a map-only parallel job that spreads a list of theta values across mappers. The
 * constructor takes the parameters, the shared data to broadcast and the thetas. setProperties may
 * change the mapper capacity from its default of 1, and getMapperInstructions then deals the
 * thetas round-robin into at most that many EstimationInstruction batches. Every mapper runs the
 * same "stc_parallel_mapper" component with the plan's parameters and receives the serialized
 * shared data. No reduce stream is defined, and the reducer hint is 0.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stc.utils.STCUtility;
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
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;


public class EstimationPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware {
	private static Logger log = Logger.getLogger(EstimationPlan.class);
	
	protected Properties properties;
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	protected Parameters parameters;
	protected ACSerializable mapSharedData = null;
	/**
	 * One entry per estimation task; its size also caps the number of mappers.
	 */
	private List<Double> thetaTasks = null;
	private List<EstimationInstruction> instructions = null;

	public EstimationPlan(MutableParameters pars, ACSerializable mapSharedData, List<Double> thetaTasks) {
		super();
		parameters = pars;
		this.mapSharedData = mapSharedData;
		this.thetaTasks = thetaTasks;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		// A single component with local id "0" whose output is connected to "application".
		return new ExecutionStream(
				"MAP",
				new Components(
						new StreamComponent() {{
							id = "0";
							componentId = "stc_parallel_mapper";
							moduleId = "stc";
							
							parameters = EstimationPlan.this.parameters;
						}}
				),
				(new DataConnections()).connect("0", "application"),
				null
		);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		return null;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		
		//To make sure the tasks are assigned to those maps
		int mapCount = thetaTasks.size();
		// mapCount is the smaller of the task count and the capacity, so 5 thetas with capacity 2
		// give 2.
		if (maxMapCapacity <= mapCount){
			mapCount = maxMapCapacity;
		}
		
		instructions = new ArrayList<EstimationInstruction>();
		// Round-robin dealing: with 5 thetas and mapCount 2, batch 0 gets thetas 0, 2 and 4, and
		// batch 1 gets 1 and 3. Positions fill in order, so pos can only be one past the list end,
		// which is when a new batch is created. An empty theta list yields no batches.
		for (int i=0; i<thetaTasks.size(); ++i) {
			int pos = i % mapCount;
			EstimationInstruction ins = null;
			if (pos >= instructions.size()) {
				ins = new EstimationInstruction();
				instructions.add(ins);
			}
			else {
				ins = instructions.get(pos);
			}
						
			ins.addThetas(thetaTasks.get(i));
		}

		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}
	
	/**
	 * Same minimum as getNumMappersHint, so the target count matches the number of instruction
	 * batches.
	 */
	public int getNumberOfTargets() {
		return thetaTasks.size() > maxMapCapacity ? maxMapCapacity : thetaTasks.size();
	}
	
	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
        if (props != null) {
            // Only an integer value that is present changes the capacity; null props or a missing
            // key keep the current value.
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + maxMapCapacity);
        }		
	}


	public Integer getNumMappersHint() {
		return thetaTasks.size()>maxMapCapacity ? maxMapCapacity : thetaTasks.size();
	}


	/**
	 * Zero reducers, matching getReduceStream returning null.
	 */
	public Integer getNumReducersHint() {
		return 0;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return STCUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the same module and component as the map stream, so the instructions and shared
		// data reach that mapper.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "stc";
			}
			
			@Override
			public String getComponentId() {
				return "stc_parallel_mapper";
			}
		};
	}

}
