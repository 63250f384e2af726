/*
 * Emitter that buffers every emitted pair in an in-memory list and hands them back in emit order
 * through iteration. Null keys and values are rejected, and BinRecord values are copied, so the
 * stored entries do not share the object the caller passed in.
 */
package com.qualara.ae.spark;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.task.Emitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scala.Tuple2;

public class ListEmitter implements Emitter<Binary, Binary>, Iterable<Tuple2<Binary,Binary>>
{
    List<Tuple2<Binary,Binary>> out = new ArrayList<Tuple2<Binary,Binary>>();

    @Override
    public void emit(Binary key, Binary value) {
        try {
            if (key == null || value == null) {
                // emit declares no checked exception, so this JobException, like any other
                // failure, leaves wrapped in a RuntimeException.
                throw new JobException("Neither key nor value can be null");
            }

            //store a copy of record values
            if (value instanceof BinRecord) {
                value = ((BinRecord) value).copy();
            }

            out.add(new Tuple2<Binary, Binary>(key, value));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Placeholder implementation only ignores this call.
     */
    @Override
    public void inProgress() {
    }

    @Override
    public Iterator<Tuple2<Binary, Binary>> iterator()
    {
        // The iterator walks the live list, so emitting during iteration makes the ArrayList
        // iterator throw ConcurrentModificationException.
        return out.iterator();
    }
}
