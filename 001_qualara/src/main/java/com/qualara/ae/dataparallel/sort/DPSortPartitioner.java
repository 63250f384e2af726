/*
 * Assigns each record to a partition by hashing the joined text of its left sort key's fields, so
 * equal left keys land together.
 */
package com.qualara.ae.dataparallel.sort;

import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.Partitioner;

public class DPSortPartitioner implements Partitioner<DualSortableBinRecord, BinRecord>
{

	/**
	 * No job settings are read.
	 */
	public void init(JobProperties job)
	{
	}

	@Override
	public int getPartition(DualSortableBinRecord dualSortKey, BinRecord value, int numPartition)
	{
		SortableBinRecord sortkey = dualSortKey.getLeft();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sortkey.getNumFields(); i++)
		{
			DataVal val = sortkey.getField(i);
			if (!val.isNull())
			{
				sb.append(val.getUnderlyingValue().toString()).append(",");
			}
			else
			{
				// Nulls get a fixed marker so they still shape the hash.
				sb.append("$null$").append(",");
			}
		}
		// Example: a hash of -5 masks to 2147483643, giving partition 3 of 4.
		int h = sb.toString().hashCode();
		// & Integer.MAX_VALUE to make sure that the partition is non-negative
		return ((h & Integer.MAX_VALUE) % numPartition);
	}
}
