/*
 * Holds the latest execution pool statistics as a JMX standard MBean. The public getters implement
 * ExecPoolStateJmxMBean, so JMX clients see them as read-only attributes. The package-private
 * setters can be called only from this package, where ExecPoolMonitor fills them from each pool
 * event. Each field keeps the last value written and reads zero until the first event arrives.
 */
package com.qualara.ae.execpoolmonitoring.impl;

public class ExecPoolStateJmx implements ExecPoolStateJmxMBean {

	/**
	 * Volatile, so a value written by consume on one thread is visible to other threads reading
	 * attributes through JMX.
	 */
	private volatile long threadCount;
	private volatile long threadCountMin;
	private volatile long threadCountMax;
	private volatile double threadCountMean;
	private volatile double threadCountMedian;

	private volatile long threadWaitMin;
	private volatile long threadWaitMax;
	private volatile double threadWaitMean;
	private volatile double threadWaitMedian;
	private volatile long threadWaitTotal;

	private volatile long threadRequestMin;
	private volatile long threadRequestMax;
	private volatile double threadRequestMean;
	private volatile double threadRequestMedian;
	private volatile long threadRequestTotal;

	
	public long getThreadCount() {
		return threadCount;
	}

	
	public long getThreadCountMin() {
		return threadCountMin;
	}

	
	public long getThreadCountMax() {
		return threadCountMax;
	}

	
	public double getThreadCountMean() {
		return threadCountMean;
	}

	
	public double getThreadCountMedian() {
		return threadCountMedian;
	}

	
	public long getThreadWaitMin() {
		return threadWaitMin;
	}

	
	public long getThreadWaitMax() {
		return threadWaitMax;
	}

	
	public double getThreadWaitMean() {
		return threadWaitMean;
	}

	
	public double getThreadWaitMedian() {
		return threadWaitMedian;
	}

	
	public long getThreadRequestMin() {
		return threadRequestMin;
	}

	
	public long getThreadRequestMax() {
		return threadRequestMax;
	}

	
	public double getThreadRequestMean() {
		return threadRequestMean;
	}

	
	public double getThreadRequestMedian() {
		return threadRequestMedian;
	}

	
	/**
	 * Each setter only overwrites its one field with no range or consistency check, so min, max
	 * and mean are stored exactly as the event reported them.
	 */
	void setThreadCount(long threadCount) {
		this.threadCount = threadCount;
	}

	
	void setThreadCountMin(long threadCountMin) {
		this.threadCountMin = threadCountMin;
	}

	
	void setThreadCountMax(long threadCountMax) {
		this.threadCountMax = threadCountMax;
	}

	
	void setThreadCountMean(double threadCountMean) {
		this.threadCountMean = threadCountMean;
	}

	
	void setThreadCountMedian(double threadCountMedian) {
		this.threadCountMedian = threadCountMedian;
	}

	
	void setThreadWaitMin(long threadWaitMin) {
		this.threadWaitMin = threadWaitMin;
	}

	
	void setThreadWaitMax(long threadWaitMax) {
		this.threadWaitMax = threadWaitMax;
	}

	
	void setThreadWaitMean(double threadWaitMean) {
		this.threadWaitMean = threadWaitMean;
	}

	
	void setThreadWaitMedian(double threadWaitMedian) {
		this.threadWaitMedian = threadWaitMedian;
	}

	
	void setThreadRequestMin(long threadRequestMin) {
		this.threadRequestMin = threadRequestMin;
	}

	
	void setThreadRequestMax(long threadRequestMax) {
		this.threadRequestMax = threadRequestMax;
	}

	
	void setThreadRequestMean(double threadRequestMean) {
		this.threadRequestMean = threadRequestMean;
	}

	
	void setThreadRequestMedian(double threadRequestMedian) {
		this.threadRequestMedian = threadRequestMedian;
	}

	
	/**
	 * The total is stored as a long and widened to double on return, as the ExecPoolState return
	 * type requires; a stored 1500 reads as 1500.0.
	 */
	public double getTotalThreadWait() {
		return threadWaitTotal;
	}

	
	void setTotalThreadWait(long threadWaitTotal) {
		this.threadWaitTotal = threadWaitTotal;
	}

	
	/**
	 * Widened from its long field in the same way as the wait total.
	 */
	public double getTotalThreadRequest() {
		return threadRequestTotal;
	}

	
	void setTotalThreadRequest(long threadRequestTotal) {
		this.threadRequestTotal = threadRequestTotal;
	}

}
