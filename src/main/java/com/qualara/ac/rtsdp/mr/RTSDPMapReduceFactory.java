/*
 * Builds the execution plan for an RTSDP job and the record channels that its map and reduce
 * components emit. Each side creates its own RTSDPSettings from the parameters and the container
 * channel. It then exposes one channel whose iterator and data model are produced on demand from
 * the transposition iterators and RTSDPUtils. The map side derives its variable list from the
 * input data model. The reduce side reads a serialized VarList from the shared record channel.
 */
package com.qualara.ac.rtsdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.MRJobType;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.ac.rtsdp.transposition.MapOutputRecordIterator;
import com.qualara.ac.rtsdp.transposition.RedOutputRecordIterator;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

public class RTSDPMapReduceFactory {

    /**
     * jobType is not consulted; every call returns a TranspositionMRPlan over the given
     * parameters, settings, shared data and container.
     */
    public static ExecutionPlan createExecutionPlan(MRJobType jobType, MutableParameters parameters,
        RTSDPSettings settings, VarList varList, ACSerializable mapSharedData, ACSerializable redSharedData,
        ContainerChannel containerChannel) {
        // We currently have only one Transpose job
        return new TranspositionMRPlan(parameters, settings, varList, mapSharedData, redSharedData, containerChannel);
    }

    public static Traversable<? extends RecordChannel> createMapOutput(final RecordChannel inputRecordChannel,
        RecordChannel sharedRecordChannel, ContainerChannel containerChannel, Parameters parameters) {

        final VarList varList = VarListHelper.createVarList(inputRecordChannel.getDataModel(), parameters);
        final RTSDPSettings settings = new RTSDPSettings();

        // Parsed before the null check, because the placeholder channel returned for a missing
        // container is built from these settings too.
        settings.parseAndValidateParams(parameters, varList, RTSDPUtils.createContainer(containerChannel));

        if (containerChannel == null) {
            return AFUtils.toTraversable(new CustomRecordChannel[] {
                RTSDPUtils.createNullCustomRecordChannel(settings, varList, "mapResultsChannel") });
        }

        RecordChannel recordChannel = new RecordChannel() {

            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // Each call wraps a fresh iterator from the input channel, so the output can be
                // traversed more than once.
                return new MapOutputRecordIterator(inputRecordChannel.getRecordIterator(), settings, varList);
            }

            @Override
            public DataModel getDataModel() {
                // The map output data model is computed again on each call from the settings and
                // variable list.
                return RTSDPUtils.createMapOutputDataModel(settings, varList);
            }
        };

        return AFUtils.toTraversable(new RecordChannel[] { recordChannel });
    }

    public static Traversable<? extends RecordChannel> createReduceOutput(final RecordChannel inputRecordChannel,
        RecordChannel sharedRecordChannel, ContainerChannel containerChannel, Parameters parameters) {

        // The reducer does not rebuild variables from its input. It uses the VarList carried in
        // the shared data channel, which the plan attaches from redSharedData.
        final VarList varList = ComponentUtils.readObject(VarList.class, sharedRecordChannel);
        final RTSDPSettings settings = new RTSDPSettings();

        settings.parseAndValidateParams(parameters, varList, RTSDPUtils.createContainer(containerChannel));

        RecordChannel recordChannel = new RecordChannel() {

            @Override
            public String getName() {
                return "redDataRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // Like the map side, each call starts a new iterator over a new input iterator.
                return new RedOutputRecordIterator(inputRecordChannel.getRecordIterator(), settings, varList);
            }

            @Override
            public DataModel getDataModel() {
                return RTSDPUtils.createOutputDataModel(settings, varList);
            }
        };

        return AFUtils.toTraversable(new RecordChannel[] { recordChannel });
    }
}
