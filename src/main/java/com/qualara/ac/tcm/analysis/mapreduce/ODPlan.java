/*
 * Plans a map-only outlier detection job. The constructors gather parameters and target series,
 * and setProperties reads the map parallelism from job properties. getMapperInstructions splits
 * the targets into batches, one AnalysisInstruction per mapper. getMapStream wires one od_mapper
 * component to the container channel, while getReduceStream returns null. Batches are built once
 * and cached, so setProperties has to run before the first getMapperInstructions call for the
 * capacity to count.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The plan of outlier detection.
 *   
 */
@SuppressWarnings({"serial"})
public class ODPlan implements TaskParallelPlan, MappersShareDataSource, JobDimension, JobAware {
	
	private static Logger log = Logger.getLogger(ODPlan.class);
	
	/** SPSS Modeler parameters */
    protected MutableParameters parameters;
    // Source of the application input, bound in getMapStream to the component id "0".
    private ContainerChannel containerChannel;
	
    /** Hadoop cluster related parameters */
	private int maxMapCapacity = 1;//the number of cores in each host
	// Bounds on the batch size; getInstructions clamps its computed size into the range from
	// minMapAbility to maxMapAbility.
	private int maxMapAbility = 100;//the number of series that a mapper can handle
	private int minMapAbility = 10;
	
	/** The number of targets per execution context (TOEC) represents the number of targets each EC handles by default. */
	private int TOEC = 100;
	
	/** The analysis instructions for each mapper */
	private List<ACSerializable> instructions;
	
	private List<FieldID> targetIDs;
	
	// Builds a reduced parameter set from the top-level isDataEncoded and maxLag, then the
	// standard or non-standard start and end times from the outlierDetection struct, skipping any
	// that are absent, then its threshold. The plan covers just the one target series.
	public ODPlan(Parameters params, ContainerChannel containerChannel, 
			boolean isStdTime, FieldID targetID) {
		this.containerChannel = containerChannel;
		
		List<Parameter> lstParams = new ArrayList<Parameter>();
		lstParams.add(params.getParameter("isDataEncoded"));
		lstParams.add(params.getParameter("maxLag"));
		
		StructParamValue paramValue = (StructParamValue) 
        		params.getValueOf("outlierDetection", StructParamValue.class);
		if (isStdTime) {
			//adding time range 
	        if (paramValue.get("stdStartTime") != null) {
	        	lstParams.add(paramValue.get("stdStartTime"));
	        }
	        if (paramValue.get("stdEndTime") != null) {
	        	lstParams.add(paramValue.get("stdEndTime"));
	        }
		} else {
			//adding time range 
	        if (paramValue.get("nonStdStartTime") != null) {
	        	lstParams.add(paramValue.get("nonStdStartTime"));
	        }
	        if (paramValue.get("nonStdEndTime") != null) {
	        	lstParams.add(paramValue.get("nonStdEndTime"));
	        }
		}
		
		//adding threshold
        lstParams.add(paramValue.get("threshold"));

		this.parameters = new MutableParameters(lstParams);
		targetIDs = new ArrayList<FieldID>(1);
		targetIDs.add(targetID);
	}
	
	// Keeps all given parameters and uses the caller's list itself as the targets.
	public ODPlan(Parameters params, ContainerChannel containerChannel, List<FieldID> targetIDs) {
		this.containerChannel = containerChannel;
		this.targetIDs = targetIDs;
		this.parameters = new MutableParameters(params);
	}
	
	

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		return ComponentUtils.asInstructions("mapInstructions", getInstructions());
	}
	

	@Override
	public ExecutionStream getMapStream() {
        // One component with id "0" runs od_mapper from the tcm module with this plan's
        // parameters; the container map uses the same id, so the two ids must match.
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
            {
                id = "0";
                componentId = "od_mapper";
                moduleId = "tcm";
                parameters = ODPlan.this.parameters;
            }
        }}));
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        IdMapping<ContainerChannel> contMap;
        contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", ODPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);
        return builder.build();
	}
	

	@Override
	public ExecutionStream getReduceStream() {
		//reducer is unneeded
		return null;
	}
	

	
	public Integer getNumMappersHint() {
		return null;
	}
	
	
	public Integer getNumReducersHint() {
		return null;
	}
	

	// Only max.map.parallel.tasks is read; when it is absent or props is null, maxMapCapacity
	// keeps its current value, initially 1.
	@Override
	public void setProperties(Properties props) {
		//obtaining resource settings
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		if (props != null) {
			//setting capacities
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null) { 
				maxMapCapacity = value;
			}	
			log.debug("Max map capacity: " + maxMapCapacity);
		}
	}
	

	// Integer division gives a factor of 100 / TOEC, which is 1 at the TOEC of 100, so 5 targets
	// report 5.
	public int getNumberOfTargets() {
		return targetIDs.size() * (100 / TOEC);
	}
	

	/**
	 * @return the analysis instructions for each mapper; "mapInstructions" is the key in the instruction set of each mapper
	 */
	@SuppressWarnings("unchecked")
	private List<ACSerializable> getInstructions() {
		// The batch size is targets / (capacity - 1), clamped into the bounds. Example: 250
		// targets at capacity 6 give 50, so 5 batches; at capacity 1 they give 250, clamped to
		// 100, so batches of 100, 100 and 50. With 15 targets at capacity 6 the size of 3 is
		// raised to 10, giving batches of 10 and 5.
		if (instructions == null) {
			//first time scheduling operation
			instructions = new ArrayList<ACSerializable>();
			int numPerMapper = 0;
			if (maxMapCapacity <= 1) {
				numPerMapper = targetIDs.size(); // parallel processing is disabled
			} else {
				numPerMapper = (int) targetIDs.size() / (maxMapCapacity - 1);
			}
			if (numPerMapper > maxMapAbility) {
				numPerMapper = maxMapAbility;
			} else if (numPerMapper < minMapAbility) {
				numPerMapper = minMapAbility;
			}
			int n = 0;
			// These instructions carry no target. The first one exists before the loop, so an
			// empty target list still yields one instruction with no series.
			AnalysisInstruction ins = new AnalysisInstruction();
			instructions.add(ins);
			for (FieldID targetID: targetIDs) {
				// A new instruction starts only once the current one holds numPerMapper series, so
				// only the last can be partly filled.
				if (n >= numPerMapper) {
					ins = new AnalysisInstruction();
					instructions.add(ins);
					n = 0;
				}
				n++;
				ins.addSeries(targetID);
			}
			log.debug("The needed mappers: " + instructions.size());
		}
		return instructions;
	}
}
