/*
 * Holds the application counters exposed as an MBean: Monitoring raises and lowers them from
 * events, JMX clients read them through the getters, and the setters overwrite them directly. The
 * fields are volatile, so a JMX reader thread sees the latest value written by the event thread.
 * The int counters wrap to negative after 2147483647 increments, while the total and successful
 * execution counts are long.
 */
package com.qualara.ae.monitoring.impl;

public class ApplicationStateJmx implements ApplicationStateJmxMBean
	{
	
	private volatile int failedExecutionsCount;
	private volatile long successfulExecutionsCount;
	private volatile int failedLoginsCount;
	private volatile int activeSessionsCount;
	private volatile int activeExecutionsCount;
	private volatile long totalExecutionsCount;
	/**
	 * Taken when the object is constructed, and Monitoring builds its instance during its own
	 * class initialisation, so uptime counts from that moment.
	 */
	private volatile long systemStartTime = System.currentTimeMillis();
	
	
	public int getFailedExecutionsCount()
		{
		return failedExecutionsCount;
		}
	public void incFailedExecutionsCount()
		{
		this.failedExecutionsCount++;
		}

	public void incFailedLoginsCount()
		{
		this.failedLoginsCount++;
		}
	
	public void incActiveSessionsCount()
		{
		this.activeSessionsCount++;
		}
	public void decActiveSessionsCount()
		{
		// Nothing clamps at zero, so a SESSION_END with no matching SESSION_START drives the count
		// negative.
		this.activeSessionsCount--;
		}
	
	public void incActiveExecutionsCount()
		{
		this.activeExecutionsCount++;
		}
	public void decActiveExecutionsCount()
		{
		// Called for both successful and failed ends, so one execution must not produce both
		// events.
		this.activeExecutionsCount--;
		}

	public void incTotalExecutionsCount()
		{
		this.totalExecutionsCount++;
		}
	public void decTotalExecutionsCount()
		{
		this.totalExecutionsCount--;
		}

	public void incSuccessfulExecutionsCount()
		{
		this.successfulExecutionsCount++;
		}
	public void decSuccessfulExecutionsCount()
		{
		this.successfulExecutionsCount--;
		}

	
	
	public void setFailedExecutionsCount(int failedExecutionsCount)
		{
		this.failedExecutionsCount = failedExecutionsCount;
		}
	public int getFailedLoginsCount()
		{
		return failedLoginsCount;
		}
	public void setFailedLoginsCount(int failedLoginsCount)
		{
		this.failedLoginsCount = failedLoginsCount;
		}
	public int getActiveSessionsCount()
		{
		return activeSessionsCount;
		}
	public void setActiveSessionsCount(int activeSessionsCount)
		{
		this.activeSessionsCount = activeSessionsCount;
		}
	public int getActiveExecutionsCount()
		{
		return activeExecutionsCount;
		}
	public void setActiveExecutionsCount(int activeExecutionsCount)
		{
		this.activeExecutionsCount = activeExecutionsCount;
		}
	

	public long getSystemUpTime()
		{
		// Integer division truncates toward zero: 90500 ms elapsed gives 90 seconds.
		return  (System.currentTimeMillis() - systemStartTime)/1000;
		}
	public long getTotalSuccessfulExecutionsCount()
		{
		return successfulExecutionsCount;
		}
	public void setTotalSuccessfulExecutionsCount(long successfulExecutionsCount)
		{
		this.successfulExecutionsCount = successfulExecutionsCount;
		}
	public long getTotalExecutionsCount()
		{
		return totalExecutionsCount;
		}
	public void setTotalExecutionsCount(long totalExecutionsCount)
		{
		this.totalExecutionsCount = totalExecutionsCount;
		}
	
	}
