/*
 * Describes a data-parallel scoring job with both a map stage and a reduce stage. getMapStream
 * builds a single "tcm_score_dataParallel_mapper" component, and getReduceStream builds a single
 * "tcm_score_reducer" component. Each stage uses component id "0", is wired to "application" and
 * reads from the same container channel. Neither stage receives shared data, because both
 * shared-data getters return null. setProperties records the map and reduce capacities from the
 * job properties and keeps both defaults at 1 when a property is absent.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 模型评分的mr计划类
 */
public class TCMScoreDataParallePlan
		implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {

	/**
	 * The fields are protected, so subclasses can reuse the parameters, channel and capacities.
	 */
	protected Logger log = Logger.getLogger(TCMScoreDataParallePlan.class);

	protected Parameters parameters = null;
	protected Properties properties;
	protected ContainerChannel containerChannel;
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;

	public TCMScoreDataParallePlan(Parameters parameters, ContainerChannel containerChannel) {
		this.parameters = parameters;
		this.containerChannel = containerChannel;
	}

	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// 组组件
		builder.setComponents(this.createMapComponents());
		// 组连线
		builder.setDataConnections(this.createMapDataConnections());
		// 组input container
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Id "0" must match the id given to the mapper component in createMapComponents.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		// 组input
		builder.setApplicationInputData(null);

		return builder.build();
	}

	private Components createMapComponents() {
		return new Components(
				new StreamComponent[] {
						ComponentUtils.createStreamComponent("0", "tcm_score_dataParallel_mapper", "tcm", this.parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		// Component "0" is connected to the application endpoint, which ties it to the input
		// container mapped above.
		result = result.connect("0", "application");
		return result;
	}

	@Override
	public ExecutionStream getReduceStream() {
		// Unlike the map stream, this builder never calls setApplicationInputData.
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// 组组件
		builder.setComponents(this.createReducerComponents());
		// 组连线
		builder.setDataConnections(this.createReduceDataConnections());
		// 组input container
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// The reducer is mapped to the same channel as the mapper, under the same id "0".
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);

		return builder.build();
	}

	private Components createReducerComponents() {
		// The reducer also takes id "0"; the ids only need to agree within one stream.
		return new Components(
				new StreamComponent[] { ComponentUtils.createStreamComponent("0", "tcm_score_reducer", "tcm", this.parameters) });
	}

	private DataConnections createReduceDataConnections() {
		DataConnections connections = new DataConnections();
		connections = connections.connect("0", "application");
		return connections;
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		this.properties = props;
		// If props is null, both capacities stay at their current values; a missing key likewise
		// leaves its own capacity unchanged.
		if (this.properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", this.properties);
			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", this.properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Returning null means no reducer shared data is supplied.
		return null;
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		// Must match the component built in createReducerComponents, so reducer-side data is
		// routed to that component.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "tcm";
			}

			@Override
			public String getComponentId() {
				return "tcm_score_reducer";
			}

		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// No mapper shared data is supplied, unlike ReestimateMRPlan, which sends a
		// TCMScoreSharedData.
		return null;
	}

	@Override
	public ComponentId getMapperTargetComponent() {

		// Must match "tcm_score_dataParallel_mapper" from createMapComponents.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "tcm";
			}

			@Override
			public String getComponentId() {
				return "tcm_score_dataParallel_mapper";
			}

		};

	}

}
