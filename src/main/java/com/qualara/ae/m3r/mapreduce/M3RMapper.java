/*
 * Runs one framework map task inside the M3R mapper callback, under the job's user scope. run
 * wraps the incoming pairs in TaskIterator, which stops at an end-of-split marker, and initialises
 * the task with a TaskContext backed by the M3R context. It then drives the task either as a
 * PollMap, which pulls pairs through an Iterator, or as a Map, called once per pair. Emitted
 * Copyable keys and values are copied before they are written. The task is released when run
 * finishes or abort is called, and abort also closes the job's map input for this task id.
 */
package com.qualara.ae.m3r.mapreduce;

import com.ibm.m3r.java.Context;
import com.ibm.m3r.java.Mapper;
import com.ibm.m3r.java.PairIterator;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.control.Copyable;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Mapper of a map reduce job. Meant to process input data in parallel.
 */
public class M3RMapper extends M3RTask implements Mapper<Binary, Binary, Binary, Binary> {
    private static final Logger log = Logger.getLogger(M3RMapper.class);

    /**
     * The job is kept so abort can close this task's map input and so the task context can expose
     * the job's shared resource files.
     */
    private M3RJob job;

    /**
     * Constructs a M3RMapper
     * 
     * @param job job that will hold the mapper, needed to track input ids to mappers
     * @param settings general settings of a map reduce job including the assigned task
     */
    public M3RMapper(M3RJob job, M3RTask.Settings settings) {
        super(settings);
        this.job = job;
    }

