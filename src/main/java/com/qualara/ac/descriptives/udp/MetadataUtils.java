/*
 * Holds the data tests behind the role and measure-level rules, each a static check over either a
 * list of per-category weights or a numeric bin list. Category counts treat a weight above 1e-14
 * as present, so zero and near-zero entries do not count as values. Numeric tests rely on the bin
 * list's discrete flag and size, and on each bin's bounds, weight and mean. Record-id detection
 * for integer fields compares the overall mean and variance with those of an evenly spaced
 * sequence, then walks the bins.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

import java.util.List;

public class MetadataUtils
{
    public static boolean isOnlyOneValueInData(List<Double> distributions)
    {
        return getNonZeroCount(distributions) == 1;
    }

    public static boolean isOnlyOneValueInData(ScaBinList binList)
    {
        // One bin counts as a single value only if the list is discrete, so one bin covering a
        // range does not.
        return binList.size() == 1 && binList.isDiscrete();
    }
    
    public static boolean isDiffValuesAboveThreshold(List<Double> distributions, int threshold)
    {
        return getNonZeroCount(distributions) >= threshold;
    }
    
    /**
     * A non-discrete bin list always counts as above the threshold. A discrete one does when its
     * bin count reaches the threshold, so 5 bins against a threshold of 5 give true.
     */
    public static boolean isDiffValuesAboveThreshold(ScaBinList binList, int threshold)
    {
        boolean result = true;
        if (binList.isDiscrete() && (binList.size() < threshold))
        {
            result = false;
        }
        return result;
    }
    
    public static boolean isNumericValueInteger(ScaBinList binList)
    {
        boolean result = true;
        // An empty list gives true.
        for (ScaBin bin : binList)
        {
            if (!isInteger(bin.getLower()) || !isInteger(bin.getUpper()))
            {
                result = false;
                break;
            }
        }
        return result;
    }
    
    public static boolean isMissingValuesAboveThreshold(CountStat countStat, double threshold)
    {
        boolean result = false;
        // This is the share of missing weight in all weight: 20 missing and 80 valid give 0.2. If
        // both are zero the ratio is NaN and the result is false.
        double missRatio = countStat.getWeightedMissingCount() /
                (countStat.getWeightedMissingCount() + countStat.getWeightedValidCount()); 
        if (missRatio > threshold)
        {
            result = true;
        }
        return result;
    }
    
    public static boolean isModeValueAboveThreshold(List<Double> distributions, double threshold)
    {
        
        boolean result = false;
        double modeWeight = 0.0;
        double totalWeight = 0.0;
        // The largest weight is taken as the mode. An empty list gives 0/0, which is NaN, so the
        // result is false.
        for (Double dist : distributions)
        {
            if (dist > modeWeight)
            {
                modeWeight = dist;
            }
            totalWeight += dist;
        }
        
        if (modeWeight / totalWeight > threshold)
        {
            result = true;
        }
        
        return result;
    }
    
    public static boolean isModeValueAboveThreshold(ScaBinList binList, double threshold)
    {
        boolean result = false;
        double modeWeight = 0.0;
        double totalWeight = 0.0;
        for (ScaBin bin : binList)
        {
            // Only single-value bins can be the mode, but every bin adds to the total, so range
            // bins lower the mode's share.
            if (bin.containOneValue())
            {
                if (bin.getWeight() > modeWeight)
                {
                    modeWeight = bin.getWeight();
                }
            }
            totalWeight += bin.getWeight();
        }
        
        if (modeWeight / totalWeight > threshold)
        {
            result = true;
        }
        
        return result;
    }
    
    public static boolean isAllValuesAppearOnce(ScaBinList binList)
    {
        boolean result = binList.isDiscrete();
        if (result)
        {
            for (ScaBin bin : binList)
            {              
                // Each bin must have a weight of 1 within 1e-14. A non-discrete list returns false
                // without looking at the bins.
                if (Math.abs(bin.getWeight() - 1.0) > 1e-14)
                {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
    
    public static boolean isOnlyTwoValuesInData(List<Double> distributions)
    {
        // Exactly two entries are needed and both must be non-zero, so two used categories out of
        // three listed entries give false.
        return getNonZeroCount(distributions) == 2 && distributions.size() == 2;
    }

    public static boolean isOnlyTwoValuesInData(ScaBinList binList)
    {
        return binList.size() == 2 && binList.isDiscrete();
    }
    
    public static boolean isConsecutiveNonNegativeInteger(ScaBinList binList)
    {
        boolean result = true;
        double minVal = java.lang.Double.POSITIVE_INFINITY;
        double maxVal = java.lang.Double.NEGATIVE_INFINITY;
        // Non-discrete and empty lists skip the loop and keep the infinite start values. The span
        // test below then fails, so both return false.
        if (binList.isDiscrete())
        {
            for (ScaBin bin : binList)
            {
                if (!isInteger(bin.getLower()))
                {
                    result = false;
                    break;
                }
                
                if (bin.getLower() < minVal)
                {
                    minVal = bin.getLower();
                }
                if (bin.getUpper() > maxVal)
                {
                    maxVal = bin.getUpper();
                }               
            }
        }
            
        // The integer span from min to max must equal the bin count. Bins 0,1,2,3 give 3-0+1 = 4
        // and pass, while bins 0,1,3 give 4 against a count of 3 and fail.
        if (result && (minVal < 0.0 || Math.abs(maxVal - minVal + 1.0 - binList.size()) > 1e-14))
        {
            result = false;
        }
        
        return result;
    }
    
    public static boolean isDateTimeType(VariableStorage storage)
    {
        return storage == VariableStorage.Date || 
                storage == VariableStorage.Time ||
                storage == VariableStorage.Timestamp;
    }
    
    public static boolean isInteger(double value)
    {
        // NaN gives false and infinities give true.
        return Math.floor(value) == value;
    }
    
    public static boolean isRecordID(VariableStorage storage, ScaBinList binList, ScaUniStat uniStat)
    {
        boolean result = false;
        
        // The test runs only for integer storage with a variance that is not missing.
        if (storage == VariableStorage.Integer && !MissingValue.isMissing(uniStat.getVariance()))
        {
            double N = uniStat.getWeight();
            // k is the step between N evenly spaced values from min to max. The estimated variance
            // k²·N(N+1)/12 equals the N-1-divisor variance of such a sequence: for 1..5, N=5, k=1,
            // the mean is 3 and the variance is 2.5.
            double k = (uniStat.getMax() - uniStat.getMin()) / (N - 1.0);
            double estimatedIDMean = (uniStat.getMax() + uniStat.getMin()) / 2.0;
            double estimatedIDVariance = (k * k) * (N * (N+1.0))/12.0;
            
            if (MathFun.compareDoubles(uniStat.getMean(), estimatedIDMean) == 0 && 
                    MathFun.compareDoubles(uniStat.getVariance(), estimatedIDVariance) == 0)
            {
                int i = 0;
                // Walks the bins and groups runs whose bounds touch. Each single bin or run must
                // hold weight-1 steps of size k across its width, otherwise the loop breaks early.
                // An empty bin list ends the loop at once and yields true.
                while (i < binList.size())
                {
                    ScaBin iBin = binList.get(i);
                    int j = i;
                    while (j < binList.size() - 1 &&
                      MathFun.compareDoubles(binList.get(j+1).getLower(), binList.get(j).getUpper()) == 0)
                    {
                        j++;
                    }

                    if (j == i)
                    {
                        double estBinMean = (iBin.getUpper() + iBin.getLower()) / 2.0;
                        // A lone bin also needs its mean at its midpoint. For example, bin 10..14
                        // with k=1 needs weight 5 and mean 12.
                        if (MathFun.compareDoubles(estBinMean, iBin.getMean()) == 0 && 
                           MathFun.compareDoubles((iBin.getUpper() - iBin.getLower()) / k, 
                             iBin.getWeight() - 1.0) == 0)
                        {
                          i++;
                        }
                        else
                        {
                          break;
                        }
                    }
                    else
                    {
                        double sBinLower = binList.get(i).getLower();
                        double sBinUpper = binList.get(j).getUpper();
                        double sBinWeight = 0.0;
                        for (int m = i; m <= j; m++)
                        {
                            sBinWeight += binList.get(m).getWeight();
                        }
                        
                        if (MathFun.compareDoubles((sBinUpper - sBinLower) / k,
                                sBinWeight - 1.0) == 0)
                        {
                            i = j + 1;
                        }
                        else
                        {
                          break;
                        }
                    }
                }
                // The result is true only if every bin was accepted.
                if (i == binList.size())
                {
                    result = true;
                }
            }
        }
        
        return result;
    }
    
    public static boolean isRecordID(List<Double> distributions, long totalCount, int threshold)
    {
        boolean result = false;
        int ND = getNonZeroCount(distributions);
        // ND equal to totalCount means every record has its own category.
        if (ND >= threshold || ND == totalCount)
        {
            result = true;
        }
        
        return result;
    }
    
    /**
     * Negative entries are not counted.
     */
    private static int getNonZeroCount(List<Double> distributions)
    {
        int result = 0;
        for (Double d : distributions)
        {
            if (d > 1e-14)
            {
                result++;
            }
        }
        return result;
    }
}
