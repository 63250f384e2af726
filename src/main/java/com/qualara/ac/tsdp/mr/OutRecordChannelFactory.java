/*
 * Wraps the map and reduce input channels of the transposition stage in output channels whose
 * record iterators are created on demand. The map side channel builds a MapOutputRecordIterator
 * and its data model on each call. The reduce side returns a data channel and a summary channel,
 * where the summary channel wraps the summary object handed to the first iterator drawn from the
 * data channel. isOldDataQuality decides whether SeriesSummariesV30 or SeriesSummaries backs the
 * summaries.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.descriptives.SeriesSummaries;
import com.qualara.ac.tsdp.descriptives.SeriesSummariesBase;
import com.qualara.ac.tsdp.descriptives.SeriesSummariesV30;
import com.qualara.ac.tsdp.output.OutDataModelHelper;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.ac.tsdp.transposition.MapOutputRecordIterator;
import com.qualara.ac.tsdp.transposition.ReduceOutputRecordIterator;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

/**
 * Output record channel factory class
 * 
 */
public class OutRecordChannelFactory {
    public static Traversable<? extends RecordChannel> createTransposeMapOuput(final RecordChannel inputRecordChannel,
                                                                               final TSDPSettings settings,
                                                                               final VarList varList){
        // The channel holds no state: each getRecordIterator call opens a new iterator over the
        // input channel, and each getDataModel call builds a new model from the settings and
        // variable list.
        RecordChannel outputRecordChannel = new CustomRecordChannel() {
            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new MapOutputRecordIterator(
                    inputRecordChannel.getRecordIterator(), settings, varList);
            }

            @Override
            public DataModel getDataModel() {
                return TSDPUtils.createMapOutDataModel(settings, varList);
            }
        };
        return AFUtils.toTraversable(new RecordChannel[]{outputRecordChannel});
    }

    public static Traversable<? extends RecordChannel> createTransposeRedOuput(final RecordChannel inputRecordChannel,
                                                                               final TSDPSettings settings,
                                                                               final VarList varList,
                                                                               final DataModel inDataModel,
                                                                               final WritableContainer outputContainer){
        // Both summary objects are created, but only the one matching isOldDataQuality is wired
        // into the channels below.
        SeriesSummariesBase summariesV30 = new SeriesSummariesV30();
        SeriesSummariesBase summaries = new SeriesSummaries();
        final OutDataModelHelper dataModelHelper = new OutDataModelHelper();
        // The output data model is built once here, and the same helper serves every getDataModel
        // call of the returned channel.
        dataModelHelper.buildOutputDataModel(settings, varList, inDataModel);
        RecordChannel summaryChannel = null;
        RecordChannel outputRecordChannel = null;
        if(settings.isOldDataQuality()){
            outputRecordChannel = new RecordChannel() {
                // Marks whether an iterator has already been handed out; only the first call
                // injects the summary computation.
                private boolean rewind = false;
                @Override
                public String getName() {
                    return "redDataRecordChannel";
                }
                @Override
                public RecordIterator getRecordIterator() {
                    // Later calls return plain iterators over a fresh input iterator, so rereading
                    // the output does not feed the records into the summaries a second time.
                    if(rewind){
                        return createReduceOutput();
                    }
                    rewind = true;
                    ReduceOutputRecordIterator it = createReduceOutput();
                    it.injectSummaryComputation(summariesV30);
                    return it;
                }
                @Override
                public DataModel getDataModel() {
                    return dataModelHelper.getOutputDataModel();
                }
                private ReduceOutputRecordIterator createReduceOutput(){
                    return new ReduceOutputRecordIterator(
                            inputRecordChannel.getRecordIterator(), settings, varList, outputContainer);
                }
            };
            // The summary channel wraps the same summariesV30 object given to the first iterator,
            // so its contents depend on that iterator having been read.
            summaryChannel = RecordChannelHelper.generateCustomRecordChannel(
                    "redCustomResultsChannel", "key", summariesV30);
        }else{
            // This is the same channel as above, with SeriesSummaries in place of the V30
            // summaries.
            outputRecordChannel = new RecordChannel() {
                private boolean rewind = false;
                @Override
                public String getName() {
                    return "redDataRecordChannel";
                }
                @Override
                public RecordIterator getRecordIterator() {
                    if(rewind){
                        return createReduceOutput();
                    }
                    rewind = true;
                    ReduceOutputRecordIterator it = createReduceOutput();
                    it.injectSummaryComputation(summaries);
                    return it;
                }
                @Override
                public DataModel getDataModel() {
                    return dataModelHelper.getOutputDataModel();
                }
                private ReduceOutputRecordIterator createReduceOutput(){
                    return new ReduceOutputRecordIterator(
                            inputRecordChannel.getRecordIterator(), settings, varList, outputContainer);
                }
            };
            summaryChannel = RecordChannelHelper.generateCustomRecordChannel(
                    "redCustomResultsChannel", "key", summaries);
        }
        // The data channel comes first in the result and the summary channel second.
        return AFUtils.toTraversable(new RecordChannel[]{outputRecordChannel, summaryChannel});
    }
}
