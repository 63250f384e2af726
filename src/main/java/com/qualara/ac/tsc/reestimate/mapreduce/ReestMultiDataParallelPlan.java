/*
 * Builds the map and reduce stages of the multi-target reestimation job and supplies their shared
 * data and reducer count. The constructor takes the map and reduce state objects and derives the
 * reducer count from the map state. getMapStream and getReduceStream each wire a single component,
 * id "0", to the same input container. The getMapperSharedData and getReducerSharedData methods
 * serialize the two state objects under fixed channel names. The setProperties method supplies the
 * job's reduce capacity, which getNumReducersHint uses only when no reducer count was derived.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.settings.Settings;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReestMultiDataParallelPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {
	private static Logger log = LogManager.getLogger(ReestMultiDataParallelPlan.class);

	Properties properties = null;
	private Parameters parameters;
	/**
	 * Cast from the constructor's ACSerializable arguments; the map state also decides the reducer
	 * count.
	 */
	private MapReduceState mapSharedData;
	private ReduceShareData redSharedData;
	private ContainerChannel containerChannel = null;
	private int maxReduceCapacity;
	/**
	 * -1 is the sentinel that getNumReducersHint treats as no computed count, falling back to
	 * maxReduceCapacity.
	 */
	private int numberOfReducer = -1;


	public ReestMultiDataParallelPlan(MutableParameters parameters, ACSerializable mapSharedData, ACSerializable redSharedData, ContainerChannel containerChannel,
			Settings settings) {
		this.parameters = parameters;
		// These casts throw ClassCastException when the caller passes any other ACSerializable
		// types.
		this.mapSharedData = (MapReduceState) mapSharedData;
		this.redSharedData = (ReduceShareData) redSharedData;
		this.containerChannel = containerChannel;
		int numOfTargetPerReducer = 1000;
		// getNumOfReducer is asked for a count based on 1000 targets per reducer; whatever it
		// returns, including -1, replaces the initial value.
		numberOfReducer = this.mapSharedData.getNumOfReducer(numOfTargetPerReducer);
	}

	@Override
	public ComponentId getMapperTargetComponent() {

		// Names module "tsc", component "reest_multi_mapper", the same component that getMapStream
		// places in the stream.
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "tsc";
			}

			@Override
			public String getComponentId() {
				return "reest_multi_mapper";
			}
		};

	}

	@Override
	public ComponentId getReducerTargetComponent() {

		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "tsc";
			}

			@Override
			public String getComponentId() {
				return "reest_multi_reducer";
			}
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		log.debug(mapSharedData);
		// Pairs the fixed channel name with a stream built from the serialized map state; the
		// state is logged at debug level first.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		log.debug(redSharedData);
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// A single component with id "0", whose output is connected to "application" and whose
		// input container is registered under the same id.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "reest_multi_mapper", "tsc", parameters));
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
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// Same single-component wiring as getMapStream, with the reducer component reading from
		// the same input container.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "reest_multi_reducer", "tsc", parameters));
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



	public Integer getNumMappersHint() {

		return null;
	}

	public Integer getNumReducersHint() {
		// Prefers the count derived in the constructor; maxReduceCapacity stays 0 until
		// setProperties has run.
		if (numberOfReducer != -1) {
			return numberOfReducer;
		}

		return this.maxReduceCapacity;
	}



	@Override
	public void setProperties(Properties jobProperties) {
		if (log.isDebugEnabled())
			log.debug("JobAware properties: " + jobProperties);
		Properties properties = jobProperties;

		// ACJobAware reads the reduce capacity from the job properties, which becomes the fallback
		// for getNumReducersHint.
		ACJobAware jobAware = new ACJobAware(properties);

		this.maxReduceCapacity = jobAware.getMaxReduceCapacity();
	}

	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}
}
