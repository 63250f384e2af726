/*
 * Describes a task-parallel job that has a single mapper component and no reduce stream. The
 * constructor stores the parameters, the input container channel and the Settings. getMapStream
 * wires component "0" (task_parallel_mapper in module tcm) to the application and binds that id to
 * the container channel. getMapperInstructions splits the settings' field list into batches of
 * modelsPerJob fields and emits one instruction per batch. Each instruction carries its 1-based
 * batch number, so each mapper can tell which slice of fields it handles.
 */
package com.qualara.ac.tcm.modeling.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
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

public class TaskParallelJobPlan implements TaskParallelPlan,
		MappersShareDataSource, JobAware, JobDimension {
	private static final Logger log = Logger
			.getLogger(TaskParallelJobPlan.class);
	/** class properties */
	Properties properties = null;

	private Parameters parameters;
	private ContainerChannel containerChannel = null;
	private Settings setting = new Settings();

	/**
	 * Constructor
	 * 
	 * @param parameters
	 * @param containerChannel
	 * @param setting
	 */
	public TaskParallelJobPlan(Parameters parameters,
			ContainerChannel containerChannel, Settings setting) {
		this.parameters = parameters;
		this.containerChannel = containerChannel;
		this.setting = setting;
	}

	// get mapper stream
	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
				2);
		streamComponentList.add(ComponentUtils.createStreamComponent("0",
				"task_parallel_mapper", "tcm", parameters));

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));

		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Uses the same id "0" as the stream component created above, pairing that
				// component with containerChannel as its input.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {

		// Null here means this plan describes no reduce stage; the job is map-only.
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;

	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		int numFields = setting.getFieldList().size();
		int modelsPerJob = setting.getModelsPerJob();
		// Ceiling division: 10 fields with modelsPerJob 4 gives 10/4 = 2, and the remainder 2
		// raises it to 3 jobs. A modelsPerJob of 0 throws ArithmeticException from the integer
		// division.
		int numJobs = numFields / modelsPerJob;
		if (numFields % modelsPerJob != 0) {
			numJobs++;
		}

		List<ACSerializable> instructions = new ArrayList<ACSerializable>(
				numJobs);
		for (int i = 0; i < numJobs; i++) {
			IntArray ia = new IntArray(1);
			// Each instruction holds only its 1-based batch number, so with 3 jobs the mappers
			// receive 1, 2 and 3.
			ia.add(i + 1);
			instructions.add(ia);
		}
		log.debug("numberOfTaskParallelInstructions:" + numJobs);
		return ComponentUtils.asInstructions("mapInstructions",
				instructions);
	}

	public int getNumberOfTargets() {
		// Counts every field in the settings, the same count that sizes the batches in
		// getMapperInstructions.
		return setting.getFieldList().size();
	}
}
