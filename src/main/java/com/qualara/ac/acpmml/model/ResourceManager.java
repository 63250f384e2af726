/*
 * Shares state between the controlling thread and one group of workers. It holds the current input
 * record and its encoded form, which are set together through updateInputRecord, and the lock,
 * condition and barrier the workers wait on. updateInputRecord has to run before the workers are
 * signalled so that AbstractThread.run reads the new record.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.datarecord.Record;

import java.io.Serializable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * It coordinates the resources of main thread and sub-threads.
 */
public class ResourceManager implements Serializable {

	public Record inputRecord;
    protected EncodedRecord encodedRecord;

    protected Lock lock;
    protected Condition condition;
    /**
     * The barrier is transient, so it is null after deserialization until
     * MultiThread.getCyclicBarrier recreates it and stores it here.
     */
    protected transient CyclicBarrier cyclicBarrier;

	protected boolean isEncoded = false;

	public boolean isHasMissingValues = false;
	public boolean isHasHandledMissing = false;

	public void updateInputRecord(EncodedRecord encodedRecord, Record inputRecord, boolean isEncoded,
			boolean isHasMissingValues) {
		this.encodedRecord = encodedRecord;
		this.inputRecord = inputRecord;
		this.isEncoded = isEncoded;
		this.isHasMissingValues = isHasMissingValues;
	}

	public EncodedRecord getEncodedRecord()
	{
		return encodedRecord;
	}

	public Record getInputRecord() {
		return inputRecord;
	}

	public boolean isEncoded()
	{
		return isEncoded;
	}

	/**
	 * This must be set before any worker runs, because AbstractThread.run uses the lock and
	 * condition without a null check.
	 */
	public void setLock(Lock lock, Condition cond, CyclicBarrier barrier)
	{
		this.lock = lock;
		this.condition = cond;
		cyclicBarrier = barrier;
	}

	public Lock getLock()
	{
		return lock;
	}

	public Condition getCondLock()
	{
		return condition;
	}

	public CyclicBarrier getCyclicBarrier()
	{
		return cyclicBarrier;
	}

	public void setCyclicBarrier(CyclicBarrier cyclicBarrier) {
		this.cyclicBarrier = cyclicBarrier;
	}
}
