/*
 * Accumulates disk-space changes reported for a task and publishes them as counters in the
 * "Storage Metrics" group: growth goes to a counter named after DISK_SPACE_USAGE, releases to the
 * same name prefixed with "-". Quota checks and synchronisation ignore their arguments and read no
 * state. setContext lets one registered instance follow successive tasks.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.security.QuotaType;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Default StorageMetricsProvider for Hadoop
 */
public class MRStorageMetricsProvider implements StorageMetricsProvider {
    private static final Logger log = LogManager.getLogger(MRStorageMetricsProvider.class);

    protected TaskContext context;
    /**
     * Net change not yet written to a counter; it carries over between calls while the needed
     * counter is null and is reset to zero once flushed.
     */
    protected long queuedStorage = 0L;

    public MRStorageMetricsProvider(TaskContext context){
        this.context = context;
    }

    @Override
    public long verifyQuotas(String consumerName, long diskspaceDeltaUsage, QuotaType... quotaTypes) {
        return Long.MAX_VALUE; //quota check is disabled
    }

    public void setContext(TaskContext context) {
        this.context = context;
    }

    @Override
    public synchronized void updateDiskSpaceUsage(String consumerName, long diskSpaceUsage) {
        // The delta is added before the sign test, so a release that exactly cancels earlier
        // queued growth writes nothing at all.
        queuedStorage = diskSpaceUsage + queuedStorage;

        if (queuedStorage > 0L) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("context q " + context);
            }

            Counter quotaCounter = context.getCounter("Storage Metrics",
                    QuotaType.DISK_SPACE_USAGE.name());

            if (log.isEnabled(Level.DEBUG)) {
                log.debug("counter q " + quotaCounter);
            }

            if (quotaCounter != null) {
                // Counter.increment is given an int here, so larger totals go in Integer.MAX_VALUE
                // steps: a queue of 5,000,000,000 becomes two increments of 2,147,483,647 and a
                // last one of 705,032,706.
                while (queuedStorage > Integer.MAX_VALUE) {
                    quotaCounter.increment(Integer.MAX_VALUE);
                    queuedStorage -= Integer.MAX_VALUE;
                }
                quotaCounter.increment((int) queuedStorage);
                queuedStorage = 0L;
            }
        } else if (queuedStorage < 0L) {

            Counter quotaCounter = context.getCounter("Storage Metrics",
                    "-" + QuotaType.DISK_SPACE_USAGE.name());

            if (quotaCounter != null) {
                // the negative counter accumulates the absolute amount of released space
                while (queuedStorage < -Integer.MAX_VALUE) {
                    quotaCounter.increment(Integer.MAX_VALUE);
                    queuedStorage += Integer.MAX_VALUE;
                }

                // After the loop the remainder lies between -Integer.MAX_VALUE and -1, so the int
                // cast is exact and Math.abs cannot overflow.
                quotaCounter.increment(Math.abs((int) queuedStorage));
                queuedStorage = 0L;
            }
        }
    }

    @Override
    public long synchronizeDiskSpaceUsage(String consumerName) {
        return -1; //not tracked for MapReduce tasks
    }
}
