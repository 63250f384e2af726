package com.qualara.ae.mapreduce.common;

import com.qualara.ae.security.QuotaType;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Ignores quotas and reports bytes stored by the task through counters on the task context.
 */
public class MRStorageMetricsProvider implements StorageMetricsProvider
{
	private static final Logger log = Logger.getLogger(MRStorageMetricsProvider.class);

	protected TaskContext context;
	protected long queuedStorage = 0;

	public MRStorageMetricsProvider(TaskContext context)
	{
		this.context = context;
	}

	@Override
	public long verifyQuotas(String consumerName, long usageBytes, QuotaType... qTypes)
	{
		// Never restricts usage; the largest long is returned as the allowance.
		return Long.MAX_VALUE;
	}

	public void setContext(TaskContext context)
	{
		this.context = context;
	}

	// Keep track of number of bytes stored for current task.
	@Override
	public synchronized void updateDiskSpaceUsage(String consumerName, long usageBytes)
	{
		// Bytes are queued and carried over while no counter is available, and sent in full once
		// one is.
		queuedStorage += usageBytes;
		
		if (queuedStorage > 0)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("context q " + context);
			Counter quotaCounter = context.getCounter("Storage Metrics", QuotaType.DISK_SPACE_USAGE.name());

			if (log.isEnabledFor(Level.DEBUG))
				log.debug("counter q " + quotaCounter);

			if (quotaCounter != null)
			{
				// Counter increments take an int, so totals beyond the int range go in
				// Integer.MAX_VALUE steps; 5,000,000,000 bytes go as 2,147,483,647 twice plus
				// 705,032,706.
				while (queuedStorage > Integer.MAX_VALUE)
				{
					quotaCounter.increment(Integer.MAX_VALUE);
					queuedStorage -= Integer.MAX_VALUE; // increment counter with positive value
				}
				quotaCounter.increment((int) queuedStorage);
				queuedStorage = 0;
			}
		}
		else if (queuedStorage < 0)
		{
			// Net releases go to a separate counter whose name has a leading minus sign.
			Counter quotaCounter = context.getCounter("Storage Metrics", "-" + QuotaType.DISK_SPACE_USAGE.name());

			if (quotaCounter != null)
			{
				// Works in Integer.MAX_VALUE steps until the rest fits in an int, then adds the
				// absolute value of that rest.
				while (queuedStorage < -Integer.MAX_VALUE) // minus is expected
				{
					quotaCounter.increment(Integer.MAX_VALUE);
					queuedStorage += Integer.MAX_VALUE; // increment counter with positive value
				}
				quotaCounter.increment(Math.abs((int) queuedStorage));
				queuedStorage = 0;
			}
		}
	}

	@Override
	public long synchronizeDiskSpaceUsage(String consumerName)
	{
		// Synchronization is not supported here; -1 is always returned.
		return -1L;
	}
}
