/*
 * Describes a data-parallel scoring job with a map stage and a reduce stage. getMapStream wires
 * one "tcm_score_dataParallel_mapper" component and getReduceStream one "tcm_score_reducer"
 * component, both in module "tcm". Each component has id "0", is connected to "application" and is
 * bound to the same container channel. Neither stage gets shared data, and the two
 * target-component methods name the same components the streams create. setProperties records the
 * parallel-task limits from job properties.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMScoreDataParallePlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {

	protected Logger log = LogManager.getLogger(TCMScoreDataParallePlan.class);
	protected Parameters parameters = null;
	protected Properties properties;
	protected ContainerChannel containerChannel;
	
	/**
	 * Both default to 1 and change only when setProperties finds the matching property.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	
	public TCMScoreDataParallePlan(Parameters parameters,ContainerChannel containerChannel) {
		this.parameters = parameters;
		this.containerChannel = containerChannel;
	}
	
	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// add map components
		builder.setComponents(createMapComponents());
		// add map socket
		builder.setDataConnections(createMapDataConnections());
		// add input external resouce (input file)
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Binds the container channel to id "0", the id that createMapComponents gives the
				// mapper.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		return builder.build();
	}
	
	private Components createMapComponents() {
		return new Components(new StreamComponent[] { 
				ComponentUtils.createStreamComponent("0", "tcm_score_dataParallel_mapper", "tcm", parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		result = result.connect("0", "application");
		return result;
	}

	@Override
	public ExecutionStream getReduceStream() {
		
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// add reduce components
		builder.setComponents(createReducerComponents());
		// add reduce data conections
		builder.setDataConnections(createReduceDataConnections());
		// add input external resouce (input file)
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// The reducer reads the same container channel, also under id "0", matching the
				// reducer component's id.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		
		return builder.build();
	}
	
	private Components createReducerComponents() {
		return new Components(new StreamComponent[] { 
				ComponentUtils.createStreamComponent("0", "tcm_score_reducer", "tcm", parameters) });
	}

	private DataConnections createReduceDataConnections() {
		DataConnections connections = new DataConnections();
		connections = connections.connect("0", "application");
		return connections;
	}
	
	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		properties = props;
		// A null props object, or a key for which getIntProperty returns null, leaves that
		// capacity unchanged.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);
			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	/**
	 * Returns null, giving no count hint for mappers; getNumReducersHint does the same for
	 * reducers.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Offers no shared data to reducers; getMapperSharedData does the same for mappers.
		return null;
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		// Names "tcm_score_reducer" in module "tcm", the component that createReducerComponents
		// puts into the reduce stream.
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
		return null;
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names "tcm_score_dataParallel_mapper", the component that createMapComponents puts into
		// the map stream.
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
