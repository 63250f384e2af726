/*
 * Plans a map-only forecast job over TCM and AR model entries. getMapStream wires one
 * "tcm_score_mapper" component in module "tcm" to the input container, and getReduceStream returns
 * no reduce stream. getMapperInstructions splits the entry names into MapInstruction objects, one
 * per mapper task. The split depends on maxMapCapacity, which setProperties reads from job
 * properties, and on the per-mapper cap that the constructor takes from settings. Every mapper
 * gets the same shared data object, which setSharedData can replace before getMapperSharedData
 * runs.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ForecastMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource, JobAware, JobDimension {
	private static final Logger log = LogManager.getLogger(ForecastMRPlan.class);
	private Parameters parameters = null;
	private TCMScoreSettings settings = null;
	protected Properties properties;
	/**
	 * Stays 1 unless setProperties finds "max.map.parallel.tasks"; getMapperInstructions uses
	 * whatever value is stored when it runs.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	//forecast max model number can run in one mapper.
	private int maxMapForecastAbility = 200;
	/**
	 * getMapperInstructions and getNumberOfTargets iterate this list without a null check, so it
	 * must be non-null.
	 */
	private List<String> tcmEntryNameList;
	/**
	 * May be null or empty, in which case no AR entries are assigned anywhere.
	 */
	private List<String> arEntryNameList;
	private ContainerChannel containerChannel;
	private ACSerializable mapSharedData = null;
	
	public ForecastMRPlan(Parameters parameters, TCMScoreSettings settings, List<String> tcmEntryNameList, List<String> arEntryNameList,
			ContainerChannel containerChannel, ACSerializable mapSharedData) {
		this.parameters = parameters;
		this.settings = settings;
		this.tcmEntryNameList = tcmEntryNameList;
		this.arEntryNameList = arEntryNameList;
		this.containerChannel = containerChannel;
		this.mapSharedData = mapSharedData;
		
		// Replaces the field's initial 200, so the cap always comes from settings.
		maxMapForecastAbility = settings.getMapMaxForecastModels();
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream start");
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// add map components
		builder.setComponents(createMapComponents());
		// add map socket
		builder.setDataConnections(createMapDataConnections());
		// add input external resource (input file)
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{
				// Id "0" matches the single component from createMapComponents, which binds the
				// container channel as that component's input.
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
		// In multi-step mode the split is skipped: one instruction holds every TCM name followed
		// by every AR name.
		if (settings.isMultiStpesForecast()){
			// add tcm and ar model entry name to mapper one.
			MapInstruction mapInstruction = new MapInstruction();
			for (String name : tcmEntryNameList) {
				mapInstruction.addEntryName(name);
			}
			if (null != arEntryNameList && arEntryNameList.size()!=0)
			for (String arName : arEntryNameList) {
				mapInstruction.addEntryName(arName);
			}
			instructions.add(mapInstruction);
		} else {
			// add tcm entry to instruction
			int entriesOfEachMapper = 0;
			// With a capacity of 1 the whole list forms one share; otherwise the list is divided
			// by capacity minus one, e.g. 10 entries and capacity 4 give 10/3 = 3, producing
			// instructions of 3, 3, 3 and 1. Integer division can give 0 (2 entries, capacity 5),
			// and then each entry closes its instruction at once and gets its own.
			if (maxMapCapacity == 1){
				entriesOfEachMapper = tcmEntryNameList.size()/maxMapCapacity;
			} else {
				entriesOfEachMapper = tcmEntryNameList.size()/(maxMapCapacity-1);
			}
			// The cap overrides the computed share: 1000 entries, capacity 2 and a cap of 200 give
			// 200 per instruction and five instructions.
			if (entriesOfEachMapper > maxMapForecastAbility) {
				entriesOfEachMapper = maxMapForecastAbility;
			}
			
			log.debug("Each mapper targets:" + entriesOfEachMapper);
			int num = 0;
			MapInstruction mapInstruction = null;
			for (String name : tcmEntryNameList) {
				// A new instruction opens on the first entry and after each reset of num, so the
				// TCM loop creates no empty instruction.
				if (num == 0) {
					mapInstruction = new MapInstruction();
					instructions.add(mapInstruction);
				}
				num++;
				// Both branches add the name; only the reset differs, making the entry that
				// reaches the count the last one in its instruction.
				if (num >= entriesOfEachMapper) {//every mapper forecast tcmEntryNameList.size()/(available mapper number-1) models.
					mapInstruction.addEntryName(name);
					num = 0;
				} else {
					// add model entry name to every mapper instance.
					mapInstruction.addEntryName(name);
				}
			}
			
			if (null!=arEntryNameList && arEntryNameList.size()!=0) {
				//Process the AR model forecast
				int arEntriesOfEachMapper = 0;
				// With no TCM entries there is no instruction yet, so one is created to take all
				// AR entries.
				if (instructions.isEmpty()) {
					instructions.add(new MapInstruction());
				}
				// When AR entries outnumber instructions they are spread over all but one: 7 AR
				// entries and 3 instructions give 7/2 = 3, so instructions 0 and 1 get 3 each and
				// instruction 2 gets the last one. Otherwise each instruction takes one AR entry
				// in turn.
				if (arEntryNameList.size() > instructions.size() && instructions.size() != 1) {
					arEntriesOfEachMapper = arEntryNameList.size()/(instructions.size()-1);
				} else {
					arEntriesOfEachMapper = 1;
				}
	
				int index = 0;
				int indexOfMapInstruct = 0;
				// Walks the instructions in order while AR entries remain. When there are more AR
				// entries than the instructions can take, for example exactly one TCM instruction
				// with several AR entries, the remaining entries go to the last instruction.
				while(index < arEntryNameList.size()) {
					// index carries over between passes of the outer while, so each AR name is
					// added exactly once; i only limits how many go into the current instruction.
					for (int i = 0; i < arEntriesOfEachMapper && index < arEntryNameList.size(); index++, i++){
						//add AR model entry name to mapper instance.
						((MapInstruction)instructions.get(Math.min(indexOfMapInstruct, instructions.size() - 1))).addEntryName(arEntryNameList.get(index));
					}
					indexOfMapInstruct++;
				}
			} 
		}
		// Packs the instruction list, in creation order, under the key "mapInstructions".
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}

	private Components createMapComponents() {
		return new Components(
				new StreamComponent[] { ComponentUtils.createStreamComponent("0", "tcm_score_mapper","tcm", parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		result = result.connect("0", "application");
		return result;
	}

	private Components createReducerComponents() {
		return new Components(
				new StreamComponent[] { ComponentUtils.createStreamComponent("0", "tcm_score_reducer","tcm", parameters) });
	}

	private DataConnections createReduceDataConnections() {
		DataConnections connections = new DataConnections();
		connections = connections.connect("0", "application");
		return connections;
	}

	@Override
	public void setProperties(Properties arg0) {
		log.debug("JobAware setProperties: " + arg0);
		properties = arg0;
		// A null properties object, or a key for which getIntProperty returns null, leaves that
		// capacity at its current value.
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
		// Serializes whatever mapSharedData holds at call time, under the key "mapSharedData".
		return TCMScoreUtils.generateSharedData("mapSharedData", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the same module and component as createMapComponents, so the shared data targets
		// the map component this plan runs.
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

	public Integer getNumReducersHint() {
		return 1;
	}
	
	/**
	 * Adds the AR count to the TCM count, treating a null AR list as zero.
	 */
	public int getNumberOfTargets(){
		
		int num = tcmEntryNameList.size();
		if(arEntryNameList!=null&&!arEntryNameList.isEmpty()){
			num += arEntryNameList.size();
		}
		return num;
	}

}
