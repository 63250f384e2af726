/*
 * Describes the CME job to the framework. It covers the map and reduce streams, the sort key, the
 * map and reduce tasks' shared data and capacity settings. The map stream is a chain of one
 * "scoring" component per cluster label, with ids "0" to scoringLoop-1, each feeding the next. A
 * final cme_mapper component with id scoringLoop sends its output to the application. Each
 * container of the PMML channel becomes its own input channel, keyed by the numeric strings "0",
 * "1" and so on. The reduce stream is a single cme_reducer component, and map output is sorted
 * ascending by $T_Cluster0.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.cme.mapreduce.CMEMapperSharedData;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Execution plan for the CME MapReduce Job.
 * <p/>
 * <p>This class exposes the map, reduce, and sort side components and dataflow.</p>
 */
public class CMEPlan implements DataParallelPlan, JobDimension, JobAware, MapperSharedData, ReducerSharedData, SortSpec {
    private static Logger LOG = LogManager.getLogger(CMEPlan.class);

    /**
     * Properties that control the map and reduce tasks.
     */
    protected Properties properties;

    /**
     * Max allowable concurrent map tasks.
     */
    protected int maxMapCapacity = 1;

    /**
     * Max allowable concurrent reduce tasks.
     */
    protected int maxReduceCapacity = 1;

    /**
     * Data set block count.
     */
    private long totalBlocks = 1;

    /**
     * Job parameters, handed unchanged to both the cme_mapper and cme_reducer components.
     */
    protected Parameters parameters;

    /**
     * Fixed settings shared by every scoring component in the map chain. Built once in the
     * constructor.
     */
    private Parameters scoreParams;

    private ContainerChannel pmmlChannel;

    /**
     * Serialized by getMapperSharedData under "mapSharedDataChannel". When null, no mapper shared
     * data is sent.
     */
    private ACSerializable mapSharedData;

    /**
     * Serialized by getReducerSharedData under "redSharedDataChannel". When null, no reducer
     * shared data is sent.
     */
    private ACSerializable redSharedData;

    /**
     * Number of scoring stages in the map chain. It also sets the id of the cme_mapper component
     * that follows them.
     */
    private int scoringLoop = 1;

    public CMEPlan(Parameters parameters, ContainerChannel pmmlChannel, ACSerializable mapSharedData, ACSerializable redSharedData) {
        this.parameters = parameters;
        this.pmmlChannel = pmmlChannel;
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
        // The cast requires mapSharedData to be a CMEMapperSharedData; a null value fails here.
        // For example, three cluster labels give scoringLoop 3, so scoring components "0", "1",
        // "2" are created, followed by cme_mapper "3".
        this.scoringLoop = ((CMEMapperSharedData) mapSharedData).getClusterLabel().size();
        // Every scoring stage gets the same three booleans: isOutputInputData on, and isKohonenX
        // and isKohonenY off.
        this.scoreParams = new MutableParameters(Parameter.makeBoolParam("isOutputInputData", true), Parameter.makeBoolParam("isKohonenX", false), Parameter.makeBoolParam("isKohonenY", false));
    }

