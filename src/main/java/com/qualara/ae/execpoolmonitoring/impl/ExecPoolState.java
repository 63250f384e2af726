package com.qualara.ae.execpoolmonitoring.impl;

/**
 * Interface to expose the state of the Execution Pool
 */
public interface ExecPoolState {

	/**
	 * Gets the current number of expanded threads
	 * @return long
	 */
	public long getThreadCount();


	/**
	 * Gets the minimum number of expanded threads
	 * @return long
	 */
	public long getThreadCountMin();


	/**
	 * Gets the maximum number of expanded threads
	 * @return long
	 */
	public long getThreadCountMax();


	/**
	 * Gets the mean number of expanded threads
	 * @return double
	 */
	public double getThreadCountMean();


	/**
	 * Gets the median value of the number of expanded threads
	 * @return double
	 */
	public double getThreadCountMedian();


	/**
	 * Gets the wait for available thread minimum
	 * @return long
	 */
	public long getThreadWaitMin();


	/**
	 * Gets the wait for available thread maximum
	 * @return long
	 */
	public long getThreadWaitMax();


	/**
	 * Gets the wait for available thread mean
	 * @return double
	 */
	public double getThreadWaitMean();


	/**
	 * Gets the wait for available thread median
	 * @return double
	 */
	public double getThreadWaitMedian();


	/**
	 * Gets the wait for available thread total
	 * @return double
	 */
	public double getTotalThreadWait();


	/**
	 * Gets the thread request minimum
	 * @return long
	 */
	public long getThreadRequestMin();


	/**
	 * Gets the thread request maximum
	 * @return long
	 */
	public long getThreadRequestMax();


	/**
	 * Gets the thread request mean
	 * @return double
	 */
	public double getThreadRequestMean();


	/**
	 * Gets the thread request median
	 * @return double
	 */
	public double getThreadRequestMedian();


	/**
	 * Gets the thread request total
	 * @return double
	 */
	public double getTotalThreadRequest();

}
