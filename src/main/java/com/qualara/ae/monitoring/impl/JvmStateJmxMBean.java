package com.qualara.ae.monitoring.impl;

/**
 * The management interface of the JVM state: heap and threads.
 */
public interface JvmStateJmxMBean {

	/**
	 * Getters only, so JMX shows every attribute here as read-only.
	 */
	long getCommittedHeap();

	long getMaxHeap();

	long getUsedHeap();

	int getPeakThreadCount();

	int getThreadCount();
}

