/*
 * Binds a channel name and data model to a RealtimeRecordIterator, which the channel hands out as
 * its record source. feed passes each new batch and its completion callback straight to that
 * iterator, so records pushed here are what a reader pulling through getRecordIterator receives.
 */
package com.qualara.ae.orchestrator.engine.realtime;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function0Unit;

import java.util.Iterator;

/**
 * class to bind data iterator and datamodel for channel input
 */
public class RealtimeRecordChannel implements RecordChannel {

    private String name;
    private DataModel dataModel;
    private RealtimeRecordIterator iterator;

    public RealtimeRecordChannel(String name, DataModel dataModel) {
        // Without a supplied iterator a fresh, empty one is created, so a reader blocks in hasNext
        // until feed or cancel is called.
        this(name, dataModel, new RealtimeRecordIterator());
    }

    public RealtimeRecordChannel(String name, DataModel dataModel, RealtimeRecordIterator iterator) {
        this.name = name;
        this.dataModel = dataModel;
        this.iterator = iterator;
    }

    public void feed(Iterator<Record> in, Function0Unit completed) {
        // The iterator ignores null or empty input, so in that case the completion callback is not
        // stored.
        iterator.feed(in, completed);
    }

    @Override
    public DataModel getDataModel() {
        return dataModel;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RealtimeRecordIterator getRecordIterator() {
        return iterator;
    }
}
