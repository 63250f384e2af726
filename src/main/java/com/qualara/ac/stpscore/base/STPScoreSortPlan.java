/*
 * Builds the map and reduce execution streams and the sort keys for a data-parallel
 * spatio-temporal scoring job. It reads its settings from the SortSpec interface and the
 * constructor arguments. Every stream and component ID comes from the IdGroup given to the
 * constructor. The reduce side normally chains the reducer into a scoring component whose ID is
 * the reducer's numeric stream ID plus one, then on to the application. In split-data dump mode
 * the reducer alone feeds the application. The input container is bound to the scoring ID, or in
 * dump mode to the reducer's ID.
 */
package com.qualara.ac.stpscore.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.stpscore.parameters.STPScoreSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPScoreSortPlan implements DataParallelPlan,SortSpec{

    private static Logger log= LogManager.getLogger(STPScoreSortPlan.class);

    protected IdGroup ids=null;
    protected Parameters parameters=null;
    protected ContainerChannel inputContainer=null;
    protected Set<Tuple2<String, SortSpec.Direction>> sortingFields=null;
    protected Set<Tuple2<String, SortSpec.Direction>> secondarySortingFields=null;

    /**
     * When true, getReduceStream returns the reducer-only stream and no scoring component is
     * added.
     */
    protected boolean isDumpSplitData=false;

    /**
     * Leaves every field null or false; ids must be set before a stream is requested, because each
     * stream method reads it.
     */
    public STPScoreSortPlan(){}

    public STPScoreSortPlan(IdGroup ids, Parameters parameters,ContainerChannel inputContainer,
                              Set<Tuple2<String, SortSpec.Direction>> sortingFields,Set<Tuple2<String, SortSpec.Direction>> secondarySortingFields, boolean isDumpSplitData){
        this.ids=ids;
        this.parameters=parameters;
        this.inputContainer = inputContainer;
        this.sortingFields=sortingFields;
        this.secondarySortingFields=secondarySortingFields;
        this.isDumpSplitData=isDumpSplitData;
    }

    /**
     * Builds the scoring component's fixed settings: input rows are passed through, predictions
     * are on, and no container or model-capability output is produced. Only the forecast horizon
     * and the confidence level are taken from the caller's parameters, through STPScoreSettings.
     */
    protected Parameters createScoreParams(Parameters parameters){
        // The array length must match the six assignments below; adding a parameter without
        // resizing throws, and removing one leaves a null entry.
        Parameter[] scoreParams=new Parameter[6];
        int index=0;
        scoreParams[index++]=  Parameter.makeBoolParam("isOutputInputData",true);
        scoreParams[index++]=  Parameter.makeBoolParam("isOutputContainer", false);
        scoreParams[index++]=  Parameter.makeBoolParam("isModelCapabilities",false);
        scoreParams[index++]=  Parameter.makeBoolParam("isPrediction", true);
        scoreParams[index++]=   Parameter.makeIntParam("futureTimeSteps",STPScoreSettings.getFutureTimeSteps(parameters));
        scoreParams[index++]=   Parameter.makeRealParam("confidenceLevel",STPScoreSettings.getConfidenceLevel(parameters));
        return new Parameters(scoreParams);
    }

    @Override
    public ExecutionStream getMapStream() {
        return new ExecutionStream("MAP", new Components(
                new StreamComponent() {{
                    this.id = ids.getStreamID();
                    this.componentId = ids.getMapperID();
                    this.moduleId = ids.getModuleID();
                    // Qualified because inside this anonymous StreamComponent a bare parameters
                    // would name the component's own field, not the plan's.
                    this.parameters = STPScoreSortPlan.this.parameters;
                }}), new DataConnections().connect(ids.getStreamID(), "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream(){
        // Dump mode skips scoring so the reducer's output reaches the application unchanged.
        if(isDumpSplitData) {
            log.debug("testReducerStream");
            return testReducerStream();
        }else{
            return createReducerStream();
        }
    }

    private Components createReducer(IdGroup ids){
        List<StreamComponent> streamComponentList=new ArrayList<>(2);

        streamComponentList.add( ComponentUtils.createStreamComponent(ids.getStreamID(),
                ids.getReducerID(),
                ids.getModuleID(),
                parameters)
        );
        // The scoring component's ID is the reducer's stream ID read as an integer plus one, so
        // stream "3" gives "4"; a non-numeric stream ID makes Integer.valueOf throw
        // NumberFormatException.
        streamComponentList.add( ComponentUtils.createStreamComponent(
                String.valueOf(Integer.valueOf(ids.getStreamID()).intValue()+1), "scoring", "scoring",
                this.createScoreParams(parameters)));
        return new Components(streamComponentList);
    }

    private DataConnections createReducerDataConnections(String streamID){
        DataConnections connections=new DataConnections();
        // Wires reducer to scoring, then scoring to the application; createReducerDataConnections
        // and createReducerStream must derive the same plus-one ID as createReducer or the links
        // point at no component.
        connections = connections.connect(streamID, String.valueOf(Integer.valueOf(ids.getStreamID()).intValue()+1));
        connections = connections.connect(String.valueOf(Integer.valueOf(ids.getStreamID()).intValue()+1), "application");
        return connections;
    }

    private ExecutionStream createReducerStream(){
        ExecutionStream.Builder builder=new ExecutionStream.Builder();
        builder.setComponents(createReducer(ids));
        builder.setDataConnections(createReducerDataConnections(ids.getStreamID()));
        IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {{
            // The model container goes to the scoring component, the only component here that
            // consumes it.
            this.mapId(String.valueOf(Integer.valueOf(ids.getStreamID()).intValue()+1),inputContainer);
        }};
        builder.setApplicationInputContainers(idMapping);
        // No direct application input data is set; records arrive through the stream connections.
        builder.setApplicationInputData(null);
        return builder.build();
    }


    private Components testReducer(IdGroup ids){
        return new Components(
                new StreamComponent[] {
                        ComponentUtils.createStreamComponent(ids.getStreamID(), ids.getReducerID(), ids.getModuleID(), parameters)});

    }

    private DataConnections testReducerDataConnections(String streamID){
        DataConnections connections=new DataConnections();
        connections = connections.connect(streamID, "application");
        return connections;
    }

    private ExecutionStream testReducerStream(){
        ExecutionStream.Builder builder=new ExecutionStream.Builder();
        builder.setComponents(testReducer(ids));
        builder.setDataConnections(testReducerDataConnections(ids.getStreamID()));
        IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {{
            // With no scoring step, the container is mapped to the reducer's own stream ID
            // instead.
            this.mapId(ids.getStreamID(),inputContainer);
        }};
        builder.setApplicationInputContainers(idMapping);
        builder.setApplicationInputData(null);
        return builder.build();
    }


    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        // The guard skips both debug calls, including rendering the whole set, when debug logging
        // is off.
        if (log.isDebugEnabled()){
            log.debug("getSortingFields");
            log.debug(sortingFields);
        }
        return sortingFields;
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        if (log.isDebugEnabled()){
            log.debug("getSecondarySortingFields");
            log.debug(secondarySortingFields);
        }
        return secondarySortingFields;
    }
}
