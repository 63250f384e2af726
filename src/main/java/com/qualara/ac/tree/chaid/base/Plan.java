/*
 * Describes one map/reduce round to the analytic framework. The mapper and reducer streams each
 * hold a single component of the tree module, fed through channel "0" into "application" and given
 * this plan's parameters. The two shared objects are serialized under fixed channel names for the
 * mapper and reducer sides. The reducer count hint comes from the key count passed in and from
 * properties that setProperties supplies; if setProperties was never called, no hint is given.
 */
package com.qualara.ac.tree.chaid.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/** defines source data and pipeline of mappers/reducers */
public class Plan
implements DataParallelPlan,
MapperSharedData,
ReducerSharedData,
JobDimension,
JobAware {
	private static final Logger log = Logger.getLogger(Plan.class);
	/**
	 * Package-visible and stays null until setProperties runs.
	 */
	Properties properties = null;
	private Parameters parameters;
	private ACSerializable mapSharedData;
	private ACSerializable redSharedData;
	private int keyCount = 0;          /// key is a unique identifier of Tree Node and predictor.
									   /// key number here means how many predictors left to process.

	public Plan(Parameters parameters, ACSerializable mapSharedData, ACSerializable redSharedData, int keyCount) {
		this.parameters = parameters;
		this.mapSharedData = mapSharedData;
		this.redSharedData = redSharedData;
		
		this.keyCount = keyCount;
	}

	public ComponentId getMapperTargetComponent() {
		// A fresh anonymous ID on every call, pointing at the mapper component of this module.
		return new ComponentId() {
			public String getModuleId() {
				return Constant.MODULE_ID;
			}

			public String getComponentId() {
				return Constant.MAPPER_COMPONENT_ID;
			}
		};
	}

	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {
				return Constant.MODULE_ID;
			}

			public String getComponentId() {
				return Constant.REDUCER_COMPONENT_ID;
			}
		};
	}
	
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The channel name must match the one the mapper side reads shared data from, or mappers
		// get no tree.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", 
				                                   mapSharedData);
	}
	
	public Tuple2<String, InputStream> getReducerSharedData() {
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", 
				                                   redSharedData);
	}

	public ExecutionStream getMapStream() {
		// The component ID "0" must match the first argument of connect below, which routes its
		// output to "application".
		return new ExecutionStream(
				new Components(
						new StreamComponent() {
							{
								this.id = "0";
								this.componentId = Constant.MAPPER_COMPONENT_ID;
								this.moduleId = Constant.MODULE_ID;
								this.parameters = Plan.this.parameters;
							}
						}
				),
				new DataConnections()
				.connect("0", "application"),
				null);
	}

	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
				new Components(
						new StreamComponent() {
							{
								this.id = "0";
								this.componentId = Constant.REDUCER_COMPONENT_ID;
								this.moduleId = Constant.MODULE_ID;
								this.parameters = Plan.this.parameters;
							}
						}
				),
				new DataConnections()
				.connect("0", "application"),
				null);
	}

	/**
	 * Null leaves the number of mappers to the framework.
	 */
	public Integer getNumMappersHint() { return null; }

	public Integer getNumReducersHint() {
		// Stays null, meaning no hint, unless properties are set and contain a positive capacity
		// and keyCount is positive. For example, capacity 8 with 3 keys gives 3 reducers, and
		// capacity 8 with 20 keys gives 8.
		Integer numberOfReducersHint = null;
		if (properties != null) {
			Integer maxReduceCapacity = null;
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			
			log.debug("Max reduce capacity: " + maxReduceCapacity);
			log.debug("key_count:"+keyCount);
			
			if (maxReduceCapacity != null &&
				maxReduceCapacity.intValue() > 0 && keyCount > 0) {
				numberOfReducersHint = Math.min(maxReduceCapacity.intValue(), keyCount);
			}
		}
		
		log.debug("number_of_reducers_hint:"+numberOfReducersHint);
		return numberOfReducersHint;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
		log.debug("set properties:"+properties);
	}

}
