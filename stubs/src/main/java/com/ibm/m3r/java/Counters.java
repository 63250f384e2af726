// Stand-in for com.ibm.m3r.java.Counters (the maker's main-memory map-reduce engine API): the named counters of a job.
package com.ibm.m3r.java;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Counters {

    private final Map<String, Long> values = new LinkedHashMap<String, Long>();
    private float reduceProgress;

    public synchronized void incr(String name, long amount) {
        Long old = values.get(name);
        values.put(name, Long.valueOf(old == null ? amount : old.longValue() + amount));
    }

    public synchronized void setReduceProgress(float progress) {
        reduceProgress = progress;
    }

    /** The share of the reduce work done so far, 0 to 1. */
    public synchronized float estimateReduceProgress() {
        return reduceProgress;
    }

    /** A cursor over a snapshot of the counters, by name. */
    public synchronized PairIterator<String, Long> pairIterator() {
        final List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(values.entrySet());
        return new PairIterator<String, Long>() {
            private int next = -1;

            public boolean advance() {
                return ++next < entries.size();
            }

            public String getKey() {
                return entries.get(next).getKey();
            }

            public Long getValue() {
                return entries.get(next).getValue();
            }
        };
    }
}
