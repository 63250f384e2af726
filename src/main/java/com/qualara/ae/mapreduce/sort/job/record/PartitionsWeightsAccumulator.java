package com.qualara.ae.mapreduce.sort.job.record;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Used as an accumulator. It helps to store temporary partitions sizes.
 *
 */
public class PartitionsWeightsAccumulator extends PartitionsWeights
{
    /**
     * Class logger
     */
    private static final Logger log = LogManager.getLogger(PartitionsWeightsAccumulator.class);

    /**
     * Initiate Partitions size Accumulator.
     * It copies given PartitionsWeight  which is used
     * as initial state of accumulator.
     *
     * @param partitionsWeight - inital accumulator state
     */
    public PartitionsWeightsAccumulator(PartitionsWeights partitionsWeight)
    {
        // The source array is copied, so adding into this accumulator never changes the initial
        // weights.
        long[] partitionsLocal = partitionsWeight.partitions;
        this.partitions = Arrays.copyOf(partitionsLocal, partitionsLocal.length);
    }

    public void add(PartitionsWeights item)
    {
        long[] partitionsWeightsLocal = item.getPartitionsWeights();

        // Arrays are added element by element, so every item must have the same partition count as
        // the initial state.
        if (partitionsWeightsLocal.length == this.partitions.length)
        {
            for (int i = 0; i < this.partitions.length; i++)
            {
                this.partitions[i] += partitionsWeightsLocal[i];
            }
        }
        else
        {
            if (log.isEnabled(Level.WARN))
            {
                log.warn("One of the PartitionsWeght has different length that initial one");
            }
            // A length mismatch stops the whole accumulation instead of summing a partial overlap.
            throw new IllegalStateException("Invalid length for one of the partitions weights: " + partitionsWeightsLocal.length);
        }
    }
}
