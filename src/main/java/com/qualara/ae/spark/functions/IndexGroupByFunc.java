/*
 * Lazily tags each grouped record of a partition with the index passed as the first argument,
 * turning (key, values) into ((index, key), values) one record per pull.
 */
package com.qualara.ae.spark.functions;

import com.qualara.mapreduce.Binary;

import java.util.Iterator;

import org.apache.spark.api.java.function.Function2;

import scala.Tuple2;

public class IndexGroupByFunc implements Function2<Integer, Iterator<Tuple2<Binary, Iterable<Binary>>>, Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>>> {
    private static final long serialVersionUID = 8162229858729913679L;

    @Override
    public Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>> call(final Integer index, final Iterator<Tuple2<Binary, Iterable<Binary>>> iterator) throws Exception {
        return new Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>>() {

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>> next() {
                Tuple2<Binary, Iterable<Binary>> next = iterator.next();
                // Only the key is wrapped; the values iterable is passed through as the same
                // object. Example: in partition 3, (k, [v1, v2]) becomes ((3, k), [v1, v2]).
                return new Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>(
                        new Tuple2<Integer, Binary>(index, next._1()),
                        next._2()
                        );
            }

            @Override
            public void remove() {
            }

        };
    }

}