    /**
     * @see com.ibm.m3r.java.Mapper#run(com.ibm.m3r.java.PairIterator, com.ibm.m3r.java.Context)
     */
    public void run(final PairIterator<Binary, Binary> iterator, final Context<Binary, Binary> ctx) {
        UserScope.get().doWith(settings.user, new ThreadScope.Scope<Void>() {
            public Void apply() {
                Emitter<Binary, Binary> emitter = new Emitter<Binary, Binary>() {
                    public void inProgress() {
                        // we currently cannot communicate progress back to the framework
                    }

                    public void emit(Binary key, Binary value) {
                        Binary bKey = key;
                        Binary bValue = value;

                        // Only keys and values that implement Copyable are copied. Any other key
                        // or value reaches writeImmutable as the same instance the task emitted.
                        if (key instanceof Copyable) {
                            bKey = ((Copyable<Binary>) key).copy();
                        }
                        if (value instanceof Copyable) {
                            bValue = ((Copyable<Binary>) value).copy();
                        }

                        ctx.writeImmutable(bKey, bValue);
                    }
                };

                Task task = settings.task.task;
                // The task must be initialised with its context before any map call below.
                setup(settings.task.taskId, task, ctx);

                try {
                    TaskIterator iter = new TaskIterator(iterator);

                    // The first pair is read before the task starts, so its key can set the branch
                    // name and be checked for the event-only marker.
                    boolean advanced = iter.advance();
                    // consumed starts true when the first key is event-only (a RecordKeyWritable
                    // with a negative position), so that pair never reaches the task. The
                    // one-element arrays let the anonymous iterator below change these flags.
                    final boolean[] consumed = new boolean[] { resolveBranch(task, iter.getKey()) };
                    final boolean[] hasNext = new boolean[] { advanced };

                    if (task instanceof PollMap) {
                        PollMap<Binary, Binary, Binary, Binary> pm = (PollMap<Binary, Binary, Binary, Binary>) task;

                        pm.map(new Iterator<Tuple2<Binary, Binary>>() {
                            @Override
                            public boolean hasNext() {
                                // make sure to only be advanced once
                                if (consumed[0]) {
                                    // After next has taken a pair, the following pair is fetched
                                    // and marked as not consumed. Calling hasNext again returns
                                    // the cached answer without advancing.
                                    hasNext[0] = iter.advance();
                                    consumed[0] = false;
                                }
                                return hasNext[0];
                            }

                            @Override
                            public Tuple2<Binary, Binary> next() {
                                // Once the stream is used up, next returns null instead of
                                // throwing.
                                if (!hasNext[0]) {
                                    return null;
                                }

                                // If next is called without a hasNext call before it, the stream
                                // is advanced here first. After an event-only first key, for
                                // example, the first next call skips that key and returns the
                                // second pair.
                                if (consumed[0]) {
                                    hasNext();
                                }

                                consumed[0] = true;

                                return new Tuple2<Binary, Binary>((Binary) iter.getKey(), (Binary) iter.getValue());
                            }

                            @Override
                            public void remove() {
                                throw new UnsupportedOperationException();
                            }

                        }, emitter);
                    } else if (task instanceof Map) {
                        Map<Binary, Binary, Binary, Binary> m = (Map<Binary, Binary, Binary, Binary>) task;

                        // The first pair, already read above, goes to the task unless it was the
                        // event-only pair. The loop then maps each following pair until the
                        // end-of-split marker.
                        if (advanced && !consumed[0]) {
                            m.map((Binary) iter.getKey(), (Binary) iter.getValue(), emitter);
                        }
                        while (iter.advance()) {
                            m.map((Binary) iter.getKey(), (Binary) iter.getValue(), emitter);
                        }

                    }
                } finally {
                    // The task is released even when it throws, so its resources are freed on the
                    // failure path too.
                    release(task);
                }
                return null;
            }
        });
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("M3R mapper done");
        }
    }

    /*
     * Handles branch resolve
     */
    private boolean resolveBranch(Task aeMapper, Binary key) {
        // The branch name is set only when both the task and the key are branch-aware. With any
        // other key the task's branch is left as it was.
        if (aeMapper instanceof BranchAwareTask && key instanceof BranchAwareKey) {
            ((BranchAwareTask) aeMapper).setBranchName(((BranchAwareKey) key).getBranch());
        }
        return isFakeKey(key);
    }

    /*
     * Simple check to see if an event only key was send
     */
    private boolean isFakeKey(Binary key) {
        // A negative position marks an event-only key, such as the position -1 pair with a null
        // value that RecordChannelReader sends first.
        if (key instanceof RecordKeyWritable && ((RecordKeyWritable) key).getPosition() < 0) {
            return true;
        }

        return false;
    }

    /**
     * @see com.ibm.m3r.java.Mapper#setup(com.ibm.m3r.java.Context)
     */
    public void setup(final Context<Binary, Binary> ctx) {
        // not needed
    }

    /**
     * @see com.ibm.m3r.java.Mapper#abort(com.ibm.m3r.java.Context, java.lang.Throwable)
     */
    public void abort(Context<Binary, Binary> ctx, Throwable e) {
        // This task's map input in the job is closed before the task is released, using the same
        // task id as setup.
        job.closeMapInput(settings.task.taskId);
        release(settings.task.task);
    }

    /**
     * @see com.ibm.m3r.java.Mapper#commit(com.ibm.m3r.java.Context)
     */
    public void commit(Context<Binary, Binary> ctx) {
        // not needed
    }

    /*
     * Setup the task with context and identifier.
     */
    private void setup(final int taskId, final Task task, final Context<Binary, Binary> ctx) {
        task.init(new TaskContext() {
            public JobProperties getJobProperties() {
                return settings.props;
            }

            public int getJobId() {
                return settings.jobId;
            }

            @SuppressWarnings("deprecation")
            public Collection<String> getLocalCacheFiles() {
                // Shared files come from the resources of the job's MapReduceJob, while
                // getLocalCacheArchives below returns null.
                return job.getMapReduceJob().getResources().getSharedFiles();
            }

            public Collection<String> getLocalCacheArchives() {
                return null;
            }

            public Counter getCounter(final String counterGroup, final String counterName) {
                return new Counter() {
                    public void increment(int size) {
                        // The counter name joins group and name with a slash, so group "io" and
                        // name "records" increments "io/records" by size.
                        ctx.incrCounter(counterGroup + "/" + counterName, size);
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
                // A message is published only when there is a cause whose root cause has a
                // localized message. The published text is the message, then " - ", then that
                // localized message.
                if (cause != null) {
                    String locMsg = ExceptionUtils.getRootCause(cause).getLocalizedMessage();
                    if (locMsg != null) {
                        String msg = message + " - " + locMsg;
                        JobHelpers.publishMessage(getJobProperties(), msg);
                    }
                }
            }
        });

    }

    /*
     * Task iterator that will make sure End of split key is handled correctly
     */
    class TaskIterator implements PairIterator<Binary, Binary> {
        private PairIterator<Binary, Binary> in;

        public TaskIterator(PairIterator<Binary, Binary> in) {
            this.in = in;
        }

        @Override
        public boolean advance() {
            boolean next = in.advance();
            // A pair with a non-null key and a null value marks the end of the split, so advance
            // returns false for it as well as at the real end of input.
            boolean endOfSplit = !next || (in.getKey() != null && in.getValue() == null);
            return !endOfSplit;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Binary getKey() {
            return (Binary) in.getKey();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Binary getValue() {
            return (Binary) in.getValue();
        }
    };
}
