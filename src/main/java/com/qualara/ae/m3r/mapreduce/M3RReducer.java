/*
 * Runs one framework reduce task inside the M3R reducer callback, under the job's user scope. run
 * initialises the task with a TaskContext built from the shared settings and the M3R context. It
 * then drives the task either as a PollReduce, which sees all key/value pairs flattened into one
 * Iterator of tuples, or as a Reduce, called once per key with that key's values. Emitted pairs
 * are written as given, and the task is released when run ends or abort is called.
 */
package com.qualara.ae.m3r.mapreduce;

import com.ibm.m3r.java.Context;
import com.ibm.m3r.java.PairIterator;
import com.ibm.m3r.java.Reducer;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Reduce task of a map reduce job. This task will perform aggregation of (almost) consecutive keys.
 */
public class M3RReducer extends M3RTask implements Reducer<Binary, Binary, Binary, Binary> {
    private static final Logger log = Logger.getLogger(M3RTask.class);
    /**
     * The job supplies the shared resource files returned by the task context.
     */
    private MapReduceJob job;

    
    /**
     * Constructs a M3RReducer
     * 
     * @param job map reduce job providing the shared resources
     * @param settings general settings of a map reduce job including the assigned task
     */
    public M3RReducer(MapReduceJob job, M3RTask.Settings settings) {
        super(settings);
        this.job = job;
    }

    /**
     * @see com.ibm.m3r.java.Reducer#run(com.ibm.m3r.java.PairIterator, com.ibm.m3r.java.Context)
     */
    public void run(final PairIterator<Binary, Iterator<Binary>> iterator, final Context<Binary, Binary> ctx) {
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("M3R Reducer started");
        }
        UserScope.get().doWith(settings.user, new ThreadScope.Scope<Void>() {
            public Void apply() {
                Emitter<Binary, Binary> emitter = new Emitter<Binary, Binary>() {
                    public void inProgress() {
                        // we currently cannot communicate progress back to the framework
                    }

                    public void emit(Binary key, Binary value) {
                        // Unlike in the mapper, keys and values are written as given, without
                        // copying.
                        ctx.writeImmutable(key, value);
                    }
                };

                try {
                    M3RJob.TaskView view = settings.task;
                    // setup runs inside the try, so the finally block still releases the task if
                    // init fails.
                    setup(view.taskId, view.task, ctx);
                    Task task = view.task;

                    if (task instanceof PollReduce) {
                        // This first advance decides whether the PollReduce runs at all. With no
                        // input keys, reduce is never called.
                        boolean hasContent = iterator.advance();

                        if (hasContent) {
                            PollReduce<Binary, Binary, Binary, Binary> pm = (PollReduce<Binary, Binary, Binary, Binary>) task;

                            // TODO: limit the max number of records so that we do not gather too much data in memory
                            pm.reduce(new Iterator<Tuple2<Binary, Binary>>() {
                                Iterator<Binary> it = null;

                                Binary currentKey;
                                Binary currentValue;
                                {
                                    // The instance initializer takes the first key and its values,
                                    // where the advance above already placed the stream.
                                    it = iterator.getValue();
                                    currentKey = iterator.getKey();
                                }

                                @Override
                                public boolean hasNext() {
                                    // When the current key's values run out, the outer stream
                                    // moves to the next key and its values, so the caller sees one
                                    // flat run of pairs. For example, key A with values 1 and 2
                                    // and key B with value 3 arrive as (A,1), (A,2) and (B,3).
                                    boolean hasNext = it != null && it.hasNext();

                                    if (!hasNext) {
                                        hasNext = iterator.advance();
                                        if (hasNext) {
                                            it = iterator.getValue();
                                            currentKey = iterator.getKey();
                                        }
                                    }

                                    return hasNext;
                                }

                                @Override
                                public Tuple2<Binary, Binary> next() {
                                    try {
                                        // Each next call takes one value, calling hasNext first so
                                        // the iterator moves to the next key when needed.
                                        // currentValue is reset in finally, so every call fetches
                                        // a new value. When nothing is left, the tuple holds the
                                        // last key and a null value.
                                        if (currentValue == null && hasNext()) {
                                            currentValue = it.next();
                                        }
                                        return new Tuple2<Binary, Binary>(currentKey, currentValue);
                                    } finally {
                                        currentValue = null;
                                    }
                                }

                                @Override
                                public void remove() {
                                    throw new UnsupportedOperationException();
                                }

                            }, emitter);
                        }
                    } else if (task instanceof Reduce) {
                        Reduce<Binary, Binary, Binary, Binary> m = (Reduce<Binary, Binary, Binary, Binary>) task;

                        // Each key is reduced in turn until advance returns false. With no keys,
                        // reduce is never called.
                        if (iterator.advance()) {
                            do {
                                m.reduce(iterator.getKey(),
                                        // pass a reference of real iterator to other.
                                        new Iterable<Binary>() {
                                            @Override
                                            public Iterator<Binary> iterator() {
                                                return iterator.getValue();
                                            }
                                        }, emitter);
                            } while (iterator.advance());
                        }

                    }

                } finally {
                    // The task is always released, even when setup or reduce throws.
                    release(settings.task.task);
                    if (log.isEnabledFor(Level.DEBUG)) {
                        log.debug("M3R Reducer terminating");
                    }
                }
                return null;

            }

        });
    }

    /*
     * Setups the task
     */
    private void setup(final int taskId, final Task task, final Context<Binary, Binary> ctx) {
        task.init(new TaskContext() {

            public JobProperties getJobProperties() {
                return settings.props;
            }

            public int getJobId() {
                return settings.jobId;
            }

            public Collection<java.lang.String> getLocalCacheFiles() {

                // Shared files come directly from the MapReduceJob passed in, whereas the mapper
                // reaches them through its M3RJob.
                return job.getResources().getSharedFiles();
            }

            public Collection<String> getLocalCacheArchives() {
                // Cache archives are not provided.
                return null;
            }

            public Counter getCounter(final String counterGroup, final String counterName) {
                return new Counter() {
                    public void increment(int size) {
                        // The counter name joins group and name with a slash, so "io" and
                        // "records" give "io/records".
                        ctx.incrCounter(counterGroup + "/" + counterName, size);
                    }
                };
            }

            @Override
            public boolean isMapper() {
                return false;
            }

            @Override
            public void notifyMessage(String message, Throwable cause) {
                // A message is published only for a cause whose root cause has a localized
                // message. The published text is the message, then " - ", then that localized
                // message.
                if (cause != null) {
                    String locMsg = ExceptionUtils.getRootCause(cause).getLocalizedMessage();
                    if (locMsg != null) {
                        String msg = message + " - " + locMsg;
                        JobHelpers.publishMessage(getJobProperties(), msg);
                    }
                }
            }

            public int getTaskId() {
                return taskId;
            }
        });
    }

    /**
     * @see com.ibm.m3r.java.Reducer#abort(com.ibm.m3r.java.Context, java.lang.Throwable)
     */
    public void abort(Context<Binary, Binary> ctx, Throwable e) {
        // Abort only releases the task; unlike the mapper, the reducer has no map input to close.
        release(settings.task.task);
    }

    /**
     * @see com.ibm.m3r.java.Reducer#commit(com.ibm.m3r.java.Context)
     */
    public void commit(Context<Binary, Binary> ctx) {
        // not needed
    }

    /**
     * @see com.ibm.m3r.java.Reducer#setup(com.ibm.m3r.java.Context)
     */
    public void setup(Context<Binary, Binary> ctx) {
        // not needed
    }
}
