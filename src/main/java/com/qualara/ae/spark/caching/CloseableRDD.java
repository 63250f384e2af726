/*
 * Lets a Spark pair RDD be released through Closeable: close asks Spark to unpersist it and logs
 * its id at INFO.
 */
package com.qualara.ae.spark.caching;

import com.qualara.mapreduce.Binary;

import java.io.Closeable;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

public class CloseableRDD implements Closeable {
    private final static Logger log = LogManager.getLogger(CloseableRDD.class);

    private JavaPairRDD<Binary, Binary> javaPair;

    public CloseableRDD(JavaPairRDD<Binary, Binary> javaPair) {
        this.javaPair = javaPair;
    }

    @Override
    public void close() {
        // Passing false makes unpersist non-blocking, so close returns without waiting for the
        // cached blocks to be removed.
        javaPair.unpersist(false);
        if (log.isEnabled(Level.INFO)) {
            log.info("Unpersist RDD with id " + javaPair.id());
        }
    }
}
