/*
 * Holds two channels in a fixed order: the accumulated-statistics channel, then the cached-records
 * channel. The single iterator is created in the constructor, so an instance can be traversed only
 * once.
 */
package com.qualara.ac.svm.admmhelper;

import com.qualara.ac.acbase.channels.CachedRecordChannel;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.svm.estimation.SVMAccumStats;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Traversable channel for ADMM mapper.
 *
 */
public class ToADMMMapperRecordChannels implements Traversable<RecordChannel> {

    private LinkedList<RecordChannel> channels = new LinkedList<RecordChannel>();
    private Iterator<RecordChannel> iterator = null;

    public ToADMMMapperRecordChannels(SVMAccumStats result, CachedRecords cachedRecords) {
        super();
        this.channels.add(new AccumStatsChannel(result));
        this.channels.add(new CachedRecordChannel(cachedRecords));
        iterator = this.channels.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public RecordChannel next() {
        return this.iterator.next();
    }

}
