/*
 * Routes Spark job and task events to SparkJobMonitor instances, one per execution id. A job is
 * matched to an execution by its spark.jobGroup.id property. At job start each of its stage ids is
 * mapped to that execution, so later task start and end events, which carry only a stage id, can
 * find the monitor. A monitor must be added with addJobListener before its job starts, or no
 * stages are mapped for it. removeListener drops the monitor and its stage mappings. At
 * application end, SparkJobRunner cleanup is triggered.
 */
package com.qualara.ae.spark;

import com.qualara.ae.spark.utils.SparkJobMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.scheduler.SparkListenerApplicationEnd;
import org.apache.spark.scheduler.SparkListenerApplicationStart;
import org.apache.spark.scheduler.SparkListenerExecutorAdded;
import org.apache.spark.scheduler.SparkListenerExecutorRemoved;
import org.apache.spark.scheduler.SparkListenerJobStart;
import org.apache.spark.scheduler.SparkListenerTaskEnd;
import org.apache.spark.scheduler.SparkListenerTaskStart;

import scala.collection.Iterator;

public class SparkListener extends org.apache.spark.scheduler.SparkListener {
    private static final Logger log = LogManager.getLogger(SparkListener.class);

    /**
     * A single shared instance created eagerly; the protected constructor leaves room for
     * subclasses only.
     */
    private final static SparkListener THIS = new SparkListener();
    private Map<String, SparkJobMonitor> monitors = new ConcurrentHashMap<String, SparkJobMonitor>();
    /**
     * Maps stage id to execution id; it is filled only for jobs whose group has a registered
     * monitor.
     */
    private Map<Integer, String> executionStages = new ConcurrentHashMap<Integer, String>();

    protected SparkListener() {}

    public static SparkListener getInstance() { return THIS; }

    public void addJobListener(String executionId, SparkJobMonitor monitor) {
        monitors.put(executionId, monitor);
    }

    @Override
    public void onJobStart(SparkListenerJobStart jobStart) {
        super.onJobStart(jobStart);

        // Jobs started without a job group have no such property and are ignored here.
        String executionId = jobStart.properties().getProperty("spark.jobGroup.id");
        if(executionId != null) {
            SparkJobMonitor monitor =  monitors.get(executionId);
            if(monitor != null) {
                // stageIds is a Scala sequence whose elements come out as Object, so each one is
                // checked to be a boxed Integer before mapping.
                Iterator<Object> stages = jobStart.stageIds().iterator();
                while(stages.hasNext()) {
                    Object st = stages.next();
                    if(st instanceof Integer) {
                        if(log.isEnabled(Level.DEBUG)) {
                            log.debug("Mapping stage " + st + " to execution "+ executionId);
                        }
                        executionStages.put((Integer)st, executionId);
                    }
                }

                // Stages are mapped before the monitor is told about the job, so task events for
                // those stages already resolve to it.
                monitor.onJobStart(jobStart);
            }
        }
    }

    @Override
    public void onTaskEnd(SparkListenerTaskEnd taskEnd) {
        int stageId = taskEnd.stageId();
        // Tasks of stages from unmonitored jobs find no mapping and only reach the superclass.
        String executionId = executionStages.get(stageId);
        if(executionId != null) {
            SparkJobMonitor monitor = monitors.get(executionId);
            if(monitor != null) {
                monitor.onTaskEnd(taskEnd);
            }
        }

        super.onTaskEnd(taskEnd);
    }

    @Override
    public void onTaskStart(SparkListenerTaskStart taskStart) {
        int stageId = taskStart.stageId();
        String executionId = executionStages.get(stageId);
        if(executionId != null) {
            SparkJobMonitor monitor = monitors.get(executionId);
            if(monitor != null) {
                monitor.onTaskStart(taskStart);
            }
        }

        super.onTaskStart(taskStart);
    }

    public void removeListener(String executionId) {
        try {
            monitors.remove(executionId);
            // ConcurrentHashMap allows removal during iteration over its entry set; the iterator
            // is weakly consistent and does not throw.
            for(Map.Entry<Integer, String> item : executionStages.entrySet()) {
                if(item.getValue().equals(executionId)) {
                    executionStages.remove(item.getKey());
                }
            }
        } catch(Exception e) {
            if(log.isEnabled(Level.ERROR)) {
                log.error("Fail cleaning spark monitor for execution " + executionId, e);
            }
        }
    }

    @Override
    public void onApplicationStart(SparkListenerApplicationStart applicationStart) {
        super.onApplicationStart(applicationStart);
        if(log.isEnabled(Level.INFO)) {
            log.info( "AS Application Start:" +applicationStart);
        }
    }

    @Override
    public void onApplicationEnd(SparkListenerApplicationEnd applicationEnd) {
        super.onApplicationEnd(applicationEnd);
        if(log.isEnabled(Level.INFO)) {
            log.info( "AS Application End:" +applicationEnd);
        }

        // Cleanup runs after the superclass call and the log line, once the application has ended.
        SparkJobRunner.cleanSparkJobRunner();
    }

    @Override
    public void onExecutorAdded(SparkListenerExecutorAdded executorAdded) {
        super.onExecutorAdded(executorAdded);
        if(log.isEnabled(Level.INFO)) {
            log.info( "AS Executor Added:" +executorAdded);
        }
    }

    @Override
    public void onExecutorRemoved(SparkListenerExecutorRemoved executorRemoved) {
        super.onExecutorRemoved(executorRemoved);
        if(log.isEnabled(Level.INFO)) {
            log.info( "AS Executor Removed:" +executorRemoved);
        }
    }

}
