/*
 * Works out the time interval of clock-time samples held as seconds. detect rebuilds the shared
 * builder and minimum, then calcDeltaValues fills sampleValues and the gaps, and isRegular tries
 * to classify the smallest gap. If that fails, irregularTIDetect scans SECOND, MINUTE and HOUR by
 * density. The resulting settings then give the period, or 1 when the interval is unknown or no
 * value range exists.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.PeriodCalculateRule;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;
import com.qualara.math.MissingValue;

import java.util.List;

public class TimeTIDetector extends AbstractTimeIntervalDetector implements TimeIntervalDetector {

    /**
     * Slack added to tau so that a cV equal to tau up to rounding still passes the regularity
     * test.
     */
    private static final double TOL = 1e-14;
    private double[] sampleValues;
    /**
     * Only clock-time gaps in seconds are checked here; no calendar month or day logic applies.
     */
    private double[] deltaSec = null;
    /**
     * Stays missing when there is a single sample, since no gap exists to seed it.
     */
    private double minDeltaSec = MissingValue.getMissing();
    private PeriodCalculateRule periodRule = PeriodCalculateRule.OPT_0;
    ConvertorSettings convertorSetting = new ConvertorSettings();
    /**
     * Holds whatever isRegular or irregularTIDetect chose; detect replaces it on each call so
     * fields from an earlier run do not carry over.
     */
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();

    public TimeTIDetector(TIDetectorSettings settings) {
        super(settings);
        this.periodRule = settings.getPeriodRule();
    }

    @Override
    public TIDetectorResult detect(SamplesProvider samples, final VarList varList) {
        TIDetectorResult dectResult = new TIDetectorResult();
        builder = new ConvertorSettings.Builder();
        // Reset here as well, so a reused instance does not compare against an earlier series'
        // minimum.
        minDeltaSec = MissingValue.getMissing();
        List<TimeSample> tsSample = samples.getTimeSamples();
        sampleValues = new double[tsSample.size()]; //list to save samples value, stored in second.
        Tuple3<Double, Double, Double> params = TIDetectorUtils.calcMeanStdDev(tsSample);
        // Ratio of the second to the first statistic; for example, 5 over 100 gives 0.05. If the
        // first is zero the result is infinite or NaN, and the cV comparison in isRegular then
        // fails.
        double cV = params.second / params.first;
        double tao = TIDetectorUtils.calcTao(params, tsSample.size());
        // One gap per consecutive pair; with one sample the array is empty.
        deltaSec = new double[tsSample.size() - 1];
        calcDeltaValues(tsSample);
        // The loop stores every sample except the last, which is stored here.
        sampleValues[tsSample.size() - 1] = tsSample.get(tsSample.size() - 1).getSampleValue().getStdValue();
        boolean isRegular = isRegular(cV, tao);
        dectResult.setRegular(isRegular);
        if (!isRegular) {
            // Preset so that UNKNOWN remains when no candidate reaches the beta threshold.
            builder.setTimeInterval(TimeInterval.UNKNOWN);
            irregularTIDetect();
        }
        builder.setPeriodRule(periodRule);
        // Read only after the period rule is set, so the snapshot includes it.
        convertorSetting = builder.getSettings();
        dectResult.setIntervalResult(convertorSetting);
        if (convertorSetting.getTimeInterval().equals(TimeInterval.UNKNOWN)) {
            messageService.sendWarningMessage(ACMessages.NO_MATCH_TIMEINTERVALS);
            dectResult.setPeriod(1);
        } else if (samples.getSampleValueRange() != null) {
            // The period is derived from the range's minimum and maximum in seconds together with
            // the chosen settings.
            dectResult.setPeriod(TIDetectorUtils.getPeriod(samples.getSampleValueRange().getEachValMin().getStdValue(),
                    samples.getSampleValueRange().getEachValMax().getStdValue(),
                    convertorSetting));
        } else {
            dectResult.setPeriod(1);
        }
        // Runs last so it sees the final interval and period in the result.
        detectMetaInfo(dectResult, samples, varList);
        return dectResult;
    }

    /**
     * Gap i is the next value minus value i; for example, 0, 30, 90 gives gaps 30 and 60 with a
     * minimum of 30.
     */
    private void calcDeltaValues(List<TimeSample> tsSample) {
        for (int i = 0; i < tsSample.size() - 1; i++) {
            double t1 = tsSample.get(i).getSampleValue().getStdValue();
            double t2 = tsSample.get(i + 1).getSampleValue().getStdValue();
            sampleValues[i] = t1;
            deltaSec[i] = t2 - t1;
            if (MissingValue.isMissing(minDeltaSec)) {
                minDeltaSec = deltaSec[i];
            } else if (minDeltaSec > deltaSec[i]) {
                minDeltaSec = deltaSec[i];
            }
        }
    }

    private boolean isRegular(double cV, double tao){
        double argMaxSec = TIDetectorUtils.calcArgMax(deltaSec);
        boolean isRegularTI = false;
        // Same regularity test as for timestamps, but every whole-hour multiple, including 24 h or
        // more, maps to HOUR.
        if (minDeltaSec == argMaxSec && TIDetectorUtils.isMultiples(deltaSec, minDeltaSec) && cV < tao + TOL) {
            // Worked cases: 300 s gives MINUTE with increment 5, 7200 s gives HOUR with 2, and
            // 90000 s gives HOUR with 25.
            if (minDeltaSec >= 60 && minDeltaSec % 60 == 0 && minDeltaSec % 3600 != 0) {
                builder.setTimeInterval(TimeInterval.MINUTE);
                builder.setIncrements((int) minDeltaSec / 60);
            } else if (minDeltaSec >= 3600 && minDeltaSec % 3600 == 0) {
                builder.setTimeInterval(TimeInterval.HOUR);
                builder.setIncrements((int) minDeltaSec / 3600);
            } else if (minDeltaSec % 60 != 0) {
                builder.setTimeInterval(TimeInterval.SECOND);
                builder.setIncrements((int) minDeltaSec);
            }
            isRegularTI = true;
        }
        return isRegularTI;
    }

    private void irregularTIDetect() {

        // A percentile of the gaps at the alpha threshold, which picks the finest interval worth
        // trying.
        double deltaAlpha = TIDetectorUtils.getStdAlphaPercentile(sampleValues, TIDType.TIME, settings.getThresholdAlpha());

        TimeInterval[] timeIntervals = new TimeInterval[]{
            TimeInterval.SECOND,
            TimeInterval.MINUTE,
            TimeInterval.HOUR
        };

        int startTIIndex = 0;

        // Gaps above one hour leave the interval UNKNOWN, since only SECOND, MINUTE and HOUR are
        // candidates.
        if (deltaAlpha <= 1.0) {
            startTIIndex = 0;
        } else if (deltaAlpha <= 60.0) {
            startTIIndex = 1;
        } else if (deltaAlpha <= 3600.0) {
            startTIIndex = 2;
        } else {
            return;
        }

        // Candidates are tried from the start index towards coarser intervals; the first to reach
        // the beta density wins and ends the loop.
        for (int i = startTIIndex; i < timeIntervals.length; i++) {

            TimeInterval interval = timeIntervals[i];
            ConvertorSettings conSetting = null;

            // Both results depend only on sampleValues, so they come out the same on every
            // iteration.
            final Tuple2<Integer, DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
            // Hour info is always computed in non-hour mode, even when it is used as valid points
            // per day for HOUR.
            final Tuple2<Integer, Integer> hourInfo = getNumOfHoursAndStartHourOfDay(sampleValues, false, 1);

            if (interval == TimeInterval.HOUR) {
                conSetting = new ConvertorSettings() {
                    {
                        this.timeInterval = interval;
                        this.numOfDaysPerWeek = dayInfo.first;
                        this.startDayOfWeek = dayInfo.second;
                        this.numOfValidPointsPerDay = hourInfo.first;
                        this.startHourOfDay = hourInfo.second;
                    }
                };
            } else {
                conSetting = new ConvertorSettings() {
                    {
                        this.timeInterval = interval;
                        this.numOfDaysPerWeek = dayInfo.first;
                        this.startDayOfWeek = dayInfo.second;
                        this.numOfHoursPerDay = hourInfo.first;
                        this.startHourOfDay = hourInfo.second;
                    }
                };
            }
            // The density is measured against throwaway settings built just for this candidate.
            double density = TIDetectorUtils.getDensityOfIrreguralTV(sampleValues, interval, conSetting);
            if (density >= settings.getThresholdBeta()) {
                // Only the winning candidate's fields are copied. For HOUR the count goes into
                // valid points per day, otherwise into hours per day.
                builder.setTimeInterval(interval);
                builder.setNumOfDaysPerWeek(conSetting.getNumOfDaysPerWeek());
                builder.setStartDayOfWeek(conSetting.getStartDayOfWeek());
                if (interval == TimeInterval.HOUR) {
                    builder.setNumOfValidPointsPerDay(conSetting.getNumOfValidPointsPerDay());
                } else {
                    builder.setNumOfHoursPerDay(conSetting.getNumOfHoursPerDay());
                }
                builder.setStartHourOfDay(conSetting.getStartHourOfDay());
                break;
            }
        }
    }
}
