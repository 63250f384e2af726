package com.qualara.ae.monitoring;

/**
 * Read-only view of the application counters; the counts reset only with the component, and uptime
 * is whole seconds since the implementing object was created.
 */
public interface ApplicationState
	{
	/**
	 * @return total number of failed logins
	 */
	int getFailedLoginsCount();
	/**
	 * @return total number of failed executions
	 */
	int getFailedExecutionsCount();
	/**
	 * @return total number of successful executions
	 */
	long getTotalSuccessfulExecutionsCount();
	/**
	 * @return total number of active sessions
	 */
	int getActiveSessionsCount();
	/**
	 * @return total number of active executions 
	 */
	int getActiveExecutionsCount();

	/**
	 * @return total number of executions
	 */
	long getTotalExecutionsCount();

	/**
	 * Returns system uptime - amount of time the component has been operational, in seconds
	 */
	long getSystemUpTime();
	}
