/*
 * Decides which BlobKeys fall into one reduce group by comparing their wrapped Binary payloads
 * with a comparator named by the keys themselves. Passing true to WritableComparator makes it
 * deserialize raw key bytes into key instances before this compare runs.
 */
package com.qualara.mapreduce.hadoop.job;

import java.util.Comparator;

import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

/**
 * Hadoop grouping comparator used in MR jobs
 * 
 *
 */
public class HadoopGroupingComparator extends WritableComparator {
    
    public HadoopGroupingComparator() {
        super(BlobKey.class, true);
    }

    protected HadoopGroupingComparator(Class<? extends BlobKey> keyClass) {
        super(keyClass, true);
    }
    
    public int compare(WritableComparable a, WritableComparable b) {
        BlobKey blob1 = (BlobKey) a;
        BlobKey blob2 = (BlobKey) b;
        // The comparator is built once from the first key compared, class preferred over name, and
        // reused for every later pair; a first key carrying neither throws IllegalStateException.
        if (comparator == null) {
            if (blob1.binaryGroupComparator != null) {
                comparator = JobBuilder.makeInstance(blob1.binaryGroupComparator, Comparator.class);
            } else if (blob1.binaryGroupComparatorName != null) {
                comparator = JobBuilder.makeInstance(blob1.binaryGroupComparatorName, Comparator.class);
            } else {
                throw new IllegalStateException("No comparator found in BlobKey");
            }
        
        }
        return comparator.compare(blob1.binData, blob2.binData);
    }
    
    //created lazily from the group comparator of the first key compared
    private volatile Comparator comparator = null;
}
