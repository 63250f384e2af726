/*
 * Describes a map-only data-parallel job: the map stream holds one component, id "0", that runs
 * "sa_data_parallel_mapper" from module "tsc" with the plan's parameters and reads from the
 * container channel given at construction. Both the component and the input channel are keyed by
 * "0", so the two ids must stay in step. No reduce stream is built, and the mapper and reducer
 * count hints are left null.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SearchLastValidTimePlan implements DataParallelPlan, JobDimension {
	private static Logger log = LogManager
			.getLogger(SearchLastValidTimePlan.class);

	private final MutableParameters parameters;
	private SASettings settings = null;

	private final ContainerChannel containerChannel;
	private ContainerParser conParser = null;

	private List<FieldID> targetFieldList = null;
	private VarList inputVarList = null;

	public SearchLastValidTimePlan(final MutableParameters parameters,
			SASettings settings, final ContainerChannel containerChannel,
			List<FieldID> targetFieldList, VarList inputVarList,
			ContainerParser conParser) {
		this.parameters = parameters;
		this.settings = settings;
		this.containerChannel = containerChannel;
		this.targetFieldList = targetFieldList;
		this.inputVarList = inputVarList;
		this.conParser = conParser;
	}

	@Override
	public ExecutionStream getMapStream() {
		final ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
			{
				this.id = "0";
				this.componentId = "sa_data_parallel_mapper";
				this.moduleId = "tsc";
				// Qualified with the outer class because inside this anonymous StreamComponent a
				// bare this.parameters names the component's own field that is being set.
				this.parameters = SearchLastValidTimePlan.this.parameters;
			}
		}}));
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));

		// Maps the container channel to the same id "0" as the component and connection above, so
		// the mapper's input comes from this channel.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				this.mapId("0", SearchLastValidTimePlan.this.containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);

		return builder.build();
	}

	/**
	 * Null here means the plan supplies no reduce stream; the count hints below are null as well.
	 */
	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

}
