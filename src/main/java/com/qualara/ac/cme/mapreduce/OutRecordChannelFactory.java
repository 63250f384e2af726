/*
 * Builds the channel that stands for mapper output. It is an anonymous CustomRecordChannel that
 * reports the input channel's data model under a fixed name and gives no record iterator.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

/**
 * Factory class to create outRecordChannel for Mapper output
 *
 */
public class OutRecordChannelFactory {

    public static RecordChannel createMapOutChannel(final RecordChannel inRecordChannel) {

        return new CustomRecordChannel() {
        
            @Override
            public DataModel getDataModel() {
                // Delegates on each call rather than storing the model, so it always answers with
                // what the captured input channel returns.
                return inRecordChannel.getDataModel();
            }
        
            @Override
            public String getName() {
                return "CMEMapperResults";
            }
        
            // Callers get null here and must not iterate this channel.
            @Override
            public RecordIterator getRecordIterator() {
                //no iterator for mapper output
                return null;
            }
        
        };
    }
}
