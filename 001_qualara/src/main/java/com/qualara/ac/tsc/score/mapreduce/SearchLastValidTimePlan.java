/*
 * Describes a map-only data-parallel job for the framework. The map stream holds one component,
 * "score_data_parallel_mapper" from module "tsc", which receives the constructor's parameters, is
 * fed the given container channel and sends its output to the application. getReduceStream returns
 * null, and both job-size hints return null.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements both the data-parallel plan and the job-dimension hints; the director reads the map
 * stream, reduce stream and hints from it.
 */
public class SearchLastValidTimePlan implements DataParallelPlan, JobDimension
{
    private static Logger log =
        LogManager.getLogger(DataParallePlan.class);

    /**
     * Set of parameters for the main data parallel job. Those parameters are
     * passed to the mapper component.
     */
    private final MutableParameters parameters;

    /*
     * The score settings.
     */
    private TSScoreSettings settings = null;

    /*
     * The input container channel.
     */ 
    private final ContainerChannel containerChannel;

    private ContainerParser conParser = null;

    private List<FieldID> targetFieldList = null;

    private VarList inputVarList = null;


    public SearchLastValidTimePlan(MutableParameters parameters, 
                                   TSScoreSettings settings,
                                   ContainerChannel containerChannel,
                                   List<FieldID> targetFieldList,
                                   VarList inputVarList,
                                   ContainerParser conParser)
    {
        this.parameters = parameters;
        this.settings = settings;
        this.containerChannel = containerChannel;
        this.targetFieldList = targetFieldList;
        this.inputVarList = inputVarList;
        this.conParser = conParser;
    }

    @Override
    public ExecutionStream getMapStream()
    {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        //define a single-component stream

        //set the only stream component, its componentId, moduleId, parameters
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent()
        {
            {
                id = "0";
                componentId = "score_data_parallel_mapper";
                moduleId = "tsc";
                // Inside the anonymous StreamComponent, the bare name parameters refers to the
                // component's own field, so the plan's field needs the outer-class qualifier.
                parameters = SearchLastValidTimePlan.this.parameters;
            }
        }}));

        //create a data connection to the application
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        //create the only application container channel which feeds the container to component 0
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>()
        {
            {
                // The instance initializer of the anonymous IdMapping binds the plan's container
                // channel to component "0", so the mapper reads its container from that channel.
                mapId("0", SearchLastValidTimePlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        //we don't use application input data
        builder.setApplicationInputData(null);

        //build and return the stream
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream()
    {
        // No reduce stage is defined.
        return null;
    }

    public Integer getNumMappersHint()
    {
        // null leaves the number of mappers to the framework; the reducer hint below does the
        // same.
        return null;
    }

    public Integer getNumReducersHint()
    {
        return null;
    }
}
