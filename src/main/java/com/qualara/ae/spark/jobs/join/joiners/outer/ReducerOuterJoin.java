/*
 * Runs the inherited outer-join reduce logic inside Spark, one partition per call. call reads the
 * first element to initialise the reducer once, setting up the task context and file system
 * configuration. It then starts a background thread that feeds scalaToAS's records to the
 * superclass reduce, and that reduce's emitter fills a queue which the returned iterator drains.
 * scalaToAS turns each joined Spark row into one record via composeRecord, which flattens the join
 * tuple with discoverRecords and drops rows lacking any non-matching source. A (null, null) pair
 * marks the end, and a failure on the worker thread is rethrown to the consumer.
 */
package com.qualara.ae.spark.jobs.join.joiners.outer;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.join.job.OuterJoinReducer;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.spark.BlockingEmitter;
import com.qualara.ae.spark.functions.ReduceFunc;
import com.qualara.ae.spark.utils.SparkTaskContext;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.thread.ThreadScope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.Optional;
import org.apache.spark.api.java.function.PairFlatMapFunction;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * Implements join into spark framework and coupled with spark accumulator and broadcasted job properties data structures
 */
public class ReducerOuterJoin
        extends OuterJoinReducer
        implements  PairFlatMapFunction<Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>>, Binary, Binary>{
    private static Logger log = LogManager.getLogger(ReducerOuterJoin.class);
    private static final long serialVersionUID = 1365464792919380315L;
    private Broadcast<JobProperties> props;
    private AccumulatorV2 accumulator;
    /**
     * Set after the first non-empty partition, so init runs at most once per instance and later
     * partitions handled by the same instance keep the first partition's task id.
     */
    private boolean initted = false;
    /**
     * Built by init and used to make the user for UserScope; null until the first non-empty
     * partition.
     */
    private Configuration hadoopConfig;

    public ReducerOuterJoin(
            final Broadcast<JobProperties> props,
            final AccumulatorV2 accumulator
            ){
            this.props = props;
            this.accumulator = accumulator;
    }

    @Override
    public Iterator<Tuple2<Binary, Binary>> call(final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
        throws Exception {
        if (log.isEnabled(Level.DEBUG)){
            log.debug("Compute join results records: ");
        }

        // An empty partition returns before init, so no thread or user scope is created for it.
        if (!it.hasNext()){
            return SparkUtils.makeEmptyIterator();
        }
        Tuple2<Tuple2<Integer, Binary>, Binary> next = it.next();
        // The first element is taken from the iterator here, so it has to be passed separately to
        // scalaToAS or it would be lost.
        checkInitted(next);

        // hadoopConfig is only set by checkInitted above, which is why initialisation must come
        // before makeUser.
        return UserScope.get().doWith(
                SparkUtils.makeUser(hadoopConfig),
                new ThreadScope.Scope<Iterator<Tuple2<Binary, Binary>>>() {
            @Override
            public Iterator<Tuple2<Binary, Binary>> apply() {
                return new Iterator<Tuple2<Binary, Binary>>() {
                    Tuple2<Binary, Binary> record = null;
                    boolean finished = false;
                    // The queue has no capacity bound, so it never fills up while the reduce
                    // thread runs ahead of Spark's consumption.
                    BlockingQueue<Tuple2<Binary, Binary>> queue = new LinkedBlockingQueue<>();
                    BlockingEmitter emitter = new BlockingEmitter(queue);
                    final Throwable[] error = new Throwable[]{ null };

                    {
                        // Started from the instance initializer, so reduction begins as soon as
                        // the iterator is built, before Spark asks for the first row.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    ReducerOuterJoin.super.reduce(
                                            scalaToAS(next, it),
                                            emitter
                                    );
                                } catch (Throwable e) {
                                    // A failure is stored and not rethrown on this thread; the
                                    // consumer sees it after a poll timeout, at the end marker or
                                    // on the next call to next().
                                    error[0] = e;
                                } finally {
                                    try {
                                        // The (null, null) pair is the end marker hasNext waits
                                        // for; emitting it in finally means the consumer stops
                                        // even after a failure.
                                        emitter.emit(null, null);
                                    } catch (Throwable nothing){
                                        error[0] = nothing;
                                    }
                                }
                            }
                        }.start();
                    }

                    @Override
                    public boolean hasNext() {
                        if (finished){
                            return false;
                        }
                        // A record already buffered by an earlier hasNext is kept, so repeated
                        // calls do not take another one from the queue.
                        if (record != null){
                            return true;
                        }
                        try {
                            while (true) {
                                // Waits up to five minutes per poll; a timeout with no stored
                                // error just polls again, so a slow but healthy reduce does not
                                // end the task.
                                record = queue.poll(5, TimeUnit.MINUTES);
                                if (record != null) {
                                    break;
                                }
                                if (error[0] != null) {
                                    if (log.isEnabled(Level.WARN)){
                                        log.warn("Computing thread crashed with exception.", error[0]);
                                    }
                                    throw new RuntimeException(error[0].getMessage(), error[0]);
                                }
                            }
                            // Both halves null means end of output; a stored error is raised here
                            // so that a failed reduce is not taken for a complete one.
                            if (record._1() == null && record._2() == null) {
                                record = null;
                                finished = true;
                                if (error[0] != null) {
                                    throw new RuntimeException(error[0].getMessage(), error[0]);
                                }
                                return false;
                            }
                            return true;
                        } catch (InterruptedException e) {
                            throw new RuntimeException("Task interrupted.", e);
                        }
                    }

                    @Override
                    public Tuple2<Binary, Binary> next() {
                        // next() does not poll; it hands over the record buffered by hasNext and
                        // clears it so the following hasNext fetches another.
                        if (error[0] != null){
                            throw new RuntimeException(error[0].getMessage(), error[0]);
                        }
                        Tuple2<Binary, Binary> r = record;
                        record = null;
                        return r;
                    }

                    @Override
                    public void remove() {
                    }
                };

            }
        });
    }

    /**
     * Adapts join input to a RecordIterator by dropping the Text key and returning only the
     * JoinBinRecord; progress is always reported as 0.
     */
    protected RecordIterator makeRecordIterator(final Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>> input) {
        return new RecordIterator() {

            public boolean hasNext() {
                return input.hasNext();
            }

            @Override
            public Record next() {
                Record rec = input.next()._2();
                return rec;
            }

            public float getProgress() {
                return 0;
            }
        };

    }

    private void checkInitted(final Tuple2<Tuple2<Integer, Binary>, Binary> sparkJoinItem){
        //initializes if not done
        if (!initted) {
            // The Integer in the element's key is used as the task id.
            init(sparkJoinItem._1()._1());

            initted = true;
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Done spark ensemble init ....");
            }
        }
    }

    /**
     * Presents the partition as the iterator the superclass reduce reads: the already-taken first
     * element comes first, then the rest of it, each turned into a joined record by composeRecord,
     * and rows for which composeRecord returns null are skipped inside hasNext.
     */
    private Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>> scalaToAS(
            final Tuple2<Tuple2<Integer, Binary>, Binary> next,
            final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it
    ){
        return new Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>>() {
            boolean wasFirst = false;
            // consumed keeps hasNext from advancing until next() takes the prepared record. For
            // example, if the first row is rejected and the second yields record R, one hasNext
            // call loops past the first row and returns true with R prepared.
            boolean consumed = true;
            com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> itNext;

            @Override
            public boolean hasNext() {
                boolean bRet = true;
                if (consumed) {
                    boolean bNoSelection = true;
                    while (bNoSelection && bRet) {
                        // The saved first element is used only on the first pass; after that rows
                        // come from it.
                        bRet = (!wasFirst && next != null) || it.hasNext();
                        if (bRet) {
                            Tuple2<Tuple2<Integer, Binary>, Binary> nextItem = wasFirst ? it.next() : next;
                            itNext = composeRecord(null, nextItem);
                            wasFirst = true;
                            bNoSelection = itNext == null;
                        }
                    }
                    if (bRet) {
                        consumed = false;
                    }
                } else {
                    bRet = true;
                }
                return bRet;
            }

            @Override
            public com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> next() {
                consumed = true;
                return itNext;
            }

            @Override
            public void remove() {
            }
        };
    }

    /**
     * Builds one joined record from one Spark row, with a null key. Example: with
     * nonMatchingSources {A} and a row carrying records only from B and C, no source from the set
     * is found and null is returned, so scalaToAS skips the row; with nonMatchingSources empty,
     * every row is joined.
     */
    protected com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> composeRecord(
            final Text key,
            final Tuple2<Tuple2<Integer, Binary>, Binary> nextRecordsPair
    ) {
        Map<String, JoinBinRecord> records = discoverRecords(nextRecordsPair);

        boolean hasNonMatchingDSRecord = false;
        for (String ds : nonMatchingSources) {
            if (records.containsKey(ds)) {
                hasNonMatchingDSRecord = true;
                break;
            }
        }



        if (!hasNonMatchingDSRecord && !nonMatchingSources.isEmpty()) {
            return null; // skip rows without a record from any non-matching source
        }

        // The superclass join receives the records keyed by data set name, and its result is
        // wrapped as a JoinBinRecord for the reduce input.
        JoinBinRecord joinedRecord = new JoinBinRecord(join(records));
        return new com.qualara.utilities.functional.Tuple2(null, joinedRecord);
    }

    /**
     * Loads the broadcast properties, prepares the file system configuration kept in hadoopConfig,
     * then initialises the superclass with a SparkTaskContext carrying the accumulator, task id
     * and properties.
     */
    private void init(final int taskId){
        JobProperties config = props.getValue();

        if (log.isEnabled(Level.DEBUG)){
            log.debug("Job Properies " + config);
        }

        hadoopConfig = ReduceFunc.setupFileSystem(config);

        super.init(
                buildTaskContext(config, taskId)
        );
    }

    /**
     * Recursively flattens a full-outer-join row into records keyed by data set. Tuple2 values are
     * searched on both sides and present Optionals are unwrapped; absent Optionals, nulls and
     * other values such as the Integer task id add nothing. For three joined streams,
     * Tuple2(Optional(Tuple2(Optional(a), Optional(b))), Optional(c)) gives entries for a, b and
     * c. If two records share a data set, the one found later, further right, wins.
     */
    protected Map<String, JoinBinRecord> discoverRecords(final Object item){
        Map<String, JoinBinRecord> records = new HashMap();

        if (item != null){
            if (item instanceof JoinBinRecord){
                JoinBinRecord joinBinRec = (JoinBinRecord)item;
                records.put(joinBinRec.getRecordDataSet(), joinBinRec);
            } else if (item instanceof Optional){
                Optional<BinRecord> optionalRecord = (Optional<BinRecord>)item;
                if (optionalRecord.isPresent()){
                    records.putAll(discoverRecords(optionalRecord.get()));
                }
            } else if (item instanceof Tuple2){
                records.putAll(discoverRecords(((Tuple2)item)._1()));
                records.putAll(discoverRecords(((Tuple2)item)._2()));
            }
        }
        return records;
    }

    private TaskContext buildTaskContext(final JobProperties config, final int taskId){
        return new SparkTaskContext(this.accumulator, taskId, config);
    }

}
