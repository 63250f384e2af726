/*
 * Describes a map-only job for TCM scoring. getMapStream wires one tcm_score_mapper component with
 * id "0" to the application and feeds it the container channel given at construction, while
 * getReduceStream returns null. getMapperInstructions splits the TCM and AR entry names into
 * MapInstruction objects, and getMapperSharedData serializes the shared object for the mappers.
 * The split depends on maxMapCapacity, which only setProperties changes from its default of 1, so
 * setProperties must run before instructions are requested. The entry lists are held by reference
 * and read each time instructions or target counts are built.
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

/**
 * A MR plan generator for forecast scoring
 * 
 */
public class ForecastMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource, JobAware, JobDimension {

	private static final Logger log = Logger.getLogger(ForecastMRPlan.class);

	/** Contains component parameters */
	private Parameters parameters = null;
	/** Contains score settings */
	private TCMScoreSettings settings = null;
	/** Contains properties from the job */
	protected Properties properties;
	/** Maximum of map tasks in the job */
	protected int maxMapCapacity = 1;
	/** Maximum of reduce tasks in the job */
	protected int maxReduceCapacity = 1;
	/**
	 * Cap on TCM entries per instruction in the split path; the only constructor replaces this
	 * default with settings.getMapMaxForecastModels().
	 */
	private int maxMapForecastAbility = 200;

	/**
	 * TCM entry names; must be non-null, since the multi-step, split and count paths iterate it
	 * without a check.
	 */
	private List<String> tcmEntryNameList;
	/**
	 * AR entry names; may be null or empty, and then no AR names are added anywhere.
	 */
	private List<String> arEntryNameList;
	private ContainerChannel containerChannel;
	private ACSerializable mapSharedData = null;

