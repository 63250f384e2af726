package com.qualara.ae.orchestrator.engine.realtime;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.functional.Function0Unit;

import java.util.Iterator;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * custom iterator to feed input with provided data
 */
public class RealtimeRecordIterator implements RecordIterator, Cancelable {

    //logger
    private static final Logger log = LogManager.getLogger(RealtimeRecordIterator.class);

    private Lock lock = new ReentrantLock();
    private Condition cond = lock.newCondition();
    private Record record;
    /**
     * Volatile because feed and cancel run on a producer thread while hasNext and next run on the
     * consumer thread.
     */
    private volatile Iterator<Record> data;
    private volatile boolean done = false;

    private Function0Unit completed;

    /**
     * With data feed more input
     *
     * @param in        - input iterator containing records
     * @param completed - complete callback to invoke after data will be consumed.
     *                  Guarantee is - each passed iterator won't be mutated anymore after completed callback invoke.
     */
    public void feed(Iterator<Record> in, Function0Unit completed) {
        // A null or empty batch is dropped without calling completed, so the consumer stays
        // blocked until a non-empty feed or cancel.
        if (in == null || !in.hasNext()) {
            return;
        }

        this.data = in;
        this.completed = completed;

        wakeup();
    }

    /**
     * Blocks until a record is available or cancel is called; once done it returns false without
     * waiting.
     */
    public boolean hasNext() {

        if (done) {
            return false;
        }

        advance();
        return !done && record != null;
    }

    @Override
    public Record next() {

        // Returns null after cancel instead of throwing, unlike the usual Iterator contract.
        if (done) {
            return null;
        }

        advance();

        Record r = record;
        record = null;

        return r;
    }

    /**
     * Pulls at most one record into the buffer; when the batch is used up it first reports
     * completion and then parks until woken.
     */
    private void advance() {
        if (record == null) {
            if (data == null || !data.hasNext()) {
                // Runs on every exhausted check, so the same callback can fire more than once if
                // the consumer is woken without new data.
                if (completed != null)
                    completed.apply();
                await();
            }

            if (data != null && data.hasNext())
                record = data.next();
        }
    }

    /**
     * Waits only while not cancelled and no data is pending; an interrupt simply ends the wait, and the caller re-checks
     * the data.
     */
    private void await() {

        lock.lock();

        try {

            if (!done && (data == null || !data.hasNext())) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Waiting ... ");
                }

                cond.await();
            } else {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Don't wait anymore as the iterator is done.");
                }
            }

        } catch (InterruptedException e) {
            // nop
        } finally {
            lock.unlock();
        }
    }

    /**
     * The signal is not remembered: a wakeup sent while no consumer is waiting is lost.
     */
    private void wakeup() {
        lock.lock();

        try {
            cond.signal();
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Woke up ...");
            }

        } finally {
            lock.unlock();
        }

    }

    public float getProgress() {
        return 0;
    }

    @Override
    public void cancel() {
        // The flag is set before the signal, so the woken consumer sees done and stops.
        done = true;
        wakeup();
    }
}
