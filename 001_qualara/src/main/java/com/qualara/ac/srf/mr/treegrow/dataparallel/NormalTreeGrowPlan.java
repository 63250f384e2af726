/*
 * Plans a map and reduce job whose stages run the srf mapper and srf reducer components with the
 * same parameters. The constructor copies capacities from a caller-supplied list into the
 * shared-data object, and the same object is then serialized to both mappers and reducers on
 * separate channels. setProperties later writes the job's reduce capacity and block count back
 * into that list, in the shape a later plan's constructor reads. When input containers are given,
 * the map stream feeds them to the mapper through a container channel.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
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

public class NormalTreeGrowPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware {

	private static Logger log = LogManager.getLogger(NormalTreeGrowPlan.class);

	private int maxMapCapacity = 1;
	private int maxReduceCapacity = 1;
	private Parameters parameters;
	private NormalTreeGrowSharedData mapSharedData = null;
	private NormalTreeGrowSharedData reduceSharedData = null;
	private List<Integer> maxCapacity = null;
	private int totalBlocks = 1;
	private List<ReadableContainer> inputContainer;

	public NormalTreeGrowPlan(MutableParameters pars,
			NormalTreeGrowSharedData mapSharedData, List<Integer> maxCapacity,
			List<ReadableContainer> inputContainer) {
		this.parameters = pars;
		this.mapSharedData = mapSharedData;
		// Both sides refer to one object, so the counts set below reach mappers and reducers
		// alike.
		this.reduceSharedData = mapSharedData;
		this.maxCapacity = maxCapacity;
		// In every list shape, index 0 holds the reducer count. An empty list or null shared data
		// skips all of these settings.
		if (this.maxCapacity != null && this.maxCapacity.size() > 0
				&& this.mapSharedData != null) {
			this.mapSharedData.setReducerCount(maxCapacity.get(0));
			// A two-entry list, the shape NormalTreeGrowPlan.setProperties writes, supplies the
			// block count; a three-entry list supplies the mapper count as well. Four-entry lists
			// from GetEnvPlan set only the block count.
			if (this.maxCapacity.size() >= 2) {
				this.mapSharedData.setDataBlocks(maxCapacity.get(1));
			}
			if (this.maxCapacity.size() == 3) {
				this.mapSharedData.setMapperCount(maxCapacity.get(2));
			}
		}
		// Without containers the field stays null, and getMapStream then sets no application input
		// containers.
		if (inputContainer != null) {
			this.inputContainer = inputContainer;
		}
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(new StreamComponent[] { new StreamComponent() {
			{
				id = "0";
				componentId = "srf_mapper";
				moduleId = "srf";
				parameters = NormalTreeGrowPlan.this.parameters;
			}
		} }));
		builder.setDataConnections(new DataConnections().connect("0",
				"application"));
		if (inputContainer != null) {
			// Maps component "0" to a channel whose iterator returns the containers in list order.
			IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
				{
					mapId("0", new ContainerChannel() {

						@Override
						public ContainerIterator getContainerIterator() {
							return new ContainerIterator() {
								// Each getContainerIterator call builds a new iterator whose
								// counter starts at 0, so every pass begins at the first
								// container.
								int count = 0;

								@Override
								public boolean hasNext() {
									return count < inputContainer.size();
								}

								@Override
								public ReadableContainer next() {
									// The counter moves first and the element at count - 1 is
									// returned. For two containers, the first call returns index
									// 0, the second returns index 1, and after that hasNext is
									// false.
									count++;
									return inputContainer.get(count - 1);
								}

								public float getProgress() {
									return 0;
								}
							};
						}

						@Override
						public String getName() {
							return "srfMapperContainerInChannel";
						}
					});
				}
			};
			builder.setApplicationInputContainers(contMap);
		} else {
			builder.setApplicationInputContainers(null);
		}
		builder.setContainerConnections(new ContainerConnections().connect("0",
				"application"));
		builder.setName("MAP");
		// Application input data is set to null in the builder.
		builder.setApplicationInputData(null);
		log.debug("getMapStream end");
		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		// Same shape as the map stream but runs the reducer component. The reduce stream sets no
		// input containers.
		return new ExecutionStream("REDUCE", new Components(
				new StreamComponent[] { new StreamComponent() {
					{
						id = "0";
						componentId = "srf_reducer";
						moduleId = "srf";
						parameters = NormalTreeGrowPlan.this.parameters;
					}
				} }), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		// With null props, the defaults of 1 for both reduce capacity and blocks are written to
		// the list.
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
			log.debug("Max map capacity: " + maxMapCapacity
					+ ",Max reduce capacity: " + maxReduceCapacity
					+ ",Total blocks:" + totalBlocks);
		}
		// Only two entries are written, reduce capacity then block count. For example, 8 reduce
		// tasks and 40 blocks give [8, 40], and a plan built from that list sets 8 reducers and 40
		// data blocks but no mapper count.
		if (maxCapacity != null) {
			maxCapacity.clear();
			maxCapacity.add(maxReduceCapacity);
			maxCapacity.add(totalBlocks);
		}
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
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
		// Serializes the same object as the mapper side, but on its own channel name.
		return SRFUtility.generateSharedData(
				"redSharedDataChannel", reduceSharedData);
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "srf";
			}

			@Override
			public String getComponentId() {
				return "srf_reducer";
			}
		};
	}
}