	public ForecastMRPlan(Parameters parameters, TCMScoreSettings settings, List<String> tcmEntryNameList, List<String> arEntryNameList, ContainerChannel containerChannel, ACSerializable mapSharedData) {

		this.parameters = parameters;
		this.settings = settings;
		this.tcmEntryNameList = tcmEntryNameList;
		this.arEntryNameList = arEntryNameList;
		this.containerChannel = containerChannel;
		this.mapSharedData = mapSharedData;
		maxMapForecastAbility = settings.getMapMaxForecastModels();
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream start");
		ExecutionStream.Builder builder = new ExecutionStream.Builder();

		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Key "0" matches the component id and the data connection built below, which ties
				// this channel to the mapper's application input.
				mapId("0", containerChannel);
			}
		};
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		log.debug("getMapStream end");
		
		return builder.build();

	}

	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {

		log.debug("getMapperInstructions()");

		List<ACSerializable> instructions = new ArrayList<>(0);

		// Multi-step path: a single instruction holds every TCM name followed by every AR name,
		// ignoring map capacity and maxMapForecastAbility.
		if(settings.isMultiStpesForecast()) {//for multi-steps forecast
			MapInstruction mapInstruction = new MapInstruction();
			for (String name : tcmEntryNameList) {
				mapInstruction.addEntryName(name);
			}
			if (arEntryNameList != null && arEntryNameList.size() != 0) {
				for (String arName : arEntryNameList) {
					mapInstruction.addEntryName(arName);
				}
			}
			instructions.add(mapInstruction);			
		} else {//for other types of forecast
			int entriesOfEachMapper = 0;
			// With capacity 1 the whole list is one share; otherwise it is divided by capacity
			// minus one, e.g. 10 entries and capacity 4 give 10 / 3 = 3.
			if (maxMapCapacity == 1) {
				entriesOfEachMapper = tcmEntryNameList.size() / maxMapCapacity;
			} else {
				entriesOfEachMapper = tcmEntryNameList.size() / (maxMapCapacity - 1);
			}

			// e.g. 1000 entries with capacity 2 give a share of 1000, cut here to
			// maxMapForecastAbility (200 if settings give 200).
			if (entriesOfEachMapper > maxMapForecastAbility) { // maximum work size of
																// mapper
				entriesOfEachMapper = maxMapForecastAbility;
			}

			log.debug("Each mapper targets:" + entriesOfEachMapper);

			int num = 0;
			MapInstruction mapInstruction = null;

			// A new instruction opens whenever num is 0, and num resets on reaching the share, so
			// 10 entries with a share of 3 give instructions of 3, 3, 3 and 1; with a share of 0
			// (fewer entries than capacity minus one) every entry gets its own instruction, and an
			// empty TCM list yields none.
			for (String name : tcmEntryNameList) {
				if (num == 0) {
					mapInstruction = new MapInstruction();
					instructions.add(mapInstruction);
				}
				// Both branches add the name; the test only decides whether the next name opens a
				// new instruction.
				if (++num >= entriesOfEachMapper) {
					mapInstruction.addEntryName(name);
					num = 0;
				} else {
					mapInstruction.addEntryName(name);
				}

			}

			// Ar entries are appended to the instructions already built above, starting with the
			// first. The share per instruction is size / (instructions - 1) when there are more ar
			// entries than instructions and more than one instruction, and 1 otherwise. With no
			// instructions one is made for them; entries beyond the last instruction go to it.
			if (arEntryNameList != null && arEntryNameList.size() != 0) {
				int arEntriesOfEachMapper = 0;
				if (instructions.isEmpty()) {
					instructions.add(new MapInstruction());
				}
				if (arEntryNameList.size() > instructions.size() && instructions.size() != 1) {
					arEntriesOfEachMapper = arEntryNameList.size() / (instructions.size() - 1);
				} else {
					arEntriesOfEachMapper = 1;
				}

				// e.g. 3 instructions and 7 AR entries give a share of 7 / 2 = 3, filled as 3, 3
				// and 1; with a single instruction the share is 1 and Math.min keeps every index
				// at 0, so all AR names join it.
				int index = 0;
				int indexOfMapInstruct = 0;
				while (index < arEntryNameList.size()) {
					int i = 0;
					for (; i < arEntriesOfEachMapper && index < arEntryNameList.size(); ++index, ++i) {
						((MapInstruction) instructions.get(Math.min(indexOfMapInstruct, instructions.size() - 1))).addEntryName(arEntryNameList.get(index));
					}
					indexOfMapInstruct++;
				}

			}
		}
		
		// Packed under the name "mapInstructions"; the multi-step path gives exactly one element,
		// and the split path with empty TCM and AR lists gives an empty list.
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}

	// ====================== data connections of map task
	private Components createMapComponents() {

		return new Components(new StreamComponent[] {//
		ComponentUtils.createStreamComponent("0", "tcm_score_mapper", "tcm", parameters)//
		});

	}

	private DataConnections createMapDataConnections() {

		DataConnections result = new DataConnections();
		result = result.connect("0", "application");
		return result;
	}
	// ====================== END OF data connections of map task

	// ===================== data connections of reduce task
	private Components createReducerComponents() {

		// Reducer wiring mirrors the mapper's: component id "0" using tcm_score_reducer in module
		// tcm, connected to "application".
		return new Components(new StreamComponent[] {//
		ComponentUtils.createStreamComponent("0", "tcm_score_reducer", "tcm", parameters)});

	}

	private DataConnections createReduceDataConnections() {

		DataConnections connections = new DataConnections();
		connections = connections.connect("0", "application");

		return connections;

	}

	// ===================== END OF data connections of reduce task

	@Override
	public void setProperties(Properties arg0) {

		log.debug("JobAware setProperties: " + arg0);
		properties = arg0;

		// Null properties leave both capacities as they were, 1 unless set before; when
		// getIntProperty returns null for a key, that capacity is likewise kept.
		if (properties != null) {
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value;
			}

			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}

			log.debug("Max reduce capacity: " + maxReduceCapacity);
		}
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Serializes whichever object the constructor or setSharedData stored last, under the name
		// "mapSharedData".
		return TCMScoreUtils.generateSharedData("mapSharedData", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Module "tcm" and component "tcm_score_mapper" match the component created in
		// createMapComponents.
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

	public void setSharedData(ACSerializable mapSharedData) {
		this.mapSharedData = mapSharedData;
	}

	public int getMaxMapCapacity() {
		return maxMapCapacity;
	}

	public int getMaxReduceCapacity() {
		return maxReduceCapacity;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * No mapper-count hint is given (null); the reducer hint is 1.
	 */
	public Integer getNumReducersHint() {
		return 1;
	}

	/**
	 * Counts TCM plus AR names, duplicates included; a null AR list counts as zero.
	 */
	public int getNumberOfTargets() {
		int num = tcmEntryNameList.size();
		if (arEntryNameList != null) {
			num += arEntryNameList.size();
		}
		return num;
	}
}
