/*
 * Sends each dual-sort key to a reduce partition by hashing only its primary sort values. Records
 * with equal primary values therefore reach the same partition, whatever their secondary values.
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

	public void init(JobProperties jobProperties)
	{
		// Nothing to do

	}

	@Override
	public int getPartition(DualSortableBinRecord key, BinRecord value, int numPartitions)
	{
		SortableBinRecord left = key.getLeft();
		StringBuilder firstSortValues = new StringBuilder();
		int partition;

		for (int i = 0; i < left.getNumFields(); i++)
		{
			DataVal fieldValue = left.getField(i);
			if (!fieldValue.isNull())
			{
				firstSortValues.append(fieldValue.getUnderlyingValue().toString()).append(",");
			}
			else
			{
				firstSortValues.append("$null$").append(",");
			}
		}
		
		// For example, a primary key holding "a" and a null gives "a,$null$,". The remainder can
		// be negative, so abs maps it into range: with a hash of -7 and 3 partitions, -7 % 3 = -1,
		// which becomes partition 1.
		partition = Math.abs(firstSortValues.toString().hashCode() % numPartitions);
		
		return partition;

	}

}
