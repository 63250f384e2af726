/*
 * Plans score jobs as one map stage and one reduce stage, each a single stream component with ID 0
 * whose output is connected to the application and which reads the PMML container channel. The
 * segment count is cut into consecutive slices of up to nTreesPerMapper, one SRFScoreInstruction
 * per mapper, and all mapper output goes to a single reducer. The reduce stream also receives the
 * scored data model through a record channel named with the constant the reducer looks for in
 * setInputData, and the same data model is offered again as reducer shared data.
 */
package com.qualara.ac.srf.score.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.srf.score.SRFScoreConstants;
import com.qualara.ac.srf.score.SRFScoreReducerComponent;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * build plan for Score mapper and reducer stream
 * 
 *
 */
@SuppressWarnings("deprecation")
public class SRFScorePlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware,
        MappersShareDataSource, ReducerSharedData {

    protected ScoreSettings setting;
    protected Parameters parameters;
    protected int nSegment;
    protected List<SRFScoreInstruction> instructions;
    protected DataModel dataModel;
    protected ContainerChannel containerChannel;
    protected int nMappers = 0;
    /**
     * Static, so the value is shared by every plan instance; the mapper count and the slice sizes
     * both follow it.
     */
    protected static int nTreesPerMapper = 5;

    public SRFScorePlan(DataModel dataModel, Parameters parameters, ScoreSettings setting, int nSeg,
            ContainerChannel containerChannel) {
        this.dataModel = dataModel;
        this.parameters = parameters;
        this.setting = setting;
        this.nSegment = nSeg;
        this.containerChannel = containerChannel;
        // Rounds up so a partial slice still gets a mapper: 12 segments give ceil(2.4) = 3
        // mappers, 10 give 2, and 0 give none.
        this.nMappers = (int) Math.ceil(nSegment * 1.0 / nTreesPerMapper);
    }

    @Override
    public ExecutionStream getMapStream() {
        Components components = new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.moduleId = SRFScoreConstants.SCORE_MODULE_ID;
                this.componentId = SRFScoreConstants.SCORE_MAPPER_COMPONENT_ID;
                this.parameters = SRFScorePlan.this.parameters;
            }
        } });

        DataConnections dataConnection = new DataConnections();
        dataConnection = dataConnection.connect("0", "application");

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(components);
        builder.setDataConnections(dataConnection);

        // application IOConnections
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                // Both stages read the same container channel, so mappers and the reducer load
                // their models from the same PMML.
                mapId("0", SRFScorePlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);

        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {

        Components components = new Components(new StreamComponent[] { new StreamComponent() {
            {
                this.id = "0";
                this.moduleId = SRFScoreReducerComponent.getModelID();
                this.componentId = SRFScoreReducerComponent.getComponentID();
                this.parameters = SRFScorePlan.this.parameters;
            }
        } });

        DataConnections dataConnection = new DataConnections();
        dataConnection = dataConnection.connect("0", "application");

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(components);
        builder.setDataConnections(dataConnection);

        // application IOConnections
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", SRFScorePlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        // The channel name must equal the one SRFScoreReducerComponent.setInputData compares
        // against, or the data model record would be taken as map results.
        IdMapping<TraversableBuilder<RecordChannel>> reducerSharedData = new IdMapping<>("0",
                AFUtils.toTraversableBuilder(new RecordChannel[] { ComponentUtils.asRecordChannel(
                        SRFScoreConstants.SCORE_REDUCER_SHAREDATA_CHANEL, new SRFScoreReducerShareData(dataModel)) }));
        builder.setApplicationInputData(reducerSharedData);

        return builder.build();
    }

    @Override
    public void setProperties(Properties props) {

    }

    public Integer getNumMappersHint() {
        return this.nMappers;
    }

    public Integer getNumReducersHint() {
        // One reducer receives all map output, so every partial result for a record reaches the
        // same merging iterator.
        return 1;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        SRFScoreSharedData data = new SRFScoreSharedData();
        // Mapper shared data holds only the single int of SRFScoreSharedData.
        return SRFUtility.generateSharedData("mapSharedDataChannel", data);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return SRFScoreConstants.SCORE_MODULE_ID;
            }

            @Override
            public String getComponentId() {
                return SRFScoreConstants.SCORE_MAPPER_COMPONENT_ID;
            }
        };
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        // Rebuilds the list on each call; each mapper but the last gets a full slice and the last
        // gets what remains, so 12 segments at 5 per mapper give (0,5), (5,5) and (10,2).
        instructions = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < nMappers; i++) {
            if (i < nMappers - 1) {
                instructions.add(new SRFScoreInstruction(startIndex, nTreesPerMapper));
                startIndex += nTreesPerMapper;
            } else if (i == nMappers - 1) {
                // The remainder is between 1 and nTreesPerMapper whenever nSegment is positive,
                // because nMappers was rounded up.
                instructions.add(new SRFScoreInstruction(startIndex, nSegment - startIndex));
            }
        }
        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }

    public int getNumberOfTargets() {
        return 50;
    }


    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // Same data model as the reduce stream's shared-data channel, serialized under another
        // channel name.
        SRFScoreReducerShareData data = new SRFScoreReducerShareData(this.dataModel);
        return SRFUtility.generateSharedData("redSharedDataChannel", data);

    }

    /**
     * Handle the Reducer's target ID for the {@link SRFScoreReducerShareData}
     * instance
     */
    @Override
    public ComponentId getReducerTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return SRFScoreReducerComponent.getModelID();
            }

            @Override
            public String getComponentId() {
                return SRFScoreReducerComponent.getComponentID();
            }
        };
    }
}
