/*
 * Describes the transposition job to the data-parallel framework as one map stage and one reduce
 * stage. Each stream holds a single component with id "0" wired to the application. Shared data
 * and the input container are attached under that same id when present. Map output sorting comes
 * from the settings. The reducer count hint is sized from how many series the dimension and metric
 * category counts allow. setProperties must run before getNumReducersHint, which reads the parser
 * it creates.
 */
package com.qualara.ac.rtsdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class TranspositionMRPlan implements DataParallelPlan, SortSpec, JobAware, JobDimension {

    private static final Logger log = Logger.getLogger(TranspositionMRPlan.class);

    protected MutableParameters parameters;

    protected RTSDPSettings settings;

    protected VarList varList;

    /**
     * Serialized objects handed to the mapper and reducer as a channel named sharedDataChannel. A
     * null value means that stream gets no shared data.
     */
    protected ACSerializable mapSharedData;

    protected ACSerializable redSharedData;

    protected ContainerChannel inputContainerChannel;
    
    /**
     * Set only by setProperties, and read by getNumReducersHint.
     */
    protected PropertiesParser propParser;

    public TranspositionMRPlan(MutableParameters parameters, RTSDPSettings settings, VarList varList,
        ACSerializable mapSharedData, ACSerializable redSharedData, ContainerChannel inputContainerChannel) {
        this.parameters = parameters;
        this.settings = settings;
        this.varList = varList;
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
        this.inputContainerChannel = inputContainerChannel;
    }

    public ExecutionStream getMapStream() {

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        // Component id "0" is also the key used by the shared data and container mappings below.
        builder.setComponents(new Components(new StreamComponent[] { ComponentUtils.createStreamComponent("0", //$NON-NLS-1$
            "rtsdp_mapper", "rtsdp", parameters) })); //$NON-NLS-1$ //$NON-NLS-2$
        builder.setDataConnections(new DataConnections().connect("0", "application")); //$NON-NLS-1$ //$NON-NLS-2$

        if (mapSharedData != null) {
            IdMapping<TraversableBuilder<RecordChannel>> sharedData =
                new IdMapping<TraversableBuilder<RecordChannel>>("0", AFUtils.toTraversableBuilder(new RecordChannel[] { ComponentUtils
                    .asRecordChannel("sharedDataChannel", mapSharedData) })); //$NON-NLS-1$
            builder.setApplicationInputData(sharedData);
        }

        if (inputContainerChannel != null) {
            // An anonymous IdMapping subclass whose initializer maps id "0" to the outer plan's
            // container channel.
            IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
                {
                    mapId("0", TranspositionMRPlan.this.inputContainerChannel);
                }
            };
            builder.setApplicationInputContainers(contMap);
        }

        return builder.build();
    }

    /**
     * Mirrors getMapStream, but runs the reducer component and attaches redSharedData instead.
     */
    public ExecutionStream getReduceStream() {

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[] { ComponentUtils.createStreamComponent("0", //$NON-NLS-1$
            "rtsdp_reducer", "rtsdp", parameters) })); //$NON-NLS-1$ //$NON-NLS-2$
        builder.setDataConnections(new DataConnections().connect("0", "application")); //$NON-NLS-1$ //$NON-NLS-2$

        if (redSharedData != null) {
            IdMapping<TraversableBuilder<RecordChannel>> sharedData =
                new IdMapping<TraversableBuilder<RecordChannel>>("0", AFUtils.toTraversableBuilder(new RecordChannel[] { ComponentUtils
                    .asRecordChannel("sharedDataChannel", redSharedData) })); //$NON-NLS-1$
            builder.setApplicationInputData(sharedData);
        }

        if (inputContainerChannel != null) {
            IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
                {
                    mapId("0", TranspositionMRPlan.this.inputContainerChannel);
                }
            };
            builder.setApplicationInputContainers(contMap);
        }

        return builder.build();
    }

    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        // The primary sort keys for map output are derived from the settings and the variable
        // list.
        return RTSDPUtils.createMapSortFields(settings, varList);
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        // No secondary sort is requested.
        return null;
    }
    
    @Override
    public void setProperties(Properties props) {
        log.debug("Properties: " + props);
        propParser = new PropertiesParser(props);
    }

    public Integer getNumMappersHint() {
        // Always use default
        return null;
    }
    
    /**
     * Estimates the series count, then picks a reducer count from it and either the cluster's
     * reduce capacity or numSeriesPerReducer.
     */
    public Integer getNumReducersHint() {
        // Calculate the possible series count
        long possibleSeriesCount = 1;
        // Category counts multiply together. A field with one or no category leaves the count
        // unchanged, so if every field has at most one category the count stays 1.
        for (Integer index : settings.getDimFieldIndexList()) {
            Variable var = varList.getVar(index.intValue());
            int numOfCats = var.getEncoder().getNumOfCategories();
            if (numOfCats > 1) {
                possibleSeriesCount = possibleSeriesCount * numOfCats;
            }
        }
        // Example: dimensions with 100 and 50 categories and a metric with 4 give 100*50*4 = 20000
        // series.
        Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
        int numOfCats = metricVar.getEncoder().getNumOfCategories();
        if (numOfCats > 1) {
            possibleSeriesCount = possibleSeriesCount * numOfCats;
        }
        log.debug("Number of possible series count: " + possibleSeriesCount);
        
        // Without this property, the hint falls back to numSeriesPerReducer alone.
        Integer reduceCapacity = propParser.getInt("max.reduce.parallel.tasks", null);
        if (reduceCapacity != null) {
            log.debug("Reduce capacity:  " + reduceCapacity);

            // Adjust reducer hint based on the possible series count and reduce capacity
            int maxTSNumPerRed = settings.getNumSeriesPerReducer();
            int minTSNumPerRed = 200;
            // The division is done in long arithmetic, so a count above Integer.MAX_VALUE is
            // not truncated.
            long avgTSNumPerRed = possibleSeriesCount / reduceCapacity;
            // Example: 20000 series at capacity 10 give an average of 2000. With maxTSNumPerRed at
            // 10000, that reaches the last branch, which returns min(10, 20000/2000) = 10.
            if (avgTSNumPerRed > maxTSNumPerRed) {
                // If the series count per reducer is too large for even the number of max reduce tasks -> use MAX possible reducers
                return reduceCapacity;
            }
            else if (avgTSNumPerRed < minTSNumPerRed) {
                // If series count per reducer < minTSNumPerRed -> reduce to minTSNumPerRed (reduce resource usage)
                int reqNumReducer = (int)(possibleSeriesCount / minTSNumPerRed + ((possibleSeriesCount % minTSNumPerRed) == 0 ? 0 : 1));
                // Ceiling of count / 200. For 1000 series at capacity 20 the average is 50, so
                // 1000/200 = 5 reducers.
                return reqNumReducer;
            }
            else {
                // Otherwise determine number of reducers: min(maxReducer, requiredReducer)
                int reqNumReducer = (int)(possibleSeriesCount / avgTSNumPerRed + ((possibleSeriesCount % avgTSNumPerRed) == 0 ? 0 : 1));
                // Ceiling of count / average. The average is at least 200 here, so the divisor is
                // never zero, and min keeps the result within capacity.
                return Math.min(reduceCapacity, reqNumReducer);
            }
        }
        else {
            // Otherwise, use enough reducers to hold numSeriesPerReducer series each
            int numPerRed = settings.getNumSeriesPerReducer();
            // Ceiling division: 25000 series at 10000 per reducer give 2, plus 1 for the
            // remainder, so 3 reducers.
            int reqNumReducer = (int)(possibleSeriesCount / numPerRed + ((possibleSeriesCount % numPerRed) == 0 ? 0 : 1));
            return reqNumReducer;
        }
    }
}
