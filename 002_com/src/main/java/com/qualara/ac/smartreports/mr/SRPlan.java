/*
 * Describes a data-parallel smart-reports job: a map stream and a reduce stream, each a single
 * component in the "smartreports" module, plus serialized shared data sent to those components.
 * The mapper and reducer component IDs are either passed in or default to "smartreports_mapper"
 * and "smartreports_reducer". The same IDs name both the streams' components and the shared-data
 * targets, so the data is addressed to the component that runs each stream. The reducer-count hint
 * comes from how many one-way and paired models will exist, optionally capped by a job property
 * given through setProperties.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.MutableParameters;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.settings.FieldSettings;
import com.qualara.analyticframework.api.ComponentId;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class SRPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(MultiKeyMapper.class);
	private MutableParameters parameters = null;
	private VarList varList = null;
	private boolean isIncludeOneWay = true;
	/**
	 * getNumReducersHint casts this field to PredictorPairs, so the map shared data must be one.
	 */
	private ACSerializable mapSharedData = null;
	private ACSerializable redSharedData = null;
	/**
	 * Null until setProperties runs; while it is null the reducer hint has no cap.
	 */
	Properties properties = null;
	
	private String mapperID = null;
	private String reducerID = null;
	
	/**
	 * mapperID and reducerID set the map and reduce streams and the target components of their
	 * shared data.
	 */
	public SRPlan(MutableParameters pars, VarList varList, boolean isIncludeOneWay, ACSerializable mapSharedData, ACSerializable redSharedData, String mapperID, String reducerID) {
		this.parameters = pars;
		this.varList = varList;
		this.isIncludeOneWay = isIncludeOneWay;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		this.mapperID = mapperID;
		this.reducerID = reducerID;
	}
	
	/**
	 * Same as the full constructor but with the default mapper and reducer IDs.
	 */
	public SRPlan(MutableParameters pars, VarList varList, boolean isIncludeOneWay, ACSerializable mapSharedData, ACSerializable redSharedData) {
		this.parameters = pars;
		this.varList = varList;
		this.isIncludeOneWay = isIncludeOneWay;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		this.mapperID = "smartreports_mapper";
		this.reducerID = "smartreports_reducer";
	}
	
	@Override
	public ExecutionStream getMapStream() {
		return new ExecutionStream(new Components(new StreamComponent() {
			{
		      id = "0"; 
		      componentId = SRPlan.this.mapperID; 
		      moduleId = "smartreports"; 
		      parameters = SRPlan.this.parameters;
		    }
		}), new DataConnections().connect("0","application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(new Components(new StreamComponent() {
			{
		      id = "0"; 
		      componentId = SRPlan.this.reducerID; 
		      moduleId = "smartreports"; 
		      parameters = SRPlan.this.parameters;
		    }
		}), new DataConnections().connect("0","application"), null);
	}
	
	/**
	 * Serializes data through its own writeObject into an in-memory buffer and returns those bytes
	 * as a stream paired with name. An IOException becomes an ACException carrying
	 * SERIALIZATION_ERROR.
	 */
	public static Tuple2<String,InputStream> generateSharedData(String name, ACSerializable data) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		ByteArrayInputStream inStream = new ByteArrayInputStream(
				outStream.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

	public Integer getNumMappersHint() {
		return null; // no hint for the number of mappers
	}

	/**
	 * Counts one reducer per model: one per input when one-way tests are included, plus one per
	 * predictor pair when pairs are used. The total is capped by max.reduce.parallel.tasks if that
	 * property is present, then raised to 1 if it is zero. For example, 5 inputs and 3 pairs give
	 * 8, a cap of 4 gives 4, and one-way off with no pairs gives 1.
	 */
	public Integer getNumReducersHint() {
		int maxReduceCapacity = 0; // one reducer per model
		if (isIncludeOneWay) {
			// The settings are parsed again here only to learn the input count.
			FieldSettings fieldSettings = new FieldSettings();
			fieldSettings.parseAndValidateParameters(parameters, varList);
			maxReduceCapacity += fieldSettings.getInputIndexList().size(); // model count
		}
		PredictorPairs predictorPairs = (PredictorPairs)mapSharedData;
		if (predictorPairs.isUsed()) {
			maxReduceCapacity += predictorPairs.getPredictorInds().size(); // model count
		}
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				int reduceCapacity = value;
				log.debug("Max reduce capacity: " + reduceCapacity);
				if (maxReduceCapacity > reduceCapacity) {
					maxReduceCapacity = reduceCapacity;
				}
			}
		}
		if (maxReduceCapacity == 0) { // no models counted
			maxReduceCapacity = 1; 		// make reduce number one
		}
		if (log.isDebugEnabled()) {
			log.debug("Reduce counts:" + maxReduceCapacity);
		}
		return maxReduceCapacity;
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;
		if (log.isDebugEnabled()) {
			log.debug("set properties:" + props);
		}
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		return SRUtility.generateSharedData("redSharedDataChannel", redSharedData);
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		// Points at the same reducerID that names the reduce stream's component.
		return new ComponentId() {
			@Override
			public String getModuleId() { return "smartreports"; }
			@Override
			public String getComponentId() { return SRPlan.this.reducerID; }
		};
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return SRUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			@Override
			public String getModuleId() { return "smartreports"; }
			@Override
			public String getComponentId() { return SRPlan.this.mapperID; }
		};
	}
}
