/*
 * Describes a data-parallel job whose map and reduce sides each run one stream component of module
 * "tsc", "reest_multi_mapper" or "reest_multi_reducer", both fed from the single container channel
 * passed in. The MapReduceState and ReduceShareData given to the constructor are serialized onto
 * named shared-data channels for mappers and reducers. The reducer count hint comes from the
 * state's target packing at 1000 targets per reducer, computed once in the constructor. The job's
 * maximum reduce capacity is read only when setProperties is called.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ReestMultiDataParallelPlan implements DataParallelPlan, MapperSharedData,
                ReducerSharedData, JobDimension, JobAware {
    private static Logger log = Logger.getLogger(ReestMultiDataParallelPlan.class);

    Properties properties = null;

    private Parameters parameters;

    private MapReduceState mapSharedData;

    private ReduceShareData redSharedData;

    private ContainerChannel containerChannel = null;

    private int maxReduceCapacity;
    /**
     * -1 marks that no packed reducer count was stored; the constructor overwrites it with the
     * count from MapReduceState.
     */
    private int numberOfReducer = -1;

    /**
     * The two ACSerializable arguments are cast to their concrete types here, so passing any other
     * implementation fails with a ClassCastException at construction.
     */
    public ReestMultiDataParallelPlan(MutableParameters parameters,
                    ACSerializable mapSharedData, ACSerializable redSharedData, ContainerChannel containerChannel, Settings settings) {
        this.parameters = parameters;
        this.mapSharedData = (MapReduceState) mapSharedData;
        this.redSharedData = (ReduceShareData) redSharedData;
        this.containerChannel = containerChannel;
        // Packing limit handed to MapReduceState: for example, 2500 univariate targets and no
        // multivariate groups give 2 full reducers plus one for the remaining 500, so 3.
        int numOfTargetPerReducer = 1000;
        this.numberOfReducer = this.mapSharedData.getNumOfReducer(numOfTargetPerReducer);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // Each call returns a new anonymous id naming module "tsc" and the mapper component.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tsc";
            }

            @Override
            public String getComponentId() {
                return "reest_multi_mapper";
            }
        };
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tsc";
            }

            @Override
            public String getComponentId() {
                return "reest_multi_reducer";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        log.debug(mapSharedData);
        // Packs the map-side state under the channel name "mapSharedDataChannel" after logging it
        // at debug level.
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        log.debug(redSharedData);
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
    }

    /**
     * Builds a one-component stream: component "0" is the mapper, linked to the "application"
     * endpoint, and input container "0" is bound to the channel given to the constructor.
     */
    @Override
    public ExecutionStream getMapStream() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                        "reest_multi_mapper", "tsc", parameters));

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        // Double-brace initialization: the anonymous subclass registers the channel in its
        // instance initializer, capturing this plan's containerChannel field.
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
        // Same shape as the map stream; only the component name differs.
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                        "reest_multi_reducer", "tsc", parameters));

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

    /**
     * null gives no mapper count hint.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        // Returns the packed count whenever one other than -1 was stored; otherwise falls back to
        // maxReduceCapacity, which stays 0 until setProperties has run.
        if (numberOfReducer != -1) {
            return numberOfReducer;
        }

        return maxReduceCapacity;
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        Properties properties = props;
        // Only the maximum reduce capacity is taken from the job properties; it is the fallback
        // used by getNumReducersHint.
        ACJobAware jobAware = new ACJobAware(properties);
        maxReduceCapacity = jobAware.getMaxReduceCapacity();
    }

    public int getMaxReduceCapacity() {
        return maxReduceCapacity;
    }
}
