/*
 * Splits the input by sharing one iterator. run() takes a single iterator from the input and wraps
 * it in one ParRecordChannel per output. The channels then compete for records, and each record
 * reaches just one of them, in whatever order consumers pull.
 */
package com.qualara.ac.demux.strategy;

import com.qualara.ac.demux.DemuxStrategy;
import com.qualara.ac.demux.strategy.impl.ParRecordChannel;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * implement the decomposition strategy for the demux, based on iterator sharing.
 *
 */
public class SameIterator implements DemuxStrategy {

    private static final Logger log = LogManager.getLogger(SameIterator.class);

    /**
     * Volatile, so a value set by stop() on one thread is visible to other threads.
     */
    volatile boolean stop;

    RecordIterator it;

    int outputChannels;

    int queueSize;

    public SameIterator(int outputChannels, int queueSize) {
        this.outputChannels = outputChannels;
        this.queueSize = queueSize;
    }

    /**
     * Creates the output channels, all reading from the same input iterator.
     *
     * @return the traversable containing multiple channels
     */
    public Traversable<RecordChannel> run(RecordChannel in) {
        // The iterator is fetched once per run(); calling run() again replaces this field and
        // builds a second set of channels on a new iterator.
        it = in.getRecordIterator();
        List<RecordChannel> rch = new ArrayList<RecordChannel>();
        DataModel dm = in.getDataModel();
        for (int i = 0; i < outputChannels; i++){
        	rch.add(new ParRecordChannel(i, dm, it));
        }
        return AFUtils.toTraversable(rch.iterator());
    }

    @Override
    public void stop() {
        stop = true;
    }
}
