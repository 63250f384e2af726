/*
 * Describes the two passes of the centroid job: the map stream runs the stemdp centroid_mapper
 * component and the reduce stream runs centroid_reducer, both on the layout data stream with the
 * same parameters. The shared data, a geo key result from a range step, is serialized and handed
 * to the mapper under the channel name the mapper checks for. The reducer hint is the number of
 * geo keys, capped by the maximum reduce capacity that setProperties reads from the job
 * properties; until then the cap is 1.
 */
package com.qualara.ac.stemdp.stemdp.centroid;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * MultiSourcePlan for centroid component
 */
public class CentroidMultiSourcePlan
		implements DataParallelPlan, JobDimension, JobAware, IterationDataPointer, MapperSharedData {
	protected Properties properties;
	/**
	 * These defaults of 1 apply when setProperties is not called or a property is missing.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	private long totalBlocks = 1;

	protected Parameters parameters;
	protected Source[] sources;
	private StemdpParamParser parser;
	protected ACSerializable mapSharedData = null;
	/**
	 * Wanted reducer count, at least 1 even when the key set is empty or no shared data is given.
	 */
	private int geoSize = 1;

	public CentroidMultiSourcePlan(Parameters parameters, Source[] sources, ACSerializable sharedData) {
		this.parameters = parameters;
		this.sources = sources;
		this.mapSharedData = sharedData;

		// The shared data must be a RangeTimeFieldResult; any other type fails here with a
		// ClassCastException.
		if (mapSharedData != null) {
			RangeTimeFieldResult rangeResult = (RangeTimeFieldResult) mapSharedData;
			int size = rangeResult.getGeoKeySet().size();
			if(size > geoSize)
				geoSize = size;
		}
		parser = new StemdpParamParser(parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getMapStream()
	 */
	@Override
	public ExecutionStream getMapStream() {
		String streamName = parser.getLayoutDataStreamName();
		// One component, id 0, whose output is connected to the application.
		return new ExecutionStream(streamName,
				new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "centroid_mapper";
						moduleId = "stemdp";
						parameters = CentroidMultiSourcePlan.this.parameters;
					}
				}), new DataConnections().connect("0", "application"), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getReduceStream()
	 */
	@Override
	public ExecutionStream getReduceStream() {
		String streamName = parser.getLayoutDataStreamName();
		// Same layout as the map stream, with the reducer component in place of the mapper.
		return new ExecutionStream(streamName,
				new Components(new StreamComponent() {
					{
						id = "0";
						componentId = "centroid_reducer";
						moduleId = "stemdp";
						parameters = CentroidMultiSourcePlan.this.parameters;
					}
				}), new DataConnections().connect("0", "application"), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getNumMappersHint()
	 */
	@Override
	public Integer getNumMappersHint() {		
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getNumReducersHint()
	 */
	@Override
	public Integer getNumReducersHint() {
		// For example, 500 geo keys with max.reduce.parallel.tasks of 20 give 20 reducers, while 3
		// keys give 3.
		if(geoSize > maxReduceCapacity)
			return maxReduceCapacity;
		return geoSize;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#setProperties(java.util.Properties)
	 */
	@Override
	public void setProperties(Properties props) {
		properties = props;
		Integer value;
		// A null properties object leaves all three limits at their current values.
		if (properties != null) {
			value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value.intValue();
			}

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value.intValue();
			}

			value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
			if (value != null) {
				totalBlocks = value;
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#getMaxMapCapacity()
	 */
	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#getMaxReduceCapacity()
	 */
	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.JobDimension#getTotalBlocks()
	 */
	public long getTotalBlocks() {
		return totalBlocks;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer#readDataFromInputs()
	 */
	@Override
	public Source[] readDataFromInputs() {
		return sources;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData#getMapperSharedData()
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The name must equal the one CentroidMapComponent.setInputData checks, or the mapper
		// treats the shared data as layout input.
		return generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	/**
	 * Generate MapperShared Data channel
	 */
	public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		// Writes the input data into a byte array
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			// Null data yields null rather than an empty stream; otherwise the whole object is
			// written to memory and exposed as a stream over those bytes.
			if (data != null) {
				data.writeObject(dataOutput);
			} else
				return null;
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData#getMapperTargetComponent()
	 */
	@Override
	public ComponentId getMapperTargetComponent() {
		// Sends the shared data to the same module and component ids that the map stream uses.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "stemdp";
			}

			@Override
			public String getComponentId() {
				return "centroid_mapper";
			}
		};
	}

}
