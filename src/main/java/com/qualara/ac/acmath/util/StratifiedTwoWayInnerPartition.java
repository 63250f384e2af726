package com.qualara.ac.acmath.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.Arrays;
import java.util.Random;

/**
 * The inner class for holding partition for two-way split, for different target and size weights.
 */
public class StratifiedTwoWayInnerPartition  {
    
    /**
     * An array keeping the sampler to split the group for different target category with each weight 
     */
    private Sampler[] sampler = null;
    // This is the seed to construct the sampler.
    private double randomSeed = 0.0;
    //This is the total record number;
    private double totalCount = 0.0;
    // when the target is continuous, each record use only one sampler, the split is just like the simple random sample with size weight taken into consideration
    private boolean bContinues = false;
    // indicate that all records are for training, thus we don't have to construct the sampler
    private boolean allTraining = false;
    // indicate that all records are for testing, thus we don't have to construct the sampler
    private boolean allTesting = false;
    /**
     * Index 0 is the training share and index 1 the testing share; filled only for the
     * all-training or all-testing cases and returned unchanged for rows that get no sampler.
     */
    private double[] partitionWeights = new double[2];
    
    /**
     * constructor
     * @param seed the random seed for creating real sampler for record
     * @param totalFreqCount the totalFreqCount is the sum of the weights, intead of the actual total case number.
     * @param tgtCatFreqCounts the weight sum for different target value, if this is null or only one item in the array
     *   this implies that the target is continuous
     * @param training_percentage the percentage of training
     */
    public StratifiedTwoWayInnerPartition(double seed, double totalFreqCount, double[] tgtCatFreqCounts,  int training_percentage) {
        boolean vaild = true;
        Arrays.fill(partitionWeights, 0.0);
        // Only 0 and 100 are accepted outside the open range 1..99; any other value such as -5 or
        // 150 makes the constructor throw.
        if (training_percentage <= 0 || training_percentage >= 100) {
            if (training_percentage == 100) {
                allTraining = true;
                partitionWeights[0] = 1.0;
            } else if (training_percentage == 0) {
                allTesting = true;
                partitionWeights[1] = 1.0;
            } else {
                vaild = false;
            }
        } else {
            // Counts are floored, so a weight sum of 10.7 is treated as 10 records.
            this.totalCount = Math.floor(totalFreqCount);
            this.randomSeed = seed;
            // A seed with magnitude below 1 is scaled up first, so 0.123456 becomes 123456 instead
            // of truncating to 0 when cast to long.
            if (Math.abs(randomSeed) < 1) {
                randomSeed = Math.floor(randomSeed*1000000.0);
            }
            // All per-category samplers draw their seeds from this one generator in array order,
            // so the same seed and counts give the same partition.
            Random rand = new Random((long)(randomSeed));
            double trainPercent = ((double)training_percentage)/100.0;
            if (tgtCatFreqCounts == null || tgtCatFreqCounts.length == 1) { // continuous target, use single sampler for all
                bContinues = true;
                sampler = new Sampler[1];
                // A fractional training count is resolved by a one-record draw: for 70% of 15
                // records, 10.5 becomes 10 or 11 depending on that draw.
                double sampleCount = trainPercent*totalCount;
                double sampleCountReal = Math.floor(sampleCount);
                double leftCount = sampleCount - sampleCountReal;
                if (leftCount != 0) {
                    Sampler leftSample = new Sampler(rand.nextLong(), leftCount);
                    double[] wgtCnt = leftSample.getWeights(1.0);
                    sampleCountReal += wgtCnt[0];
                }
                sampler[0] = new Sampler(rand.nextLong(), totalCount, sampleCountReal);
            } else {
                bContinues = false;
                sampler = new Sampler[tgtCatFreqCounts.length];
                double catCount = 0;
                for (int i = 0; i < tgtCatFreqCounts.length; i++) {
                    // Every category must hold at least one whole record after flooring; a zero or
                    // negative count makes the constructor throw, though the remaining samplers
                    // are still built first.
                    double catFreq = Math.floor(tgtCatFreqCounts[i]);
                    if (catFreq <= 0) {
                        vaild = false;
                    }
                    catCount += catFreq;
                    double sampleCount = trainPercent*catFreq;
                    double sampleCountReal = Math.floor(trainPercent*catFreq);
                    double leftCount = sampleCount - sampleCountReal;
                    if (leftCount != 0) {
                        Sampler leftSample = new Sampler(rand.nextLong(), leftCount);
                        double[] wgtCnt = leftSample.getWeights(1.0);
                        sampleCountReal += wgtCnt[0];
                    }
                    // we specially deal with the 1 catFrq,
                    // to make sure that we can decide which set 
                    // it belong to without the actual record count problem
                    if (catFreq == 1) { 
                        // A single-record category is placed by rule, not by chance: in training
                        // when the training share is at least 50%, otherwise in testing.
                        if (trainPercent >= 0.5) {
                            sampleCountReal = 1;
                        } else {
                            sampleCountReal = 0;
                        }
                    }
                    sampler[i] = new Sampler(rand.nextLong(), catFreq, sampleCountReal);
                }
                // the total count must not be less than the sum of the category counts
                if (totalCount < catCount) {
                    vaild = false;
                }
            }
        }
        if (!vaild) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * the methods for the class to get the right sepratrion for each row with different weight
     * @param value the target value, in this only the category is useful 
     * otherwise ignored
     * @param freqWeight the frequency weight
     * @return the partition weight for the frequency weight for the recorde
     */
    public double[] getPartitionWeights(double value, double freqWeight) {
        // The all-training and all-testing cases have no sampler, so the fixed weights are
        // returned.
        if (allTraining || allTesting) {
            return partitionWeights;
        } else if ((bContinues == true)) {
            // Rows with a frequency weight below 1, including 0, skip the sampler and fall through
            // to the shared weights array.
            if (freqWeight >= 1) {
                return sampler[0].getWeights(freqWeight);
            }
        } else {
            // The target value is truncated to a category index; an index at or beyond the number
            // of categories also falls through to the shared weights array, and a negative index
            // would throw.
            int catInd = (int)value;
            if ((freqWeight >= 1) && (catInd < sampler.length)) {
                return sampler[catInd].getWeights(freqWeight);
            }
        }
        return partitionWeights;
    }

}
