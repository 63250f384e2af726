/*
 * Builds a map-only execution plan for the analytic framework in which a single "ff_mapper" stream
 * component of the "sdp" engine processes the application data. The plan is handed the mutable
 * parameters, settings, variable list and optional serialized shared data at construction.
 * getMapStream assembles the stream from these. getReduceStream supplies no reduce stage. The hint
 * methods leave the mapper and reducer counts to the framework, and setProperties only records the
 * properties it is given.
 */
package com.qualara.ac.sdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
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
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FieldFilterMRPlan  implements DataParallelPlan,JobDimension,JobAware{
	private static final Logger log = LogManager.getLogger(FieldFilterMRPlan.class);
	
	protected MutableParameters parameters;
	protected SDPSettings settings;
	protected DataSummarySettings dsSettings;
	protected VarList varList;
	protected ACSerializable mapSharedData;
	protected ACSerializable redSharedData;
	protected Properties properties = null;
	
	
	public FieldFilterMRPlan(MutableParameters pars, SDPSettings settings, VarList varList, ACSerializable mapSharedData, ACSerializable redSharedData) {
		this.parameters = pars;
		this.settings = settings;
		this.varList = varList;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
	}
	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder b = new ExecutionStream.Builder();
		// The mapper is the only component in the stream, under id "0", and it receives the
		// caller's parameter object, so parameter changes made before this call reach it.
		b.setComponents(new Components(new StreamComponent[]{ComponentUtils.createStreamComponent("0", "ff_mapper", "sdp", this.parameters)}));
		// Connects component "0" to "application" so the mapper's output leaves the stream as
		// application data.
		b.setDataConnections(new DataConnections().connect("0", "application"));
		// Shared data is optional: when present it is wrapped as a single record channel named
		// "sharedDataChannel" and bound to component "0" as application input, and when absent the
		// mapper gets only the regular data.
		if(this.mapSharedData != null){
			IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>("0",
					AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel", this.mapSharedData)}));
			b.setApplicationInputData(sharedData);
		}
		return b.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		//do not use reduce;
		return null;
		
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("Properties: " + props);
		this.properties = props;
		
	}

	/**
	 * Returning null gives no hint, so the framework chooses the number of mappers, and likewise
	 * reducers below.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

}
