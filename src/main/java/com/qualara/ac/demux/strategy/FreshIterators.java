/*
 * Splits the input round-robin with no shared state. Each output channel opens its own iterator on
 * the input and keeps every n-th record, n being the channel count, starting at its own index:
 * with three channels, channel 1 gets records 1, 4, 7. The split holds only if each
 * getRecordIterator() call on the input starts a fresh pass.
 */
package com.qualara.ac.demux.strategy;

import com.qualara.ac.demux.DemuxStrategy;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

public class FreshIterators implements DemuxStrategy {

    private int outputChannels;

    public FreshIterators(int outputChannels) {
        this.outputChannels = outputChannels;
    }


    @Override
    public Traversable<RecordChannel> run(final RecordChannel in) {
        List<RecordChannel> l = new ArrayList<RecordChannel>();
        final DataModel dm = in.getDataModel();
        for (int i = 0; i < outputChannels; i++) {
            final int fi = i;
            l.add(new RecordChannel() {

                @Override
                public DataModel getDataModel() {
                    return dm;
                }

                public String getName() {
                    return "demux-channel-" + fi;
                }

                @Override
                public RecordIterator getRecordIterator() {
                    // A new StepIterator and a new input iterator are made on every call, so
                    // calling this twice gives two independent passes.
                    return new StepIterator(fi, outputChannels, in.getRecordIterator());
                }
            });
        }
        return AFUtils.toTraversable(l.iterator());
    }

    @Override
    public void stop() {

    }

}
