/*
 * Describes a data-parallel job for the generalized linear module: a map stream and a reduce
 * stream, each holding one component wired to the "application" connection. Both components
 * receive the same parameters passed to the constructor. The framework can push job properties
 * through setProperties, which sets the map and reduce capacities. The mapper-shared object is
 * packed into a named channel and routed to the mapper component.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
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

public class GLEPlan implements DataParallelPlan, MapperSharedData, JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(GLEPlan.class);
	protected Properties properties;
	/**
	 * Both capacities default to 1 and change only when setProperties finds the matching property.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	protected Parameters parameters;
	protected ACSerializable mapSharedData = null;

	/**
	 * Only the parameters and the shared object are kept; the variable list is not stored.
	 */
	public GLEPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {

		log.debug("getMapStream");

		// The final null is passed for the stream's remaining constructor argument.
		return new ExecutionStream(
				"MAP",
				new Components(new StreamComponent() {
					{
						// Double-brace initialisation sets the anonymous component's fields.
						// GLEPlan.this is needed because the inner parameters field shadows the
						// outer one.
						id = "0";
						componentId = "generalizedLinear_mapper";
						moduleId = "generalizedLinear";
						parameters = GLEPlan.this.parameters;
					}
				}),
				new DataConnections()
				.connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		// Mirrors the map stream but names the reducer component, using the same id "0" and
		// connection.
		return new ExecutionStream("REDUCE",
				new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "generalizedLinear_reducer";
						moduleId = "generalizedLinear";
						parameters = GLEPlan.this.parameters;
					}
				}),
				new DataConnections()
				.connect("0", "application"), null);
	}

	public Integer getNumMappersHint() {
		// Returning null gives no mapper count hint.
		return null;
	}

	public Integer getNumReducersHint() {
		// A single reducer is always requested.
		return 1;
	}

	@Override
	public void setProperties(Properties props) {

		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}

		// Null props are stored as-is, and the capacities keep their current values. A missing or
		// unparsable key leaves its capacity unchanged in the same way.
		this.properties = props;
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", properties);
			if (value != null) {
				this.maxMapCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", properties);
			if (value != null) {
				this.maxReduceCapacity = value;
			}

			if (log.isDebugEnabled()) {
				log.debug("Max map capacity: " + this.maxMapCapacity);
				log.debug("Max reduce capacity: " + this.maxReduceCapacity);
			}
		}
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The channel name "mapSharedDataChannel" labels the serialized mapSharedData for the
		// mappers.
		return GLEUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {

		// These module and component ids are the ones the map stream's component declares, so the
		// shared data reaches that mapper.
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "generalizedLinear";
			}

			@Override
			public String getComponentId() {
				return "generalizedLinear_mapper";
			}
		};
	}
}
