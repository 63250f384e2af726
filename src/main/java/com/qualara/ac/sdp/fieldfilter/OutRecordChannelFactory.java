/*
 * Builds the field filter's output record channels. createMapOutput derives a VarList from the
 * input data model and parameters and validates SDPSettings against it. When a shared record
 * channel is given, it reads the FieldFilterSharedData once and exposes a single channel whose
 * records come from MapOutputRecordIterator and whose data model comes from SDPUtils, both driven
 * by that shared data. Without a shared channel it returns a null custom channel built from the
 * settings and the derived VarList, under the same name.
 */
package com.qualara.ac.sdp.fieldfilter;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

public class OutRecordChannelFactory {
    public static Traversable<? extends RecordChannel> createMapOutput(final RecordChannel inputRecordChannel,
                                                                       final RecordChannel sharedRecordChannel,
                                                                       final ContainerChannel containerChannel,
                                                                       Parameters parameters) {
        DataModel dataModel = inputRecordChannel.getDataModel();
        final VarList varList = VarListHelper.createVarList(dataModel, parameters);
        final SDPSettings settings = new SDPSettings();
        // Settings are parsed through a MutableParameters wrapper around the incoming parameters
        // and checked against the VarList just built.
        MutableParameters mSettings = new MutableParameters(parameters);
        settings.parseAndValidateParams(mSettings, varList);

        if (sharedRecordChannel != null) {
            // Read here, once per factory call, so every iterator and data model the channel
            // returns use this one object.
            final FieldFilterSharedData sharedData =
                    ComponentUtils.readObject(FieldFilterSharedData.class, sharedRecordChannel);

            final RecordChannel recordChannel = new RecordChannel() {
                @Override
                public String getName() {
                    return "mapResultsChannel";
                }

                @Override
                public RecordIterator getRecordIterator() {
                    // Each call starts a fresh iterator over the input channel, so the channel can
                    // be traversed more than once. It filters with the shared VarList, not the one
                    // derived above.
                    return new MapOutputRecordIterator(inputRecordChannel.getRecordIterator(), settings,
                            sharedData.getVarList(), sharedData.getDdResult(),
                            sharedData.getAllFieldIndexList(), sharedData.getSubIndexList());
                }

                @Override
                public DataModel getDataModel() {
                    // Uses the same settings and shared parts that the iterator receives.
                    return SDPUtils.createOutputDataModel(settings, sharedData.getVarList(),
                            sharedData.getDdResult(), sharedData.getAllFieldIndexList(), sharedData.getSubIndexList());
                }
            };
            return AFUtils.toTraversable(new RecordChannel[]{recordChannel});
        }
        else{
            return AFUtils.toTraversable(new CustomRecordChannel[]{
                    SDPUtils.createNullCustomRecordChannel(settings, varList, "mapResultsChannel")});
        }
    }

    public static Traversable<? extends RecordChannel> createReduceOutput(final RecordChannel inputRecordChannel,
                                                                          final RecordChannel sharedRecordChannel,
                                                                          final ContainerChannel containerChannel,
                                                                          Parameters parameters) {
        return null;
    }
}
