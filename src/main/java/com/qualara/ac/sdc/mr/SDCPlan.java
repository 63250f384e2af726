/*
 * Builds the map and reduce execution streams for an SDC job from stored parameters and shared
 * data. Each stream has a single component with id "0", "sdc_mapper" or "sdc_reducer", created
 * with the same parameters and linked to "application". When that side's shared data is non-null,
 * it is wrapped as a record channel named "sharedDataChannel" and supplied as application input
 * under id "0". setProperties stores a parser that subclasses may read for job-size hints.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SDCPlan implements DataParallelPlan, JobAware {
	protected MutableParameters parameters;
	protected SDCSettings settings;
	protected VarList varList;
	protected ACSerializable mapSharedData;
	protected ACSerializable redSharedData;
	/**
	 * Set only by setProperties and null until then. ComputingMRPlan declares its own field of
	 * this name instead.
	 */
	protected PropertiesParser propParser;

	public SDCPlan(final MutableParameters parameters, final SDCSettings settings, final VarList varList, final ACSerializable mapSharedData,
	        final ACSerializable redSharedData) {
		this.parameters = parameters;
		this.settings = settings;
		this.varList = varList;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());
		// Null shared data leaves the stream without application input.
		if (mapSharedData != null) {
			IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>("0", AFUtils
			        .<RecordChannel> toTraversableBuilder(ComponentUtils.asRecordChannel("sharedDataChannel", mapSharedData)));
			builder.setApplicationInputData(sharedData);
		}
		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createReduceComponents());
		builder.setDataConnections(createReduceDataConnections());
		// Same wrapping as the map side, using the reduce-side shared object.
		if (redSharedData != null) {
			IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>("0", AFUtils
			        .<RecordChannel> toTraversableBuilder(ComponentUtils.asRecordChannel("sharedDataChannel", redSharedData)));
			builder.setApplicationInputData(sharedData);
			builder.setApplicationInputData(sharedData);
		}
		return builder.build();
	}

	@Override
	public void setProperties(Properties props) {
		// Subclasses read this parser for the reducer hint. MergingMRPlan reaches it through
		// super, while ComputingMRPlan's override never sets it.
		propParser = new PropertiesParser(props);
	}

	private Components createMapComponents() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// Component "0" is the only one. When the plan comes from SDCMapReduceFactory, its
		// parameters include the "mrJobType" set there.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "sdc_mapper", "sdc", parameters));
		return new Components(streamComponentList);
	}

	private DataConnections createMapDataConnections() {
		DataConnections connections = new DataConnections();
		// The DataConnections returned by connect is the one kept and returned.
		connections = connections.connect("0", "application");
		return connections;
	}

	private Components createReduceComponents() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// Reducer counterpart, with the same id and parameters.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "sdc_reducer", "sdc", parameters));
		return new Components(streamComponentList);
	}

	private DataConnections createReduceDataConnections() {
		DataConnections connections = new DataConnections();
		connections = connections.connect("0", "application");
		return connections;
	}
}
