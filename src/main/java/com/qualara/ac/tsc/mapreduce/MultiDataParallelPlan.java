/*
 * Plans a data-parallel MapReduce job in which mappers run the multi_mapper component and reducers
 * run multi_reducer, both in module tsc, with each stream fed from the same container channel and
 * parameters. The mapper state and the reducer object given to the constructor are serialized to
 * the mappers and reducers through the mapSharedDataChannel and redSharedDataChannel channels. The
 * reducer count comes from the mapper state, unless that holds -1, in which case it falls back to
 * the maximum reduce capacity that setProperties reads from the job properties.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.settings.SettingUtils;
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

public class MultiDataParallelPlan implements DataParallelPlan,
		MapperSharedData, ReducerSharedData, JobDimension, JobAware {

	private static Logger log = LogManager
			.getLogger(MultiDataParallelPlan.class);
	Properties properties = null;
	private Parameters parameters;
	/**
	 * Kept as MapperState so the constructor can read the reducer count from it.
	 */
	private MapperState mapSharedData;
	private ACSerializable redSharedData;
	private ContainerChannel containerChannel = null;
	/**
	 * Stays 0 until setProperties runs.
	 */
	private int maxReduceCapacity;
	/**
	 * -1 means no count was fixed, and getNumReducersHint then falls back to maxReduceCapacity.
	 */
	private int numberOfReducer = -1;

	public MultiDataParallelPlan(MutableParameters parameters,
			ACSerializable mapSharedData, ACSerializable redSharedData,
			ContainerChannel containerChannel, Settings settings) {
		this.parameters = parameters;
		// The mapper shared data must be a MapperState; any other ACSerializable fails this cast
		// with a ClassCastException, and a null one fails on the next line.
		this.mapSharedData = (MapperState) mapSharedData;
		this.redSharedData = redSharedData;
		this.containerChannel = containerChannel;
		this.numberOfReducer = this.mapSharedData.getNumOfReducer();
		// Runs before either stream is built, so both components receive the parameters as they
		// stand after this call.
		SettingUtils.addModelType2Param(settings, parameters);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the same component that getMapStream places in the mapper stream.
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "tsc";
			}

			@Override
			public String getComponentId() {
				return "multi_mapper";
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
				return "multi_reducer";
			}

		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Logs the shared object's string form at debug level before serializing it.
		log.debug(this.mapSharedData);
		return ACMapReduceUtils.generateSharedData(
				"mapSharedDataChannel",
				this.mapSharedData);
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		log.debug(this.redSharedData);
		return ACMapReduceUtils.generateSharedData(
				"redSharedDataChannel",
				this.redSharedData);
	}

	@Override
	public ExecutionStream getMapStream() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
				2);
		streamComponentList.add(ComponentUtils.createStreamComponent("0",
				"multi_mapper", "tsc", this.parameters));
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));
		// Double-brace initialization: the anonymous subclass maps component id "0" to the
		// container channel.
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
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
				2);
		// Same wiring as getMapStream, with the reducer component that getReducerTargetComponent
		// names.
		streamComponentList.add(ComponentUtils.createStreamComponent("0",
				"multi_reducer", "tsc", this.parameters));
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

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// For example, a MapperState reporting 5 reducers gives 5; one reporting -1 gives
		// maxReduceCapacity, which is still 0 if setProperties has not run.
		if (this.numberOfReducer != -1) {
			return this.numberOfReducer;
		} else {
			return this.maxReduceCapacity;
		}
	}

	@Override
	public void setProperties(Properties props) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		Properties properties = props;
		ACJobAware jobAware = new ACJobAware(properties);
		// Only the reduce capacity is kept, and it is used only when the mapper state reported -1
		// reducers.
		this.maxReduceCapacity = jobAware.getMaxReduceCapacity();
	}

	public int getMaxReduceCapacity() {
		return this.maxReduceCapacity;
	}
}
