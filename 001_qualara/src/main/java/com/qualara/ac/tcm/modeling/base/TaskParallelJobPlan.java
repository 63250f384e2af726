/*
 * Builds the job plan for a map-only task-parallel run. getMapStream wires a single
 * "task_parallel_mapper" component, id "0", to the application input, whose container channel is
 * bound to the same id. getMapperInstructions splits the settings' field list into ceil(fields /
 * modelsPerJob) instructions. Each instruction holds a one-based job number. No reduce stream or
 * mapper/reducer hints are supplied.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskParallelJobPlan implements TaskParallelPlan, MappersShareDataSource, JobAware, JobDimension{
	private static final Logger log = LogManager.getLogger(TaskParallelJobPlan.class);
	/**
	 * Stored by setProperties; no method shown here reads it.
	 */
	Properties properties = null;
	private Parameters parameters ;
	private ContainerChannel containerChannel = null;
	/**
	 * The default instance is always replaced by the constructor argument.
	 */
	private Settings setting= new Settings();

	public TaskParallelJobPlan(Parameters parameters, ContainerChannel containerChannel, Settings setting){
		this.parameters = parameters;
		this.containerChannel = containerChannel;
		this.setting = setting;
	}

	@Override
	public ExecutionStream getMapStream() {
		// configure the map stream components
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// Component id "0" is the key used both by the data connection below and by the container
		// mapping, so the three must stay in step.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "task_parallel_mapper", "tcm",parameters));

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));

		// data flow connections
		DataConnections dataConnections = (new DataConnections())
				.connect("0", "application");
		builder.setDataConnections(dataConnections);

		// attach the application DataSources
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>(){{

			mapId("0", TaskParallelJobPlan.this.containerChannel);
		}};

		builder.setApplicationInputContainers(contMap);
		return builder.build();
	}

	/**
	 * Returning null means no reduce phase for this plan.
	 */
	public ExecutionStream getReduceStream() {
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public void setProperties(Properties props){
		this.properties = props;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
			// Ceiling division of targets into jobs. For example, 10 fields with 3 models per job
			// gives 10/3 = 3, and the remainder 1 bumps it to 4. A modelsPerJob of zero throws
			// ArithmeticException.
			int fieldCount = setting.getFieldList().size();
			int modelsPerJob = setting.getModelsPerJob();
			int count = fieldCount / modelsPerJob;
			if (fieldCount % modelsPerJob != 0)
			{
				count++;
			}

			// Each instruction is a one-element IntArray holding i+1, so jobs are numbered
			// 1..count rather than from zero. An empty field list yields no instructions.
			List<ACSerializable> instructions = new ArrayList<ACSerializable>(count);
			for (int i = 0; i < count; i++) {
				IntArray ia = new IntArray(1);
				ia.add(i+1);
				instructions.add(ia);
			}

			log.debug("numberOfTaskParallelInstructions:" + count);
			return ComponentUtils.asInstructions("mapInstructions", instructions);

	}

	/**
	 * Counts every configured field, so it can exceed the number of jobs when modelsPerJob is
	 * above 1.
	 */
	public int getNumberOfTargets() {
		return setting.getFieldList().size();
	}
}
