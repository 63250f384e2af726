package com.qualara.cop.client;

import java.lang.management.ManagementFactory;

import org.apache.log4j.Logger;

/**
 * Samples the processor load of this machine for the load average a service reports on Windows,
 * where no one-minute load average exists. startPerformanceCounters samples once a second on the
 * calling thread until stopPerformanceCounters is called.
 */
public class CollectPerfData {

    private static final Logger logger = Logger.getLogger(CollectPerfData.class);

    private static final long SAMPLE_INTERVAL_MILLIS = 1000;

    /**
     * Volatile, so stopPerformanceCounters on another thread ends the loop here.
     */
    private static volatile boolean running;

    private static volatile double processorsTime;

    private CollectPerfData() {
    }

    /**
     * Samples until stopped; returns at once when sampling already runs on another thread.
     */
    public static void startPerformanceCounters() {
        // The check and the set happen under one lock, so only one thread ever runs the loop.
        synchronized (CollectPerfData.class) {
            if (running) {
                return;
            }
            running = true;
        }
        // A stop takes effect within one interval, after the current sleep.
        while (running) {
            processorsTime = sampleProcessorsTime();
            try {
                Thread.sleep(SAMPLE_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and sampling ends.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Also reset after an interrupt, so a later start can sample again.
        running = false;
    }

    public static void stopPerformanceCounters() {
        running = false;
    }

    /**
     * The share of processor time in use over all processors, 0 to 100, as last sampled; sampled
     * now when sampling does not run.
     */
    public static double getTotalProcessorsTime() {
        // Without the loop, each call samples on its own.
        return running ? processorsTime : sampleProcessorsTime();
    }

    /**
     * The number of threads waiting for a processor. The Java runtime gives no such figure, so
     * this is always 0 and the load is the processor time alone.
     */
    public static double getPendingQueueLength() {
        return 0;
    }

    private static double sampleProcessorsTime() {
        java.lang.management.OperatingSystemMXBean bean = ManagementFactory.getOperatingSystemMXBean();
        if (bean instanceof com.sun.management.OperatingSystemMXBean) {
            // getCpuLoad gives 0.0 to 1.0, or a negative number when it has no value; 0.25 becomes
            // 25.
            double load = ((com.sun.management.OperatingSystemMXBean) bean).getCpuLoad();
            if (load >= 0) {
                return load * 100;
            }
        }
        logger.debug("Processor load is not available");
        // An unavailable load reads as 0, the same as an idle machine.
        return 0;
    }
}
