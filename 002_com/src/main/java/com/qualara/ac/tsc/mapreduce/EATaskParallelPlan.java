/*
 * Builds the map-reduce job for EA: a map stream and a reduce stream, each with one tsc component
 * linked to the application endpoint, plus hints for mapper and reducer counts and the input each
 * mapper receives. The framework passes job properties to setProperties, which sets the map
 * capacity used by getMapperInstructions, so that call should come first; until then the capacity
 * is 1. Map instructions split the targets across mappers. When an expert grid search over ARIMA
 * orders gives more than 100 models per target, they instead split each target's models into index
 * ranges. The reducer named by getReducerTargetComponent receives redSharedData.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ExhaustiveArimaType;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Task parallel plan for EA itself.
 * 
 */
public class EATaskParallelPlan implements TaskParallelPlan,
        MappersShareDataSource, JobAware, JobDimension, ReducerSharedData
{

    private static final Logger log = Logger
            .getLogger(EATaskParallelPlan.class);

    /**
     * Passed to both the mapper and the reducer component; the constructor hands it to
     * SettingUtils.addModelType2Param before either stream is built.
     */
    private Parameters parameters;

    /**
     * Caps how many mappers the instructions use; stays 1 unless setProperties reads a value from
     * the job properties.
     */
    private int maxMapCapacity = 1;

    /**
     * Bound as the application input container of component "0" in both the map and the reduce
     * stream.
     */
    private ContainerChannel containerChannel = null;

    /**
     * Supplies the target list, the expert ARIMA options, the per-mapper minimum and the score
     * output flags that getMapperInstructions reads.
     */
    private Settings settings = null;
    
    /**
     * Sent to the reducer through getReducerSharedData.
     */
    private ACSerializable redSharedData;

    public EATaskParallelPlan(MutableParameters parameters,
            ContainerChannel containerChannel, Settings settings,
            ACSerializable redSharedData)
    {
        this.parameters = parameters;
        this.containerChannel = containerChannel;
        this.settings = settings;
        this.redSharedData = redSharedData;
        // Runs after the fields are set, on the same parameters object that both stream components
        // later receive.
        SettingUtils.addModelType2Param(settings, parameters);
    }

    // ***********************************************
    // * methods from TaskParallelPlan interface 
    // ***********************************************
    @Override
    public ExecutionStream getMapStream()
    {

        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
                2);
        // A single mapper component with id "0"; this id must match the data connection and the
        // container mapping below.
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                "ea_task_parallel_mapper", "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0",
                "application"));

        // Double-brace initialization: an anonymous IdMapping subclass whose instance initializer
        // maps id "0" to the container channel, giving the component its application input.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>()
        {
            {
                mapId("0", containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream()
    {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(
                2);
        // Same shape as the map stream; this component name must match getReducerTargetComponent
        // so the shared data reaches this reducer.
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                "ea_task_parallel_reducer", "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0",
                "application"));

        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>()
        {
            {
                mapId("0", containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        return builder.build();
    }

    public Integer getNumMappersHint()
    {
        return null;
    }

    public Integer getNumReducersHint()
    {
        // Hints at one reducer, which matches the single shared-data target returned by
        // getReducerTargetComponent.
        return 1;
    }

    // *********************************************
    // * methods from JobAware interface 
    // *********************************************
    @Override
    public void setProperties(Properties props)
    {
        // The guard skips building the concatenated string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        
        ACJobAware jobAware = new ACJobAware(props);
        // Read later by getMapperInstructions, so this must run before the instructions are built.
        maxMapCapacity = jobAware.getMaxMapCapacity();
    }

    /**
     * To generate the map instructions to make sure the job are distributed
     * evenly by models.
     * @return the map instructions.
     */
    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions()
    {
        // n is the number of targets; it divides maxMapCapacity below.
        int n = settings.getGlobalTargetList().size();
        int numOfModelsEveryTarget = 1;
        // Models are counted only for an expert run limited to exhaustive ARIMA that has at least
        // two mapper slots per target; otherwise each target counts as one model and the
        // per-target split below is used.
        if (settings.isExpert() && 
                ((ExpertSettings) settings).isOnlyExaustiveArima() &&
                //arima grid search is parallel on model not target
                n <= maxMapCapacity/2) {  
            ExpertSettings expertSettings = (ExpertSettings) settings;
            boolean isConsiderSeason = expertSettings.isConsiderSeason();
            ExhaustiveArimaType exhaustiveArimaType = expertSettings
                    .getExhaustiveArimaType();
            int[] ds = expertSettings.getdRange();
            // Without seasonality each seasonal range becomes the single value 0, which adds a
            // factor of 1.
            int[] Ds = isConsiderSeason ? expertSettings.getDRange() :
                    new int[] { 0 };
            
            if (exhaustiveArimaType == ExhaustiveArimaType.LagRange) {
                int[] ps = expertSettings.getpRange();
                int[] Ps = isConsiderSeason ? expertSettings.getPRange() :
                    new int[] { 0 };
                int[] qs = expertSettings.getqRange();
                int[] Qs = isConsiderSeason ? expertSettings.getQRange() :
                    new int[] { 0 };
                // Product of the range sizes, with an empty range counted as 1; e.g. 3 d, 1 D, 4
                // p, 1 P, 3 q and 1 Q values give 3*1*4*1*3*1 = 36 models.
                numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) *
                        (0 != Ds.length ? Ds.length : 1) *
                        (0 != ps.length ? ps.length : 1) *
                        (0 != Ps.length ? Ps.length : 1) *
                        (0 != qs.length ? qs.length : 1) *
                        (0 != Qs.length ? Qs.length : 1);
            } else {
                int T1 = expertSettings.getMaxOrderT1();
                int T2 = isConsiderSeason ? expertSettings.getMaxOrderT2() : 0;;
                // Each nonzero max order T adds a factor of (T+2)(T+1)/2, e.g. 10 for T1 = 3 and 3
                // for T2 = 1, so 2 d values and 1 D value give 2*1*10*3 = 60.
                numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) *
                        (0 != Ds.length ? Ds.length : 1) *
                        (0 != T1 ? (1 + T1 + 1) * (1 + T1) / 2 : 1) *
                        (0 != T2 ? (1 + T2 + 1) * (1 + T2) / 2 : 1);
            }            
        }
        // many models per target: split the models of each target
        // into ranges over several mappers
        if (numOfModelsEveryTarget > 100) {
            // At least 2 here, because this branch is reached only when n <= maxMapCapacity/2; c
            // only sizes the list.
            int mumOfMapsET = maxMapCapacity/n;
            int c = mumOfMapsET * n;
            // Integer division, so the last range takes the remainder. E.g. 150 models, capacity 8
            // and 2 targets give 4 mappers per target, seg 37, and inclusive ranges 0-36, 37-73,
            // 74-110 and 111-149.
            int seg = numOfModelsEveryTarget / mumOfMapsET;
            List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(
                    c);
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < mumOfMapsET; j++) {
                    // One instruction per target and range; the int pair holds the first and the
                    // last model index, both inclusive.
                    instructors.add(new UniMapInstruction(new IntArray(1, i),
                            new int[] { j * seg, j == mumOfMapsET - 1
                                    ? numOfModelsEveryTarget - 1
                                    : (j + 1) * seg - 1 }));
                }
            }
            
            // extra instruction without targets when input or used data
            // is part of the output
            TSScoreSettings scoreSettings = settings.getScoreSettings();
            // Adds one instruction with no targets and an empty model range when the score
            // settings ask for input or used data in the output.
            if (scoreSettings.isOutputInputData()
                    || scoreSettings.isOutUsedData()) {
                instructors.add(new UniMapInstruction(
                        new IntArray(0), new int[0]));
            }
            
            return ComponentUtils.asInstructions("mapInstructions", instructors);
        }
        
        // Not so many models, the mapper instructions 
        // are generated per target.
        // How many targets should be assigned for each mapper.
        int minModelsPerJobs = settings.getMinModelsPerJobs();
        // b is the number of targets per mapper and c the number of mappers.
        int b = n / maxMapCapacity;
        int c = 0;
        // Too few targets to give each mapper the minimum, so b becomes the minimum and the mapper
        // count is rounded up. E.g. n = 10, capacity 4, minimum 3: b goes from 2 to 3 and c = 4,
        // giving targets 0-2, 3-5, 6-8 and 9. With no targets and a positive minimum, c is 0.
        if (b <= minModelsPerJobs) {
            b = minModelsPerJobs;
            c = n / b;
            if (n % b != 0) {
                c++;
            }
        } else {
            // Every mapper slot is used and the last mapper takes the remainder; e.g. n = 103 and
            // capacity 4 give b = 25, and the last mapper gets targets 75-102.
            c = maxMapCapacity;
        }
        
        List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(c);
        for (int i = 0; i < c; i++) {
            int begin = i * b;
            // The end is exclusive, and the last mapper always runs to n, so no target is lost to
            // the integer division.
            int end = (i == c - 1) ? n : (i + 1) * b;
            IntArray a = new IntArray(end - begin);
            for (int j = begin; j < end; j++) {
                a.add(j);
            }
            
            // The model range is null here, unlike the split branch above, which passes explicit
            // model bounds.
            instructors.add(new UniMapInstruction(a, null));
        }
        
        // extra instruction without targets when input or used data
        // is part of the output
        TSScoreSettings scoreSettings = settings.getScoreSettings();
        if (scoreSettings.isOutputInputData()
                || scoreSettings.isOutUsedData()) {
            // The same extra instruction as in the split branch, here with a null model range.
            instructors.add(new UniMapInstruction(new IntArray(), null));
        }

        return ComponentUtils.asInstructions("mapInstructions", instructors);
    }
    
    public int getNumberOfTargets()
    {
        // The same count used as n in getMapperInstructions.
        return settings.getGlobalTargetList().size();
    }
    
    // *******************************************
    // * methods from ReducerSharedData interface 
    // *******************************************
    @Override
    public Tuple2<String, InputStream> getReducerSharedData()
    {
        // Packages redSharedData under the channel name "redSharedDataChannel".
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel",
                redSharedData);
    }

    /**
     * Get the reducer component that receives the shared data.
     * @return the id of the reducer component.
     */
    @Override
    public ComponentId getReducerTargetComponent()
    {
        // Module "tsc" and component "ea_task_parallel_reducer" must match the reducer declared in
        // getReduceStream.
        return new ComponentId() {

            @Override
            public String getModuleId()
            {
                return "tsc";
            }

            @Override
            public String getComponentId()
            {
                return "ea_task_parallel_reducer";
            }
            
        };
        
    }
}
