/*
 * Sorts Hadoop keys by handing their binary payloads to a Comparator, which is built on the first
 * comparison from settings carried in that key and then reused.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.mapreduce.Binary;

import java.util.Comparator;

import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

public class HadoopSortingComparator extends WritableComparator{
	private volatile Comparator<Binary> comparator = null;

	public HadoopSortingComparator() {
		// Passing true makes WritableComparator create key instances, so byte-level comparisons
		// deserialize into BlobKeys before reaching compare below.
		super(BlobKey.class, true);
	}
	
	protected HadoopSortingComparator(Class<? extends BlobKey> keyClass) {
		super(keyClass, true);
	}
	

	@Override
	public int compare(WritableComparable a, WritableComparable b) {
		BlobKey blobA, blobB;
		blobA = (BlobKey)a;
		blobB = (BlobKey)b;

		// lazily create the comparator from the settings carried by the key
		if (this.comparator == null){
			// The comparator setting in binarySortComparator takes precedence over
			// binarySortComparatorName.
			if(blobA.binarySortComparator != null)
				this.comparator = JobBuilder.makeInstance(blobA.binarySortComparator, Comparator.class);
			else if(blobA.binarySortComparatorName != null)
				this.comparator = JobBuilder.makeInstance(blobA.binarySortComparatorName, Comparator.class);
		}
		// Only binData decides the order.
		return this.comparator.compare(blobA.binData, blobB.binData);
	}
}
