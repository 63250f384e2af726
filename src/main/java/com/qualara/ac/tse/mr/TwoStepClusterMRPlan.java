/*
 * Builds the two-step clustering job. On the map side, component "0", "tse_mapper", feeds
 * component "1", "twostep_mapper", whose output goes to the application. The reduce side runs a
 * single "twostep_reducer". The tse mapper uses the job parameters, while both clustering
 * components use the separate algorithm parameters. Each non-null shared data object is wrapped as
 * a record channel and attached as application input under id "0". The reducer hint is computed
 * from the job properties when they are set.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoStepClusterMRPlan extends TSEPlan {

    /**
     * Algorithm parameters for the twostep components; the tse mapper uses the inherited params
     * instead.
     */
    private Parameters ceParams;
    private ACSerializable redSharedData;
    private ACSerializable mapSharedData;

    /**
     * Constructor
     *
     * @param parameters
     * @param settings
     * @param algoParams
     * @param mapSharedData
     * @param redSharedData
     */
    public TwoStepClusterMRPlan(MutableParameters parameters, TSESettings settings,
        MutableParameters algoParams,
        ACSerializable mapSharedData,
        ACSerializable redSharedData) {
        super(parameters, settings);
        this.ceParams = algoParams;
        this.redSharedData = redSharedData;
        this.mapSharedData = mapSharedData;
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createMapComponents());
        builder.setDataConnections(createMapDataConnections());
        // Attached only when present; otherwise the map stream is built with no application input
        // data.
        if (mapSharedData != null) {
            IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>(
                    "0", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel", mapSharedData)}));
            builder.setApplicationInputData(sharedData);
        }
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createReduceComponents());
        builder.setDataConnections(createReduceDataConnections());
        if (redSharedData != null) {
            // Map Id 0 (default)
            IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>(
                    "0",
                    AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("redSharedDataChannel", redSharedData)}));
            builder.setApplicationInputData(sharedData);
            builder.setApplicationInputData(sharedData);
        }
        return builder.build();
    }

    private Components createMapComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                "tse_mapper", "tse", params));
        streamComponentList.add(ComponentUtils.createStreamComponent("1",
                "twostep_mapper", "cluster", ceParams, true));
        return new Components(streamComponentList);
    }

    private DataConnections createMapDataConnections() {
        DataConnections connections = new DataConnections();
        // Order matters: the application receives the twostep mapper's output, not the raw output
        // of the tse mapper.
        connections = connections.connect("0", "1");
        connections = connections.connect("1", "application");
        return connections;
    }

    private Components createReduceComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
        streamComponentList.add(ComponentUtils.createStreamComponent("0",
                "twostep_reducer", "cluster", ceParams));
        return new Components(streamComponentList);
    }

    private DataConnections createReduceDataConnections() {
        DataConnections connections = new DataConnections();
        connections = connections.connect("0", "application");
        return connections;
    }

    @Override
    public Integer getNumReducersHint() {
        // Without properties, the base class hint (null) is returned.
        if (props != null) {
            Integer result = null;
            PropertiesParser parser = new PropertiesParser(props);
            int maxRedCapacity = parser.getInt("max.reduce.parallel.tasks", -1);
            int totalBlocks = parser.getInt("total.blocks", -1);
            // If either property is missing or not positive, result stays null and no hint is
            // given.
            if (maxRedCapacity > 0 && totalBlocks > 0) {
                long s = 3;
                int MaxDataPointsCFHAC = 5 * 10000;
                int MaxDataPointsMatrixHAC = 5 * 1000;
                int MinSubClusters = 500;
                // Reducer count from block count, capped at 10 and at the reduce capacity
                result = (int)Math.ceil(Math.min(s * 1.0 * totalBlocks / MaxDataPointsCFHAC, 10));
                // Example: totalBlocks 20000 gives 3*20000/50000 = 1.2, which rounds up to 2, and
                // maxRedCapacity 1 then lowers it to 1. With totalBlocks 500000 the ratio is 30,
                // capped to 10 before rounding. Any positive block count gives at least 1.
                result = Math.min(result, maxRedCapacity);
                
            }
            return result;
        } else {
            return super.getNumReducersHint();
        }
    }    
}
