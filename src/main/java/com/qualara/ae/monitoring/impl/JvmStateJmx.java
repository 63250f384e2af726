/*
 * MBean whose getters query the platform memory and thread MXBeans on every call and return live
 * heap byte counts and thread counts. It keeps no state, so the values are always current.
 */
package com.qualara.ae.monitoring.impl;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.ThreadMXBean;

public class JvmStateJmx implements JvmStateJmxMBean
	{
	@Override
	public long getCommittedHeap()
		{
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		return mbean.getHeapMemoryUsage().getCommitted();
		}

	@Override
	public long getMaxHeap()
		{
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		// Per MemoryUsage, this is -1 when the JVM defines no maximum heap size.
		return mbean.getHeapMemoryUsage().getMax();
		}

	@Override
	public long getUsedHeap()
		{
		MemoryMXBean mbean = ManagementFactory.getMemoryMXBean();
		return mbean.getHeapMemoryUsage().getUsed();
		}


	@Override
	public int getPeakThreadCount()
		{
		ThreadMXBean mbean = ManagementFactory.getThreadMXBean();
		// Highest live thread count since the JVM started or since the peak was last reset.
		return mbean.getPeakThreadCount();
		}

	@Override
	public int getThreadCount()
		{
		ThreadMXBean mbean = ManagementFactory.getThreadMXBean();
		return mbean.getThreadCount();
		}
		
	
	}
