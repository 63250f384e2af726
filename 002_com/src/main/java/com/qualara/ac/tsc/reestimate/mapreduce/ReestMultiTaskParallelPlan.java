/*
 * Describes a map-only task-parallel job: getReduceStream returns null and the map stream runs the
 * single "tsc" component "reest_task_parallel_mapper" over the container channel.
 * getMapperInstructions splits the target indices 0 to total-1 into contiguous IntArray slices,
 * one instruction per mapper task. Here total is the count of ES plus ARIMA model targets from the
 * ContainerParser4Reestimate. The slice count depends on maxMapCapacity, which setProperties reads
 * from the job properties, and on the settings' minimum models per job.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ReestMultiTaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware, JobDimension {
    private static final Logger log = Logger.getLogger(ReestMultiTaskParallelPlan.class);

    private Parameters parameters;

    /**
     * Defaults to 1 until setProperties replaces it; it is the divisor that sets the even share of
     * targets per job.
     */
    private int maxMapCapacity = 1;

    private ContainerChannel containerChannel = null;

    private ContainerParser4Reestimate conPar = null;
    
    private Settings settings = null;

    public ReestMultiTaskParallelPlan(MutableParameters parameters, ContainerChannel containerChannel, Settings settings, ContainerParser4Reestimate conPar) {
        this.parameters = parameters;
        this.containerChannel = containerChannel;
        this.settings = settings;
        this.conPar = conPar;
    }

    @Override
    public ExecutionStream getMapStream() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "reest_task_parallel_mapper",
                        "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", containerChannel);

            }
        };
        builder.setApplicationInputContainers(contMap);
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        int total = conPar.getEsModelTargetList().size() + conPar.getArimaModelTargetList().size();
        int minModelsPerJob = settings.getMinModelsPerJobs();
        int perJob = total / maxMapCapacity;
        int jobCount = 0;
        // When the even share is no larger than the minimum, slices use the minimum size: total
        // 2500, capacity 10 and minimum 300 give share 250, so perJob 300 and 2500 / 300 = 8 jobs
        // plus one for the remaining 100, 9 in all. With zero targets and a positive minimum,
        // jobCount is 0 and no slices are built.
        if (perJob <= minModelsPerJob) {
            perJob = minModelsPerJob;
            jobCount = total / perJob;
            if (total % perJob != 0) {
                ++jobCount;
            }
        } else {
            // Otherwise exactly maxMapCapacity jobs are used: total 5005 over capacity 10 gives
            // perJob 500.
            jobCount = maxMapCapacity;
        }
        List<ACSerializable> instructors = new ArrayList<ACSerializable>(jobCount);
        int begin;
        int end;
        for (int i = 0; i < jobCount; ++i) {
            begin = i * perJob;
            // The last slice runs to total, absorbing the remainder of the division, e.g. 4500 to
            // 5005 in the example above.
            end = i == jobCount - 1 ? total : (i + 1) * perJob;
            IntArray indexes = new IntArray(end - begin);
            for (int j = begin; j < end; ++j) {
                indexes.add(j);
            }
            instructors.add(indexes);
        }
        
        // 需要输出数据时增加一个空的指令
        TSScoreSettings scoreSettings = settings.getScoreSettings();
        if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
            // The empty IntArray adds one mapper task beyond jobCount that carries no target
            // index.
            instructors.add(new IntArray());
        }
        
        // Instructions are packaged under the name "mapInstructions".
        return ComponentUtils.asInstructions("mapInstructions", instructors);
    }

    public int getNumberOfTargets() {
        // Same count as the total split in getMapperInstructions.
        return conPar.getEsModelTargetList().size() + conPar.getArimaModelTargetList().size();
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        ACJobAware jobAware = new ACJobAware(props);
        maxMapCapacity = jobAware.getMaxMapCapacity();
    }

    /**
     * No count hints are given for mappers or reducers.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

}
