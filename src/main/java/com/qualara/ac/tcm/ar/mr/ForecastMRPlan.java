/*
 * Describes a map-only job for autoregressive forecasting. getMapStream connects the container
 * channel, as input "0", to a single "ar_mapper" component of the "tcm" module, and
 * getReduceStream supplies no reduce stage. getMapperInstructions splits the entry names into
 * batches of MapInstruction, and getMapperSharedData gives the mappers an ARSharedData marker.
 * setProperties needs to run before getMapperInstructions, because the map capacity it reads
 * decides the batch size.
 */
package com.qualara.ac.tcm.ar.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mr.MapInstruction;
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

/**
 * MR stream plan class.
 *
 */
public class ForecastMRPlan implements TaskParallelPlan, MapperSharedData, MappersShareDataSource,
        JobAware, JobDimension {
    private static final Logger log = Logger.getLogger(ForecastMRPlan.class);

    private Parameters parameters = null;
    private ARSetting settings = null;

    protected Properties properties;
    /**
     * Defaults to one map task and is overridden from "max.map.parallel.tasks" in setProperties.
     * This value sets the batch size in getMapperInstructions.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    /**
     * Upper limit on the number of entries in one map instruction.
     */
    private int maxMapForecastAbility = 200;

    private List<String> arEntryNameList;


    private ContainerChannel containerChannel;

    /**
     * building plan.
     *
     * @param parameters
     * @param settings
     * @param arEntryNameList
     * @param containerChannel
     * @param mapSharedData
     */
    public ForecastMRPlan(
            Parameters parameters, ARSetting settings, List<String> arEntryNameList,
            ContainerChannel containerChannel, ACSerializable mapSharedData) {
        this.parameters = parameters;
        this.settings = settings;
        this.arEntryNameList = arEntryNameList;
        this.containerChannel = containerChannel;
        this.settings.getMaxLag();
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());

        // Map real inputs to the abstract input specifiers.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                // data from data cells mapped to input "0"
                mapId("0", containerChannel);
            }
        };

        builder.setApplicationInputContainers(contMap);

        // Map no application input data model readers.
        builder.setApplicationInputData(null);

        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public void setProperties(Properties props) {
        properties = props;

        // Load any properties of interest and use to override defaults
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
    public Tuple2<String, InputStream> getMapperSharedData() {
        // Mappers receive the shared data under the name "mapSharedData".
        return TCMScoreUtils.generateSharedData("mapSharedData", new ARSharedData());
    }


    @Override
    public ComponentId getMapperTargetComponent() {
        // Names the same module and component, "tcm" and "ar_mapper", that createMapComponents
        // creates.
        return new ComponentId() {
            @Override
            public String getModuleId() { return "tcm"; }
            @Override
            public String getComponentId() { return "ar_mapper"; }
        };
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);

        //spread the entries over the available map tasks, at most maxMapForecastAbility per mapper
        int entriesOfEachMapper = 0;
        // With one map task, all entries go into one batch. Otherwise the entry count is divided
        // by one less than the capacity: for example, 1000 entries with capacity 5 give 250, which
        // the cap below cuts to 200, producing five instructions.
        if (maxMapCapacity == 1) {
            entriesOfEachMapper = arEntryNameList.size() / this.maxMapCapacity;
        } else {
            entriesOfEachMapper = arEntryNameList.size() / (this.maxMapCapacity - 1);
        }

        if (entriesOfEachMapper > maxMapForecastAbility) {
            entriesOfEachMapper = maxMapForecastAbility;
        }

        log.debug("Each mapper targets:" + entriesOfEachMapper);

        int num = 0; //counter for adding entries to map instruction
        MapInstruction mapInstruction = null;

        // A new instruction opens whenever num is 0. Both branches add the name, and reaching the
        // batch size resets num. If the batch size works out to 0, as with 3 entries and capacity
        // 10, each name gets its own instruction. An empty name list yields no instructions.
        for (String name : arEntryNameList) {
            if (num == 0) {
                mapInstruction = new MapInstruction();
                instructions.add(mapInstruction);
            }
            ++num;

            if (num >= entriesOfEachMapper) {
                mapInstruction.addEntryName(name);
                num = 0;
            } else {
                mapInstruction.addEntryName(name);
            }
        }
        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }

    /**
     * Counts the entry names, and returns 0 when the list is null.
     */
    public int getNumberOfTargets() {
        int num = 0;
        if (arEntryNameList != null) {
            num += arEntryNameList.size();
        }
        return num;
    }

    /**
     * A single stream component with id "0", built from the plan's parameters.
     */
    private Components createMapComponents() {
        return new Components(new StreamComponent[] {
                ComponentUtils.createStreamComponent("0", "ar_mapper", "tcm", parameters) } );
    }

    private DataConnections createMapDataConnections() {
        DataConnections result = new DataConnections();
        // Connects component "0" to "application". This is the only data connection in the map
        // stream.
        result = result.connect("0", "application");

        return result;
    }

}
