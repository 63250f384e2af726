/*
 * Plans a map-only re-estimation job that spreads model files over mappers. The map stream runs
 * one "tcm_score_mapper" component in module "tcm" on the input container. getMapperInstructions
 * groups file names into MapInstruction objects by counting the models each file holds, keeping
 * each group's size between a fixed minimum and a maximum taken from settings. The first
 * instruction also gets three fixed file names, and each call to getMapperSharedData builds a new,
 * empty TCMScoreSharedData.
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

public class ReestimateMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource, JobAware, JobDimension {
	private Logger log = LogManager.getLogger(ReestimateMRPlan.class);
	private Parameters parameters = null;
	private TCMScoreSettings settings = null;
	protected Properties properties;
	/**
	 * Read by getMapperInstructions; stays 1 unless setProperties finds "max.map.parallel.tasks".
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	/**
	 * The constructor replaces this with the configured maximum, while minMapAbility stays at 50.
	 */
	private int maxMapAbility = 200;
	private int minMapAbility = 50;
	/**
	 * File entry names; each file is counted as holding settings.getOneTCMXMLModels() models.
	 */
	private List<String> entryNameList;
	private ContainerChannel containerChannel;

	public ReestimateMRPlan(Parameters parameters, TCMScoreSettings settings, List<String> entryNameList,
			ContainerChannel containerChannel) {
		this.parameters = parameters;
		this.settings = settings;
		this.entryNameList = entryNameList;
		this.containerChannel = containerChannel;
		this.maxMapAbility = settings.getMapMaxReestimateModels();
	}

	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		// add map components
		builder.setComponents(createMapComponents());
		// add map socket
		builder.setDataConnections(createMapDataConnections());
		// add input external resouce (input file)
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
		return new Components(
				new StreamComponent[] { ComponentUtils.createStreamComponent("0", "tcm_score_mapper","tcm", parameters) });
	}

	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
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
	public void setProperties(Properties arg0) {
		log.debug("JobAware properties: " + arg0);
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
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		List<ACSerializable> instructions = new ArrayList<>(0);
		// Models per file; num grows by this amount for each file.
		int modelsOfOneFile = settings.getOneTCMXMLModels();
		
		//maxMapCapacity was default(not set): ReduceCapacity is 1, and MapCapacity is 1
		int entriesOfEachMapper = 0;
		// The share counts models, not files: 40 files of 5 models with capacity 5 give 200/4 = 50
		// models per instruction.
		if (maxMapCapacity == 1){
			entriesOfEachMapper = entryNameList.size()*modelsOfOneFile/maxMapCapacity;
		} else {
		entriesOfEachMapper =entryNameList.size()*modelsOfOneFile/(maxMapCapacity-1);
		}

		// The maximum is applied before the minimum, so if the configured maximum is below 50 the
		// share ends up as 50.
		if (entriesOfEachMapper > maxMapAbility) {
			entriesOfEachMapper = maxMapAbility;
		}
		if (entriesOfEachMapper < minMapAbility){
			entriesOfEachMapper = minMapAbility;
		}
		
		int num = 0;
		MapInstruction mapInstruction = null;
		
		for (String name : entryNameList) {
			// Adds ".xml" only to names that lack it; the changed name is what goes into the
			// instruction.
			if (!name.endsWith(".xml")) {
				name = name + ".xml";
			}
			if (log.isDebugEnabled()){
			    log.debug("---------entry name:" + name);
			}
			if (num == 0) {
				mapInstruction = new MapInstruction();
				instructions.add(mapInstruction);
			}
			// At 50 models per instruction and 5 per file, num reaches 50 on the tenth file, so
			// each instruction holds 10 files. If modelsOfOneFile is 0, num stays 0 and every file
			// opens its own instruction.
			num += modelsOfOneFile;
			if (num >= entriesOfEachMapper) {//start a new mapper once this one holds entriesOfEachMapper models.
				mapInstruction.addEntryName(name);
				num = 0;
			} else {
				// add model entry name to every mapper instance.
				mapInstruction.addEntryName(name);
			}
			
		}
		//shared data for all mapper instance.
		MapInstruction mapInstruct = (MapInstruction)instructions.get(0);
		// instructions.get(0) needs at least one entry name, since an empty list creates no
		// instruction. The three fixed names go only into the first instruction, after its model
		// files.
		mapInstruct.addEntryName("StatXML.xml");
		mapInstruct.addEntryName("TCMGraph.json");
		mapInstruct.addEntryName("TSDPOutput.json");

		return ComponentUtils.asInstructions("mapInstructions", instructions);
		
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Builds new shared data on each call instead of keeping a stored object as ForecastMRPlan
		// does.
		return TCMScoreUtils.generateSharedData("mapSharedData", new TCMScoreSharedData());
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
	 * Counts file entries, not the models inside them.
	 */
	public int getNumberOfTargets(){
		return entryNameList.size();
	}

}
