/*
 * Static predicates that describe a field's values, read from a list of per-category weights, from
 * a ScaBinList of value bins, or from a storage type and univariate statistics. The List<Double>
 * overloads count entries above 1e-14 through getNonZeroCount as distinct values. The bin
 * overloads take a discrete list's size as its number of distinct values. Each method reads only
 * its arguments, so calls need no order. The bin-based isRecordID first compares mean and variance
 * with an evenly spaced sequence, then walks runs of touching bins.
 */
package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

import java.util.List;

public class SimplifiedMetadataUtils {
    public static boolean isOnlyOneValueInData(List<Double> distributions) {
        return getNonZeroCount(distributions) == 1;
    }

    public static boolean isOnlyOneValueInData(ScaBinList binList) {
        // For a discrete list one bin means one distinct value; a non-discrete list never counts
        // as single-valued here.
        return binList.size() == 1 && binList.isDiscrete();
    }

    public static boolean isDiffValuesAboveThreshold(List<Double> distributions, int threshold) {
        return getNonZeroCount(distributions) >= threshold;
    }

    public static boolean isDiffValuesAboveThreshold(ScaBinList binList, int threshold) {
        // Non-discrete bin lists return true whatever the threshold; only discrete lists are
        // compared by size.
        boolean result = true;

        if (binList.isDiscrete()) {
            if (binList.size() < threshold) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Check if all bins in binList are integers or not.
     * @return A boolean value, indicates if all bins are integer bins.
     */
    public static boolean isNumericValueInteger(ScaBinList binList) {
        boolean result = true;

        for (ScaBin bin : binList) {
            // Both ends of every bin must be whole numbers; the first fractional end stops the
            // scan, and an empty list returns true.
            if (!isInteger(bin.getLower()) || !isInteger(bin.getUpper())) {
                result = false;
                break;
            }
        }

        return result;
    }

    public static boolean isMissingValuesAboveThreshold(CountStat countStat, double threshold) {
        boolean result = false;

        // For example missing weight 2 and valid weight 8 give 0.2; if both are zero the ratio is
        // NaN and the comparison below is false.
        double missRatio = countStat.getWeightedMissingCount() / (countStat.getWeightedMissingCount() + countStat.getWeightedValidCount());
        if (missRatio > threshold) {
            result = true;
        }

        return result;
    }

    public static boolean isModeValueAboveThreshold(List<Double> distributions, double threshold) {
        boolean result = false;

        double modeWeight = 0.0;
        double totalWeight = 0.0;
        for (Double dist : distributions) {
            // The mode is the largest single weight, starting from 0, e.g. weights {3, 1, 1} give
            // 3 / 5 = 0.6.
            if (dist > modeWeight) {
                modeWeight = dist;
            }
            totalWeight += dist;
        }

        if (modeWeight / totalWeight > threshold) {
            result = true;
        }

        return result;
    }

    public static boolean isModeValueAboveThreshold(ScaBinList binList, double threshold) {
        boolean result = false;

        double modeWeight = 0;
        double totalWeight = 0;

        for (ScaBin bin : binList) {
            // Only bins holding a single value can supply the mode weight, but every bin's weight
            // adds to the total.
            if (bin.containOneValue() && bin.getWeight() > modeWeight) {
                modeWeight = bin.getWeight();
            }
            totalWeight += bin.getWeight();
        }

        if (modeWeight / totalWeight > threshold) {
            result = true;
        }

        return result;
    }

    public static boolean isAllValuesAppearOnce(ScaBinList binList) {
        boolean result = binList.isDiscrete();

        if (result) {
            for (ScaBin bin : binList) {
                // Every bin must weigh 1 within 1e-14, so each distinct value occurs exactly once;
                // a non-discrete list returns false without looping.
                if (Math.abs(bin.getWeight() - 1.0) > 1e-14) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public static boolean isOnlyTwoValuesInData(List<Double> distributions) {
        // Also requires exactly two entries, so {4, 0, 6} fails even though two entries are
        // nonzero.
        return getNonZeroCount(distributions) == 2 && distributions.size() == 2;
    }

    public static boolean isOnlyTwoValuesInData(ScaBinList binList) {
        return binList.size() == 2 && binList.isDiscrete();
    }

    public static boolean isConsecutiveNonNegativeInteger(ScaBinList binList) {
        boolean result = true;

        double minVal = Double.POSITIVE_INFINITY;
        double maxVal = Double.NEGATIVE_INFINITY;

        if (binList.isDiscrete()) {
            for (ScaBin bin : binList) {
                // Only lower ends are tested for being whole and non-negative; upper ends only
                // feed the maximum.
                if (!isInteger(bin.getLower()) || bin.getLower() < 0) {
                    result = false;
                    break;
                }

                if (bin.getLower() < minVal) {
                    minVal = bin.getLower();
                }

                if (bin.getUpper() > maxVal) {
                    maxVal = bin.getUpper();
                }
            }
        }

        if (result) {
            // Whole values from min to max number max - min + 1, which equals the bin count when
            // there are no gaps, e.g. bins 0, 1, 2 give 2 - 0 + 1 = 3. Non-discrete or empty lists
            // leave the bounds infinite, so this difference is infinite and the result is false.
            if (Math.abs(maxVal - minVal + 1 - binList.size()) > 1e-14) {
                result = false;
            }
        }

        return result;
    }

    public static boolean isDateTimeType(VariableStorage storage) {
        return storage == VariableStorage.Date || storage == VariableStorage.Time || storage == VariableStorage.Timestamp;
    }

    public static boolean isInteger(double value) {
        // True for whole numbers and for infinities; NaN gives false.
        return Math.floor(value) == value;
    }

    /**
     * Judges whether a field looks like a record identifier.
     *
     * 1. This field's storage type is integer.
     * 2. This field's values are evenly spaced and each value appears once.
     *
     * The second criterion is checked with uniStat (mean and variance compared with those of
     * an evenly spaced sequence between min and max) and with binList (each run of adjacent
     * bins covers as many evenly spaced values as its total weight).
     */
    public static boolean isRecordID(VariableStorage storage, ScaBinList binList, ScaUniStat uniStat) {
        boolean result = false;

        if(storage != VariableStorage.Integer || MissingValue.isMissing(uniStat.getVariance())) {
            return false;
        }

        // k is the step of N evenly spaced values from min to max, e.g. min 1, max 10, N 10 gives
        // k = 1.
        double N = uniStat.getWeight();
        double k = (uniStat.getMax() - uniStat.getMin()) / (N - 1);

        //step 1: judge field statistics [mean, variance] information.
        double estimatedIDMean = (uniStat.getMax() + uniStat.getMin()) / 2;
        // Sample variance of N values spaced k apart; for 1..10 this is 10 * 11 / 12 ≈ 9.17, with
        // mean 5.5.
        double estimatedIDVariance = k * k * N * (N + 1) / 12;
        if(MathFun.compareDoubles(uniStat.getMean(), estimatedIDMean) != 0 ||
                MathFun.compareDoubles(uniStat.getVariance(), estimatedIDVariance) != 0) {
            return false;
        }

        //step 2: each bin is disjoint continuous integer set, and its statistics information follows ID field's statistics style.
        int i = 0;
        // Each pass handles bin i alone or a run i..j of bins whose lower end equals the previous
        // upper end; a failed check breaks out with i below the size, leaving the result false.
        while(i < binList.size()) {
            ScaBin iBin = binList.get(i);

            int j;
            // j stops at the last bin of the run of touching bins that starts at i.
            for(j = i; j < binList.size() - 1; j++) {
                if(MathFun.compareDoubles(binList.get(j + 1).getLower(), binList.get(j).getUpper()) != 0) {
                    break;
                }
            }

            if(j == i) {
                //This bin is disjoint set.
                double estBinMean = (iBin.getUpper() + iBin.getLower()) / 2;

                // An isolated bin must have its midpoint as mean and a width in steps equal to its
                // weight minus one, e.g. lower 4, upper 6, k 1, weight 3 gives 2 == 2.
                if(MathFun.compareDoubles(estBinMean, iBin.getMean()) != 0 ||
                        MathFun.compareDoubles((iBin.getUpper() - iBin.getLower()) / k, iBin.getWeight() - 1) != 0) {
                    break;
                }

                i++;
            } else {
                //To avoid precision problem, just infer that the bins inferred in step 1 is disjoint set,
                //all we need to check is that each bin contains distinct and continuous integer values.
                double sBinLower = binList.get(i).getLower();
                double sBinUpper = binList.get(j).getUpper();
                double sBinWeight = 0;

                for(int m = i; m <= j; m++) {
                    sBinWeight += binList.get(m).getWeight();
                }

                // A run of touching bins is checked as one span: span / k must equal total weight
                // minus one.
                if(MathFun.compareDoubles((sBinUpper - sBinLower) / k, sBinWeight - 1) != 0) {
                    break;
                }

                i = j + 1;
            }
        }

        //all bins match this rule.
        if(i == binList.size()) {
            result = true;
        }


        return result;
    }

    public static boolean isRecordID(List<Double> distributions, long totalCount, int threshold) {
        boolean result = false;

        int ND = getNonZeroCount(distributions);
        // Passes when at least threshold categories carry weight, or when every record has its own
        // category.
        if (ND >= threshold || ND == totalCount) {
            result = true;
        }

        return result;
    }

    private static int getNonZeroCount(List<Double> distributions) {
        int result = 0;

        for (Double d : distributions) {
            // Weights at or below 1e-14 are treated as absent.
            if (d > 1e-14) {
                result++;
            }
        }

        return result;
    }
}
