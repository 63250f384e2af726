/*
 * Builds a map-only, task-parallel job. The job has one "task_parallel_mapper" component from
 * module "tsc" that reads the application input container, and the field list is split into
 * contiguous index ranges, one range per map job. getMapStream passes on the parameters that the
 * constructor has already extended. getMapperInstructions divides by maxMapCapacity, and only
 * setProperties changes that value from 1. So the split reflects the cluster's map capacity only
 * when setProperties runs before getMapperInstructions.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiTaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware, JobDimension {
    private final static Logger log = LogManager.getLogger(MultiTaskParallelPlan.class);
    private Parameters parameters;
    /**
     * Divisor of the field count in getMapperInstructions. The default of 1 keeps that division
     * defined until setProperties replaces it.
     */
    private int maxMapCapacity = 1;
    private ContainerChannel containerChannel = null;
    private Settings settings = null;

    public MultiTaskParallelPlan(MutableParameters parameters, ContainerChannel containerChannel, Settings settings) {
        this.parameters = parameters;
        this.containerChannel = containerChannel;
        this.settings = settings;

        // Runs before getMapStream hands these same parameters to the mapper component, so
        // anything this call adds reaches the mapper.
        SettingUtils.addModelType2Param(settings, parameters);
    }

    @Override
    public ExecutionStream getMapStream() {

        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);

        // Id "0" is the key used by the data connection and by the container mapping below, so all
        // three must use the same id.
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "task_parallel_mapper", "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        // The double-brace initializer is an anonymous subclass that maps component "0" to the
        // captured input channel.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);

        return builder.build();
    }


    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        int fieldCount = settings.getFieldList().size();
        int minModelsPerJob = settings.getMinModelsPerJobs();
        // Example: 10 fields, capacity 4 and minimum 3 give modelsPerJob 2. That is at most 3, so
        // modelsPerJob becomes 3 and jobCount is 3, plus 1 for the remainder, making 4. Example:
        // 100 fields, capacity 4 and minimum 3 give modelsPerJob 25, above 3, so jobCount is
        // capped at 4.
        int modelsPerJob = fieldCount / maxMapCapacity;

        int jobCount = 0;
        // With zero fields and a positive minimum, jobCount comes out 0, so no field jobs are
        // built.
        if (modelsPerJob <= minModelsPerJob) {
            modelsPerJob = minModelsPerJob;
            jobCount = fieldCount / modelsPerJob;
            if (fieldCount % modelsPerJob != 0)
                jobCount++;
        } else {
            jobCount = maxMapCapacity;
        }

        List<ACSerializable> instructors = new ArrayList<ACSerializable>(jobCount);

        for (int i = 0; i < jobCount; i++) {
            int begin = i * modelsPerJob;
            // The last job always ends at fieldCount, so the remainder of the integer division
            // lands there. With 10 fields and a step of 3 the ranges are [0,3), [3,6), [6,9) and
            // [9,10).
            int end = (i == jobCount - 1) ? fieldCount : (i + 1) * modelsPerJob;

            IntArray ids = new IntArray(end - begin);
            for (int j = begin; j < end; j++) {
                ids.add(j);
            }

            instructors.add(ids);
        }

        TSScoreSettings scoreSettings = settings.getScoreSettings();
        // Adds one extra job that carries no field indexes when the score settings ask for input
        // or used data to be written out.
        if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
            instructors.add(new IntArray());
        }

        // Every job instruction goes out together under the key "mapInstructions".
        return ComponentUtils.asInstructions("mapInstructions", instructors);
    }

    /**
     * Same count that getMapperInstructions splits into jobs.
     */
    public int getNumberOfTargets() {
        return settings.getFieldList().size();
    }

    //JobAware功能实现
    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        ACJobAware jobAware = new ACJobAware(props);
        // This capacity caps jobCount in the else branch and sets the per-job share of fields.
        maxMapCapacity = jobAware.getMaxMapCapacity();
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }
}
