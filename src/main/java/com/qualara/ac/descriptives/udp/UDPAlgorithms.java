/*
 * Derives transformation rules from summaries of one variable's distribution. These are
 * equal-frequency cut points from percentiles, a blank check on categorical string values, a
 * zero-inflation test on bin weights, duration units for dates and times, boxplot outlier fences
 * with estimated outlier counts, and a display time interval for date and time variables. The rule
 * methods read their thresholds from the UDPSettings held by the instance, except
 * getTimeVarTransRule, which takes its own settings argument. The time interval search builds an
 * ascending table of 37 candidate intervals and picks a starting index from the value range. It
 * then relabels every bin at neighbouring intervals through setNewTIBin and getDateTimeDisplay,
 * keeping the interval whose count of distinct labels stays within the target bin count.
 * setNewTIBin empties and refills two caller-owned lists on every call, so after any call they
 * hold only the labels of the last interval tried.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.actimeseries.datetime.DateTimeHelper;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.ac.descriptives.transformationrules.OutlierRule;
import com.qualara.ac.descriptives.transformationrules.TimeIntervalThreshold;
import com.qualara.ac.descriptives.transformationrules.TimeVarTransRule;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The UDPAlgorithms class contains the algorithms used to specify transformation rules
 * for certain distributions, such as equal frequency binning cut points, zero inflation
 * detection, date/time duration and time interval rules, and outlier handling rules.
 */
public class UDPAlgorithms {

    /**
     * Source of the thresholds read by the rule methods; getTimeVarTransRule and its static
     * helpers use a settings argument instead.
     */
    private UDPSettings udpSettings;
    /**
     * Zero tolerance handed to removePossibleEmptyBins in handleEFBinning.
     */
    private static final double BINNING_TOL = 0.0;
    
    /**
     * A constructor of the class   
     * @param udpSettings Provides settings for specifying various transformation rules
     */
    public UDPAlgorithms(final UDPSettings udpSettings) {
        this.udpSettings = udpSettings;
    }
    
