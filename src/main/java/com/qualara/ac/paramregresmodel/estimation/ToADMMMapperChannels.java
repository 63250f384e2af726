/*
 * Bundles the record channels sent to ADMM: always the statistics channel first, then the
 * cached-record channel when there are cached records. The iterator is created once in the
 * constructor, so an instance can be traversed only once.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.ac.acbase.channels.CachedRecordChannel;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Record channels for ADMM
 *
 */
public class ToADMMMapperChannels implements Traversable<RecordChannel>{

    private LinkedList<RecordChannel> channels = new LinkedList<RecordChannel>();
    /**
     * Created after all channels are added; adding to channels after that point would invalidate
     * it.
     */
    private Iterator<RecordChannel> iterator = null;

    /**
     * Constructor
     * @param result the accumulated statistics
     * @param cachedRecords the cached records, may be null
     */
    public ToADMMMapperChannels(BaseAccumStats result, CachedRecords cachedRecords) {

        channels.add(new AccumChannel(result));

        // An empty or null cache adds no channel, leaving only the statistics channel.
        if(cachedRecords != null && !cachedRecords.isEmpty())
            channels.add(new CachedRecordChannel(cachedRecords));

        iterator = channels.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public RecordChannel next() {
        return iterator.next();
    }
}
