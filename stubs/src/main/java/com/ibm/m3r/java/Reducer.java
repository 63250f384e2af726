// Stand-in for com.ibm.m3r.java.Reducer (the maker's main-memory map-reduce engine API): a reduce task over each key's values.
package com.ibm.m3r.java;

import java.util.Iterator;

public interface Reducer<K1, V1, K2, V2> {

    void setup(Context<K2, V2> ctx);

    void run(PairIterator<K1, Iterator<V1>> input, Context<K2, V2> ctx);

    void commit(Context<K2, V2> ctx);

    void abort(Context<K2, V2> ctx, Throwable cause);
}
