/*
 * Binds an RDD to the execution id and location set it was cached under. A single close then drops
 * the entry from that execution's RDDCache and also unpersists the RDD itself.
 */
package com.qualara.ae.spark.caching;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

public class CloseableRDDLocations implements Closeable {
    private final static Logger log = LogManager.getLogger(CloseableRDDLocations.class);

    private Collection<? extends LocInfo> locations = null;
    private String executionId = null;
    private JavaPairRDD<Binary,Binary> rdd = null;

    public CloseableRDDLocations(Collection<? extends LocInfo> locations, String executionId, JavaPairRDD<Binary,Binary> rdd) {
        this.locations = locations;
        this.executionId = executionId;
        this.rdd = rdd;
    }

    @Override
    public void close() throws IOException {
        CacheService cacheService = (CacheService) ServiceRegistrar.get().getServiceOrNull(CacheService.class);
        if (cacheService != null) {
            CacheService.CacheProvider cacheProvider = cacheService.getCacheProvider("spark");
            // The cast assumes the "spark" provider hands back RDDCache instances. A null result
            // means nothing is cached for this execution, and only the direct unpersist below
            // runs.
            RDDCache rddCache = (RDDCache)cacheProvider.cacheOf(executionId);
            if (rddCache != null) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Clear cached RDD from RDDCache: " + locations);
                }
                rddCache.uncache(locations);
            }
        }
        // Runs whether or not a cache entry was found, so the RDD is released even without a
        // CacheService or a cached entry.
        this.rdd.unpersist(false);
        if (log.isEnabled(Level.INFO)) {
            log.info("Unpersist RDD with id " + this.rdd.id());
        }

    }
}
