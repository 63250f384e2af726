/*
 * Collects tracing data for one run and writes it as JSON fields: a name, the statistics of each
 * map-reduce job, an optional key-range filter and an optional partition filter. Callers add data
 * through addJobInfo and the filter setters, then call dump or toString. Dump leaves out each part
 * that is empty or unset, and it writes fields without opening or closing an enclosing object
 * itself. The job queue is a ConcurrentLinkedQueue, so adds from several threads need no locking,
 * and dump's iteration is weakly consistent.
 */
package com.qualara.ae.asl.compiler.trace;

import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.json.Json;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple3;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RuntimeInfo implements ExecutionDumpAware {

    /**
     * Its name is empty, so it starts with isInitialized false.
     */
    public static final RuntimeInfo EMPTY_RUNTIME = new RuntimeInfo("");
    
    protected String name;
    protected ConcurrentLinkedQueue<JobInfo> jobsInfoCollection;
    protected Tuple3<String, String, String> rangeFilter = null;
    protected String partitionFilter = null;
    /**
     * Becomes true with a non-empty name or after any add call, and it never goes back to false.
     */
    protected boolean isInitialized = false;

    /**
     * Leaves name null and isInitialized false.
     */
    public RuntimeInfo() {
        jobsInfoCollection = new ConcurrentLinkedQueue<>();        
    }

    public RuntimeInfo(String name) {
        jobsInfoCollection = new ConcurrentLinkedQueue<>();
        this.name = name;
        this.isInitialized = name != null && !name.isEmpty();
    }

    public String getName() {
        return this.name;
    }

    public void addJobInfo(JobInfo jobInfo) {
        jobsInfoCollection.add(jobInfo);
        this.isInitialized = true;
    }

    public Iterable<JobInfo> getJobsInformations() {
        return jobsInfoCollection;
    }
    
    /**
     * A second call replaces the earlier filter rather than adding another.
     */
    public void addRangeFilter(String parentKey, String startKey, String endKey) {
        rangeFilter = new Tuple3(parentKey, startKey, endKey);
        this.isInitialized = true;
    }

    public void addPartitionFilter(String partFilter) {
        partitionFilter = partFilter;
        this.isInitialized = true;
    }

    @Override
    public void dump(JsonWriter writer) {
        if (name != null && !name.isEmpty()) {
            writer.field("functionName", name);
        }
        // Skipping an empty queue means the output carries no empty jobs array.
        if (jobsInfoCollection.size() > 0) {
            writer.field("jobs").openArray();
            for (JobInfo ji : jobsInfoCollection) {
                ji.toJson(writer);
            }
            writer.closeArray();
        }
        if (rangeFilter != null) {
            writer.field("rangeFilter").openObject();
            writer.field("parentKey", rangeFilter._1());
            writer.field("startKey", rangeFilter._2());
            writer.field("endKey", rangeFilter._3());
            writer.closeObject();
        }
        if (partitionFilter != null) {
            writer.field("partitionFilter", partitionFilter);
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public String toString() {
        JsonWriter writer = new JsonWriter(false);
        dump(writer);
        return writer.toString();
    }

    /**
     * Turns one MapReduceJobStats into JSON: the job name, the environment, the start and end
     * times, then the mapper and reducer task arrays.
     */
    public static class JobInfo implements Json {

        private MapReduceJobStats mrJobStats;

        public JobInfo(MapReduceJobStats mrJobStats) {
            this.mrJobStats = mrJobStats;
        }

        public String getName() {
            return mrJobStats.getJobName();
        }

        public String getEnvironmentName() {
            return mrJobStats.getEnvironmentName();
        }

        public MapReduceJobStats getMrJobStats() {
            return mrJobStats;
        }

        @Override
        public void toJson(JsonWriter writer) {
            // With no stats nothing is written, so this entry adds no element to dump's jobs
            // array.
            if (mrJobStats != null) {
                writer.openObject()
                        .field("jobName", mrJobStats.getJobName())
                        .field("environmentName", mrJobStats.getEnvironmentName())
                        .field("startTime", Long.valueOf(mrJobStats.getStartTime()))
                        .field("endTime", Long.valueOf(mrJobStats.getEndTime()));

                writer.field("mappersStats");
                writeTaskStats(writer, mrJobStats.getMapStats());

                writer.field("reducersStats");
                writeTaskStats(writer, mrJobStats.getReduceStats());

                writer.closeObject();
            }
        }

        private void writeTaskStats(JsonWriter writer, Iterable<MapReduceTaskStats> stats) {
            // The array is opened even when the stats are null, so the field named just before
            // always gets a value, which in that case is an empty array.
            writer.openArray();
            if (stats != null) {
                for (MapReduceTaskStats m : stats) {
                    writer.openObject()
                            .field("taskId", m.getTaskId())
                            .field("startTime", Long.valueOf(m.getStartTime()))
                            .field("endTime", Long.valueOf(m.getEndTime()))
                            .closeObject();
                }
            }
            writer.closeArray();
        }

    }
}
