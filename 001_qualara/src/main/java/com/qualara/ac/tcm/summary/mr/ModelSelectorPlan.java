/*
 * Plans a map-only parallel job for the TCM summary: each map task runs one summary_mapper
 * component over the shared model container and gets a slice of the model names. setProperties
 * reads the map and reduce task limits from the given properties. getMapperInstructions combines
 * the map limit with the per-mapper bounds to cut the model list into MapInstruction chunks. The
 * reduce stream is null, and no data connections or application input data are set, so the
 * container and the instructions are the only inputs a mapper receives.
 */
package com.qualara.ac.tcm.summary.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.score.mr.MapInstruction;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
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
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Model Selector Plan
 */
public class ModelSelectorPlan implements TaskParallelPlan, JobAware, JobDimension {
    private final static Logger log = LogManager.getLogger(ModelSelectorPlan.class);

    protected Properties properties;
    private Parameters parameters = null;
    /**
     * Read from max.map.parallel.tasks; it stays 1 when the property is missing or no properties
     * are given.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    /**
     * Upper bound on how many model names one instruction carries.
     */
    private int maxMapSelectAbility = 1000;
    /**
     * Lower bound on names per instruction; the constructor replaces this default from the
     * setting.
     */
    private int minMapSelectAbility = 200;
    private SummarySetting setting = null;
    private ContainerChannel containerChannel;
    private List<String> modelList = null;

    public ModelSelectorPlan(Parameters parameters, SummarySetting setting, ContainerChannel containerChannel, List<String> modelList) {
        this.parameters = parameters;
        this.setting = setting;
        this.containerChannel = containerChannel;
        this.modelList = modelList;
        // setting must be non-null here, because its minimum overrides the 200 default.
        minMapSelectAbility = this.setting.getMinMapSelectModels();
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());
        // Maps component input id 0 to the given container channel, matching the id of the single
        // component built in createMapComponents.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);

        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    @Override
    public Integer getNumMappersHint() {
        return null;
    }

    @Override
    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public void setProperties(Properties props) {
        properties = props;
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + maxMapCapacity);
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {

        List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
        int entriesOfEachMapper = 0;
        // With one map slot, the chunk size is the whole list size. Otherwise the list is split
        // over maxMapCapacity - 1 mappers; for example, 5000 models and capacity 11 give 5000 / 10
        // = 500 names per instruction.
        if (maxMapCapacity == 1) {
            entriesOfEachMapper = modelList.size() / maxMapCapacity;
        } else {
            entriesOfEachMapper = modelList.size() / (maxMapCapacity - 1);
        }

        if (entriesOfEachMapper > maxMapSelectAbility) {
            entriesOfEachMapper = maxMapSelectAbility;
        }
        // The lower bound is applied last, so a setting minimum above 1000 wins over the upper
        // bound. For example, 100 models and capacity 11 give 10, which is raised to 200, so one
        // instruction holds all 100 names.
        if (entriesOfEachMapper < minMapSelectAbility) {
            entriesOfEachMapper = minMapSelectAbility;
        }

        log.debug("Each mapper targets:" + entriesOfEachMapper);
        int num = 0;

        MapInstruction mapInstruction = null;
        // num counts the names in the current instruction; when it reaches entriesOfEachMapper it
        // resets, and the next name opens a new MapInstruction. For example, 450 names with a
        // chunk size of 200 give instructions of 200, 200 and 50, and an empty list gives no
        // instructions.
        for (String name : modelList) {
            if (num == 0) {
                mapInstruction = new MapInstruction();
                instructions.add(mapInstruction);
            }
            num++;

            if (num >= entriesOfEachMapper) {
                mapInstruction.addEntryName(name);
                num = 0;
            } else {
                mapInstruction.addEntryName(name);
            }
        }
        // Published as mapInstructions, the channel name SummaryMapComponent picks from its input
        // data.
        return ComponentUtils.asInstructions("mapInstructions", instructions);

    }

    /**
     * Counts the model names, treating a null list as zero.
     */
    public int getNumberOfTargets() {
        int num = 0;
        if (modelList != null) {
            num = num + modelList.size();
        }
        return num;
    }

    private Components createMapComponents() {
        return new Components(new StreamComponent[] { ComponentUtils.createStreamComponent("0", "summary_mapper", "tcm",
                parameters) });
    }

    /**
     * Left empty because the single map component takes no record input from another component.
     */
    private DataConnections createMapDataConnections() {
        DataConnections result = new DataConnections();

        return result;
    }
}
