/*
 * Lazily wraps each key/value pair of a partition as ((tag, key), value). The tag is the index
 * argument, or taskId plus that index when a task id was supplied. This is the record shape
 * Mapper.call consumes, and it passes the first record's tag to init as the task id.
 */
package com.qualara.ae.spark.functions;

import com.qualara.mapreduce.Binary;

import java.util.Iterator;

import org.apache.spark.api.java.function.Function2;

import scala.Tuple2;

public class IndexMapFunc implements Function2<Integer, Iterator<Tuple2<Binary, Binary>>, Iterator<Tuple2<Tuple2<Integer,Binary>,Binary>>> {
    private static final long serialVersionUID = 136661404821038760L;
    /**
     * -1 means no offset, so constructing with -1 behaves the same as the no-argument constructor.
     */
    private int taskId = -1;

    @Override
    public Iterator<Tuple2<Tuple2<Integer,Binary>,Binary>> call(final Integer index, final Iterator<Tuple2<Binary, Binary>> iterator) throws Exception {

        return new Iterator<Tuple2<Tuple2<Integer,Binary>,Binary>>() {

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Tuple2<Tuple2<Integer,Binary>,Binary> next() {
                Tuple2<Binary, Binary> next = iterator.next();

                // Example: with taskId 100 and index 2, keys are tagged 102; without a taskId they
                // are tagged 2. The sum is plain int arithmetic.
                if (taskId != -1) {
                    return new Tuple2<Tuple2<Integer,Binary>,Binary>(
                            new Tuple2<Integer,Binary>(taskId + index, next._1()),
                            next._2()
                            );
                } else {
                    return new Tuple2<Tuple2<Integer,Binary>,Binary>(
                            new Tuple2<Integer,Binary>(index, next._1()),
                            next._2()
                            );
                }

            }

            @Override
            public void remove() {
            }

        };
    }

    public IndexMapFunc(int taskId) {
        this.taskId = taskId;
    }

    public IndexMapFunc() {

    }
}
