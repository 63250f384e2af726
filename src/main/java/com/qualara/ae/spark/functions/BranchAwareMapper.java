/*
 * Extends Mapper so that a task implementing BranchAwareTask is given a branch name, either the
 * one passed to the constructor or the branch of the first BranchAwareKey it meets. It overrides
 * the poll iterator, the push iterator and the tuple conversion so that the branch check runs on
 * the first record each one sees. In poll mode the task runs on its own thread and writes into a
 * blocking queue that the returned iterator drains. In push mode each pulled input record is
 * mapped on the caller's thread.
 */
package com.qualara.ae.spark.functions;

import com.qualara.ae.spark.BlockingEmitter;
import com.qualara.ae.spark.ListEmitter;
import com.qualara.ae.spark.SingleRecordEmitter;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

public class BranchAwareMapper extends Mapper {
    private static final long serialVersionUID = 32522332L;
    private static Logger log = LogManager.getLogger(BranchAwareMapper.class);
    /**
     * Null until set by a constructor or taken from the first BranchAwareKey. Once it is non-null,
     * later keys never overwrite it.
     */
    private String branchName;

    public BranchAwareMapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
        super(props, accumulator);
    }

    public BranchAwareMapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator, String branchName) {
        super(props, accumulator);
        this.branchName = branchName;
    }

    public BranchAwareMapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator, String branchName, Class<? extends ListEmitter> emitterClass) {
        super(props, accumulator);
        this.branchName = branchName;
        // emitterClass is the protected field inherited from Mapper.
        this.emitterClass = emitterClass;
    }

    /**
     * The key is the second element of the inner tuple, since the first is the integer tag. A null
     * record, which comes from empty input, is skipped.
     */
    protected void checkBranchAware(Tuple2<Tuple2<Integer, Binary>, Binary> kv) {
        if (kv != null) {
            Binary key = kv._1()._2();
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Check if we have a branch aware : " + aeMapper.getClass().getName() + " " + key.getClass().getName());
            }
            checkBranchAware(key);
        }
    }

    @Override
    protected void checkBranchAware(Binary bkey) {
        // Unlike the base version, this calls setBranchName on any BranchAwareTask, even with a
        // null name when no constructor name was given and the key is not a BranchAwareKey.
        if (aeMapper instanceof BranchAwareTask) {
            // A name given at construction takes precedence over the key's branch.
            if (branchName == null && bkey instanceof BranchAwareKey) {
                branchName = ((BranchAwareKey) bkey).getBranch();
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Set branch name for this mapper " + branchName);
            }
            ((BranchAwareTask) aeMapper).setBranchName(branchName);
        }
    }

    protected Iterator<Tuple2<Binary, Binary>> makePollIterator(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it) {
        return new Iterator<Tuple2<Binary, Binary>>() {
            Tuple2<Binary, Binary> record = null;
            boolean finished = false;
            BlockingQueue<Tuple2<Binary, Binary>> queue = new LinkedBlockingQueue<Tuple2<Binary, Binary>>();
            BlockingEmitter emitter = new BlockingEmitter(queue);
            // A one-element array lets the worker thread and this iterator share a mutable error
            // slot.
            final Throwable error[] = { null };
            {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        try {
                            @SuppressWarnings("unchecked")
                            PollMap<Binary, Binary, Binary, Binary> mapper = (PollMap<Binary, Binary, Binary, Binary>) aeMapper;
                            // Uses this class's scalaToAS, which reads the first record early and
                            // runs the branch check on it.
                            mapper.map(scalaToAS(it), emitter);
                        } catch (Throwable t) {
                            error[0] = t;
                        } finally {
                            try {
                                // The (null, null) end marker is sent from finally, whether map
                                // returns or throws, so the consumer stops waiting. If sending it
                                // fails, that failure replaces any earlier recorded error.
                                emitter.emit(null, null);
                            } catch (Throwable tt) {
                                error[0] = tt;
                            }
                        }

                    }
                };
                t.start();
            }

            @Override
            public boolean hasNext() {
                if (finished) return false;
                if (record != null) return true;
                try {
                    do {
                        // Waits in five-minute slices. A timeout with no recorded error just polls
                        // again, so a slow mapper is waited on indefinitely. A timeout after the
                        // worker recorded an error is rethrown as a RuntimeException.
                        record = queue.poll(5, TimeUnit.MINUTES);
                        if (record == null) {
                            if (error[0] != null) {
                                if (log.isEnabled(Level.WARN)) {
                                    log.warn("Computing thread crashed with exception.", error[0]);
                                }
                                throw new RuntimeException(error[0].getMessage(), error[0]);
                            }
                        }
                    } while (record == null);
                    // On the end marker, finished makes every later hasNext return false. An error
                    // the worker recorded is still rethrown here, even though the marker arrived.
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
                // Returns the record buffered by hasNext and clears it. Calling next without a
                // preceding hasNext returns null.
                if (error[0] != null) {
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

    /**
     * Produces exactly one output pair per input pair, built from whatever the emitter holds after
     * each map call.
     */
    protected Iterator<Tuple2<Binary, Binary>> makePushIterator(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it) {

        return new Iterator<Tuple2<Binary, Binary>>() {
            @SuppressWarnings("unchecked")
            Map<Binary, Binary, Binary, Binary> mapper = (Map<Binary, Binary, Binary, Binary>) aeMapper;
            SingleRecordEmitter emitter = new SingleRecordEmitter();
            // True until the first next call, so the branch check runs only on the first record.
            boolean stKey = true;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Tuple2<Binary, Binary> next() {
                Tuple2<Tuple2<Integer, Binary>, Binary> kv = it.next();
                if (stKey) {
                    checkBranchAware(kv);
                    stKey = false;
                }
                Binary key = kv._1()._2();
                Binary value = kv._2();
                mapper.map(key, value, emitter);
                return new Tuple2<Binary, Binary>(emitter.getKey(), emitter.getValue());
            }

            @Override
            public void remove() {
            }

        };
    }

    /**
     * Reads the first record eagerly so the branch check happens before the task sees any data,
     * then replays that record as the first element. For empty input, nextOne is null, the check
     * does nothing, and hasNext returns false.
     */
    protected Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> scalaToAS(final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it) {
        Tuple2<Tuple2<Integer, Binary>, Binary> nextOne = (it.hasNext()) ? it.next() : null;
        // An array is used because the anonymous iterator must flip this flag after the first
        // next.
        final boolean wasFirst[] = { true };

        this.checkBranchAware(nextOne);

        Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> itRet = new Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>>() {

            @Override
            public boolean hasNext() {
                // Before the first next, hasNext reports whether a first record existed. After
                // that it defers to the source.
                if (wasFirst[0]) {
                    return nextOne != null;
                } else
                    return it.hasNext();
            }

            @Override
            public com.qualara.utilities.functional.Tuple2<Binary, Binary> next() {
                // Example with source records A and B: the first next returns the pre-read A, and
                // the second pulls B from it. The integer tag is dropped in the converted tuple.
                Tuple2<Tuple2<Integer, Binary>, Binary> next = (wasFirst[0] ? nextOne : it.next());
                wasFirst[0] = false;
                return new com.qualara.utilities.functional.Tuple2<Binary, Binary>(next._1()._2(), next._2());
            }

            @Override
            public void remove() {
            }
        };

        return itRet;
    }
}
