/*
 * JMX management interface for application counters. Under the standard MBean naming rules, each
 * getter and setter pair is a read-write attribute, SystemUpTime is read-only, and the inc and dec
 * methods are operations.
 */
package com.qualara.ae.monitoring.impl;

/**
 * The management interface of the application state: sessions, logins and executions, and the time the system is up.
 */
public interface ApplicationStateJmxMBean {

	int getFailedExecutionsCount();

	void incFailedExecutionsCount();

	void incFailedLoginsCount();

	void incActiveSessionsCount();

	void decActiveSessionsCount();

	void incActiveExecutionsCount();

	void decActiveExecutionsCount();

	void incTotalExecutionsCount();

	void decTotalExecutionsCount();

	void incSuccessfulExecutionsCount();

	void decSuccessfulExecutionsCount();

	void setFailedExecutionsCount(int failedExecutionsCount);

	int getFailedLoginsCount();

	void setFailedLoginsCount(int failedLoginsCount);

	int getActiveSessionsCount();

	void setActiveSessionsCount(int activeSessionsCount);

	int getActiveExecutionsCount();

	void setActiveExecutionsCount(int activeExecutionsCount);

	long getSystemUpTime();

	/**
	 * The successful count is read and set as the long attribute TotalSuccessfulExecutionsCount,
	 * but stepped by incSuccessfulExecutionsCount and decSuccessfulExecutionsCount.
	 */
	long getTotalSuccessfulExecutionsCount();

	void setTotalSuccessfulExecutionsCount(long successfulExecutionsCount);

	long getTotalExecutionsCount();

	void setTotalExecutionsCount(long totalExecutionsCount);
}

