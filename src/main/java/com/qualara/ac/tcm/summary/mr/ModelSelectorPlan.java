/*
 * Describes a map-only job that spreads model selection over parallel mappers. setProperties reads
 * the parallel task limits. getMapperInstructions splits modelList into MapInstruction batches
 * sized from those limits and the setting. getMapStream wires a single summary_mapper component at
 * node id "0" with the container channel as its input, and there is no reduce stream. The batch
 * size depends on maxMapCapacity, so setProperties should run before getMapperInstructions.
 */
package com.qualara.ac.tcm.summary.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.score.mr.MapInstruction;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ModelSelectorPlan implements TaskParallelPlan, JobAware,
		JobDimension {
	private final static Logger log = Logger
			.getLogger(ModelSelectorPlan.class);
	protected Properties properties;
	private Parameters parameters = null;
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	/**
	 * Upper bound on entries per mapper batch. minMapSelectAbility is the lower bound, and its 200
	 * initializer is always replaced by the setting's value in the constructor.
	 */
	private int maxMapSelectAbility = 1000;
	private int minMapSelectAbility = 200;
	private SummarySetting setting = null;
	private ContainerChannel containerChannel;
	private List<String> modelList = null;
	public ModelSelectorPlan(Parameters parameters, SummarySetting setting,  ContainerChannel containerChannel, List<String> modelList) {
		this.parameters = parameters;
		this.setting = setting;
		this.containerChannel = containerChannel;
		this.modelList  = modelList;
		this.minMapSelectAbility = setting.getMinMapSelectModels();
	}

	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());

		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Bind the container channel to the mapper component's node id
				mapId("0", containerChannel);
			}
		};

		builder.setApplicationInputContainers(contMap);

		builder.setApplicationInputData(null);

		return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public void setProperties(Properties props) {
		this.properties = props;
		if (properties != null) {
			// A property that is absent keeps the current capacity, which is 1 by default.
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks",
					properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
		MapInstruction mapInstruction = null;
		int entriesOfEachMapper  = 0;
		// With more than one map slot the model count is divided by capacity - 1, e.g. 5000 models
		// and capacity 5 give 5000 / 4 = 1250, later capped to 1000; with capacity 1 the whole
		// list is one share.
		if (maxMapCapacity == 1) {
			entriesOfEachMapper = modelList.size() / maxMapCapacity;
		} else {
			entriesOfEachMapper = modelList.size() / (maxMapCapacity - 1);
		}

		if (entriesOfEachMapper > maxMapSelectAbility) {
			entriesOfEachMapper = maxMapSelectAbility;
		}
		
		// The minimum is applied last, so it wins if the setting's minimum exceeds 1000. For
		// example, 300 models and capacity 11 give 30, which is raised to a minimum of 200 and
		// yields batches of 200 and 100.
		if (entriesOfEachMapper < minMapSelectAbility) {
			entriesOfEachMapper = minMapSelectAbility;
		}
		
		log.debug("Each mapper targets:" + entriesOfEachMapper);
		int num = 0;
		// num == 0 opens a new instruction, and the name that brings num up to the batch size is
		// added and then resets num, closing that batch. With a batch size of 0 or 1, every name
		// gets its own instruction.
		for (String name: modelList) {
			if (num == 0) {
				mapInstruction = new MapInstruction();
				instructions.add(mapInstruction);
			}
			if (++num >= entriesOfEachMapper) {
				mapInstruction.addEntryName(name);
				num = 0;
				 continue;
			}
			mapInstruction.addEntryName(name);
		}

		return ComponentUtils.asInstructions("mapInstructions",
				instructions);
	}

	/**
	 * Returns 0 when modelList is null.
	 */
	public int getNumberOfTargets() {
		int num  = 0;
		if (modelList != null) {
			 num += modelList.size();
		}
		 return num;
	}
	
	
	private Components createMapComponents() {
		return new Components(new StreamComponent[] { ComponentUtils
				.createStreamComponent("0",
						"summary_mapper", "tcm",
						parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		return result;
	}
}