    /**
     * Calculates the cut points for the equal frequency binning.
     * @param percentiles All the percentiles needed to calculate the number of cut points
     * @param maxValue Max value from the distribution
     * @param maxDecimalNum Max decimal numbers, from raw data, needed to align the cut point
     * @return BinningRule containing all binning bin cut points
     */
    public BinningRule handleEFBinning(
                    final PercentileList percentiles, 
                    final double maxValue, 
                    int maxDecimalNum) {
        BinningRule cutPoints = new BinningRule();
        
        // Only the percentages chosen for equal-frequency binning are taken from the full
        // percentile list, and each chosen percentile value becomes one candidate cut point.
        PercentileList percts = percentiles.getPercentiles(
                        udpSettings.getPercentages4EFBinning());

        for (Percentile perct: percts) {
            // A maxDecimalNum of -1 means no decimal count is known, so the raw percentile value
            // is kept; any other value aligns the cut point to that many decimals through
            // DEUtility.
            if (maxDecimalNum == -1) {
                cutPoints.add(perct.getValue());
            } else {
                cutPoints.add(DEUtility.alignCutPoints(perct.getValue(), maxDecimalNum));
            }
        }
        
        // Percentiles often coincide on discrete or heavy data, for example the 25th and 50th both
        // at 3.0, so duplicates are dropped first; then cut points that would leave a bin empty
        // against maxValue are removed with zero tolerance.
        cutPoints.removeRepeatedValues();
        cutPoints.removePossibleEmptyBins(maxValue, BINNING_TOL);
        
        return cutPoints;
        
    }
    
    
    /**
     * Checks if there're leading or trailing blanks in the categorical values
     * @param encoder Encoder of the input categorical variable
     * @return True if there's any leading or trailing blank
     */
    public boolean hasTrailingBlanks(final Encoder encoder) {
        boolean result = false;
        
        // Only categorical encoders are scanned, so any other encoder type yields false;
        // categories are decoded by index from 0 to numCats - 1.
        if (encoder.getEncoderType() == EncoderType.Categorical) {
            int numCats = encoder.getNumOfCategories();
            for (int i = 0; i < numCats; i++) {
                DataVal dataVal = encoder.decode(i);
                DataVal.DataType dataType = dataVal.getDataType();
                // Non-string category values cannot carry blanks and are skipped.
                if (dataType == DataVal.DataType.STRING) {
                    String strVal = ((StringVal) dataVal).getVal();
                    // The trim type from settings decides which blanks count, and the scan stops
                    // at the first category that has them.
                    if (DEUtility.hasBlanks(strVal, udpSettings.getTrimType())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Checks if a scale binlist follows a zero inflation pattern
     * @param binList ScaBinList that needed to be checked for a zero inflation 
     * @return True if it's zero-inflated, false otherwise
     */
    public boolean isZeroInflated(ScaBinList binList) {
        boolean result = false;
        // Needs more bins than the distinct-value threshold; with fewer bins the result is false
        // and no statistics are computed.
        if (binList.size() > udpSettings.getDiffNumValueThreshold()) {
            ScaBin firstBin = binList.get(0);
            // The first bin must hold a single value within 1e-14 of zero, so a distribution whose
            // lowest value is not zero never qualifies.
            if (firstBin.containOneValue() && 
                            Math.abs(firstBin.getLower()) < 1e-14) {
                Tuple2<Double, Double> tuple2 = calcMeanVarianceOfBinList(binList);
                double meanW = tuple2.first;
                double stdDev = tuple2.second;
                // The test is a z-score of the zero bin's weight against all bin weights, itself
                // included. Example: weights 10, 2 and 3 give mean 5 and sample deviation sqrt(38
                // / 2), about 4.36, so z is about 1.15 and the result is true only if the settings
                // threshold is below that.
                if ((firstBin.getWeight() - meanW) / stdDev 
                                > udpSettings.getZeroInflationThreashold()) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * Calculates the date duration transformation rule
     * @param min The minimum for the input distribution
     * @param max The maximum for the input distribution
     * @return DateTimeRule containing the duration transformation rule
     */
    public DateTimeRule getDateTransRule(double min, double max) {
        DateTimeRule.BestDuration bestDuration = null;
        double referDate = udpSettings.getReferenceDate();
        double divisorValue = 0;
        // The unit follows the larger absolute bound, so a range of -40 to 10 uses 40 and picks
        // MONTH. Under 31 picks DAY with divisor 1, under 366 picks MONTH with 30.4375 (365.25 /
        // 12), and anything larger picks YEAR with 365.25; the reference date from settings is
        // passed into the rule.
        double maxABS = Math.max(Math.abs(min), Math.abs(max));
        if (maxABS < 31) {
            bestDuration = DateTimeRule.BestDuration.DAY;
            divisorValue = 1.0;
        } else if (maxABS < 366) {
            bestDuration = DateTimeRule.BestDuration.MONTH;
            divisorValue = 30.4375;
        } else {
            bestDuration = DateTimeRule.BestDuration.YEAR;
            divisorValue = 365.25;
        }
        
        return new DateTimeRule(bestDuration, referDate, divisorValue);
    }
    
    /**
     * Calculates the time interval transformation rule for a date or time variable
     * @param settings Provides the number of bins to aim for
     * @param varStorage Storage of the input variable
     * @param min The minimum for the input distribution
     * @param max The maximum for the input distribution
     * @param binList Distribution of the input variable
     * @return TimeVarTransRule containing the chosen time interval and its distinct values
     */
    public TimeVarTransRule getTimeVarTransRule(UDPSettings settings, VariableStorage varStorage,
            double min, double max, ScaBinList binList) {
        // N is the target count of distinct labels and comes from the settings argument, as does
        // the threshold table built from it.
        int N = settings.getTransTimeBinCount();
        List<TimeIntervalThreshold> tiThreshold = getTimeIntervalThreshold(settings);
        // tiIndex is the finest interval whose N-label span reaches the range, or a calendar-based
        // month or year index for long ranges.
        int tiIndex = findTheIndexOfNestestTI(settings, tiThreshold, min, max);
        String finalTimeInterval = null;
        int finalTimeIndex = -1;
        String curTimeInterval = null;
        List<String> newBinList = new ArrayList<String>();
        List<Double> distValList = new ArrayList<Double>();

        // At either end of the table there is no neighbour on one side, so the end interval is
        // used as is, index 0 for second and the last index for century.
        if (tiIndex <= 0) {
            finalTimeInterval = tiThreshold.get(0).getTimeInterval();
            finalTimeIndex = 0;
            setNewTIBin(newBinList, distValList, finalTimeInterval, 0, binList, varStorage);
        } else if (tiIndex >= tiThreshold.size() - 1) {
            finalTimeInterval = tiThreshold.get(tiThreshold.size() - 1).getTimeInterval();
            finalTimeIndex = tiThreshold.size() - 1;
            setNewTIBin(newBinList, distValList, finalTimeInterval,
                    tiThreshold.size() - 1, binList, varStorage);
        } else if (tiIndex == 19 && varStorage == VariableStorage.Date) {
            // dates cannot be split into intervals finer than a day
            finalTimeInterval = tiThreshold.get(19).getTimeInterval();
            finalTimeIndex = 19;
            setNewTIBin(newBinList, distValList, finalTimeInterval, finalTimeIndex, binList, varStorage);
            // When daily labels exceed N, findTheGreaterTimeInterval steps coarser; its labels are
            // not kept, so the lists are rebuilt at the chosen index just below.
            if (newBinList.size() > N) {
                finalTimeIndex = findTheGreaterTimeInterval(
                        tiThreshold, settings, finalTimeIndex, binList, varStorage);
            }
            finalTimeInterval = tiThreshold.get(finalTimeIndex).getTimeInterval();
            setNewTIBin(newBinList, distValList, finalTimeInterval, finalTimeIndex, binList, varStorage);
        } else {
            // General case: label the bins one step finer (tiIndex - 1) and then at tiIndex,
            // keeping both distinct-label counts.
            int curTIIndex = tiIndex - 1;
            curTimeInterval = tiThreshold.get(curTIIndex).getTimeInterval();
            setNewTIBin(newBinList, distValList, curTimeInterval, curTIIndex, binList, varStorage);
            int nonNullBins = newBinList.size();

            finalTimeInterval = tiThreshold.get(tiIndex).getTimeInterval();
            setNewTIBin(newBinList, distValList, finalTimeInterval, tiIndex, binList, varStorage);
            int fNonNullBins = newBinList.size();

            // If the finer interval already exceeds N while tiIndex fits, neither branch runs:
            // tiIndex is the answer and the lists already hold its labels.
            if (nonNullBins <= N || fNonNullBins > N) {
                // Both fit, so keep stepping finer until the count passes N, then take one step
                // back. Example with N = 10: counts 8 at tiIndex - 1, 9 at tiIndex - 2 and 15 at
                // tiIndex - 3 end the loop at tiIndex - 3, and tiIndex - 2 is chosen.
                if (fNonNullBins <= N) {
                    // step to finer intervals while the bin count stays within N
                    while (nonNullBins <= N) {
                        // Dates stop at day: any index below 19 is forced to 18 so that the final
                        // index is 19. Other storage stops at second by forcing -1, which makes
                        // the final index 0.
                        if (varStorage == VariableStorage.Date) {
                            if (curTIIndex < 19) {
                                curTIIndex = 18;
                                break;
                            }
                        } else if (curTIIndex <= 0) {
                            curTIIndex = -1;
                            break;
                        }
                        curTIIndex = curTIIndex - 1;
                        curTimeInterval = tiThreshold.get(curTIIndex).getTimeInterval();
                        setNewTIBin(newBinList, distValList, curTimeInterval, curTIIndex, binList, varStorage);
                        nonNullBins = newBinList.size();
                    }
                    // After the loop the lists hold the overflowing finer labels, so they are
                    // rebuilt at the chosen coarser index.
                    finalTimeInterval = tiThreshold.get(curTIIndex + 1).getTimeInterval();
                    finalTimeIndex = curTIIndex + 1;
                    setNewTIBin(newBinList, distValList, finalTimeInterval,
                            curTIIndex + 1, binList, varStorage);
                } else {
                    // Here tiIndex itself gives more than N labels, so the search moves coarser,
                    // starting from tiIndex + 1.
                    finalTimeIndex = findTheGreaterTimeInterval(
                            tiThreshold, settings, tiIndex, binList, varStorage);
                    finalTimeInterval = tiThreshold.get(finalTimeIndex).getTimeInterval();
                    setNewTIBin(newBinList, distValList, finalTimeInterval, finalTimeIndex, binList, varStorage);
                }
            }
        }

        // The rule carries the interval name, its distinct labels and each label's numeric value,
        // in the order the bins first produced them.
        return new TimeVarTransRule(finalTimeInterval, newBinList, distValList);
    }
    
    /**
     * Calculates the time duration transformation rule
     * @param max The maximum for the input distribution
     * @return DateTimeRule containing the duration transformation rule
     */
    public DateTimeRule getTimeTransRule(double max) {
        DateTimeRule.BestDuration bestDuration = null;
        double divisorValue = 0;
        double referTime = udpSettings.getReferenceTime();
        // max is compared as given, with no absolute value, unlike getDateTransRule. Under 60
        // gives SECOND with divisor 1, under 3600 gives MINUTE with 60, and anything larger gives
        // HOUR with 3600, so a max of 5400 picks HOUR.
        if (max < 60){
            bestDuration = DateTimeRule.BestDuration.SECOND;
            divisorValue = 1.0;
        } else if (max < 3600){
            bestDuration = DateTimeRule.BestDuration.MINUTE;
            divisorValue = 60.0;
        } else {
            bestDuration = DateTimeRule.BestDuration.HOUR;
            divisorValue = 3600.0;
        }
        
        return new DateTimeRule(bestDuration, referTime, divisorValue);
    }
    
    /**
     * Calculates outlier handling transformation rule based on the boxplot.
     * @param quartile1 The first quartile of a distribution 
     * @param quartile3 The third quartile of a distribution
     * @return OutlierRule containing specified outlier cut points
     */
    public OutlierRule getOutlierTransRule(double quartile1, double quartile3){
        double k = udpSettings.getkToControlBoxplotRange();
        // Boxplot fences: the interquartile range is scaled by k from settings, then subtracted
        // from Q1 and added to Q3. Example: Q1 10, Q3 20 and k 1.5 give fences -5 and 35; the
        // handling method from settings goes into the rule with them.
        double outlierThreshold = k * (quartile3 - quartile1);
        double lowerBound = quartile1 - outlierThreshold;
        double upperBound = quartile3 + outlierThreshold;
        OutlierRule rule = new OutlierRule(udpSettings.getOutlierHandlingMethod(), lowerBound, upperBound);
        return rule;
    }

    /**
     * Calculates the numbers of outliers following the specified rule. 
     * @param binList Distribution of the input variable
     * @param rule Outlier rule providing the lower and upper bounds
     * @return The lower and the upper outlier counts
     */
    public Tuple2<Outlier, Outlier> getOutlierCounts(
            final ScaBinList binList, final OutlierRule rule) {

        // Counts are estimated from bins, not raw values. The low pass walks from the first bin
        // and the high pass from the last, so both rely on bins in ascending order, and each pass
        // stops at the first bin lying wholly inside its fence.
        double lowerOutlier = rule.getLowerBound();
        double upperOutlier = rule.getUpperBound();

        // lowLow is the lower bound for low outlier count
        // lowUpp is the upper bound for low outlier count
        double lowCount = 0, lowLow = 0, lowUpp = 0;

        for (ScaBin bin : binList) {
            double weight = bin.getWeight();

            // A bin entirely below the lower fence adds its whole weight, and both bounds collapse
            // onto the exact running count.
            if (bin.getUpper() < lowerOutlier) {
                lowCount += weight;
                lowLow = lowCount;
                lowUpp = lowCount;

            } else if (bin.getUpper() >= lowerOutlier 
                    && bin.getLower() < lowerOutlier) {

                // If it contains only 1 divided value
                if (Math.abs(bin.getWeight() - 2) < 1e-14) { // It has to be an integer
                    // This bin is taken to hold exactly one value below the fence, so the count
                    // stays exact.
                    lowCount += 1;
                    lowLow = lowCount;
                    lowUpp = lowCount;
                } else {

                    // Bound for the lower outlier
                    lowLow = lowCount;
                    // Otherwise the split is uncertain: lowLow keeps the count before this bin and
                    // lowUpp allows up to weight - 1 more, while lowCount adds a floored linear
                    // share. Example: a bin from 0 to 10 with weight 11, fence 4 and 5 already
                    // counted gives lowUpp 15 and lowCount 5 + floor(4 * 10 / 10) = 9. The
                    // straddle test guarantees upper > lower, so the division is finite.
                    lowUpp = lowCount + weight - 1;

                    // Number of values with the interval (lower, lowerOutlier)
                    lowCount += Math.floor(
                            (lowerOutlier - bin.getLower()) * (weight - 1)
                            / (bin.getUpper() - bin.getLower()));
                }
            } else {
                // Both ends of this bin are at or above the lower fence, and so are all later bins
                // in ascending order.
                break;
            }
        }

        Outlier lowOutlierCount = 
            new Outlier(lowerOutlier, lowCount, lowLow, lowUpp);

        double uppCount = 0, uppLow = 0, uppUpp = 0;
        // Mirror pass from the last bin down. A bin counts fully only when its lower end exceeds
        // the upper fence, and a straddling bin needs upper > fence >= lower, which again keeps
        // the divisor positive.
        for (int i = binList.size() - 1; i >= 0; i--) {
            ScaBin bin = binList.get(i);
            double weight = bin.getWeight();
            if (bin.getLower() > upperOutlier) {
                uppCount += weight;
                uppLow = uppCount;
                uppUpp = uppCount;
            } else if (bin.getUpper() > upperOutlier && bin.getLower() <= upperOutlier) {
                if (Math.abs(bin.getWeight() - 2) < 1e-14) { // It has to be an integer
                    uppCount += 1;
                    uppLow = uppCount;
                    uppUpp = uppCount;
                } else {
                    // Bound for the upper outlier
                    uppLow = uppCount;
                    // Same bounds as the low side; the added count is the floored share of weight
                    // - 1 lying between the fence and the bin's upper end.
                    uppUpp = uppCount + weight - 1;

                    // Number of values with the interval (upperOutlier, upper)
                    uppCount += Math.floor((bin.getUpper() - upperOutlier) * (weight - 1) / (bin.getUpper() - bin.getLower()));
                }
            } else {
                // Both ends of this bin are at or below the upper fence, so no earlier bin can
                // hold upper outliers.
                break;
            }
        }

        Outlier uppOutlierCount = 
            new Outlier(upperOutlier, uppCount, uppLow, uppUpp);

        return new Tuple2<Outlier, Outlier>(lowOutlierCount, uppOutlierCount);
    }

    /**
     * Calculates the mean and standard deviation of the bin weights of a binlist distribution
     * @param binList Distribution of the input variable
     * @return The mean and the standard deviation of the bin weights
     */
    Tuple2<Double, Double> calcMeanVarianceOfBinList(ScaBinList binList) {
        double sum = 0;
        for (ScaBin bin: binList) {
            sum += bin.getWeight();
        }

        // ignore the case that binList.size() == 1, as it won't happen
        double N = binList.size();

        // Mean of the bin weights, with each bin counting once regardless of its width.
        double meanW = sum / N;

        double m2 = 0;
        for (ScaBin bin: binList) {
            m2 += Math.pow(bin.getWeight() - meanW, 2);
        }

        // Sample standard deviation: the squared deviations are divided by N - 1, as in the
        // isZeroInflated example, where 38 / 2 is used.
        double stdDev = Math.sqrt(m2 / (N - 1));

        return new Tuple2<Double, Double>(meanW, stdDev);

    }
    
    
    /**
     * Ranges are in seconds, the unit of the threshold table. Ranges up to the two-week threshold
     * use a binary search for the finest interval whose threshold is at least the range. Longer
     * ranges are classified by counting calendar months and years between the endpoints.
     */
    private static int findTheIndexOfNestestTI
                    (UDPSettings settings,
                    List<TimeIntervalThreshold> tiThresholdList, 
                    double startTime, double endTime) {

        double timeRange = endTime - startTime;
        int index = -1;
        int N = settings.getTransTimeBinCount();
        // 14 * N * 86400 equals the 2_weeks threshold (index 23), so the search result stays
        // between 0 and 24.
        double threshold = 14.0 * N * 86400;
        if (timeRange <= threshold) {
            // The key's name is ignored and only thresholds are compared, which needs the table in
            // ascending order.
            index = Collections.binarySearch(tiThresholdList, 
                            new TimeIntervalThreshold("a", timeRange),
                            new Comparator<TimeIntervalThreshold>() {
                                @Override
                                public int compare(TimeIntervalThreshold o1,
                                                TimeIntervalThreshold o2) {
                                    if (o1.getThreshold() < o2.getThreshold()) {
                                        return -1;
                                    } else if (o1.getThreshold() > o2.getThreshold()) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                }
            
            });
            
            // A miss returns -(insertion point) - 1, and converting back gives the first threshold
            // above the range. Example with N = 10: a range of 500 falls between 300 (30_seconds)
            // and 600 (minute), giving -8 and then index 7.
            if (index < 0) {
                index = (-index) - 1;
            }
            // A range exactly equal to a threshold moves one step coarser, so a range of 600 with
            // N = 10 gives index 8.
            if (timeRange == tiThresholdList.get(index).getThreshold()) {
                index++;
            }


        } else {
            TimeFuns timeFun = new TimeFuns();

            timeFun.setTime(startTime);
            int startYear = timeFun.getYear();
            int startMonth = timeFun.getMonth() + 1;

            timeFun.setTime(endTime);
            int endYear = timeFun.getYear();
            int endMonth = timeFun.getMonth() + 1;

            // Calendar months touched, counted inclusively. January of one year through December
            // of the next gives 24, which with N = 10 exceeds 2N but not 3N and picks index 26
            // (quarter).
            int diffMonth = (endYear - startYear) * 12 + (endMonth - startMonth) + 1;

            // diffMonth < k * N + 1 means at most k * N months, so k-month intervals yield at most
            // N labels.
            if (diffMonth < N + 1) {
                index = 24;// month
            } else if (diffMonth < 2 * N + 1) {

                index = 25;// 2 month
            } else if (diffMonth < 3 * N + 1) {

                index = 26;// quarter
            } else if (diffMonth < 6 * N + 1) {
                index = 27;// 6 months
            } else {
                // Beyond 6N months, calendar years are counted inclusively with the same rule,
                // ending at index 36 (century).
                int diffYear = endYear - startYear + 1;
                if (diffYear < N + 1) {
                    index = 28;// year
                } else if (diffYear < 2 * N + 1) {
                    index = 29;// 2 years
                } else if (diffYear < 3 * N + 1) {
                    index = 30;// 3 years;
                } else if (diffYear < 5 * N + 1) {
                    index = 31;// 5 years;
                } else if (diffYear < 10 * N + 1) {
                    index = 32;// decade
                } else if (diffYear < 20 * N + 1) {
                    index = 33;// 2 decades
                } else if (diffYear < 30 * N + 1) {
                    index = 34;// 3 decades
                } else if (diffYear < 50 * N + 1) {
                    index = 35;// 5 decades;
                } else {
                    index = 36;// century;
                }
            }
        }
        return index;
    }
    
    /**
     * Relabels every bin at one interval. Both lists are emptied first, then each bin's lower end
     * is turned into a label and a numeric value, and so is its upper end when the bin's weight
     * exceeds 1.
     */
    private static void setNewTIBin(
                    List<String> distValueNameList, 
                    List<Double> distValueList,
                    String timeInterval,
                    int tiIndex,
                    ScaBinList binList,
                    VariableStorage storage) {

        if (!distValueNameList.isEmpty()) {
            distValueNameList.clear();
        }

        if (!distValueList.isEmpty()) {
            distValueList.clear();
        }

        int size = binList.size();
        for (int i = 0; i < size; i++) {
            ScaBin bin = binList.get(i);
            int count = (int) bin.getWeight();
            double lowValue = bin.getLower();
            double upValue = bin.getUpper();
            // The first bin's lower end anchors day-based and year-based grouping, so every label
            // is counted from the start of the distribution.
            double startTime = binList.get(0).getLower();

            // Date values are multiplied by 86400 to put them on the same seconds scale as time
            // values and the thresholds.
            if (storage.equals(VariableStorage.Date)) {
                lowValue = lowValue * 86400;
                upValue = upValue * 86400;
                startTime = startTime * 86400;
            }
            // Indices 0, 7, 14, 19, 24 and 28 are the single units second, minute, hour, day,
            // month and year, whose names pass straight through with gap 1.
            if (tiIndex == 0 || tiIndex == 7 || tiIndex == 14
                    || tiIndex == 19 || tiIndex == 24 || tiIndex == 28) {
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, timeInterval, 1, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(upValue, startTime,
                            timeInterval, 1, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex == 22) {
                // week (22) is 7 days counted from the first bin's start rather than from calendar
                // weeks; 2_weeks (23) below uses 14 days the same way.
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "day", 7, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "day", 7, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex == 23) {
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "day", 14, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "day", 14, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex == 26) {
                // quarter (26) is handled as 3 months, which getDateTimeDisplay maps to Q1 through
                // Q4.
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "month", 3, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "month", 3, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex == 32) {
                // decade (32) is 10 years.
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "year", 10, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "year", 10, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex > 32 && tiIndex < 36) {
                // 2_decades, 3_decades and 5_decades (33 to 35) take the leading number from the
                // name and multiply it by 10 years, so 3_decades gives 30.
                Tuple2<String, Integer> gapInterval = 
                    parseGapInterval(timeInterval);
                if (gapInterval == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "year", 
                        gapInterval.second * 10, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "year", 
                            gapInterval.second * 10, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else if (tiIndex == 36) {
                // century (36) is 100 years.
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, "year", 100, storage);
                updateDistValueList(distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, startTime, "year", 100, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            } else {
                // Remaining names have the number_units form, so 5_minutes gives unit minute with
                // gap 5; a name without an underscore raises an internal error.
                Tuple2<String, Integer> gapInterval = 
                    parseGapInterval(timeInterval);
                if (gapInterval == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                Tuple2<String, Double> dispVal = getDateTimeDisplay(
                        lowValue, startTime, 
                        gapInterval.first, gapInterval.second, storage);
                updateDistValueList(
                        distValueNameList, distValueList, dispVal);
                if (count > 1) {
                    dispVal = getDateTimeDisplay(
                            upValue, 
                            startTime, gapInterval.first, 
                            gapInterval.second, storage);
                    updateDistValueList(
                            distValueNameList, distValueList, dispVal);
                }
            }
        }

    }

    /**
     * Keeps the two lists parallel: a label already present is skipped together with its value, so
     * the first bin that produces a label fixes its numeric value.
     */
    private static void updateDistValueList(List<String> distValueNameList,
            List<Double> distValueList, Tuple2<String, Double> dispVal) {
        // if distDateTimeString is not in the distValueNameList, 
        // add it into the list.
        if (!distValueNameList.contains(dispVal.first)) {
            distValueNameList.add(dispVal.first);
            distValueList.add(dispVal.second);
        }
    }

    /**
     * Splits a name at its first underscore into a leading integer and the unit with its last
     * character removed, so 10_minutes gives (minute, 10) and 6_hours gives (hour, 6). A name with
     * no underscore returns null.
     */
    private static Tuple2<String, Integer> parseGapInterval(String timeInterval) {
        
        Tuple2<String, Integer> gapInterval = null;
        if (!timeInterval.contains("_")) {
            return null;
        }
        int lastIndex = -1;
        for (int i = 0; i < timeInterval.length(); i++) {
            if (timeInterval.charAt(i) == '_') {
                lastIndex = i;
                break;
            }
        }

        int gap = Integer.valueOf(timeInterval.substring(0, lastIndex+1-1));

        String interval = timeInterval.substring(lastIndex + 1, timeInterval.length()-1);
        
        gapInterval = new Tuple2<String, Integer>(interval, gap);
        return gapInterval;
    }
    
    /**
     * Maps one time value to the label of the interval containing it, plus that interval's start
     * as a number. The value is split into calendar fields once, and each unit branch rounds one
     * field down to a multiple of gap.
     */
    private static Tuple2<String, Double> getDateTimeDisplay(
            double time, double startTime, 
            String interval, int gap, VariableStorage storage) {
        
        String display = null;
        double timeVar = MissingValue.getMissing();

        TimeFuns timeFun = new TimeFuns();

        timeFun.setTime(time);

        int year = timeFun.getYear();
        // getMonth is shifted to 1 through 12 for display and shifted back with month - 1 whenever
        // getTime is called.
        int month = timeFun.getMonth() + 1;
        int day = timeFun.getDayOfMonth();
        int hour = timeFun.getHourOfDay();
        int minute = timeFun.getMinute();
        int second = timeFun.getSecond();

        if (interval.equals("second")) {
            // Example: second 47 with gap 5 becomes 45. Time storage shows only the clock and puts
            // the value on the fixed day passed to getTime, while other storage shows the full
            // date.
            second = second - second % gap;
            if (storage.equals(VariableStorage.Time)) {
                display = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(second);
                timeVar = timeFun.getTime(1970, 0, 1, hour, minute, second);
            } else {
                display = year + "/" + unitFormat(month) + "/"
                        + unitFormat(day) + " " + unitFormat(hour) + ":"
                        + unitFormat(minute) + ":" + unitFormat(second);
                timeVar = timeFun.getTime(year, month - 1, day, hour, minute,
                        second);
            }
        } else if (interval.equals("minute")) {
            minute = minute - minute % gap;
            if (storage.equals(VariableStorage.Time)) {
                display = unitFormat(hour) + ":" + unitFormat(minute);
                timeVar = timeFun.getTime(1970, 0, 1, hour, minute, 0);
            } else {
                display = year + "/" + unitFormat(month) + "/"
                        + unitFormat(day) + " " + unitFormat(hour) + ":"
                        + unitFormat(minute);
                timeVar = timeFun.getTime(year, month - 1, day, hour, minute, 0);
            }
        } else if (interval.equals("hour")) {
            // A 12-hour gap splits each day into AM and PM halves starting at hours 0 and 12,
            // always shown with the date.
            if (gap == 12) {
                if (hour >= 12) {
                    display = year + "/" + unitFormat(month) + "/"
                            + unitFormat(day) + " PM";
                    timeVar = timeFun.getTime(year, month - 1, day, 12, 0, 0);
                } else {
                    display = year + "/" + unitFormat(month) + "/"
                            + unitFormat(day) + " AM";
                    timeVar = timeFun.getTime(year, month - 1, day, 0, 0, 0);
                }
            } else {
                // Other hour gaps round down, so hour 17 with gap 6 gives 12, shown as 12:00 for
                // Time storage.
                hour = hour - hour % gap;
                if (storage.equals(VariableStorage.Time)) {
                    display = hour + ":00";
                    timeVar = timeFun.getTime(1970, 0, 1, hour, 0, 0);
                } else {
                    display = year + "/" + unitFormat(month) + "/"
                            + unitFormat(day) + " " + unitFormat(hour) + ":00";
                    timeVar = timeFun.getTime(year, month - 1, day, hour, 0, 0);
                }
            }
        } else if (interval.equals("day")) {
            // Days are counted from startTime, not from calendar boundaries, and % works on
            // fractions: 10.5 days with gap 7 leaves 3.5, so the label is the start plus 7 days.
            double diffDay = (time - startTime) / 86400;
            diffDay = diffDay - diffDay % gap;
            double curTime = startTime + diffDay * 86400;
            timeFun.setTime(curTime);

            year = timeFun.getYear();
            month = timeFun.getMonth() + 1;
            day = timeFun.getDayOfMonth();

            display = year + "/" + unitFormat(month) + "/" + unitFormat(day);
            timeVar = timeFun.getTime(year, month - 1, day, 0, 0, 0);

        } else if (interval.equals("month")) {
            // gap 3 maps months 1-3, 4-6, 7-9 and 10-12 to quarters, and gap 6 maps months 1-6 and
            // 7-12 to halves; each value is the first day of its group.
            if (gap == 3) {
                if (month < 4) {
                    display = year + " Q1";
                    timeVar = timeFun.getTime(year, 0, 1, 0, 0, 0);
                } else if (month < 7) {
                    display = year + " Q2";
                    timeVar = timeFun.getTime(year, 3, 1, 0, 0, 0);
                } else if (month < 10) {
                    display = year + " Q3";
                    timeVar = timeFun.getTime(year, 6, 1, 0, 0, 0);
                } else {
                    display = year + " Q4";
                    timeVar = timeFun.getTime(year, 9, 1, 0, 0, 0);
                }
            } else if (gap == 6) {
                if (month <= 6) {
                    display = year + " 1H";
                    timeVar = timeFun.getTime(year, 0, 1, 0, 0, 0);
                } else {
                    display = year + " 2H";
                    timeVar = timeFun.getTime(year, 6, 1, 0, 0, 0);
                }
            } else if (gap == 2) {
                // gap 2 pairs months from January using a zero-based month. April is 3, rounded
                // down to 2 and shown as 03, so March and April share a label.
                month = month - 1;
                month = month - month % gap;
                display = year + "/" + unitFormat(month + 1);
                timeVar = timeFun.getTime(year, month, 1, 0, 0, 0);
            } else {
                display = year + "/" + unitFormat(month);
                timeVar = timeFun.getTime(year, month - 1, 1, 0, 0, 0);
            }
        } else if (interval.equals("year")) {
            // Year groups are anchored on the first bin's year, snapped down to its century for
            // gaps divisible by 100 or to its decade for other gaps divisible by 10. Example:
            // start 1987 with gap 20 anchors on 1980, so 2023 becomes 2023 - 3 = 2020, shown as
            // 2020s; with gap 100 the anchor is 1900, and 2023 becomes 2000, shown as 21 century.
            timeFun.setTime(startTime);
            int startYear = timeFun.getYear();

            if (gap % 100 == 0) {
                startYear = startYear - startYear % 100;
            } else if (gap % 10 == 0) {
                startYear = startYear - startYear % 10;
            }
            year = year - ((year - startYear) % gap);

            if (gap == 1 || gap == 2 || gap == 3 || gap == 5) {
                display = year + "";
            } else if (gap == 100) {
                display = (year / 100 + 1) + " century";
            } else if (gap % 10 == 0) {
                display = year + "s";
            }

            try {
                String date = "";
                // The numeric value is the start of the label's year, built as a year-1-1 string
                // padded to four digits, with year 0 raised to 1. A ParseException from
                // DateTimeHelper becomes an internal ACException.
                if (year == 0)
                    year = 1;
                if (year < 10) {
                    date = "000" + year + "-1" + "-1";
                } else if (year < 100) {
                    date = "00" + year + "-1" + "-1";
                } else if (year < 1000) {
                    date = "0" + year + "-1" + "-1";
                } else {
                    date = year + "-1" + "-1";
                }
                DateTimeHelper dth = DateTimeHelper.getInstance();
                timeVar = dth.convertFromCFDate(dth.parseDate(date)) / 1000.0;

            } catch (ParseException pe) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

        }

        // An interval name matching no branch returns a null label and the missing value.
        return new Tuple2<String, Double>(display, timeVar);
    }
    
    private static String unitFormat(int i) {
        String retStr = null;
        // Zero-pads 0 through 9 to two digits, so 7 becomes 07; negative numbers and numbers of 10
        // or more are returned as plain digits.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
    
    /**
     * Builds the ascending table of 37 candidate intervals. Each threshold is the interval's
     * length in seconds times N, the range N labels of that interval cover; with N = 10, minute is
     * 600 and day is 864000. Other methods address entries by position (19 day, 24 month, 28 year,
     * 36 century), so the order must not change.
     */
    private static List<TimeIntervalThreshold> getTimeIntervalThreshold(UDPSettings settings) {
        // Average month and year lengths in days, with 30.4375 being 365.25 / 12.
        double dPerMonth = 30.4375;
        double dPerYear = 365.25;

        int N = settings.getTransTimeBinCount();
        List<TimeIntervalThreshold> tiThreshold = new ArrayList<TimeIntervalThreshold>();
        tiThreshold.add(new TimeIntervalThreshold("second", N));
        tiThreshold.add(new TimeIntervalThreshold("2_seconds", 2 * N));
        tiThreshold.add(new TimeIntervalThreshold("3_seconds", 3 * N));
        tiThreshold.add(new TimeIntervalThreshold("5_seconds", 5 * N));
        tiThreshold.add(new TimeIntervalThreshold("10_seconds", 10 * N));
        tiThreshold.add(new TimeIntervalThreshold("20_seconds", 20 * N));
        tiThreshold.add(new TimeIntervalThreshold("30_seconds", 30 * N));
        tiThreshold.add(new TimeIntervalThreshold("minute", N * 60));
        tiThreshold.add(new TimeIntervalThreshold("2_minutes", 2 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("3_minutes", 3 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("5_minutes", 5 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("10_minutes", 10 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("20_minutes", 20 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("30_minutes", 30 * N * 60));
        tiThreshold.add(new TimeIntervalThreshold("hour", N * 3600));
        tiThreshold.add(new TimeIntervalThreshold("2_hours", 2 * N * 3600));
        tiThreshold.add(new TimeIntervalThreshold("3_hours", 3 * N * 3600));
        tiThreshold.add(new TimeIntervalThreshold("6_hours", 6 * N * 3600));
        tiThreshold.add(new TimeIntervalThreshold("12_hours", 12 * N * 3600));
        tiThreshold.add(new TimeIntervalThreshold("day", N * 86400));
        tiThreshold.add(new TimeIntervalThreshold("2_days", 2 * N * 86400));
        tiThreshold.add(new TimeIntervalThreshold("3_days", 3 * N * 86400));
        tiThreshold.add(new TimeIntervalThreshold("week", 7 * N * 86400));
        tiThreshold.add(new TimeIntervalThreshold("2_weeks", 14 * N * 86400));
        tiThreshold.add(new TimeIntervalThreshold("month", N * 86400 * dPerMonth));
        tiThreshold.add(new TimeIntervalThreshold("2_months", 2 * N
                * 86400 * dPerMonth));
        tiThreshold.add(new TimeIntervalThreshold("quarter", 3 * N
                * 86400 * dPerMonth));
        tiThreshold.add(new TimeIntervalThreshold("6_months", 6 * N
                * 86400 * dPerMonth));
        tiThreshold.add(new TimeIntervalThreshold("year", N * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("2_years", 2 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("3_years", 3 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("5_years", 5 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("decade", 10 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("2_decades", 20 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("3_decades", 30 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("5_decades", 50 * N
                * 86400 * dPerYear));
        tiThreshold.add(new TimeIntervalThreshold("century", 100 * N
                * 86400 * dPerYear));

        return tiThreshold;

    }
    
    private static int findTheGreaterTimeInterval(
            List<TimeIntervalThreshold> tiThreshold, 
            UDPSettings settings, 
            int finalTimeIndex,
            ScaBinList binList,
            VariableStorage varStorage) {
        
        int N = settings.getTransTimeBinCount();

        int fIndex = -1;
        // Index 18 (12_hours) is the coarsest interval used for Time variables, so a Time search
        // already there returns at once.
        if (finalTimeIndex == 18
                && varStorage == VariableStorage.Time) {
            return finalTimeIndex;
        }

        // Starts one step coarser than finalTimeIndex and moves coarser while the distinct-label
        // count exceeds N. The labels built here are local and discarded, so callers relabel at
        // the returned index.
        int curTIIndex = finalTimeIndex + 1;
        String curTimeInterval = tiThreshold.get(curTIIndex).getTimeInterval();
        List<String> newBinList = new ArrayList<String>();
        List<Double> distValList = new ArrayList<Double>();

        setNewTIBin(newBinList, distValList, 
                curTimeInterval, curTIIndex, 
                binList, varStorage);

        int nonNullBins = newBinList.size();
        // At the cap, 18 for Time or the last entry otherwise, the cap index is returned even if
        // its labels still exceed N.
        while (nonNullBins > N) {

            if (varStorage == VariableStorage.Time) {
                if (curTIIndex >= 18) {
                    curTIIndex = 18;
                    break;
                }
            } else {
                if (curTIIndex >= tiThreshold.size() - 1) {
                    curTIIndex = tiThreshold.size() - 1;
                    break;
                }
            }

            curTIIndex = curTIIndex + 1;
            curTimeInterval = tiThreshold.get(curTIIndex).getTimeInterval();
            setNewTIBin(newBinList, distValList, curTimeInterval, curTIIndex, binList, varStorage);
            nonNullBins = newBinList.size();
        }

        // The loop ends on the first interval that fits, or on the cap, so curTIIndex is the
        // answer either way.
        fIndex = curTIIndex;

        return fIndex;
    }
}
