package com.qualara.ae.orchestrator.pool.event;

import com.qualara.ae.notification.event.Event;

/**
 * The Event for the analytic execution pool.
 * It provides the data for distribution of active executions at Runnable level (not analytic execution level).
 * 
 *
 */
public interface ExecPoolEvent extends Event {

	/**
	 * Get the current number of active threads
	 * @return the count
	 */
	long getThreadCount();

	/**
	 * Get the snapshot since startup of the minimum number of active threads.
	 * @return the minimum, -1 if no active threads so far.
	 */
	long getThreadCountMin();

	/**
	 * Get the snapshot since startup of the maximum number of active threads.
	 * @return the maximum, -1 if no active threads so far.
	 */
	long getThreadCountMax();

	/**
	 * Get the snapshot since startup of the mean number of active threads.
	 * @return the mean, -1 if no active threads so far.
	 */
	double getThreadCountMean();

	/**
	 * Get the snapshot since startup of the median number of active threads.
	 * @return the median, -1 if no active threads so far.
	 */
	double getThreadCountMedian();

	/**
	 * Get the snapshot since startup of the minimum wait time of threads.
	 * @return the minimum, -1 if no active threads so far.
	 */
	long getThreadWaitMin();

	/**
	 * Get the snapshot since startup of the total wait time of threads.
	 * @return the total, -1 if no active threads so far.
	 */
	long getThreadWaitTotal();

	/**
	 * Get the snapshot since startup of the maximum wait time of threads.
	 * @return the maximum, -1 if no active threads so far.
	 */
	long getThreadWaitMax();

	/**
	 * Get the snapshot since startup of the mean wait time of threads.
	 * @return the mean, -1 if no active threads so far.
	 */
	double getThreadWaitMean();

	/**
	 * Get the snapshot since startup of the median wait time of threads.
	 * @return the median, -1 if no active threads so far.
	 */
	double getThreadWaitMedian();

	/**
	 * Get the snapshot since startup of the minimum request processing time of threads.
	 * @return the minimum, -1 if no active threads so far.
	 */
	long getThreadRequestMin();

	/**
	 * Get the snapshot since startup of the total request processing time of threads.
	 * @return the total, -1 if no active threads so far.
	 */
	long getThreadRequestTotal();	

	/**
	 * Get the snapshot since startup of the maximum request processing time of threads.
	 * @return the maximum, -1 if no active threads so far.
	 */
	long getThreadRequestMax();
	
	/**
	 * Get the snapshot since startup of the mean request processing time of threads.
	 * @return the mean, -1 if no active threads so far.
	 */
	double getThreadRequestMean();

	/**
	 * Get the snapshot since startup of the median request processing time of threads.
	 * @return the median, -1 if no active threads so far.
	 */
	double getThreadRequestMedian();

}
