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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Task-parallel map-only plan for outlier detection: the targets are split into batches and each
 * mapper gets one AnalysisInstruction.
 */
public class ODPlan implements TaskParallelPlan, MappersShareDataSource,
		JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(ODPlan.class);

	protected MutableParameters parameters;

	private ContainerChannel containerChannel;

	private List<FieldID> targetIDs;

	private int maxMapCapacity = 1;
	private int maxMapAbility = 100;
	private int minMapAbility = 10;
	/**
	 * getNumberOfTargets scales by 100 / TOEC with integer division: 100 gives a factor of 1.
	 */
	private int TOEC = 100;

	// according to estimated ability and the number of targets assigned to
	// ODPlan,
	// build a list of AnalysisInstruction. Each instruction has a part of
	// targets.
	// And each map will assign with one AnalysisInstruction.
	private List<ACSerializable> instructions;

	/**
	 * create map reduce plan for outlier detection and split targets to many
	 * camps according to the number of maps and the capability of each map
	 * 
	 * @param params
	 *            the configure parameters for outlier detection
	 * @param containerChannel
	 * @param isStdTime
	 *            if true, outlier detection will be done over the range from
	 *            stdStartTime to stdEndTime. otherwise, the range is from
	 *            nonStdStartTime to nonStdEndTime.
	 * @param targetID
	 *            the target to be detected
	 */
	public ODPlan(Parameters params, ContainerChannel containerChannel,
			boolean isStdTime, FieldID targetID) {
		this.containerChannel = containerChannel;
		List<Parameter> lstParams = new ArrayList<Parameter>();
		// Only these settings reach the mappers: isDataEncoded, maxLag, the start and end times
		// for the chosen range when present, and threshold.
		lstParams.add(params.getParameter("isDataEncoded"));
		lstParams.add(params.getParameter("maxLag"));
		// extract the range
		StructParamValue paramValue = (StructParamValue) params.getValueOf(
				"outlierDetection", StructParamValue.class);
		if (isStdTime) {
			if (paramValue.get("stdStartTime") != null) {
				lstParams.add(paramValue.get("stdStartTime"));
			}
			if (paramValue.get("stdEndTime") != null) {
				lstParams.add(paramValue.get("stdEndTime"));
			}
		} else {
			if (paramValue.get("nonStdStartTime") != null) {
				lstParams.add(paramValue.get("nonStdStartTime"));
			}
			if (paramValue.get("nonStdEndTime") != null) {
				lstParams.add(paramValue.get("nonStdEndTime"));
			}
		}
		lstParams.add(paramValue.get("threshold"));
		parameters = new MutableParameters(lstParams);
		targetIDs = new ArrayList<FieldID>(1);
		targetIDs.add(targetID);
	}
	/**
	 * @param params
	 *            the configure parameters
	 * @param containerChannel
	 * @param targetIDs
	 */
	public ODPlan(Parameters params, ContainerChannel containerChannel,
			List<FieldID> targetIDs) {
		this.containerChannel = containerChannel;
		this.targetIDs = targetIDs;
		this.parameters = new MutableParameters((Parameters) params);
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		return ComponentUtils
				.asInstructions("mapInstructions", getInstructions());
	}

	@Override
	public ExecutionStream getMapStream() {

		ExecutionStream.Builder executionStreamBuilder = new ExecutionStream.Builder();

		final Components components = new Components(new StreamComponent[] { new StreamComponent() {
			{
				this.id = "0";
				componentId = "od_mapper";
				moduleId = "tcm";
				parameters = ODPlan.this.parameters;
			}
		} });
		executionStreamBuilder.setComponents(components);

		// execution streams
		final DataConnections dataConnections = new DataConnections().connect("0", "application");
		executionStreamBuilder.setDataConnections(dataConnections);

		// containers setup
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", containerChannel);
			}
		};

		executionStreamBuilder.setApplicationInputContainers(contMap);
		executionStreamBuilder.setApplicationInputData(null);
		return executionStreamBuilder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		return null; // no reducers
	}

	public Integer getNumMappersHint() {
		return null; // we don't give a hint about number of mappers
	}

	public Integer getNumReducersHint() {
		return null; // we don't give a hint about number of reducers
	}
    @Override
    public void setProperties(Properties properties) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + properties);
        }

        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);

            if (value != null) {
                maxMapCapacity = value;
            }

            log.debug("Max map capacity: " + maxMapCapacity);
        }
    }
    
    /**
     * The estimated number of sub-tasks/blocks.
     * @return The block number
     */
    public int getNumberOfTargets(){
    	// With TOEC 100 this equals the number of targets, e.g. 7 targets give 7.
    	return targetIDs.size() * (100 / TOEC);
    }
    
	/**
	 * according to estimated maximal number of targets each Map can handle. Put
	 * all targets in a list, and split them into many camps. Each camp has
	 * about the number of targets(except the last one) and will be handled by
	 * one instance of AnalysisInstruction.
	 * 
	 * @return the instructions, one per mapper
	 */
	@SuppressWarnings("unchecked")
	private List<ACSerializable> getInstructions() {
		// Built once and cached; later capacity changes through setProperties do not alter it.
		if (instructions == null) {
			instructions = new ArrayList<ACSerializable>();
			// One mapper slot is held back, so targets are spread over maxMapCapacity - 1 mappers
			// and the batch size is clamped to [10, 100]. Example: 200 targets and capacity 5 give
			// 200 / 4 = 50 per mapper, so 4 instructions. With capacity 1 or less the batch size
			// is all targets, capped at 100: 250 targets give batches of 100, 100 and 50.
			int numPerMapper = maxMapCapacity <= 1 ? targetIDs.size()
					: targetIDs.size() / (maxMapCapacity - 1);
			if (numPerMapper > maxMapAbility) {
				numPerMapper = maxMapAbility;
			} else if (numPerMapper < minMapAbility) {
				numPerMapper = minMapAbility;
			}
			int n = 0;
			// Created before the loop, so an empty target list still yields one empty instruction.
			AnalysisInstruction ins = new AnalysisInstruction();
			instructions.add(ins);
			for (FieldID targetID : targetIDs) {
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
