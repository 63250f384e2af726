/*
 * Classifies date samples as daily, weekly, monthly, quarterly or yearly, with a step, from the
 * gaps between consecutive samples in whole days and in calendar months. A series is regular when
 * its smallest gap equals what calcArgMax reports, all gaps are multiples of it and cV stays below
 * tao; day gaps are tried before month gaps. Otherwise an upward search from a starting interval
 * picks the first whose sample density reaches the beta threshold. detect must fill the per-call
 * fields through calcDeltaValues before isRegular or irregularTIDetect read them, and the chosen
 * interval then decides the period or a no-match warning.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;
import com.qualara.math.MissingValue;

import java.util.List;

public class DateTIDetector extends AbstractTimeIntervalDetector implements TimeIntervalDetector{

    /**
     * Added to tao so a cV equal to tao up to rounding still counts as regular.
     */
    private static final double TOL = 0.00000000000001d;
    /**
     * Standard values of all samples in input order, also read by the irregular search.
     */
    private double[] sampleValues;
    /**
     * Entry i holds the calendar-month gap between sample i and sample i + 1.
     */
    private double[] deltaMonth;
    /**
     * Entry i holds the whole days between sample i and sample i + 1.
     */
    private double[] deltaDay;
    /**
     * Minima start missing so that the first gap sets them.
     */
    private double minDeltaMonth = MissingValue.getMissing();
    private double minDeltaDay = MissingValue.getMissing();
    
    ConvertorSettings convertorSetting = new ConvertorSettings();
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
    /**
     * Constructor with TIDetectorSettings parameter.
     * 
     * @param settings
     *            TIDetectorSettings instance.
     */
    public DateTIDetector(TIDetectorSettings settings) {
        super(settings);
    }

    @Override
    public TIDetectorResult detect(SamplesProvider samplesProvider, VarList varList) {

        TIDetectorResult dectResult = new TIDetectorResult();
        // The builder and minima are reset because these fields otherwise keep values from an
        // earlier call on the same detector.
        builder = new ConvertorSettings.Builder();
        minDeltaMonth = MissingValue.getMissing();
        minDeltaDay = MissingValue.getMissing();
        List<TimeSample> tsSample = samplesProvider.getTimeSamples();
        sampleValues = new double[tsSample.size()];
        Tuple3<Double, Double, Double> params = TIDetectorUtils.calcMeanStdDev(tsSample);
        // Ratio of the second to the first value of the calcMeanStdDev tuple, compared with tao
        // below.
        double cV = params.second / params.first;
        double tao = TIDetectorUtils.calcTao(params, tsSample.size());
        // The gap arrays have one entry fewer than samples; a single sample leaves them empty and
        // the minima missing.
        deltaMonth = new double[tsSample.size() - 1];
        deltaDay = new double[tsSample.size() - 1];
        calcDeltaValues(tsSample);
        // The loop stores only the earlier value of each pair, so the last sample is written here.
        sampleValues[tsSample.size() - 1] = tsSample.get(tsSample.size() - 1).getSampleValue().getStdValue();
        
        // When isRegular returns true it has already set the interval on the builder; otherwise
        // UNKNOWN is set and irregularTIDetect may replace it.
        boolean isRegular = isRegular(cV, tao);
        dectResult.setRegular(isRegular);
        if (!isRegular) {
            builder.setTimeInterval(TimeInterval.UNKNOWN);
            irregularTIDetect();
        }
        convertorSetting = builder.getSettings();
        dectResult.setIntervalResult(convertorSetting);
        // UNKNOWN remains only when the irregular search found no interval with enough density.
        if (convertorSetting.getTimeInterval().equals(TimeInterval.UNKNOWN)) {
            messageService.sendWarningMessage(ACMessages.NO_MATCH_TIMEINTERVALS);
            dectResult.setPeriod(1);
        } else {
            if(samplesProvider.getSampleValueRange() != null) {
                dectResult.setPeriod(TIDetectorUtils.getPeriod(samplesProvider.getSampleValueRange().getEachValMin().getStdValue(), 
                        samplesProvider.getSampleValueRange().getEachValMax().getStdValue(), convertorSetting));
            } else {
                dectResult.setPeriod(1);
            }
        }
        detectMetaInfo(dectResult, samplesProvider, varList);
        return dectResult;
    }

    /**
     * Fills sampleValues and both gap arrays in one pass and tracks their minima. The day gap
     * divides the difference of standard values by 86400 and truncates, so the values are treated
     * as seconds.
     */
    private void calcDeltaValues(List<TimeSample> tsSample) {
       
        for (int i = 0; i < tsSample.size() - 1; i++) {
            double t1 = tsSample.get(i).getSampleValue().getStdValue();
            double t2 = tsSample.get(i + 1).getSampleValue().getStdValue();
            sampleValues[i] = t1;
            timeFuns.setTime(t1);
            double year1 = timeFuns.getYear();
            double month1 = timeFuns.getMonth();
            timeFuns.setTime(t2);
            double year2 = timeFuns.getYear();
            double month2 =timeFuns.getMonth();
            // E.g. year1 = Y, month1 = 11, year2 = Y + 1, month2 = 2 gives 12 + 2 - 11 = 3 months,
            // whatever the days of month.
            deltaMonth[i] = (year2 - year1) * 12 + month2 - month1;
            deltaDay[i] = (int) ((t2-t1) / 86400);
            if (MissingValue.isMissing(minDeltaMonth)) {
                minDeltaMonth = deltaMonth[i];
            } else if(minDeltaMonth > deltaMonth[i]) {
                minDeltaMonth = deltaMonth[i];
            }
            if (MissingValue.isMissing(minDeltaDay)) {
                minDeltaDay = deltaDay[i];
            } else if(minDeltaDay > deltaDay[i]) {
                minDeltaDay = deltaDay[i];
            }
        }
    }

    private boolean isRegular(double cV, double tao) {
        double argMaxM = TIDetectorUtils.calcArgMax(deltaMonth);
        double argMaxD = TIDetectorUtils.calcArgMax(deltaDay);
        
        // Day gaps: 1 gives DAY with step 1 plus days per week and start day, 7 gives WEEK, any
        // other value gives DAY with that step, e.g. all gaps 2 give DAY step 2.
        if( minDeltaDay == argMaxD && TIDetectorUtils.isMultiples(deltaDay, minDeltaDay) && cV < (tao + TOL)) {
            if (minDeltaDay == 1) {
                builder.setTimeInterval(TimeInterval.DAY);
                builder.setIncrements(1);
                Tuple2<Integer, DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                builder.setNumOfDaysPerWeek(dayInfo.first);
                builder.setStartDayOfWeek(dayInfo.second);
            } else if (minDeltaDay == 7) {
                builder.setTimeInterval(TimeInterval.WEEK);
            } else {
                builder.setTimeInterval(TimeInterval.DAY);
                builder.setIncrements((int)minDeltaDay);
            }
            return true;
        } else if (minDeltaMonth == argMaxM && TIDetectorUtils.isMultiples(deltaMonth, minDeltaMonth) && cV < tao +TOL) {
            if (minDeltaMonth == 1) {
                builder.setTimeInterval(TimeInterval.MONTH);
                builder.setIncrements(1);
            } else if (minDeltaMonth == 3) {
                builder.setTimeInterval(TimeInterval.QUARTER);
            } else if (minDeltaMonth >= 12 && (minDeltaMonth % 12 == 0)) {
                builder.setTimeInterval(TimeInterval.YEAR);
                builder.setIncrements((int)minDeltaMonth / 12);
            } else {
                builder.setTimeInterval(TimeInterval.MONTH);
                builder.setIncrements((int)minDeltaMonth);
            }
            return true;
        }
        
        
       return false;
    }
    
    
    

    /**
     * Picks an interval for irregular data: deltaAlpha chooses the starting interval, then each
     * interval from there to YEAR is tried until its density reaches thresholdBeta. If none does,
     * or deltaAlpha exceeds 366, the builder keeps UNKNOWN.
     */
    private void irregularTIDetect() {
        double deltaAlpha = TIDetectorUtils.getStdAlphaPercentile(sampleValues, TIDType.DATE, settings.getThresholdAlpha());
        TimeInterval[] timeIntervals = new TimeInterval[] {TimeInterval.DAY, TimeInterval.WEEK, TimeInterval.MONTH, 
                TimeInterval.QUARTER, TimeInterval.YEAR};
        int startTIIndex = 0;
        // E.g. deltaAlpha 20 fails the 1 and 7 checks and starts the search at MONTH, so DAY and
        // WEEK are never tried.
        if(deltaAlpha <= 1) {
            startTIIndex = 0;
        } else if(deltaAlpha <= 7) { // 7 days one week
            startTIIndex = 1;
        } else if(deltaAlpha <= 31) {
            startTIIndex = 2;
        } else if(deltaAlpha <= 92) {
            startTIIndex = 3;
        }  else if(deltaAlpha <= 366) {
            startTIIndex = 4;
        } else {
            return;
        }
        for(int i = startTIIndex;i < timeIntervals.length; i++) {
            final TimeInterval interval = timeIntervals[i];
            ConvertorSettings conSetting = null;
            if(interval.equals(TimeInterval.DAY)) {
                AbstractTimeIntervalDetector detector = new AbstractTimeIntervalDetector(settings);
                final Tuple2<Integer, DayOfWeek> dayInfo = detector.getNumOfDaysAndStartDayOfWeek(sampleValues);
                // An anonymous subclass sets the settings fields in its initializer; DAY also
                // needs the days per week and start day taken from the samples.
                conSetting = new ConvertorSettings() {
                    {
                        timeInterval = TimeInterval.DAY;
                        numOfDaysPerWeek = dayInfo.first;
                        startDayOfWeek = dayInfo.second;
                    }
                };
            } else {
                conSetting = new ConvertorSettings() {
                    {
                        timeInterval = interval;
                    }
                };
            }
            double density = TIDetectorUtils.getDensityOfIrreguralTV(sampleValues, interval, conSetting);
            if(density >= settings.getThresholdBeta()) {
                builder.setTimeInterval(interval);
                // Only DAY copies day-of-week details into the builder; this path sets no
                // increments.
                if(interval.equals(TimeInterval.DAY)) {
                    builder.setNumOfDaysPerWeek(conSetting.getNumOfDaysPerWeek());
                    builder.setStartDayOfWeek(conSetting.getStartDayOfWeek());
                }
                return;
            } 
        }
    }
}
