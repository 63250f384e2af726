// Stand-in for com.ibm.m3r.java.impl.X10Engine (the maker's main-memory map-reduce engine). No such engine runs on these
// machines: this plain stand-in runs a submitted job in this process, in memory, with its own threads: each split
// of the job's input mapped by a map task, the map output parted among the reduce tasks, sorted and grouped by key,
// each group reduced, and the tasks' output (the reduce tasks', else the map tasks') written through the job's output
// format.
package com.ibm.m3r.java.impl;

import com.ibm.m3r.java.Context;
import com.ibm.m3r.java.PairIterator;
import com.ibm.m3r.java.RunningJob;
import com.ibm.m3r.java.TaskInfo;
import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.m3r.mapreduce.M3RMapper;
import com.qualara.ae.m3r.mapreduce.M3RReducer;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.output.RecordWriter;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class X10Engine {

    private static X10Engine engine;

    private int nativeThreadsPerPlace = 1;

    private X10Engine() {
    }

    public static synchronized void start() {
        if (engine == null) {
            engine = new X10Engine();
        }
    }

    public static synchronized void stop() {
        engine = null;
    }

    public static synchronized X10Engine getEngine() {
        if (engine == null) {
            throw new IllegalStateException("M3R engine not started");
        }
        return engine;
    }

    public void setNativeThreadsPerPlace(int threads) {
        nativeThreadsPerPlace = threads;
    }

    public int getNativeThreadsPerPlace() {
        return nativeThreadsPerPlace;
    }

    /** Takes a job and runs it in a thread of its own; the job given tells its state. */
    public RunningJob submit(Object job) {
        final RunningJob running = new RunningJob();
        if (!(job instanceof M3RJob)) {
            running.fail(new IllegalArgumentException("not an M3R job: " + job));
            return running;
        }
        final M3RJob m3rJob = (M3RJob) job;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                new JobRun(m3rJob, running).run();
            }
        }, "M3R " + m3rJob.getMapReduceJob().getName());
        thread.setDaemon(true);
        thread.start();
        return running;
    }

    /** One key and value of a task's output. */
    private static final class Pair {
        final Binary key;
        final Binary value;

        Pair(Binary key, Binary value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Where a task writes: its output pairs, kept in order, and the job's counters. */
    private static final class Output implements Context<Binary, Binary> {
        final List<Pair> pairs = new ArrayList<Pair>();
        final RunningJob running;

        Output(RunningJob running) {
            this.running = running;
        }

        public void writeImmutable(Binary key, Binary value) {
            pairs.add(new Pair(key, value));
        }

        public void incrCounter(String name, long amount) {
            running.getCounters().incr(name, amount);
        }
    }

    /** The run of one job. */
    private final class JobRun {
        final M3RJob job;
        final MapReduceJob mrJob;
        final RunningJob running;
        final List<Throwable> failures = Collections.synchronizedList(new ArrayList<Throwable>());

        JobRun(M3RJob job, RunningJob running) {
            this.job = job;
            this.mrJob = job.getMapReduceJob();
            this.running = running;
        }

        void run() {
            // Every task of the job runs on one fixed pool in this process, with as many threads
            // as the threads-per-place setting (at least one, so a setting of 0 still gives one
            // thread), whereas the M3R engine spreads its tasks over X10 places, which may sit on
            // several hosts.
            ExecutorService threads = Executors.newFixedThreadPool(Math.max(1, nativeThreadsPerPlace));
            try {
                running.setState(RunningJob.STARTING);
                running.setState(RunningJob.RUNNING);
                int reducers = job.getNumberOfReducers();
                List<Output> mapOutputs = map(threads, reducers == 0);
                if (failures.isEmpty() && reducers > 0 && running.getState() == RunningJob.RUNNING) {
                    reduce(threads, mapOutputs, reducers);
                }
            } catch (Throwable e) {
                failures.add(e);
            } finally {
                threads.shutdownNow();
            }
            if (!failures.isEmpty()) {
                for (Throwable failure : new ArrayList<Throwable>(failures)) {
                    running.fail(failure);
                }
            } else if (running.getState() == RunningJob.RUNNING) {
                running.setState(RunningJob.SUCCEEDED);
            }
        }

        /** Maps each split in a task of its own; a job without reduce tasks writes the map output. */
        List<Output> map(ExecutorService threads, final boolean write) throws Exception {
            int splits = job.getInputSplits().size();
            List<Output> outputs = new ArrayList<Output>();
            List<Future<?>> tasks = new ArrayList<Future<?>>();
            for (int i = 0; i < splits; i++) {
                final int taskId = i;
                final Output out = new Output(running);
                outputs.add(out);
                tasks.add(threads.submit(new Runnable() {
                    public void run() {
                        long start = System.currentTimeMillis();
                        M3RMapper mapper = job.makeMapper(taskId);
                        try {
                            mapper.setup(out);
                            mapper.run(job.openMapInput(taskId), out);
                            mapper.commit(out);
                            if (write) {
                                write(out.pairs, taskId, true);
                            }
                        } catch (Throwable e) {
                            failures.add(e);
                            mapper.abort(out, e);
                        }
                        running.addTaskInfo(1, new TaskInfo(taskId, start, System.currentTimeMillis()));
                    }
                }));
            }
            for (Future<?> task : tasks) {
                task.get();
            }
            return outputs;
        }

        /** Parts the map output among the reduce tasks, sorts each part by key and reduces its groups. */
        @SuppressWarnings("unchecked")
        void reduce(ExecutorService threads, List<Output> mapOutputs, final int reducers) throws Exception {
            final List<List<Pair>> parts = new ArrayList<List<Pair>>();
            for (int i = 0; i < reducers; i++) {
                parts.add(new ArrayList<Pair>());
            }
            Partitioner<Binary, Binary> partitioner = (Partitioner<Binary, Binary>) make(mrJob.getPartitioner());
            if (partitioner != null) {
                partitioner.init(mrJob.getProperties());
            }
            for (Output out : mapOutputs) {
                for (Pair pair : out.pairs) {
                    int part = partitioner != null ? partitioner.getPartition(pair.key, pair.value, reducers)
                        : (pair.key.hashCode() & Integer.MAX_VALUE) % reducers;
                    parts.get(part).add(pair);
                }
            }
            final Comparator<Binary> sort = comparator(mrJob.getSortComparator(), null);
            final Comparator<Binary> group = comparator(mrJob.getKeyGroupingComparator(), sort);
            final AtomicInteger reduced = new AtomicInteger();
            List<Future<?>> tasks = new ArrayList<Future<?>>();
            for (int i = 0; i < reducers; i++) {
                final int taskId = i;
                tasks.add(threads.submit(new Runnable() {
                    public void run() {
                        long start = System.currentTimeMillis();
                        List<Pair> part = parts.get(taskId);
                        Collections.sort(part, new Comparator<Pair>() {
                            public int compare(Pair a, Pair b) {
                                return sort.compare(a.key, b.key);
                            }
                        });
                        Output out = new Output(running);
                        M3RReducer reducer = job.makeReducer(taskId);
                        try {
                            reducer.setup(out);
                            reducer.run(groups(part, group), out);
                            reducer.commit(out);
                            write(out.pairs, taskId, false);
                        } catch (Throwable e) {
                            failures.add(e);
                            reducer.abort(out, e);
                        }
                        running.addTaskInfo(2, new TaskInfo(taskId, start, System.currentTimeMillis()));
                        running.getCounters().setReduceProgress((float) reduced.incrementAndGet() / reducers);
                    }
                }));
            }
            for (Future<?> task : tasks) {
                task.get();
            }
        }

        /** The sorted pairs' groups of keys equal by the grouping comparator: each group's first key and its values. */
        PairIterator<Binary, Iterator<Binary>> groups(final List<Pair> sorted, final Comparator<Binary> group) {
            return new PairIterator<Binary, Iterator<Binary>>() {
                private int next = 0;
                private Binary key;
                private Iterator<Binary> values;

                public boolean advance() {
                    if (next >= sorted.size() || running.getState() != RunningJob.RUNNING) {
                        return false;
                    }
                    int first = next;
                    key = sorted.get(first).key;
                    while (next < sorted.size() && group.compare(key, sorted.get(next).key) == 0) {
                        next++;
                    }
                    final List<Pair> members = sorted.subList(first, next);
                    values = new Iterator<Binary>() {
                        private int at = 0;

                        public boolean hasNext() {
                            return at < members.size();
                        }

                        public Binary next() {
                            return members.get(at++).value;
                        }

                        public void remove() {
                            throw new UnsupportedOperationException();
                        }
                    };
                    return true;
                }

                public Binary getKey() {
                    return key;
                }

                public Iterator<Binary> getValue() {
                    return values;
                }
            };
        }

        /** Writes a task's output through the job's output format; a job without one keeps no output. */
        @SuppressWarnings("unchecked")
        void write(List<Pair> pairs, int taskId, boolean mapper) {
            OutputFormat<Binary, Binary> format = (OutputFormat<Binary, Binary>) make(mrJob.getOutputFormat());
            if (format == null) {
                return;
            }
            TaskContext ctx = context(taskId, mapper);
            RecordWriter<Binary, Binary> writer = format.getRecordWriter(ctx);
            try {
                for (Pair pair : pairs) {
                    writer.write(pair.key, pair.value);
                }
            } finally {
                writer.close(ctx);
            }
        }

        /** The context of a task's output writer: the job's settings, the task and the job's counters. */
        TaskContext context(final int taskId, final boolean mapper) {
            return new TaskContext() {
                public JobProperties getJobProperties() {
                    return mrJob.getProperties();
                }

                public int getJobId() {
                    return running.hashCode();
                }

                public int getTaskId() {
                    return taskId;
                }

                public boolean isMapper() {
                    return mapper;
                }

                public Counter getCounter(final String counterGroup, final String counterName) {
                    return new Counter() {
                        public void increment(int size) {
                            running.getCounters().incr(counterGroup + "/" + counterName, size);
                        }
                    };
                }

                @SuppressWarnings("deprecation")
                public Collection<String> getLocalCacheFiles() {
                    return mrJob.getResources().getSharedFiles();
                }

                public Collection<String> getLocalCacheArchives() {
                    return null;
                }

                public void notifyMessage(String message, Throwable cause) {
                    Throwable root = cause;
                    while (root != null && root.getCause() != null) {
                        root = root.getCause();
                    }
                    JobHelpers.publishMessage(getJobProperties(),
                        message + " - " + (root == null ? "" : root.getLocalizedMessage()));
                }
            };
        }
    }

    /** The job's comparator of keys; without one, the given comparator, else the keys' own order. */
    @SuppressWarnings("unchecked")
    private static Comparator<Binary> comparator(Class<?> type, Comparator<Binary> otherwise) {
        Comparator<Binary> comparator = (Comparator<Binary>) make(type);
        if (comparator != null) {
            return comparator;
        }
        if (otherwise != null) {
            return otherwise;
        }
        return new Comparator<Binary>() {
            public int compare(Binary a, Binary b) {
                return a.compareTo(b);
            }
        };
    }

    private static Object make(Class<?> type) {
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
