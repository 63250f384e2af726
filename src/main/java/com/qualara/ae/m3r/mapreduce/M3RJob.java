package com.qualara.ae.m3r.mapreduce;

import com.ibm.m3r.java.PairIterator;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.m3r.M3RInputSplitBuilderRegistrar;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A map reduce job as the M3R engine runs it: the job's input cut into splits by the split builders
 * registered for each input location, one map task per split reading it through the split's record
 * reader, and the mappers and reducers that run the job's tasks.
 */
public class M3RJob {
    private static final Logger log = Logger.getLogger(M3RJob.class);

    /** Ids of the jobs of this process, as the tasks' contexts give them. */
    private static final AtomicInteger jobIds = new AtomicInteger();

    /**
     * A task of the job: its id (the index of its split for a map task) and the task instance it runs.
     */
    public static class TaskView {
        final int taskId;
        final Task task;

        public TaskView(int taskId, Task task) {
            this.taskId = taskId;
            this.task = task;
        }
    }

    private final MapReduceJob job;
    private final MapReduceSystemInfo sysInfo;
    /**
     * Taken when the job is built, so the jobs of the process get ids 1, 2, 3 and so on.
     */
    private final int jobId = jobIds.incrementAndGet();
    /**
     * Filled by init in input location order. A map task's id is its split's index here.
     */
    private final List<InputSplit> splits = new ArrayList<InputSplit>();
    /** Record readers of the map inputs being read, by map task id. */
    private final Map<Integer, RecordReader<Binary, Binary>> mapInputs = new ConcurrentHashMap<Integer, RecordReader<Binary, Binary>>();
    /** Map inputs read to their end or closed. */
    private final Map<Integer, Boolean> closedInputs = new ConcurrentHashMap<Integer, Boolean>();
    /**
     * Set by cancel and read by the readers on the map threads, hence volatile.
     */
    private volatile boolean cancelled = false;

    public M3RJob(MapReduceJob job, MapReduceSystemInfo sysInfo) {
        this.job = job;
        this.sysInfo = sysInfo;
    }

    public MapReduceJob getMapReduceJob() {
        return job;
    }

    public JobProperties getJobProperties() {
        return job.getProperties();
    }

    /**
     * Map tasks that run at once in one place (the engine's threads).
     */
    public int getMappersPerPlace() {
        return sysInfo.getMapCapacity();
    }

    /**
     * Reduce tasks of the job: none without a reduce task class, else the number the job asks for,
     * else one a reduce slot of the engine.
     */
    public int getNumberOfReducers() {
        // Without a reduce task class the count is zero, whatever the job asks for.
        if (job.getReducerClass() == null) {
            return 0;
        }
        int requested = job.getNumberOfReducers(sysInfo);
        // A request of 0 is kept, giving a map-only job; -1 falls back to the engine, so 8 reduce
        // slots give 8 reducers.
        return requested > -1 ? requested : sysInfo.getReduceCapacity();
    }

