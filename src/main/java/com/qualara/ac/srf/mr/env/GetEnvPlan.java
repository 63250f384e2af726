/*
 * Describes a map-only data-parallel job. The map stream runs a single srf_mapper component of the
 * srf module, wired to the application connection. The reducer hint is zero, and the other reducer
 * methods return null. The serialized mapper shared data is published under the channel name
 * mapSharedDataChannel. setProperties reads cluster limits from the job properties and writes them
 * into the capacity list that the caller passed to the constructor.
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

import org.apache.log4j.Logger;

public class GetEnvPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware {

	private static Logger log = Logger.getLogger(GetEnvPlan.class);

	private Parameters parameters;

	/**
	 * These defaults of 1 remain when setProperties receives no properties or a property is
	 * absent.
	 */
	private int maxMapCapacity = 1;
	private int maxReduceCapacity = 1;
	private List<Integer> maxCapacity = null;
	private int totalBlocks = 1;
	private long dataSize = 1;
	
	/**
	 * The constructor overwrites this value, and setProperties compares the data size against it
	 * in bytes.
	 */
	private long mmrThreshold = 128 * 1024 * 1024; // 128 MB
	private ACSerializable mapSharedData = null;

	public GetEnvPlan(Parameters parameters,
			ACSerializable mapSharedData, List<Integer> maxCapacity, int taskParallelThreshold) {
		this.parameters = parameters;
		this.maxCapacity = maxCapacity;
		// Megabytes are converted to bytes in long arithmetic, so values above 2047 do not
		// overflow int; for example, 128 becomes 134217728.
		this.mmrThreshold = taskParallelThreshold * 1024L * 1024L;
		this.mapSharedData = mapSharedData;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		new ExecutionStream.Builder();
		return new ExecutionStream("MAP",
				new Components(new StreamComponent[] { new StreamComponent() {
					{
						id = "0";
						componentId = "srf_mapper";
						moduleId = "srf";
						parameters = GetEnvPlan.this.parameters;
					}
				} }),
				new DataConnections().connect("0", "application"), null);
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
			value = ACMapReduceUtils
					.getIntProperty("total.blocks", props);
			if (value != null) {
				totalBlocks = value;
			}
			
			Long lValue = SRFUtility.getLongProperty("total.data.size", props);
			if (lValue != null) {
				dataSize = lValue; 
			} else {
				// A missing total size becomes 0, which leaves out the fourth capacity entry
				// below.
				dataSize = 0L;
			}
		}

		if (maxCapacity != null) {
			// The caller's list is rebuilt in a fixed order: reduce capacity, total blocks, map
			// capacity and, when the data size is known, 1 if it fits within the threshold or 0
			// otherwise. With null properties, dataSize keeps its default of 1, so the flag is
			// still appended.
			maxCapacity.clear();
			maxCapacity.add(maxReduceCapacity);
			maxCapacity.add(totalBlocks);
			maxCapacity.add(maxMapCapacity);
			if (dataSize != 0l) {
				if (dataSize <= mmrThreshold) {
					maxCapacity.add(1);
				} else {
					maxCapacity.add(0);
				}
			}
		}
	}

	@Override
	public Integer getNumMappersHint() {
		return null;
	}

	@Override
	public Integer getNumReducersHint() {
		return 0;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return SRFUtility.generateSharedData("mapSharedDataChannel",
				mapSharedData);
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
