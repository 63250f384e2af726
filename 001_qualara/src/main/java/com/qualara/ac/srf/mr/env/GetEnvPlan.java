/*
 * Plans a job with a single map stage that runs the srf mapper component on the application data
 * and has no reduce stage. The map side gets the caller's shared object, serialized through
 * SRFUtility on a fixed channel name. Once the framework passes job properties to setProperties,
 * it writes the resolved capacities back into the list given to the constructor. The caller keeps
 * that list and reads the results from it after the call.
 */
package com.qualara.ac.srf.mr.env;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.utils.SRFUtility;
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
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetEnvPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(GetEnvPlan.class);

	private Parameters parameters;

	private int maxMapCapacity = 1;
	private int maxReduceCapacity = 1;
	/**
	 * Owned by the caller: setProperties clears and refills this list rather than replacing it.
	 */
	private List<Integer> maxCapacity = null;
	private int totalBlocks = 1;
	private long dataSize = 1;
	/**
	 * The default applies only until the constructor runs, which always replaces it.
	 */
	private long mmrThreshold = 128 * 1024 * 1024;
	private ACSerializable mapSharedData = null;

	public GetEnvPlan(Parameters parameters, ACSerializable mapSharedData,
			List<Integer> maxCapacity, int taskParallelThreshold) {
		this.parameters = parameters;
		this.maxCapacity = maxCapacity;
		// The threshold comes in megabytes, and the long literals keep the product from
		// overflowing int; 4096 gives 4294967296 bytes.
		this.mmrThreshold = taskParallelThreshold * 1024L * 1024L;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		new ExecutionStream.Builder();
		// Component "0" takes its data from "application", and the final argument is null.
		return new ExecutionStream("MAP", new Components(
				new StreamComponent[] { new StreamComponent() {
					{
						id = "0";
						componentId = "srf_mapper";
						moduleId = "srf";
						parameters = GetEnvPlan.this.parameters;
					}
				} }), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		return null;
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		if (props != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty(
					"max.reduce.parallel.tasks", props);
			if (value != null) {
				maxReduceCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty(
					"total.blocks", props);
			if (value != null) {
				totalBlocks = value;
			}
			Long lValue = SRFUtility.getLongProperty(
					"total.data.size", props);
			if (lValue != null) {
				dataSize = lValue;
			} else {
				// A missing data size is recorded as 0, which leaves the fourth capacity entry
				// out.
				dataSize = 0;
			}
		}
		// The entry order is reduce capacity, block count, map capacity, then 1 when the data fits
		// within the threshold or 0 when it does not. With a 128 MiB threshold, 100 MiB of data
		// adds 1 and 200 MiB adds 0. With null props, dataSize keeps its initial value of 1, so 1
		// is added.
		if (maxCapacity != null) {
			maxCapacity.clear();
			maxCapacity.add(maxReduceCapacity);
			maxCapacity.add(totalBlocks);
			maxCapacity.add(maxMapCapacity);
			if (dataSize != 0) {
				if (dataSize <= mmrThreshold) {
					maxCapacity.add(1);
				} else {
					maxCapacity.add(0);
				}
			}
		}
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// No reducers are requested, which matches the null reduce stream and reducer target.
		return 0;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return SRFUtility.generateSharedData(
				"mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "srf";
			}

			@Override
			public String getComponentId() {
				return "srf_mapper";
			}
		};
	}

	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		return null;
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		return null;
	}
}
