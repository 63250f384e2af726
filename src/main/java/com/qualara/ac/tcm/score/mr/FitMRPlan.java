/*
 * Defines a map-only fit job: a single tcm_score_mapper component reads the application input
 * container. Every mapper receives the same serialized shared data, and each mapper instruction
 * lists the entry names that mapper handles. setProperties reads map capacity from the job
 * properties, and getMapperInstructions uses that capacity to size the batches, so the properties
 * must be set before instructions are built to have any effect.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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

import org.apache.log4j.Logger;

public class FitMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource,
        JobAware, JobDimension {
    private Logger log = Logger.getLogger(FitMRPlan.class);

    private ACSerializable mapSharedData = null;
    private Parameters parameters = null;
    private TCMScoreSettings settings = null;
    protected Properties properties;
    // add for Job Dimension
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    private int maxMapFitAbility = 200;
    private int minMapFitAbility = 50;
    private List<String> entryNameList;
    private ContainerChannel containerChannel;

    public FitMRPlan(Parameters parameters, TCMScoreSettings settings, List<String> entryNameList,
            ContainerChannel containerChannel,ACSerializable mapSharedData) {
        this.parameters = parameters;
        this.settings = settings;
        this.entryNameList = entryNameList;
        this.containerChannel = containerChannel;
        this.mapSharedData = mapSharedData;

        // Per-mapper upper and lower batch bounds from settings replace the defaults of 200 and
        // 50.
        maxMapFitAbility = this.settings.getMapMaxFitModels();
        minMapFitAbility = this.settings.getMapMinFitModels();
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream start");

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());

        // The anonymous subclass uses an instance initializer to map input id "0" to this plan's
        // channel, reaching the outer field through FitMRPlan.this; the id matches the single
        // component's id.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", FitMRPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);
        log.debug("getMapStream end");
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    private Components createMapComponents() {
        return new Components(new StreamComponent[] {
                ComponentUtils.createStreamComponent("0", "tcm_score_mapper", "tcm", parameters) });
    }

    private DataConnections createMapDataConnections() {
        DataConnections result = new DataConnections();
        result = result.connect("0", "application");
        return result;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return 1;
    }

    @Override
    public void setProperties(Properties jobProperties) {
        log.debug("JobAware properties: " + jobProperties);
        this.properties = jobProperties;
        // Null properties leave both capacities at 1, and a missing key leaves only that one
        // capacity unchanged.
        if (properties != null) {
            // load properties for MR job
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks",
                    properties);
            if (value != null) {
                this.maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + this.maxMapCapacity);

            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                this.maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + this.maxReduceCapacity);
        }
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return TCMScoreUtils.generateSharedData("mapSharedData", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tcm";
            }

            @Override
            public String getComponentId() {
                return "tcm_score_mapper";
            }
        };
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        // The batch budget is names times models per file, divided by map capacity minus one, or
        // by 1 when capacity is 1. It is then clamped to the upper and then the lower bound, so
        // the lower bound wins if it exceeds the upper.
        List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
        int modelsOfOneFile = settings.getOneTCMXMLModels();
        int entriesOfEachMapper = 0;
        if (maxMapCapacity == 1) {
            entriesOfEachMapper = (entryNameList.size()*modelsOfOneFile / maxMapCapacity);
        } else {
            entriesOfEachMapper = (entryNameList.size()*modelsOfOneFile / (maxMapCapacity-1));
        }

        if (entriesOfEachMapper > maxMapFitAbility) {
            entriesOfEachMapper = maxMapFitAbility;
        }

        if (entriesOfEachMapper < minMapFitAbility) {
            entriesOfEachMapper = minMapFitAbility;
        }

        int num = 0;
        MapInstruction mapInstruction = null;
        for (String name : entryNameList) {
            if (log.isDebugEnabled()) {
                log.debug("---------entry name:" + name);
            }

            if (num == 0) {
                mapInstruction = new MapInstruction();
                instructions.add(mapInstruction);
            }

            // The counter grows by models per file for each name, so a batch closes once the
            // budget is reached. With 100 names, 2 models per file, capacity 5 and bounds 50 and
            // 200, the budget is 200/4 = 50, giving 25 names per batch in 4 instructions. If
            // models per file is 0, every name gets its own instruction.
            num = num + modelsOfOneFile;

            if (num >= entriesOfEachMapper) {
                mapInstruction.addEntryName(name);
                num = 0;
            } else {
                mapInstruction.addEntryName(name);
            }
        }

        // 判断是否要输出输入数据，如果输出输入数据则需要生成一个空的InputStream用于针对OUTPUT的MR job
        if (settings.isOutputInputData()) {
            // The extra instruction is appended after all named batches and holds no names, so the
            // instruction count is one more than the number of batches.
            instructions.add(new MapInstruction());
        }

        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }

    /**
     * Counts entry names as given, without multiplying by models per file.
     */
    public int getNumberOfTargets() {
        return entryNameList.size();
    }
}
