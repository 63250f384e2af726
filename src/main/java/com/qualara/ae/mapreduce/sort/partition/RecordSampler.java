package com.qualara.ae.mapreduce.sort.partition;

import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Chooses split delimiters from the sampled records.
 *<p/>
 * Each sampled record is paired with the weight (number of records) of its
 * partition. Weights are accumulated until they exceed the mean split size
 * (total records / splitsNo); the previously read record then becomes a
 * delimiter and the accumulation starts again.
 *<p/>
 * Splits can be less than we expect.
 */

public class RecordSampler
{
    /**
     * Class logger
     */
    private static final Logger log = LogManager.getLogger(RecordSampler.class);
    List<SortableBinRecord> partitionsDelimiters = new ArrayList<>();
    long[] partWeights = null;

    public RecordSampler(long[] partWeights)
    {
        this.partWeights = partWeights;
    }

    public void buildPartitions(Iterator<? extends SortableBinRecord> iterator, int splitsNo)
    {

        long totalRecordsCount = 0;

        // total number of records over all partitions
        for(int i=0; i < this.partWeights.length; i++)
        {
            totalRecordsCount = totalRecordsCount + this.partWeights[i];
        }

        // Example: weights {4,4,4,4} and splitsNo 2 give total 16 and mean 8. splitsNo 0 throws
        // ArithmeticException.
        long partitionSizeMean = totalRecordsCount/splitsNo;
        int i = 0;
        long totalPartitionedRecods = 0;
        SortableBinRecord lastDelimiter = null;
        while (iterator.hasNext())
        {
            try
            {
                // Weight i belongs to the record that is about to be read. Index i grows with each
                // read, so there must be more weights than sampled records.
                long cumulRecCount = totalPartitionedRecods + partWeights[i];

                // just finish if bigger than mean and 2nd record in partition(first delimiter)
                if ( partitionSizeMean < cumulRecCount && lastDelimiter != null)
                {
                    partitionsDelimiters.add(lastDelimiter);
                    totalPartitionedRecods = 0;
                }
                // An exception here is only logged and the loop continues, so i does not advance
                // for that step.
                lastDelimiter = iterator.next();
                totalPartitionedRecods += partWeights[i];
                i++;
            }
            catch (Exception ex)
            {
              if (log.isEnabled(Level.ERROR))
              {
                  log.error("ERROR", ex);
              }
            }
        }

        // This reads partWeights at the index after the last sampled record. If there are exactly
        // as many records as weights, it throws ArrayIndexOutOfBoundsException.
        long cumulRecCount = totalPartitionedRecods + partWeights[i];

        // just finish if bigger than mean and 2nd record in partition(first delimiter)
        if ( partitionSizeMean < cumulRecCount && lastDelimiter != null)
        {
            // The last sampled record becomes a delimiter only if the remaining weight passes the
            // mean. The result can therefore have fewer than splitsNo-1 delimiters.
            partitionsDelimiters.add(lastDelimiter);
        }
    }

    /**
     * Get record list which delimiter each partition
     * @return
     */
    public Collection<SortableBinRecord> getPartitionList()
    {
        return partitionsDelimiters;
    }
}
