/*
 * Describes one map-reduce pass for the framework. It has a one-component map stream and a
 * one-component reduce stream, bound to the svm module's "svm_mapper" and "svm_reducer"
 * components, both given the same parameters. It asks for one reducer and gives no mapper hint.
 * The mapper shared data passed in is serialized into a channel, or omitted when null. Job
 * properties passed to setProperties can replace the map and reduce capacity limits, which default
 * to 1.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SVMPlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(SVMPlan.class);

	protected Properties properties;
	/**
	 * Both capacities stay 1 unless the job properties supply a value.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	protected Parameters parameters;
	protected ACSerializable mapSharedData = null;

	public SVMPlan(MutableParameters pars, ACSerializable mapSharedData) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {

		log.debug("getMapStream");

		// The single component "0" is connected to "application" and receives the plan's
		// parameters, including the jobType written by SVMController.
		return new ExecutionStream("MAP", new Components(new StreamComponent() {
			{
				id = "0";
				componentId = "svm_mapper";
				moduleId = "svm";
				parameters = SVMPlan.this.parameters;
			}
		}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {

		log.debug("getReduceStream");

		return new ExecutionStream("REDUCE", new Components(new StreamComponent() {
			{
				id = "0";
				componentId = "svm_reducer";
				moduleId = "svm";
				parameters = SVMPlan.this.parameters;
			}
		}), new DataConnections().connect("0", "application"), null);
	}

	/**
	 * Null gives the framework no hint on the number of mappers.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// Exactly one reducer is requested, so all mapper output of a job goes to one reducer.
		return 1;
	}

	// JobAware
	@Override
	public void setProperties(Properties newProperties) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + newProperties);
		}

		properties = newProperties;
		// Null properties, or a missing key, leave the current capacity unchanged. A value such as
		// "4" is parsed to 4, and a non-numeric value throws NumberFormatException.
		if (properties != null) {
			Object value = properties.get("max.map.parallel.tasks");
			if (value != null) {
				String str = value.toString();
				this.maxMapCapacity = new Integer(str);
			}
			value = properties.get("max.reduce.parallel.tasks");
			if (value != null) {
				String str = value.toString();
				this.maxReduceCapacity = new Integer(str);
			}

			if (log.isDebugEnabled()) {
				log.debug("Max map capacity: " + maxMapCapacity);
				log.debug("Max reduce capacity: " + maxReduceCapacity);
			}
		}
	}

	// JobDimension
	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	// JobDimension
	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	// MapperSharedData
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {

		// The initial-value and estimation jobs pass null, so they send no shared data.
		if (mapSharedData == null)
			return null;

		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// The module and component ids match those of the map stream.
		return (new ComponentId() {
			@Override
			public String getModuleId() {
				return "svm";
			}

			@Override
			public String getComponentId() {
				return "svm_mapper";
			}
		});
	}

	public ComponentId getReducerTargetComponent() {
		// The module and component ids match those of the reduce stream.
		return (new ComponentId() {
			@Override
			public String getModuleId() {
				return "svm";
			}

			@Override
			public String getComponentId() {
				return "svm_reducer";
			}
		});
	}

}
