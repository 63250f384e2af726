/*
 * Describes a two-stage data-parallel job for PPM scoring. The map stream is a single score_mapper
 * component given the plan's raw parameters, with its output connected to the application. The
 * reduce stream is a single scoring component with its own score parameters; the plan's input
 * container channel is mapped to that component's id "0". Sort and secondary sort fields are
 * reported exactly as passed to the constructor.
 */
package com.qualara.ac.ppmscore.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.ppmscore.settings.PPMScoreSettings;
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

/**
 * Used to generate ExecutionStream by input events and user's settings.<br/>
 * It has map and reducer execution streams.<br/>
 * <br/>
 * If you need to change map stream, you can override {@link #getMapStream()}.<br/>
 * And if you need to change reducer stream, you can override {@link #getReduceStream()} and other
 * following methods.<br/>
 * 
 */
public class PPMScorePlan implements DataParallelPlan, SortSpec {
    private static Logger log = LogManager.getLogger(PPMScorePlan.class);
    
    /**
     * These four fields are protected so that subclasses overriding the stream methods can read
     * them; the no-argument constructor leaves all of them null.
     */
    protected Parameters parameters = null;
    protected ContainerChannel inputContainer = null;
    protected Set<Tuple2<String, Direction>> sortingFields = null;
    protected Set<Tuple2<String, Direction>> secondarySortingFields = null;

    public PPMScorePlan() {
    }

    public PPMScorePlan(Parameters parameters, ContainerChannel inputContainer,
            Set<Tuple2<String, Direction>> sortingFields,
            Set<Tuple2<String, Direction>> secondarySortingFields) {
        this.parameters = parameters;
        this.inputContainer = inputContainer;
        this.sortingFields = sortingFields;
        this.secondarySortingFields = secondarySortingFields;
    }
    
    /**
     * Builds exactly six parameters: four fixed flags and two values read from the given
     * parameters through PPMScoreSettings. Adding a parameter without enlarging the array throws
     * ArrayIndexOutOfBoundsException.
     */
    protected Parameters createScoreParams(Parameters parameters) {
        Parameter[] scoreParams = new Parameter[6];
        int index = 0;
        scoreParams[index++] = Parameter.makeBoolParam("isOutputInputData", true);
        scoreParams[index++] = Parameter.makeBoolParam("isOutputContainer", false);
        scoreParams[index++] = Parameter.makeBoolParam("isModelCapabilities", false);
        scoreParams[index++] = Parameter.makeBoolParam("isPrediction", true);
        scoreParams[index++] = Parameter.makeIntParam("futureTimeSteps",
                PPMScoreSettings.getFutureTimeSteps(parameters));
        scoreParams[index++] = Parameter.makeRealParam("confidenceLevel",
                PPMScoreSettings.getConfidenceLevel(parameters));
        return new Parameters(scoreParams);
    }


    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        // Inside the anonymous StreamComponent, the name parameters means the component's own
        // field, so the plan's value has to be reached through PPMScorePlan.this.
        return new ExecutionStream("MAP", new Components(new StreamComponent[] { new StreamComponent() {
            {
                id = String.valueOf(0);
                componentId = "score_mapper";
                moduleId = "ppm";
                parameters = PPMScorePlan.this.parameters;
            }
        } }), new DataConnections().connect(String.valueOf(0), "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createReducer());
        builder.setDataConnections(createReducerDataConnections());

        // Maps component id "0" to the plan's input container so that the scoring component in the
        // reducer reads from that channel.
        IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {
            {
                mapId(String.valueOf(0), inputContainer);
            }
        };
        builder.setApplicationInputContainers(idMapping);
        builder.setApplicationInputData(null);

        return builder.build();
    }

    private Components createReducer() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
        // The scorer gets the parameters derived by createScoreParams rather than the plan's raw
        // parameters, which go to the mapper.
        streamComponentList.add(ComponentUtils.createStreamComponent(String.valueOf(0), "scoring", "scoring", createScoreParams(parameters)));
        
        return new Components(streamComponentList);
    }

    private DataConnections createReducerDataConnections() {
        DataConnections connections = new DataConnections();
        // The result of connect is kept; it links component "0"'s output to the application.
        connections = connections.connect(String.valueOf(0), "application");
        return connections;
    }

    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        log.debug("getSortingFields");
        // Returned as given to the constructor, so it may be null.
        return sortingFields;
    }

    @Override
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
        log.debug("getSecondarySortingFields");
        return secondarySortingFields;
    }
}
