package com.qualara.ac.km.interval;

import com.qualara.ac.aclifetime.LTDataStore;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.km.base.Utils;
import com.qualara.analyticframework.api.Traversable;

import java.util.Arrays;

/**
 * <code>LeftIntervalSampleVariance</code> compute the sampling variance on time points.
 * The full description of this class is<br>
 * S(ti)^2 * Sum_{k=1:i}((dk)/(nj*(nj-dj))), <br>
 * where S(ti) is the survival probability at  ti , nj is the total weights at the jth subinterval and
 * dj is the total events on the jth subinterval.
 */
public class LeftIntervalSampleVariance
{
    /**
     * Survival probabilities indexed like the Turnbull intervals; compute() reads survival[i] for
     * every i below length, so it must hold at least as many entries as allTurnBullInterval.
     */
    private double[] survival = null;
    private LTDataStoreImpl theSamplingStore = null;
    private IntervalCensoredUtils utils = null;
    private double[] allTurnBullInterval = null;
    private int length = 0;
    /**
     * Running total of the distributed weights over all accepted records; compute() uses it as the
     * at-risk total for the first interval.
     */
    private double totalnj = 0;
    private double[] djValues = null;
    private double[] sampleVariance = null;

    /**
     * constructor of <code>LeftIntervalSampleVariance</code>
     * @param theSamplingStore
     * @param allTurnBullInterval
     * @param survival
     * @param utils
     */
    public LeftIntervalSampleVariance(LTDataStoreImpl theSamplingStore, double[] allTurnBullInterval, double[] survival,
                                      IntervalCensoredUtils utils)
    {
        this.theSamplingStore = theSamplingStore;
        this.allTurnBullInterval = allTurnBullInterval;
        this.survival = survival;
        this.utils = utils;
        // One accumulator slot per Turnbull interval; both arrays start at zero and stay zero
        // where nothing is added.
        this.length = allTurnBullInterval.length;
        this.djValues = new double[this.length];
        this.sampleVariance = new double[this.length];
    }

    /**
     * process each record from sampling data store.
     * @param data
     */
    public void processSamplingRecords(LTDataStore data)
    {
        Traversable<double[]> iter = data.getIterator();
        while (iter.hasNext())
        {
            double[] record = iter.next();
            // A negative result skips the record entirely, so its weight adds to neither djValues
            // nor totalnj.
            int result = this.utils.computeAlphas(record);
            if (result < 0)
            {
                continue;
            }
            double[] alphs = this.utils.getAlphas();
            double[] betas = this.utils.getBetas();
            int index = getTurnbullIndex(this.allTurnBullInterval, record);
            // Clamp so the index never runs past the last alpha, e.g. three alphas and index 5
            // gives index 2.
            if (index > alphs.length - 1)
            {
                index = alphs.length - 1;
            }
            double member = 0.0;
            // compute the sum of alphas[i]*(betas[i]-betas[i-1]) for each record
            double sum = alphs[0] * (betas[0] - 0.0);
            for (int j = 1; j < alphs.length - 1; j++)
            {
                sum += alphs[j] * (betas[j] - betas[j - 1]);
            }
            // With a single alpha only the first term exists; adding the tail term would read
            // betas[-1].
            if (alphs.length > 1)
            {
                sum += alphs[alphs.length - 1] * (1.0 - betas[alphs.length - 2]);
            }
            // compute the numerator -- alphs[index]*(betas[index]-betas[index-1])
            if (index == 0)
            {
                member = alphs[0] * (betas[0] - 0.0);
            }
            else if (index == (alphs.length - 1))
            {
                member = alphs[alphs.length - 1] * (1.0 - betas[alphs.length - 2]);
            }
            else
            {
                member = alphs[index] * (betas[index] - betas[index - 1]);
            }
            // compute djValues[j] includes weight*alphas[index]*(betas[index]-betas[index-1])/sum
            if (sum != 0.0)
            {
                // record[2] is the frequency weight, e.g. weight 4 with member 0.2 and sum 0.8
                // adds 1.0 to this interval and to totalnj.
                double value = record[2] * member / sum;
                this.djValues[index] += value;
                this.totalnj += value;
            }
        }
    }


    /**
     * get index of turnbull intervals: the right end of the record for failure, left and interval
     * censored records, the left end for right censored records
     * @param allTurnBullInterval
     * @param record
     * @return
     */
    private int getTurnbullIndex(double[] allTurnBullInterval, double[] record)
    {
        int index = 0;
        // Records with any other status keep index 0.
        StatusType type = StatusType.fromInt((int) record[3]);
        switch (type)
        {
            case Failure:
            case LeftCensored:
            case IntervalCensored:
                index = Utils.indexOfIntervalNoIncr(record[1], allTurnBullInterval);
                break;
            case RightCensored:
                index = Utils.indexOfIntervalNoIncr(record[0], allTurnBullInterval);
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * compute the sample variance according to the following logic
     * (1)When nj=dj, the variance of that sub-interval is not computed,
     * (2)Otherwise, compute S(ti)^2*Sum{djValues/(nj*(nj-dj))}
     */
    public void compute()
    {
        // Each call starts from zero and processes the current sampling store.
        this.totalnj = 0;
        Arrays.fill(this.djValues, 0.0);
        Arrays.fill(this.sampleVariance, 0.0);
        processSamplingRecords(this.theSamplingStore);
        double nj = this.totalnj;
        double temp = 0.0;

        // When nj equals dj the denominator is zero; that entry stays 0 and temp is not updated.
        if (nj != this.djValues[0])
        {
            temp = djValues[0] / (nj * (nj - this.djValues[0]));
            this.sampleVariance[0] = this.survival[0] * this.survival[0] * temp;
        }
        for (int i = 1; i < this.length; i++)
        {
            // The at-risk total for interval i is the starting total minus the weights already
            // assigned to earlier intervals, e.g. 10 with d0=2 gives 8 for interval 1.
            nj -= this.djValues[i - 1];
            if (nj != djValues[i])
            {
                // temp is a running sum, so each variance includes the terms of all earlier
                // intervals that were computed.
                temp += djValues[i] / (nj * (nj - djValues[i]));
                this.sampleVariance[i] = survival[i] * survival[i] * temp;
            }

        }
    }


    /**
     * get sample variance
     * @return
     */
    public double[] getSampleVariance()
    {
        return this.sampleVariance;
    }

    public void setTheSamplingStore(LTDataStoreImpl theSamplingStore)
    {
        this.theSamplingStore = theSamplingStore;
    }

}
