/*
 * Describes a map-only job that runs a single "tcm_score_mapper" component from the "tcm" module
 * over one input container. Mappers receive mapSharedData serialised under the name
 * "mapSharedData" and one MapInstruction holding every target name. There is no reduce stream, and
 * the hints request one mapper and no reducers.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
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
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OutputMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource, JobDimension {

	/**
	 * Passed unchanged to the single stream component.
	 */
	private Parameters parameters = null;
	private TCMScoreSettings settings = null;
    private ContainerChannel inputContainer = null;   
    private ACSerializable mapSharedData = null;
    
    /**
     * Every name here goes into the one map instruction.
     */
    private List<String> targetList = null;
    
    public OutputMRPlan(Parameters parameters, TCMScoreSettings settings, ContainerChannel containerChannel,
    		ACSerializable mapSharedData, List<String> targetList){
    	this.parameters = parameters;
    	this.settings = settings;
    	this.inputContainer = containerChannel;
    	this.mapSharedData = mapSharedData;
    	this.targetList = targetList;
    	
    	settings.isDataEncoded();
    }
	
	@Override
	public ExecutionStream getMapStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(this.createMapComponents());
        builder.setDataConnections(this.createMapDataConnections());
        
        // Container id "0" matches the id given to the only stream component, which ties the input
        // container to that mapper.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            { this.mapId("0", inputContainer); }
        };
        builder.setApplicationInputContainers(contMap);
        // Input arrives only through the container mapping, not as application input data.
        builder.setApplicationInputData(null);
        return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}
	
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The shared data is serialised by TCMScoreUtils and exposed under the name
		// "mapSharedData".
		return TCMScoreUtils.generateSharedData("mapSharedData", mapSharedData);
	}
	
	@Override
	public ComponentId getMapperTargetComponent() {
		// These ids must match the module and component passed to createStreamComponent, or the
		// shared data and instructions would target a different component.
		return new ComponentId(){
        	
        	public String getModuleId() {
        		return "tcm";
        	}
        	
            public String getComponentId() {
                return "tcm_score_mapper";
            }
        }; 
	}
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions(){
		// All targets go into a single instruction, so the one mapper handles every entry;
		// targetList must not be null because it is iterated, and an empty list yields an
		// instruction with no entries.
		List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
		MapInstruction mapInstruction = new MapInstruction();
			
		for(String name : targetList) {
			mapInstruction.addEntryName(name);
		}
		
		instructions.add(mapInstruction);			
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}
	
	private Components createMapComponents() {
        return new Components(new StreamComponent[] {
				ComponentUtils.createStreamComponent("0", "tcm_score_mapper", "tcm", this.parameters)});
	}
	
	private DataConnections createMapDataConnections() {
        DataConnections result = new DataConnections();      
        // Sends the output of component "0" to the application.
        result = result.connect("0", "application");
        return result;
    }

	/**
	 * Kept at one mapper because there is only one instruction.
	 */
	public Integer getNumMappersHint() {
		return 1;
	}
	
	public Integer getNumReducersHint() {
		return 0;
	}
	
	public int getNumberOfTargets() {
		return 1;
	}

}
