/*
 * Feeds records from an in-memory record channel to the map step as key/value pairs. init takes
 * the channel iterator and branch from a RecordChannelInputSplit, and hasNext/next then hand out
 * pairs whose key carries a running position. The first pair always has position -1 and a null
 * value, so even an empty channel yields one pair.
 */
package com.qualara.ae.m3r.input;

import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.task.TaskContext;

import java.io.IOException;

public class RecordChannelReader implements RecordReader<RecordKeyWritable, BinRecord> {

    private RecordIterator it;
    private String branch;
    private int index;

    @Override
    public void close() throws IOException {}

    @Override
    public void init(InputSplit inputSplit, TaskContext ctx) {
        RecordChannelInputSplit split = (RecordChannelInputSplit) inputSplit;

        RecordChannel rch = split.getRecordChannel();
        it = rch.getRecordIterator();
        branch = split.getBranch();
        // -1 means the leading event pair has not been sent yet; next moves it to 0.
        index = -1;
    }

    @Override
    public float getProgress() {
        return it.getProgress();
    }

    @Override
    public boolean hasNext() {
        if (index == -1) {
            // always send event!
            return true;
        }

        return it.hasNext();
    }

    @Override
    public Pair<RecordKeyWritable, BinRecord> next() {
        // The first call leaves the channel iterator untouched and sends a null value. Later calls
        // wrap the next channel record, so a channel with two records yields positions -1, 0 and
        // 1.
        BinRecord r = (index == -1) ? null : new BinRecord((Record) it.next());
        Pair<RecordKeyWritable, BinRecord> pair = new Pair<RecordKeyWritable, BinRecord>(
                new RecordKeyWritable(index, "recordChannel", branch), r);
        index++;
        return pair;
    }
}
