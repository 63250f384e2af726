/*
 * Serves map-side join records by choosing a combinator from the "@joinType" job property and
 * passing through the pairs from that combinator's iterator. init must run before hasNext or next,
 * since both use the iterator it stores. close is forwarded to the combinator, and progress reads
 * 0 until init has created one.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.task.TaskContext;

import java.io.IOException;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MapSideRecordReader implements RecordReader<Binary, Binary> {

    private static final Logger log = Logger.getLogger(MapSideRecordReader.class);

    private JoinCombinator combinator;

    private Iterator<Pair<Binary, Binary>> recordsIterator;

    @Override
    public void close() throws IOException {
        combinator.close();
    }

    @Override
    public void init(InputSplit inputSplit, TaskContext ctx) {
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Map join split: " + inputSplit);
        String type = ctx.getJobProperties().get("@joinType");
        // Only the exact value "nonEquiJoin" selects the non-equi combinator; every other value
        // falls to the group-by equi combinator.
        if (type.equals("nonEquiJoin"))
            combinator = new NonEquiCombinator(inputSplit, ctx);
        else
            combinator = new GroupByEquiCombinator(inputSplit, ctx);
        // The iterator is fetched once, right after the combinator is built, and every later
        // hasNext and next call goes to it.
        recordsIterator = combinator.getRecordsIterator();
    }

    @Override
    public float getProgress() {
        return combinator != null ? combinator.getProgress() : 0;
    }

    @Override
    public boolean hasNext() {
        return recordsIterator.hasNext();
    }

    @Override
    public Pair<Binary, Binary> next() {
        return recordsIterator.next();
    }
}