    @Override
    public ExecutionStream getMapStream() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter getMapStream");
        }
        final ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());
        builder.setApplicationInputContainers(createMapContainers());
        return builder.build();
    }

    private IdMapping<ContainerChannel> createMapContainers() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter createMapContainers");
        }
        // each container of the pmml channel becomes its own single-container channel
        final IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                // This instance initializer runs when the mapping is created, so the PMML channel
                // is iterated right away and must be non-null. Container i is mapped under id "i";
                // for example, two containers give ids "0" and "1".
                final ContainerIterator it = CMEPlan.this.pmmlChannel.getContainerIterator();
                int i = 0;
                while (it.hasNext()) {
                    final ReadableContainer one = (ReadableContainer) it.next();
                    mapId(String.valueOf(i++), new ContainerChannel() {
                        @Override
                        public ContainerIterator getContainerIterator() {
                            return new ContainerIterator() {
                                // Each wrapper iterator returns its single container once, because
                                // hasNext turns false after the first next. A new iterator is
                                // built on every getContainerIterator call, so the same container
                                // can be read again.
                                boolean hasNext = true;

                                @Override
                                public boolean hasNext() {
                                    return hasNext;
                                }

                                @Override
                                public ReadableContainer next() {
                                    hasNext = false;
                                    return one;
                                }

                                public float getProgress() {
                                    return 1.0f;
                                }
                            };
                        }

                        @Override
                        public String getName() {
                            // Every wrapper reports the original PMML channel's name rather than a
                            // name of its own.
                            return CMEPlan.this.pmmlChannel.getName();
                        }
                    });
                }
            }
        };
        return contMap;
    }

    private DataConnections createMapDataConnections() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter createMapDataConnections");
        }
        DataConnections connections = new DataConnections();
        int i = 0;
        // Links stage i to stage i+1. With scoringLoop 2 this gives 0→1 and 1→2, then the line
        // after the loop adds 2→application. With scoringLoop 0 only "0"→application remains,
        // meaning cme_mapper directly.
        for (; i < scoringLoop; i++) {
            connections = connections.connect(String.valueOf(i), String.valueOf(i + 1));
        }
        connections = connections.connect(String.valueOf(scoringLoop), "application");
        return connections;
    }

    private Components createMapComponents() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter createMapComponents");
        }
        String score_id = "scoring";
        String score_module = "scoring";
        // The capacity of 2 is only the initial size; the list holds scoringLoop+1 components.
        List<StreamComponent> streamComponentList = new ArrayList(2);
        for (int i = 0; i < scoringLoop; i++) {
            streamComponentList.add(ComponentUtils.createStreamComponent(String.valueOf(i), score_id, score_module, scoreParams, true));
        }
        // Giving cme_mapper the id scoringLoop places it last, matching the final link built in
        // createMapDataConnections.
        streamComponentList.add(ComponentUtils.createStreamComponent(String.valueOf(scoringLoop), "cme_mapper", "cluster", parameters, true));
        return new Components(streamComponentList);
    }

    @Override
    public ExecutionStream getReduceStream() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter getReduceStream");
        }
        // The reduce stream has one component, id "0", connected straight to the application. Its
        // parameters are the plan's job parameters.
        return new ExecutionStream("REDUCE", new Components(new StreamComponent[]{new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "cme_reducer";
                this.moduleId = "cluster";
                this.parameters = CMEPlan.this.parameters;
            }
        }}), new DataConnections().connect("0", "application"), null);
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public void setProperties(Properties props) {
        this.properties = props;

        // With null props all three fields keep their defaults of 1. For each key, a null result
        // from getIntProperty leaves the current value unchanged.
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                this.maxMapCapacity = value;
            }
            LOG.debug("Max map capacity: " + maxMapCapacity);

            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                this.maxReduceCapacity = value;
            }
            LOG.debug("Max reduce capacity: " + maxReduceCapacity);

            value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                // The int property value is widened into the long field.
                this.totalBlocks = value;
            }
            LOG.debug("Total blocks: " + totalBlocks);
        }
    }

    public int getMaxMapCapacity() {
        return maxMapCapacity;
    }

    public int getMaxReduceCapacity() {
        return maxReduceCapacity;
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        return null;
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        Set<Tuple2<String, SortSpec.Direction>> res = new LinkedHashSet<>();
        // The single sort field is $T_Cluster0 in ascending order. The LinkedHashSet keeps
        // insertion order if more fields are ever added.
        res.add(new Tuple2<String, SortSpec.Direction>("$T_Cluster0", SortSpec.Direction.ASC));
        return res;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        if (redSharedData == null) {
            return null;
        }
        // Packs the reducer shared data into a named stream pair for the framework.
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // Names the same cme_reducer / cluster pair used in getReduceStream as the target
        // component.
        return new ComponentId() {

            @Override
            public String getComponentId() {
                return "cme_reducer";
            }

            @Override
            public String getModuleId() {
                return "cluster";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        if (mapSharedData == null) {
            return null;
        }
        // Packs the mapper shared data into a named stream pair for the framework.
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // Names the same cme_mapper / cluster pair that closes the map chain as the target
        // component.
        return new ComponentId() {

            @Override
            public String getComponentId() {
                return "cme_mapper";
            }

            @Override
            public String getModuleId() {
                return "cluster";
            }
        };
    }
}