    /**
     * Cuts every input location of the job into splits, through the split builder registered for
     * the location's type, then tells the runner that the job is set up.
     * 
     * @param started called once the splits are known
     */
    public void init(Function0Unit started) {
        M3RInputSplitBuilderRegistrar registrar = ServiceRegistrar.get().getService(M3RInputSplitBuilderRegistrar.class);
        try {
            for (LocInfo loc : job.getInputLocations()) {
                InputSplitBuilder<M3RJob> builder = registrar.get(loc);
                // A location with no builder fails the whole init before started is called.
                if (builder == null) {
                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED,
                            new IllegalArgumentException("No M3R input split builder for " + loc.getName()));
                }
                Collection<InputSplit> locSplits = builder.getInputSplits(loc, this);
                splits.addAll(locSplits);
            }
        } catch (IOException e) {
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller still sees the interrupt.
            Thread.currentThread().interrupt();
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("M3R job " + job.getName() + ": " + splits.size() + " splits");
        }
        // Called only when every location was split without error.
        if (started != null) {
            started.apply();
        }
    }

    /**
     * The splits of the job's input, one a map task.
     */
    public List<InputSplit> getInputSplits() {
        // Returns the job's own list, not a copy.
        return splits;
    }

    /**
     * Opens the input of a map task: the pairs that its split's record reader gives.
     */
    @SuppressWarnings("unchecked")
    public PairIterator<Binary, Binary> openMapInput(final int taskId) {
        // The task id must be from 0 to splits.size() - 1.
        InputSplit split = splits.get(taskId);
        // Each open makes a new reader instance for the split.
        final RecordReader<Binary, Binary> reader = JobBuilder.makeInstance(split.getRecordReaderClass(), RecordReader.class);
        reader.init(split, readerContext(taskId));
        // Registered so that progress and cancel reach the reader while it is read.
        mapInputs.put(taskId, reader);
        return new PairIterator<Binary, Binary>() {
            private Pair<Binary, Binary> current;

            public boolean advance() {
                // At the end of the input or after cancel, the input is closed and false is
                // returned. Later calls close again, which does nothing.
                if (cancelled || !reader.hasNext()) {
                    closeMapInput(taskId);
                    return false;
                }
                current = reader.next();
                return true;
            }

            // Key and value hold only after advance has returned true.
            public Binary getKey() {
                return current.getKey();
            }

            public Binary getValue() {
                return current.getValue();
            }
        };
    }

    /**
     * Closes the input of a map task (read to its end, or its task aborted).
     */
    public void closeMapInput(int taskId) {
        // Marked closed before the reader is removed. A progress read in between may count the
        // input twice, and the cap at 1 covers that.
        closedInputs.put(taskId, Boolean.TRUE);
        // Repeat calls find no reader, so a reader is closed at most once; a failure to close is
        // only logged.
        RecordReader<Binary, Binary> reader = mapInputs.remove(taskId);
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Cannot close the input of map task " + taskId, e);
                }
            }
        }
    }

    /**
     * The share of the map input read so far, 0 to 1: closed inputs count whole, open ones by their
     * reader's progress.
     */
    public float getMapProgress() {
        if (splits.isEmpty()) {
            return 0f;
        }
        // With 4 splits, 1 closed input and two open ones at 0.5 and 0.25, progress is (1 + 0.75)
        // / 4 = 0.4375.
        float done = closedInputs.size();
        for (RecordReader<Binary, Binary> reader : mapInputs.values()) {
            done += reader.getProgress();
        }
        return Math.min(1f, done / splits.size());
    }

    /**
     * A mapper running a new instance of the job's map task on the split of the given id.
     */
    public M3RMapper makeMapper(int taskId) {
        // Each mapper gets a new task instance, so no task state is shared between map tasks.
        Task task = JobBuilder.makeInstance(job.getMapperClass(), Task.class);
        return new M3RMapper(this, new M3RTask.Settings(job.getUser(), getJobProperties(), new TaskView(taskId, task), jobId));
    }

    /**
     * A reducer running a new instance of the job's reduce task.
     */
    public M3RReducer makeReducer(int taskId) {
        Task task = JobBuilder.makeInstance(job.getReducerClass(), Task.class);
        // A reducer is given the job rather than this object, so it has no access to the map
        // inputs.
        return new M3RReducer(job, new M3RTask.Settings(job.getUser(), getJobProperties(), new TaskView(taskId, task), jobId));
    }

    /**
     * Stops the reading of the map inputs; the runner kills the running job.
     */
    public void cancel() {
        // Set first, so a reader that has not been closed yet stops at its next advance.
        cancelled = true;
        // Iterates a copy of the ids because closing removes entries from the map.
        for (Integer taskId : new ArrayList<Integer>(mapInputs.keySet())) {
            closeMapInput(taskId);
        }
    }

    /*
     * The context a record reader is opened with: the job's settings and the map task's id.
     */
    private TaskContext readerContext(final int taskId) {
        // This context serves the record reader only; it always reports a map task.
        return new TaskContext() {
            public JobProperties getJobProperties() {
                return M3RJob.this.getJobProperties();
            }

            public int getJobId() {
                return jobId;
            }

            @SuppressWarnings("deprecation")
            public Collection<String> getLocalCacheFiles() {
                return job.getResources().getSharedFiles();
            }

            public Collection<String> getLocalCacheArchives() {
                return null;
            }

            public Counter getCounter(String counterGroup, String counterName) {
                return new Counter() {
                    public void increment(int size) {
                        // reading counts nowhere outside a task
                    }
                };
            }

            public int getTaskId() {
                return taskId;
            }

            public boolean isMapper() {
                return true;
            }

            public void notifyMessage(String message, Throwable cause) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn(message, cause);
                }
            }
        };
    }
}
