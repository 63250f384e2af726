/*
 * Splits the reestimation targets into index ranges and turns each range into one mapper
 * instruction for a map-only job. The number of targets is the size of the ES target list plus the
 * ARIMA target list held by the container parser. The setProperties method must run before
 * getMapperInstructions, because the batch size is the target count divided by the job's map
 * capacity. Batches never drop below the minimum models per job set in Settings. One empty
 * instruction is added when the score settings ask for input or used data to be output.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.Settings;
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

public class ReestMultiTaskParallelPlan implements TaskParallelPlan , MappersShareDataSource,JobAware,JobDimension{
	private static final Logger log = LogManager.getLogger(ReestMultiTaskParallelPlan.class);
	private Parameters parameters;
	/**
	 * Defaults to 1 until setProperties reads the job's map capacity; getMapperInstructions
	 * divides by it.
	 */
	private int maxMapCapacity = 1;
	private ContainerChannel containerChannel = null;
	private ContainerParser4Reestimate conPar = null;
	private Settings settings = null;

	public ReestMultiTaskParallelPlan(MutableParameters parameters, ContainerChannel containerChannel,Settings settings,ContainerParser4Reestimate conPar) {
		this.parameters = parameters;
		this.containerChannel = containerChannel;
		this.settings = settings;
		this.conPar =  conPar;
	}

	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "reest_task_parallel_mapper", "tsc", parameters));
		ExecutionStream.Builder builder = new ExecutionStream.Builder();

		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0", "application"));
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		// Returns null, so this plan describes no reduce stage.
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// Targets are numbered 0..targetCount-1 across the ES and ARIMA lists together; each
		// instruction holds a run of these positions.
		int targetCount = conPar.getEsModelTargetList().size() + conPar.getArimaModelTargetList().size();
		int minModelsPerJob = settings.getMinModelsPerJobs();
		// Integer division: 2505 targets over 10 map slots gives 250.
		int batchSize = targetCount / maxMapCapacity;

		int jobCount = 0;

		// Small batches are raised to the minimum and the job count is rounded up; 250 targets, 10
		// slots, minimum 100 gives batch 25, raised to 100, and three jobs of 0-99, 100-199 and
		// 200-249.
		if(batchSize <= minModelsPerJob) {
			batchSize = minModelsPerJob;
			jobCount = targetCount / batchSize;
			if(targetCount % batchSize != 0) {
				jobCount++;
			}
		}
		else {
			// Batches above the minimum use one job per slot; 2505 targets on 10 slots gives nine
			// jobs of 250 and a last job of 255.
			jobCount = maxMapCapacity;
		}

		List<ACSerializable> instructors = new ArrayList<ACSerializable>(jobCount);
		for(int i = 0; i < jobCount; i++) {
			int begin = i * batchSize;
			int end;
			// The last range always ends at targetCount, so the remainder of the division goes to
			// the last job.
			if( i == (jobCount - 1) )
				end = targetCount;
			else
				end = (i + 1) * batchSize;
			IntArray targetIndexes = new IntArray(end - begin);
			for(int j = begin; j < end; j++) {
				targetIndexes.add(j);
			}
			instructors.add(targetIndexes);
		}

		TSScoreSettings scoreSettings = settings.getScoreSettings();
		// This extra empty index array gives one more instruction than jobCount, carrying no
		// targets.
		if(scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()){
			instructors.add(new IntArray());
		}

		return ComponentUtils.asInstructions("mapInstructions", instructors);
	}

	public int getNumberOfTargets() {
		return conPar.getEsModelTargetList().size() + conPar.getArimaModelTargetList().size();
	}


	@Override
	public void setProperties(Properties properties) {
		if (log.isDebugEnabled())
			log.debug("JobAware properties: " + properties);
		ACJobAware jobAware = new ACJobAware(properties);
		// Replaces the default of 1; the new value drives the next getMapperInstructions call.
		this.maxMapCapacity = jobAware.getMaxMapCapacity();
	}



}
