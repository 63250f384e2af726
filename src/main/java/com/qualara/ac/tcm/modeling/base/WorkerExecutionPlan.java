/*
 * Describes a data-parallel job whose mapper is the tcm component worker_mapper and whose reducer,
 * unless the job prepares data, is worker_reducer. Separate shared payloads for mappers and
 * reducers are serialized through ACMapReduceUtils under their own channel names. The
 * target-component methods name which component receives each payload. Both streams consist of one
 * component with id "0", connected to the application and fed from the same container channel. The
 * job type is read from Settings each time getReduceStream is called, so changing it on that
 * Settings object beforehand changes whether a reduce stream is built.
 */
package com.qualara.ac.tcm.modeling.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.modeling.parameter.JobType;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WorkerExecutionPlan implements DataParallelPlan,
		MapperSharedData, ReducerSharedData, JobDimension, JobAware {

	/** class properties */
	Properties properties = null;

	private Parameters parameters;

	/**
	 * Payloads for mappers and reducers respectively; each is handed to ACMapReduceUtils only when
	 * its matching shared-data getter is called.
	 */
	private ACSerializable mapSharedData;
	private ACSerializable redSharedData;
	private ContainerChannel containerChannel = null;
	private Settings setting = new Settings();

	/**
	 * Constructor
	 * 
	 * @param parameters
	 * @param mapSharedData
	 * @param redSharedData
	 * @param containerChannel
	 * @param setting
	 */
	public WorkerExecutionPlan(Parameters parameters,
			ACSerializable mapSharedData, ACSerializable redSharedData,
			ContainerChannel containerChannel, Settings setting) {
		this.parameters = parameters;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		this.containerChannel = containerChannel;
		this.setting = setting;
	}

	// **** MapperSharedData methods ****
	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the component that receives the mapper shared data, the same module and component
		// created in getMapStream.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "tcm";
			}

			@Override
			public String getComponentId() {
				return "worker_mapper";
			}
		};
	}

	// **** ReducerSharedData methods ****
	@Override
	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "tcm";
			}

			@Override
			public String getComponentId() {
				return "worker_reducer";
			}
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Pairs the channel name mapSharedDataChannel with mapSharedData; the reducer payload
		// below uses the distinct name redSharedDataChannel.
		Tuple2<String, InputStream> t = ACMapReduceUtils.generateSharedData(
				"mapSharedDataChannel", mapSharedData);
		return t;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		Tuple2<String, InputStream> t = ACMapReduceUtils.generateSharedData(
				"redSharedDataChannel", redSharedData);
		return t;
	}

	// get mapper stream
	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
				2);
		streamComponentList.add(ComponentUtils.createStreamComponent("0",
				"worker_mapper", "tcm", parameters));

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));

		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Same container channel and component id "0" as the map stream uses.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		return builder.build();

	}

	@Override
	public ExecutionStream getReduceStream() {
		// A data-preparation job runs map-only, so no reducer component is built; any other job
		// type, including a null one, gets worker_reducer.
		if (this.setting.getJobType() != JobType.DataPreparationMR) {
			List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
					2);
			streamComponentList.add(ComponentUtils.createStreamComponent("0",
					"worker_reducer", "tcm", parameters));

			ExecutionStream.Builder builder = new ExecutionStream.Builder();
			builder.setComponents(new Components(streamComponentList));
			builder.setDataConnections(new DataConnections().connect("0",
					"application"));

			IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
				{
					mapId("0", containerChannel);
				}
			};
			builder.setApplicationInputContainers(contMap);
			return builder.build();
		}
		// Reached only for DataPreparationMR, where no reduce stream exists.
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// Hints a single reducer regardless of job type, even when getReduceStream returns null.
		return 1;
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;

	}
}
