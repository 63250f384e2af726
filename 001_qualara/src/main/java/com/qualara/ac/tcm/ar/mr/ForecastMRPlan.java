/*
 * Splits a list of AR entry names into batches and describes a map job that forecasts them, one
 * MapInstruction per batch, all sent to the tcm ar_mapper component. The map stream wires that
 * single component to the given container channel, and no reduce stream is supplied. setProperties
 * should run before getMapperInstructions, because the batch size comes from the map capacity it
 * reads. The same entry-name list feeds the batches and getNumberOfTargets.
 */
package com.qualara.ac.tcm.ar.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mr.MapInstruction;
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

public class ForecastMRPlan implements TaskParallelPlan, MapperSharedData,
		MappersShareDataSource, JobAware, JobDimension {
	private static final Logger log = LogManager.getLogger(ForecastMRPlan.class);
	private Parameters parameters = null;
	private ARSetting settings = null;
	protected Properties properties;

	/**
	 * Both limits stay 1 unless setProperties finds the matching property.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	/**
	 * Upper bound on names per map instruction, applied after the capacity-based split.
	 */
	private int maxMapForecastAbility = 200;
	private List<String> arEntryNameList;
	private ContainerChannel containerChannel;
	
	public ForecastMRPlan(Parameters parameters, ARSetting settings, List<String> arEntryNameList, ContainerChannel containerChannel, ACSerializable mapSharedData){
		this.parameters = parameters;
		this.settings = settings;
		this.arEntryNameList = arEntryNameList;
		this.containerChannel = containerChannel;
		this.settings.getMaxLag();
	}
	
	@Override
	public ExecutionStream getMapStream() {
			ExecutionStream.Builder builder = new ExecutionStream.Builder();
			builder.setComponents(createMapComponents());
			builder.setDataConnections(createMapDataConnections());
			
			// The channel is registered under id "0", the id of the only stream component, so
			// ar_mapper reads its input containers from it.
			builder.setApplicationInputContainers(
				new IdMapping<ContainerChannel>() {{
					mapId(
						"0",
						containerChannel
					);
				}}
			);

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

        properties = props;
        // With null Properties, or a key for which getIntProperty returns null, the default of 1
        // stays.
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
		// Every mapper receives the same fresh ARSharedData, published under the name
		// mapSharedData.
		return TCMScoreUtils.generateSharedData("mapSharedData", new ARSharedData());
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		// Names the same module and component as createMapComponents, so instructions reach that
		// ar_mapper.
		return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tcm";
            }

            @Override
            public String getComponentId() {
                return "ar_mapper";
            }
        };
	}
	
	@Override
	public  Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
		//calculate how many field names should be in one map instruction
		int entriesOfEachMapper = 0;
		// The batch size is the entries divided by the capacity, or by the capacity minus one when
		// the capacity exceeds one, capped at maxMapForecastAbility. For example, 1000 entries at
		// capacity 5 give 1000 / 4 = 250, capped to 200, which makes five instructions. 10 entries
		// at capacity 4 give 3, so the batches are 3, 3, 3 and 1.
		if(maxMapCapacity == 1){
			entriesOfEachMapper = arEntryNameList.size() / maxMapCapacity;
		}else{
			entriesOfEachMapper = arEntryNameList.size() / (maxMapCapacity - 1);
		}
		if(entriesOfEachMapper > maxMapForecastAbility){
			entriesOfEachMapper = maxMapForecastAbility;
		}
		log.debug("Each mapper targets:" + entriesOfEachMapper);
		//generate map instructions
		int num = 0;
		MapInstruction mapInstruction = null;
		// num is 0 on the first name, so an instruction always exists before a name is added. num
		// resets once it reaches the batch size, so a batch size of 0 puts each name in its own
		// instruction, and an empty list yields none.
		for(String name : arEntryNameList){
			if(num == 0) {
				mapInstruction = new MapInstruction();
				instructions.add(mapInstruction);
			}
			if(++num >= entriesOfEachMapper){
				mapInstruction.addEntryName(name);
				num = 0;
			}else{
				mapInstruction.addEntryName(name);
			}
		}
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}
	
	 /**
	  * A null list counts as zero targets.
	  */
	 public int getNumberOfTargets() {
	        int num = 0;
	        if (arEntryNameList != null) {
	            num += arEntryNameList.size();
	        }
	        return num;
	 }
	 
	 private Components createMapComponents() {
		 return new Components(
				 new StreamComponent[]{
						 ComponentUtils.createStreamComponent(
								 "0",
								 "ar_mapper", 
								 "tcm",
								 parameters
								 )
				 }
			);
	 }
	 
	 private DataConnections createMapDataConnections() {
	        DataConnections result = new DataConnections();
	        
	        // The value returned by connect is what gets handed back.
	        result = result.connect(
	        		"0",
	                "application"
	            );

	        return result;
    }



}
