/*
 * Adapts a framework task to a Hadoop mapper. The real task class is read from the job
 * configuration, instantiated and initialised in setup, fed records by map and released in
 * cleanup, all inside a user scope built from the configuration. Ordinary tasks receive one key
 * and value per call, while poll tasks get an iterator and pull the rest of the split themselves.
 * Output goes through an emitter that wraps each pair in a BlobKey and BlobValue carrying the
 * configured comparator classes. The task's TaskContext exposes job properties, counters, ids and
 * cache files backed by the Hadoop context.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.exceptions.TaskCompletedException;
import com.qualara.mapreduce.hadoop.job.input.HadoopSplit;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HadoopMapper extends Mapper<Binary, Binary, BlobKey, BlobValue> {
    private static final Logger log = LogManager.getLogger(HadoopMapper.class);
    /**
     * Null when ae.map.class is empty or missing, in which case every record is ignored.
     */
    private Task aeMapper = null;
    /**
     * Comparator class names are read on the first emit and cached for the rest of the task; null
     * means none is configured.
     */
    private String sortComparator = null;
    private String groupComparator = null;
    private volatile boolean isSortGroupCompInitialized = false;
    /**
     * Ensures the branch name is passed to the task only once, taken from the first branch-aware
     * key seen.
     */
    private boolean branchInfoWasSet = false;

    public void setup(final Mapper<Binary, Binary, BlobKey, BlobValue>.Context context) {
        Configuration config = context.getConfiguration();
        String mapperClassName = config.get("ae.map.class");
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Using the real mapper: " + mapperClassName);
        }
        // A missing or empty class name is not an error; the mapper then runs as a no-op over its
        // input.
        if (mapperClassName == null || mapperClassName.isEmpty()) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Empty ae.map.class");
            }
        } else {
            aeMapper = JobBuilder.makeInstance(mapperClassName, Task.class);
            aeMapper.init(buildTaskContext(context));
        }
    }

    @Override
    public void run(final Mapper<Binary, Binary, BlobKey, BlobValue>.Context context) throws IOException, InterruptedException {
        String executionId = context.getConfiguration().get("root.execution.id");
        // The user identity and execution id apply to setup, every map call and cleanup, since all
        // of them run inside this scope.
        UserScope.get().doWith(HadoopUtils.makeUser(context.getConfiguration()).withExecutionId(executionId), new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
            @Override
            public Void apply() throws IOException, InterruptedException {
                // Because run is overridden, setup and cleanup must be called explicitly here,
                // which places them inside the user scope.
                setup(context);
                try {
                    while (context.nextKeyValue()) {
                        map(context.getCurrentKey(), context.getCurrentValue(), context);
                    }
                } catch (TaskCompletedException e) {
                    if (log.isEnabled(Level.INFO)) {
                        log.info("StopRecordsIteration with : " + e.getMessage());
                    }
                }
                cleanup(context);
                return null;
            }
        });
    }

    @Override
    public void map(final Binary key, final Binary value, final Mapper<Binary, Binary, BlobKey, BlobValue>.Context context) throws IOException, InterruptedException {
        try {

            if (aeMapper == null) { return; }

            // A new emitter is made for each record, but the comparator state it uses lives in
            // this mapper's fields, so it is shared across emitters.
            Emitter<Binary, Binary> emitter = makeEmitter(context);

            boolean isPoll = aeMapper instanceof PollMap;

            if (aeMapper instanceof BranchAwareTask && key instanceof BranchAwareKey && !branchInfoWasSet) {
                ((BranchAwareTask) aeMapper).setBranchName((((BranchAwareKey) key).getBranch()));
                branchInfoWasSet = true;
            }

            // Keys with a negative position are dropped for ordinary tasks. Poll tasks still see
            // them because they read the stream themselves.
            if (key instanceof RecordKeyWritable && ((RecordKeyWritable) key).getPosition() < 0 && !(isPoll)) { return; }

            if (isPoll) {
                // A true result means records remain that the poll task did not consume, and
                // throwing stops run from calling map for them. Example: with records r1, r2 and
                // r3 and a task that stops after r1, hasNext buffers r2, so r2 and r3 never reach
                // the task.
                if (runPollMap(context, emitter)) {
                    throw new TaskCompletedException("Done poll processing");
                }
            } else {
                if (aeMapper instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<Binary, Binary, Binary, Binary> mapper = (Map<Binary, Binary, Binary, Binary>) aeMapper;
                    mapper.map(key, value, emitter);
                } else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("No mapper to be executed");
                    }
                }
            }

        } catch (TaskCompletedException e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("TASK COMPLETED ", e);
            }
            // Rethrown unchanged so run can recognise it, which is why this catch must come before
            // the generic one.
            throw e;
        } catch (Exception e) {
            // Every other failure, including an IOException or InterruptedException from the task,
            // is wrapped in a new IOException.
            throw new IOException(e);
        }
    }

    private Emitter<Binary, Binary> makeEmitter(final Mapper<Binary, Binary, BlobKey, BlobValue>.Context context) {
        return new Emitter<Binary, Binary>() {

            @Override
            public void emit(Binary key, Binary value) {
                try {
                    // A null key or value is rejected. The exception is wrapped below and surfaces
                    // from map as an IOException.
                    if (key == null || value == null) { throw new JobException("nor key neither value can be null"); }

                    if (!isSortGroupCompInitialized) {
                        sortComparator = context.getConfiguration().get("mapReduce.sort.comparator.class", null);
                        groupComparator = context.getConfiguration().get("mapReduce.group.comparator.class", null);
                        isSortGroupCompInitialized = true;
                    }

                    // Comparator classes are resolved by name on every emit, so an unknown class
                    // name fails the write with a wrapped ClassNotFoundException.
                    context.write(new BlobKey(key, sortComparator != null ? Class.forName(sortComparator) : null, groupComparator != null ? Class.forName(groupComparator) : null), new BlobValue(
                            value));

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void inProgress() {
                context.progress();
            }

        };
    }

    /**
     * Returns true when the task stopped before the split was exhausted.
     */
    private boolean runPollMap(final Mapper<Binary, Binary, BlobKey, BlobValue>.Context context, Emitter<Binary, Binary> emitter) throws IOException, InterruptedException {
        @SuppressWarnings("unchecked")
        PollMap<Binary, Binary, Binary, Binary> mapper = (PollMap<Binary, Binary, Binary, Binary>) aeMapper;

        Iterator<Tuple2<Binary, Binary>> it = new Iterator<Tuple2<Binary, Binary>>() {
            // Counts the records handed out by next, for the debug message logged once the stream
            // ends.
            int count = 0;
            final Binary key = context.getCurrentKey();
            // The record that triggered this call is fed first, unless its key is branch-aware; in
            // that case reading starts with the following record.
            Tuple2<Binary, Binary> current = key instanceof BranchAwareKey ? null : new Tuple2<Binary, Binary>(key, context.getCurrentValue());
            boolean done = false;

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                move();
                if (done && log.isEnabled(Level.DEBUG)) {
                    log.debug("Poll mapper fed with " + count + " records");
                }
                return !done;
            }

            @Override
            public Tuple2<Binary, Binary> next() {
                move();
                Tuple2<Binary, Binary> t = current;
                current = null;
                count++;
                return t;
            }

            // Advances the Hadoop context only when no record is buffered, so repeated hasNext
            // calls never skip a record. Once nextKeyValue returns false, the iterator stays done.
            private void move() {
                if (current == null && !done) {
                    try {
                        done = !context.nextKeyValue();
                        if (!done) {
                            current = new Tuple2<Binary, Binary>(context.getCurrentKey(), context.getCurrentValue());
                        }
                    } catch (Exception e) {
                        // Exceptions from the context are rethrown unchecked because Iterator
                        // methods cannot declare checked exceptions.
                        throw new RuntimeException(e);
                    }
                }
            }
        };

        mapper.map(it, emitter);
        // This check may read one more record from the context after the task returns, which is
        // how leftover input is detected.
        return it.hasNext();
    }

    @Override
    public void cleanup(Context context) {
        if (aeMapper != null) {
            aeMapper.release();
        }
    }

    private TaskContext buildTaskContext(final org.apache.hadoop.mapreduce.Mapper.Context context) {
        return new TaskContext() {

            private JobProperties properties;

            @Override
            public JobProperties getJobProperties() {
                // Built once from the configuration and then reused, so callers share and can
                // modify the same object.
                if (properties == null) {
                    properties = JobBuilder.propsFromConfiguration(context.getConfiguration());
                    InputSplit inputSplit = null;
                    // Only a Hadoop split that wraps a file block split adds the split's file path
                    // and start offset.
                    if (context.getInputSplit() instanceof HadoopSplit) {
                        inputSplit = ((HadoopSplit) context.getInputSplit()).getMrInputSplit();
                    }
                    if (inputSplit != null && inputSplit instanceof FileBlockInputSplit) {
                        properties.put("mapper.input.split.file", ((FileBlockInputSplit) inputSplit).getPath());
                        properties.put("mapper.input.split.offset", ((FileBlockInputSplit) inputSplit).getSplitStart());
                    }
                }
                return properties;
            }

            @Override
            public int getJobId() {
                return context.getJobID().getId();
            }

            @Override
            public Counter getCounter(String counterGroup, String counterName) {
                // The Hadoop counter is looked up once per call, and the returned wrapper forwards
                // each increment to it.
                final org.apache.hadoop.mapreduce.Counter c = context.getCounter(counterGroup, counterName);
                return new Counter() {
                    @Override
                    public void increment(int size) {
                        c.increment(size);
                    }
                };
            }

            // Returns an empty list when nothing is cached. An IOException from Hadoop is rethrown
            // as an unchecked RuntimeIOException.
            @SuppressWarnings("deprecation")
            public Collection<String> getLocalCacheFiles() {
                try {
                    Path[] paths = DistributedCache.getLocalCacheFiles(context.getConfiguration());
                    List<String> localPaths = new ArrayList<String>();
                    if (paths != null) {
                        for (Path path : paths) {
                            localPaths.add(path.toString());
                        }
                    }
                    return localPaths;
                } catch (IOException e) {
                    throw new RuntimeIOException(e);
                }
            }

            @SuppressWarnings("deprecation")
            public Collection<String> getLocalCacheArchives() {
                try {
                    Path[] paths = DistributedCache.getLocalCacheArchives(context.getConfiguration());
                    List<String> localPaths = new ArrayList<String>();
                    if (paths != null) {
                        for (Path path : paths) {
                            localPaths.add(path.toString());
                        }
                    }
                    return localPaths;
                } catch (IOException e) {
                    throw new RuntimeIOException(e);
                }
            }

            @Override
            public int getTaskId() {
                // The task number within the job is taken from the attempt id, so retried attempts
                // of one task report the same value.
                return context.getTaskAttemptID().getTaskID().getId();
            }

            @Override
            public boolean isMapper() {
                return true;
            }

            @Override
            public void notifyMessage(String message, Throwable cause) {
                // When cause is null the text still ends with the separator, so "Disk full"
                // becomes "Disk full - ". Otherwise the root cause's message is appended.
                String msg = message + " - " + (cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());
                JobHelpers.publishMessage(getJobProperties(), msg);
            }
        };
    }
}
