// Stand-in for com.ibm.m3r.java.Mapper (the maker's main-memory map-reduce engine API): a map task.
package com.ibm.m3r.java;

public interface Mapper<K1, V1, K2, V2> {

    void setup(Context<K2, V2> ctx);

    void run(PairIterator<K1, V1> input, Context<K2, V2> ctx);

    void commit(Context<K2, V2> ctx);

    void abort(Context<K2, V2> ctx, Throwable cause);
}
