/*
 * Describes a map-only job that scores model entries in batches. getMapperInstructions groups the
 * entry names into MapInstruction batches, sized from the model count per file, the map capacity
 * and the bounds minMapAbility and maxMapAbility. The first batch also carries three extra
 * entries. getMapStream runs one "tcm_score_mapper" component that reads the container channel,
 * and getReduceStream supplies no reduce stream. setProperties must run before
 * getMapperInstructions for the job's capacity to affect the batch size; otherwise maxMapCapacity
 * stays at 1.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.ComponentId;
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
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ReestimateMRPlan implements TaskParallelPlan, MapperSharedData,
		MappersShareDataSource, JobAware, JobDimension {
	private Logger log = Logger.getLogger(ReestimateMRPlan.class);
	private Parameters parameters = null;
	private TCMScoreSettings settings = null;
	protected Properties properties;
	/**
	 * Both capacities default to 1 and are replaced only by setProperties when the matching job
	 * property is present.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	/**
	 * The constructor replaces this initial value with settings.getMapMaxReestimateModels(), while
	 * the lower bound of 50 stays fixed.
	 */
	private int maxMapAbility = 200;
	private int minMapAbility = 50;
	private List<String> entryNameList;
	private ContainerChannel containerChannel;

	public ReestimateMRPlan(Parameters parameters, TCMScoreSettings settings,
			List<String> entryNameList, ContainerChannel containerChannel) {
		this.parameters = parameters;
		this.settings = settings;
		this.entryNameList = entryNameList;
		this.containerChannel = containerChannel;
		this.maxMapAbility = settings.getMapMaxReestimateModels();
	}

	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(this.createMapComponents());
		builder.setDataConnections(this.createMapDataConnections());
		// The instance initializer binds input container id "0" to the channel, and that id must
		// match the component id "0" used in createMapComponents.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				mapId("0", containerChannel);
			}
		};

		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);

		return builder.build();
	}

	private Components createMapComponents() {
		return new Components(new StreamComponent[] { ComponentUtils
				.createStreamComponent("0", "tcm_score_mapper", "tcm",
						this.parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		// Wires component "0" to the application endpoint, so the mapper's input is the container
		// registered above.
		result = result.connect("0", "application");
		return result;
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
		log.debug("JobAware properties: " + props);
		this.properties = props;
		// With null properties, or a missing key, the current capacity value is kept.
		if (this.properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty(
					"max.map.parallel.tasks", this.properties);
			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks",
					this.properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		List<ACSerializable> instructions = new ArrayList<>(0);
		int modelsOfOneFile = settings.getOneTCMXMLModels();
		int entriesOfEachMapper = 0;
		// Example: 10 entries at 30 models each with capacity 4 gives 300 / 3 = 100 models per
		// mapper; with capacity 1 it is 300 / 1. The int product can overflow for very large
		// lists.
		if (maxMapCapacity == 1) {
			entriesOfEachMapper = entryNameList.size() * modelsOfOneFile
					/ maxMapCapacity;
		} else {
			// 最后要传递 StatXML,graph,tsdp，不占taskreate
			entriesOfEachMapper = entryNameList.size() * modelsOfOneFile
					/ (maxMapCapacity - 1);
		}
		// The clamp keeps the batch between 50 and maxMapAbility, so the example's 100 stays as it
		// is. A zero capacity divides by -1, giving a negative value that is raised to 50.
		if (entriesOfEachMapper > maxMapAbility) {
			entriesOfEachMapper = maxMapAbility;
		}
		if (entriesOfEachMapper < minMapAbility) {
			entriesOfEachMapper = minMapAbility;
		}
		int num = 0;
		MapInstruction mapInstruction = null;
		// Each name adds modelsOfOneFile to num. With 30 models and a limit of 100, the fourth
		// name reaches 120 and closes the batch, so 10 names split into batches of 4, 4 and 2.
		for (String name : entryNameList) {
			// Names are normalised to end in ".xml" before they are stored.
			if (!name.endsWith(".xml")) {
				name += ".xml";
			}
			if (log.isDebugEnabled()) {
				log.debug("---------entry name:" + name);
			}
			if (num == 0) {
				mapInstruction = new MapInstruction();
				instructions.add(mapInstruction);
			}
			num += modelsOfOneFile;
			// Both branches add the name; resetting num only makes the next name open a new
			// MapInstruction.
			if (num >= entriesOfEachMapper) {
				mapInstruction.addEntryName(name);
				num = 0;
			} else {
				mapInstruction.addEntryName(name);
			}
		}
		// entryNameList must not be empty, because the first instruction is fetched
		// unconditionally. The three extra entries go only into that batch and do not count toward
		// num.
		MapInstruction mapInstruct = (MapInstruction) instructions.get(0);
		mapInstruct.addEntryName("StatXML.xml");
		mapInstruct.addEntryName("TCMGraph.json");
		mapInstruct.addEntryName("TSDPOutput.json");

		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return TCMScoreUtils.generateSharedData("mapSharedData",
				new TCMScoreSharedData());
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "tcm";
			}

			@Override
			public String getComponentId() {
				return "tcm_score_mapper";
			}
		};
	}

	/**
	 * Counts entry names, not MapInstruction batches, and excludes the three extra entries.
	 */
	public int getNumberOfTargets() {
		return entryNameList.size();
	}

}
