/*
 * Holds the inputs of a TSDP job and builds its map and reduce execution streams, each made of one
 * tsdp component with id "0" connected to the application. When a shared data object is given for
 * a side, it is exposed to that stream as a one-channel application input named sharedDataChannel.
 * The input container, when present, is mapped under id "0" on both sides. setProperties stores a
 * properties parser that subclasses consult for their job-size hints.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Base class of the TSDP MapReduce plans
 * 
 */
public abstract class TSDPPlan implements DataParallelPlan, JobAware {
    protected MutableParameters parameters;
    protected TSDPSettings settings;
    protected VarList varList;
    protected ContainerChannel inputContainer;
    protected ACSerializable mapSharedData;
    protected ACSerializable redSharedData;
    /**
     * Null until setProperties is called.
     */
    protected PropertiesParser propParser;

    public TSDPPlan(MutableParameters parameters,
                    TSDPSettings settings,
                    VarList varList,
                    ContainerChannel inputContainer,
                    ACSerializable mapSharedData,
                    ACSerializable redSharedData) {
        this.parameters = parameters;
        this.settings = settings;        
        this.varList = varList;
        this.inputContainer = inputContainer;
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
    }

    @Override
    public void setProperties(Properties props) {
        // Each call replaces the parser, so the latest properties win.
        this.propParser = new PropertiesParser(props);
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());
        // A null shared object leaves the stream without application input data.
        if(mapSharedData != null) {
            // The shared object is wrapped as a record channel named sharedDataChannel and mapped
            // under the same id "0" as the mapper component.
            final IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>(
                    "0", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel",
                    mapSharedData)}));
            builder.setApplicationInputData(sharedData);
        }
        if(inputContainer != null){
            // The anonymous IdMapping subclass fills its mapping in an instance initializer; as an
            // inner class it reaches inputContainer through the enclosing plan.
            IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>(){{                
                mapId("0", inputContainer);
            }};
            builder.setApplicationInputContainers(contMap);
        }
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createReduceComponents());
        builder.setDataConnections(createReduceDataConnections());
        // The reduce stream gets redSharedData, which can be a different object from the map
        // side's mapSharedData.
        if(redSharedData != null) {
            final IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>(
                    "0", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel",
                    redSharedData)}));
            builder.setApplicationInputData(sharedData);
            builder.setApplicationInputData(sharedData);
        }
        if(inputContainer != null){
            IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>(){{                
                mapId("0", inputContainer);
            }};
            builder.setApplicationInputContainers(contMap);
        }
        return builder.build();
    }
    
    private Components createMapComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        // The component is registered as tsdp_mapper under id "0", which the data connection below
        // joins to the application.
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "tsdp_mapper", "tsdp", parameters));        
        return new Components(streamComponentList);
    }
    
    private DataConnections createMapDataConnections() {
        DataConnections connections = new DataConnections();
        // connect returns the connections object to use, so its result is assigned back.
        connections = connections.connect("0", "application");
        return connections;
    }
    
    private Components createReduceComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);        
        // This matches the map side, with tsdp_reducer in place of tsdp_mapper.
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "tsdp_reducer", "tsdp", parameters));        
        return new Components(streamComponentList);
    }
    
    private DataConnections createReduceDataConnections() {
        DataConnections connections = new DataConnections();
        connections = connections.connect("0", "application");
        return connections;
    }
}
