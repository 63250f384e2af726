/*
 * Runs a configured map task over a Spark partition lazily, producing one output pair for each
 * input record. The Spark call reads the partition's first record to get the task id held in its
 * key's integer, builds the task named by ae.map.class in the broadcast job properties, and then
 * puts that record back in front of the rest so it is mapped too. The returned iterator maps a
 * record only when next is called, and it releases the task once hasNext finds no more input.
 * runPushMapper is an eager alternative that feeds every record into a caller-supplied list
 * emitter.
 */
package com.qualara.ae.spark.functions;

import com.qualara.ae.spark.ListEmitter;
import com.qualara.ae.spark.SingleRecordEmitter;
import com.qualara.ae.spark.utils.SparkTaskContext;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.collections.PushBackIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.function.PairFlatMapFunction;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * Mapper function which performs the map operation
 *
 */
public class TaskParallelMapper
                implements PairFlatMapFunction<Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>>, Binary, Binary> {
    private static final long serialVersionUID = 1L;

    private static Logger log = LogManager.getLogger(TaskParallelMapper.class);

    private boolean initted;

    /**
     * Job properties shared with executors; init reads the mapper class name from them, and each
     * task context receives them.
     */
    private Broadcast<JobProperties> props;

    /**
     * Set by init; stays null when ae.map.class is absent or empty, and then both the returned
     * iterator and runPushMapper produce nothing.
     */
    protected Task aeMapper = null;

    /**
     * Passed unchanged into every SparkTaskContext built here.
     */
    private AccumulatorV2 accumulator;

    public TaskParallelMapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
        this.props = props;
        this.accumulator = accumulator;
    }

    @Override
    public Iterator<Tuple2<Binary, Binary>> call(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it) throws Exception {
        // An empty partition returns at once, so no task is built for it.
        if (!it.hasNext()) {
            return SparkUtils.makeEmptyIterator();
        }

        // The first record has to be consumed here because init needs the integer in its key as
        // the task id.
        Tuple2<Tuple2<Integer, Binary>, Binary> first = it.next();
        if (!initted) {
            init(first._1._1);
        }

        List<Tuple2<Tuple2<Integer, Binary>, Binary>> prepend = new ArrayList<>();
        prepend.add(first);

        // Re-queues the consumed first record ahead of the remaining input, so the mapper still
        // sees every record.
        Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> pushBack = new PushBackIterator(it, prepend);

        return new Iterator<Tuple2<Binary, Binary>>() {
            // obtain the instance per partition which does not need to be thread-safe
            Map<Binary, Binary, Binary, Binary> mapper = (Map) aeMapper;

            // create a single emitter per partition to avoid excess GC
            SingleRecordEmitter emitter = new SingleRecordEmitter();

            public boolean hasNext() {
                // A null mapper reports no elements, so a job without a map class yields an empty
                // partition.
                boolean hasNext = pushBack.hasNext() && mapper != null;
                // The task is released when input runs out. A failure during release is only
                // logged and is not thrown back to Spark.
                if (!hasNext) {
                    try {
                        if (aeMapper != null) {
                            aeMapper.release();
                        }
                    } catch (Exception ex) {
                        if (log.isEnabled(Level.WARN)) {
                            log.warn("Exception on release " + aeMapper, ex);
                        }
                    }
                }
                return hasNext;
            }

            public Tuple2<Binary, Binary> next() {
                Tuple2<Tuple2<Integer, Binary>, Binary> kv = pushBack.next();
                Binary key = kv._1._2;
                Binary value = kv._2;
                if (log.isEnabled(Level.DEBUG))
                    log.debug(" map " + key + " with value " + value);
                // The single shared emitter is read back right after map returns, so each input
                // record yields one output pair taken from it.
                mapper.map(key, value, emitter);
                return new Tuple2<Binary, Binary>(emitter.getKey(), emitter.getValue());
            }

            public void remove() {
                // removal is not supported; the iterator is read-only
            }
        };
    }

    /**
     * Drains the iterator eagerly into the caller's emitter, which collects all output. It stops
     * at once if no mapper was created and, unlike the iterator in call, does not release the
     * task.
     */
    protected void runPushMapper(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it, ListEmitter emitter) {
        Map<Binary, Binary, Binary, Binary> mapper = (Map) aeMapper;
        if (log.isEnabled(Level.DEBUG))
            log.debug("runPushMapper ");
        while (it.hasNext() && mapper != null) {
            Tuple2<Tuple2<Integer, Binary>, Binary> kv = it.next();
            Binary key = kv._1._2;
            Binary value = kv._2;
            if (log.isEnabled(Level.DEBUG))
                log.debug(" map " + key + " with value " + value);
            mapper.map(key, value, emitter);
        }
        if (log.isEnabled(Level.DEBUG))
            log.debug(" endrunPushMapper ");
    }

    /**
     * Creates the class named by ae.map.class through JobBuilder as a Task and initialises it with
     * a context carrying the task id. An absent or empty name leaves aeMapper as it was and only
     * logs.
     */
    private void init(int taskId) {
        JobProperties config = props.getValue();

        // get the mapper
        String mapperClassName = config.get("ae.map.class");
        if (log.isEnabled(Level.DEBUG))
            log.debug("Using the real mapper: " + mapperClassName + " for taskId " + taskId);
        if (mapperClassName != null && !mapperClassName.isEmpty()) {
            aeMapper = JobBuilder.makeInstance(mapperClassName, Task.class);
            aeMapper.init(buildTaskContext(taskId));
        } else {
            if (log.isEnabled(Level.INFO))
                log.info("Empty ae.map.class");
        }
    }

    private TaskContext buildTaskContext(int taskId) {
        return new SparkTaskContext(accumulator, taskId, props.getValue());
    }

}
