/*
 * Holds, for one execution, the pair RDDs cached per location set, keyed by strings from makeKey.
 * Caching by locations stores under the flag-false key, while caching by string stores the key as
 * given. get and uncache try flag false and then flag true, so an entry stored under either form
 * is found. close unpersists every RDD and empties the map, and iterable streams a cached RDD's
 * records to the driver. The map is a plain HashMap with no synchronization.
 */
package com.qualara.ae.spark.caching;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheData;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

import scala.Tuple2;

public class RDDCache extends CacheData<JavaPairRDD<Binary,Binary>> {
    private final static Logger log = LogManager.getLogger(RDDCache.class);

    private Map<String, JavaPairRDD<Binary,Binary>> rddsPerLocations = new HashMap<String, JavaPairRDD<Binary,Binary>>();

    @Override
    public JavaPairRDD<Binary,Binary> cache(String key, JavaPairRDD<Binary,Binary> rdd) {
        // An empty key is not stored, yet the RDD is still returned, so a later get for it yields
        // null.
        if (!key.isEmpty()) {
            rddsPerLocations.put(key, rdd);
        }
        return rdd;
    }

    @Override
    public JavaPairRDD<Binary,Binary> cache(Collection<? extends LocInfo> locations, JavaPairRDD<Binary,Binary> rdd) {
        String key = makeKey(locations, null, false);
        if (!key.isEmpty()) {
            rddsPerLocations.put(key, rdd);
        }
        return rdd;
    }

    public void uncache(Collection<? extends LocInfo> locations) {
        String key = makeKey(locations, null, false);
        JavaPairRDD<Binary,Binary> r = rddsPerLocations.get(key);
        if (r == null) {
            key = makeKey(locations, null, true);
            r = rddsPerLocations.get(key);
        }
        if (r != null) {
            r.unpersist();
            if (log.isEnabled(Level.INFO)) {
                log.info("Unpersist RDD with id " + r.id());
            }
            // Removes the key that actually matched, which is the flag-true key when the first
            // lookup missed.
            rddsPerLocations.remove(key);
        }
    }

    @Override
    public JavaPairRDD<Binary,Binary> get(Collection<? extends LocInfo> locations) {
        String key = makeKey(locations, null, false);
        JavaPairRDD<Binary,Binary> r = rddsPerLocations.get(key);
        if (r == null) {
            key = makeKey(locations, null, true);
            r = rddsPerLocations.get(key);
        }
        return r;
    }

    @Override
    public JavaPairRDD<Binary,Binary> get(Collection<? extends LocInfo> locations, String branch) {
        String key = makeKey(locations, branch, false);
        JavaPairRDD<Binary,Binary> r = rddsPerLocations.get(key);
        if (r == null) {
            key = makeKey(locations, branch, true);
            r = rddsPerLocations.get(key);
        }
        return r;
    }

    /**
     * Cleans up this cache.
     */
    public void close() {
        // Each unpersist is guarded on its own, so one failure is logged as a warning and the rest
        // still run. The map is cleared afterwards in every case.
        for (JavaPairRDD<Binary,Binary> rdd : rddsPerLocations.values()) {
            try {
                rdd.unpersist(false);
                if (log.isEnabled(Level.INFO)) {
                    log.info("Unpersist RDD with id " + rdd.id());
                }
            } catch (Throwable t) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Failed to unpersist RDD.");
                }
            }
        }
        rddsPerLocations.clear();
    }

    public Iterable<Record> iterable(final Collection<? extends LocInfo> locations) {
        final JavaPairRDD<Binary,Binary> r = get(locations);
        // Returns null, not an empty Iterable, when nothing is cached for these locations, so
        // callers must check.
        if (r == null) {
            return null;
        }
        return new Iterable<Record>() {
            @Override
            public Iterator<Record> iterator() {
                return new Iterator<Record>() {
                    // Created on each iterator call, so each pass re-runs toLocalIterator, which
                    // pulls the RDD to the driver one partition at a time.
                    final Iterator<Tuple2<Binary, Binary>> rddIterator = r.toLocalIterator();
                    @Override
                    public boolean hasNext() {
                        return rddIterator.hasNext();
                    }

                    @Override
                    public Record next() {
                        Tuple2<Binary,Binary> r = rddIterator.next();
                        // Only the value half of each pair is used; a value that is not a
                        // BinRecord yields a null element rather than being skipped.
                        if (r._2 instanceof BinRecord) {
                            return ((BinRecord)r._2).getRecord();
                        }
                        return null;
                    }

                    @Override
                    public void remove() {
                        //NA
                    }
                };
            }
        };
    }
}
