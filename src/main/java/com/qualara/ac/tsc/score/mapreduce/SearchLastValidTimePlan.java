/*
 * Describes a data-parallel job with a single map stage. One component,
 * 'score_data_parallel_mapper' of module 'tsc', is connected to the application and is given the
 * application container registered under id '0'. No streaming application data and no reduce
 * stream are supplied, and no mapper or reducer count is hinted. Of the stored state, getMapStream
 * uses only the parameters and the container channel.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.List;

import org.apache.log4j.Logger;

public class SearchLastValidTimePlan implements DataParallelPlan, JobDimension{
    private static Logger log = Logger.getLogger(DataParallePlan.class);
    private final MutableParameters parameters;
    private TSScoreSettings settings = null;
    private final ContainerChannel containerChannel;
    private ContainerParser conParser = null;
    private List<FieldID> targetFieldList = null;
    private VarList inputVarList = null;

    public SearchLastValidTimePlan(MutableParameters parameters, TSScoreSettings settings, ContainerChannel containerChannel,
                                   List<FieldID> targetFieldList, VarList inputVarList,
                                   ContainerParser conParser){
        this.parameters = parameters;
        this.settings = settings;
        this.containerChannel = containerChannel;
        this.targetFieldList = targetFieldList;
        this.inputVarList = inputVarList;
        this.conParser = conParser;
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        //register the Map Stream Component
        builder.setComponents(new Components(
                new StreamComponent() {{
                    // These are fields of an anonymous StreamComponent subclass, set in its
                    // instance initializer. The id '0' is the name that the data connection to the
                    // application refers to.
                    id = "0";
                    componentId = "score_data_parallel_mapper";
                    moduleId = "tsc";
                    // The reference is qualified with the outer class because, inside this
                    // initializer, the component's own parameters field shadows the plan's field.
                    parameters = SearchLastValidTimePlan.this.parameters;
                }}));

        //register the Map Data Connections
        //provide streaming input to the Mapper from the application
        builder.setDataConnections(new DataConnections()
                .connect("0", "application"));


        // register an application container
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            // Registers the container channel under id '0' as the job's application input
            // container; setApplicationInputData(null) below then leaves the stream without
            // streaming data.
            mapId("0", SearchLastValidTimePlan.this.containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);

        //set no streaming data
        builder.setApplicationInputData(null);
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        // No reduce stream is defined, so the plan consists of the map stream alone.
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }
}
