package com.qualara.ac.km.interval;

import com.qualara.ac.acmath.util.StratifiedTwoWayInnerPartition;

/**
 * <code>LeftIntervalSamplingTool</code> samples data for left interval KM variance computation
 * The brief description of sample method is
 * (1)retains all samples if training_percentage is 100
 * (2)selects samples by the partition weights otherwise
 */
public class LeftIntervalSamplingTool extends StratifiedTwoWayInnerPartition
{
    /**
     * Holds the weight chosen by the latest isSelected call, so getFreqSelected must be read
     * before the next call.
     */
    private double freqSelected = 0.0;
    private boolean isAllSelected = false;

    /**
     * Constructor of <code>LeftIntervalSamplingTool</code>
     *
     * @param seed                 the random seed
     * @param totalFreqCount
     * @param training_percentage
     */
    public LeftIntervalSamplingTool(double seed, double totalFreqCount, int training_percentage)
    {
        // The third argument is passed as null to the partition base class.
        super(seed, totalFreqCount, null, training_percentage);
        if (training_percentage == 100)
        {
            this.isAllSelected = true;
        }
    }

    /**
     * decides whether a record with the given freq/weight is selected.
     *
     * @param freq
     * @return
     */
    public boolean isSelected(double freq)
    {
        boolean result = false;
        // the first partition weight is the selected part of the frequency/weight
        double[] outW = getPartitionWeights(0, freq);
        if (this.isAllSelected)
        {
            result = true;
            this.freqSelected = freq;
        }
        else
        {
            // A zero first partition weight means the record is left out of the sample, and the
            // stored weight is reset to 0.
            if (outW[0] > 0)
            {
                result = true;
                this.freqSelected = outW[0];
            }
            else
            {
                this.freqSelected = 0.0;
            }
        }
        return result;
    }

    /**
     * get selected freq weight
     *
     * @return
     */
    public double getFreqSelected()
    {
        return this.freqSelected;
    }
}
