/*
 * Classifies the spacing of timestamp samples into a time interval and builds the converter
 * settings and period for a detection result. detect resets per-call state, computes
 * calendar-month and raw gaps between consecutive samples, then tries exact regular spacing in
 * isRegular. If that fails, irregularTIDetect scans candidate intervals from a percentile gap
 * upward by density. Both write into the shared builder, whose settings then drive the warning,
 * the period calculation and detectMetaInfo.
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

public class TimeStampTIDetector extends AbstractTimeIntervalDetector  implements TimeIntervalDetector {

    /**
     * Slack added to tao so that a cV lying at the threshold, up to rounding error, still counts
     * as regular.
     */
    private static final double TOL = 1e-14;
    /**
     * Standard values of every sample in input order; filled by calcDeltaValues except the last
     * entry, which detect sets.
     */
    private double[] sampleValues;    
    private double[] deltaMonth;
    private double[] deltaSec;
    private double minDeltaMonth = MissingValue.getMissing();
    private double minDeltaSec = MissingValue.getMissing();
    /**
     * Default only; the constructor replaces it with the rule from the settings.
     */
    private PeriodCalculateRule periodRule = PeriodCalculateRule.OPT_0;
    ConvertorSettings convertorSetting = new ConvertorSettings();
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();

    public TimeStampTIDetector(TIDetectorSettings settings) {
        super(settings);        
        this.periodRule = settings.getPeriodRule();
    }    
    
    @Override
    public TIDetectorResult detect(final SamplesProvider samplesProvider, final VarList varList) {
        
        TIDetectorResult dectResult = new TIDetectorResult();
        // A new builder and cleared minimums on each call stop values from an earlier detection
        // reaching this result.
        builder = new ConvertorSettings.Builder();
        minDeltaMonth = MissingValue.getMissing();
        minDeltaSec = MissingValue.getMissing();
        List<TimeSample> tsSample = samplesProvider.getTimeSamples();
        
        sampleValues = new double[tsSample.size()];
        
        Tuple3<Double, Double, Double> params = TIDetectorUtils.calcMeanStdDev(tsSample);

        // cV is params.second over params.first; isRegular accepts a spacing only while cV stays
        // below tao plus TOL.
        double cV = params.second / params.first;
        double tao = TIDetectorUtils.calcTao(params, tsSample.size());

        deltaMonth = new double[tsSample.size() - 1];
        deltaSec = new double[tsSample.size() - 1];
        
        //calc the deltas between consecutive samples and their minimums
        calcDeltaValues(tsSample);
                
        // The delta loop stops one short of the end, so the last sample's value is stored here.
        sampleValues[tsSample.size() - 1] = tsSample.get(tsSample.size() - 1).getSampleValue().getStdValue();
        boolean isRegular = isRegular(cV, tao);
        dectResult.setRegular(isRegular);
        // The interval is set to UNKNOWN before the irregular scan, so it stays UNKNOWN if no
        // candidate passes or the gaps exceed a year.
        if (!isRegular) {
            builder.setTimeInterval(TimeInterval.UNKNOWN);
            irregularTIDetect();

        }
        builder.setPeriodRule(periodRule);
        convertorSetting = builder.getSettings();
        dectResult.setIntervalResult(convertorSetting);
        // With no matching interval a warning is sent and the period falls back to 1; a period is
        // computed only from a known interval and a non-null value range.
        if (convertorSetting.getTimeInterval().equals(TimeInterval.UNKNOWN)) {
            messageService.sendWarningMessage(ACMessages.NO_MATCH_TIMEINTERVALS);
            dectResult.setPeriod(1);
        }
        else if (samplesProvider.getSampleValueRange() != null)
            dectResult.setPeriod(TIDetectorUtils.getPeriod(samplesProvider.getSampleValueRange().getEachValMin().getStdValue(),
                samplesProvider.getSampleValueRange().getEachValMax().getStdValue(),
                convertorSetting));
        else
            dectResult.setPeriod(1);
        dectResult.setRegular(isRegular);
        // Runs after the interval and period are final, so it sees the complete result.
        detectMetaInfo(dectResult, samplesProvider, varList);
        return dectResult;
    }  

    /**
     * For each adjacent pair, stores the first value, the calendar-month gap and the raw gap, and
     * keeps running minimums of both gaps.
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
            double month2 = timeFuns.getMonth();
            // Month gap counts calendar boundaries, not elapsed time: year 1 month 11 to year 2
            // month 2 gives 1*12 + 2 - 11 = 3, however many days apart.
            deltaMonth[i] = (year2 - year1) * 12 + month2 - month1;
            deltaSec[i] = t2 - t1;
            
            //track min delta in months
            if (MissingValue.isMissing(minDeltaMonth)) {
                minDeltaMonth = deltaMonth[i];
            }
            else if (minDeltaMonth > deltaMonth[i]) {
                minDeltaMonth = deltaMonth[i];
            }
            
            //track min delta in seconds
            if (MissingValue.isMissing(minDeltaSec)) {
                minDeltaSec = deltaSec[i];
            }
            else if (minDeltaSec > deltaSec[i]) {
                minDeltaSec = deltaSec[i];
            }
        }
    }

    /**
     * Tries raw-second spacing first and calendar-month spacing second; each test needs the
     * minimum gap to equal calcArgMax of the gaps, every gap to pass isMultiples with that
     * minimum, and cV under tao plus TOL.
     */
    private boolean isRegular(double cV, double tao) {
        
        double argMaxMon = TIDetectorUtils.calcArgMax(deltaMonth);
        double argMaxSec = TIDetectorUtils.calcArgMax(deltaSec);

        boolean isRegularTI = false;
        if (minDeltaSec == argMaxSec && TIDetectorUtils.isMultiples(deltaSec, minDeltaSec) && cV < tao + TOL) {
            // Whole minutes that are not whole hours: a 900 s gap gives MINUTE with k = 15, and
            // since 60 % 15 == 0 day-of-week and hour-of-day details are added.
            if (minDeltaSec >= 60 && minDeltaSec % 60 == 0 && minDeltaSec % 3600 != 0 ) {
                builder.setTimeInterval(TimeInterval.MINUTE);
                int k = (int) minDeltaSec/60;
                builder.setIncrements(k);
                if (60 % k == 0){
                    Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                    builder.setNumOfDaysPerWeek(dayInfo.first);
                    builder.setStartDayOfWeek(dayInfo.second);
                    Tuple2<Integer,Integer> hourInfo = getNumOfHoursAndStartHourOfDay(sampleValues,false,1);
                    builder.setNumOfHoursPerDay(hourInfo.first);
                    builder.setStartHourOfDay(hourInfo.second);
                }
            } else if(minDeltaSec >= 3600 && minDeltaSec % 3600 == 0 && minDeltaSec % 86400 != 0) {
                
                builder.setTimeInterval(TimeInterval.HOUR);
                int k = (int) minDeltaSec/3600;
                builder.setIncrements(k);
                if (24 % k == 0){
                    Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                    builder.setNumOfDaysPerWeek(dayInfo.first);
                    builder.setStartDayOfWeek(dayInfo.second);
                    Tuple2<Integer,Integer> hourInfo = getNumOfHoursAndStartHourOfDay(sampleValues,true,k);
                    builder.setNumOfValidPointsPerDay(hourInfo.first);
                    builder.setStartHourOfDay(hourInfo.second);
                }
            } else if(minDeltaSec >= 86400 && minDeltaSec % 86400 == 0){
                
                // 604800 s gives k = 7 and WEEK with no increments; other day multiples give DAY,
                // with week details only when k is 1.
                int k = (int) minDeltaSec/86400;
                if (k == 7) {
                    builder.setTimeInterval(TimeInterval.WEEK);
                }
                else {
                    builder.setTimeInterval(TimeInterval.DAY);
                    builder.setIncrements(k);
                    if (k == 1) {
                        Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                        builder.setNumOfDaysPerWeek(dayInfo.first);
                        builder.setStartDayOfWeek(dayInfo.second);
                    }                    
                }
            } else {
                // Gaps that are not whole minutes, such as 30 s, become SECOND with increments 30;
                // 60 % 30 == 0 adds day and hour details.
                builder.setTimeInterval(TimeInterval.SECOND);
                builder.setIncrements((int)minDeltaSec);
                if (minDeltaSec < 60 && 60 % minDeltaSec == 0){
                    Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                    builder.setNumOfDaysPerWeek(dayInfo.first);
                    builder.setStartDayOfWeek(dayInfo.second);
                    Tuple2<Integer,Integer> hourInfo = getNumOfHoursAndStartHourOfDay(sampleValues,false,1);
                    builder.setNumOfHoursPerDay(hourInfo.first);
                    builder.setStartHourOfDay(hourInfo.second);
                }
            }
            isRegularTI = true;
        } else if (minDeltaMonth == argMaxMon && TIDetectorUtils.isMultiples(deltaMonth, minDeltaMonth) && cV < tao + TOL) {
            
            if (minDeltaMonth == 1){
                builder.setTimeInterval(TimeInterval.MONTH);
                builder.setIncrements(1);
            } else if(minDeltaMonth == 3){
                builder.setTimeInterval(TimeInterval.QUARTER);
            } else if(minDeltaMonth >= 12 && minDeltaMonth % 12 == 0){
                builder.setTimeInterval(TimeInterval.YEAR);
                builder.setIncrements((int) minDeltaMonth / 12);
            } else {
                builder.setTimeInterval(TimeInterval.MONTH);
                builder.setIncrements((int) minDeltaMonth);
            }

            isRegularTI = true;
        }
        return isRegularTI;
    }

    /**
     * Picks a starting candidate from a percentile gap and keeps the first interval from there
     * upward whose density reaches thresholdBeta.
     */
    private void irregularTIDetect() {
              
        double deltaAlpha = TIDetectorUtils.getStdAlphaPercentile(sampleValues, TIDType.TIMESTAMP,settings.getThresholdAlpha());        
        TimeInterval[] timeIntervals = new TimeInterval[] {
            TimeInterval.SECOND,
            TimeInterval.MINUTE,
            TimeInterval.HOUR,
            TimeInterval.DAY,
            TimeInterval.WEEK,
            TimeInterval.MONTH,
            TimeInterval.QUARTER,
            TimeInterval.YEAR
        };
            
        // A 5000 s percentile gap passes the 3600 bound and stops at 86400, so the scan begins at
        // DAY; above 366 days the method returns without setting an interval.
        int startTIIndex = 0;
        
        // upper bounds in seconds: second, minute, hour, day, week, 31 days, 92 days, 366 days
        if (deltaAlpha <= 1.0) 
                startTIIndex =0;
            else if (deltaAlpha <= 60.0) 
                startTIIndex =1;    
            else if (deltaAlpha <= 3600.0) 
                startTIIndex =2; 
            else if (deltaAlpha <= 86400.0) 
                startTIIndex =3;    
            else if (deltaAlpha <= 604800.0) 
                startTIIndex =4; 
            else if (deltaAlpha <= 31 * 86400.0) 
                startTIIndex =5;                
            else if (deltaAlpha <= 92 * 86400.0) 
                startTIIndex =6;
            else if(deltaAlpha <= 366 * 86400.0)
                startTIIndex=7;
            else
                return;

        for(int i=startTIIndex;i< timeIntervals.length;i++){
            
            TimeInterval interval = timeIntervals[i];
            ConvertorSettings conSetting = null;
            if (interval.equals(TimeInterval.DAY)) {
                final Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);                  
                // Anonymous subclasses set the settings fields in an instance initializer, giving
                // the density check just the fields the candidate needs.
                conSetting  = new ConvertorSettings(){
                    {
                        this.timeInterval = TimeInterval.DAY;
                        this.numOfDaysPerWeek = dayInfo.first;                        
                        this.startDayOfWeek = dayInfo.second;
                    }
                };                
            } else if (interval.equals(TimeInterval.HOUR) || interval.equals(TimeInterval.MINUTE) || interval.equals(TimeInterval.SECOND)) {                
                final Tuple2<Integer,DayOfWeek> dayInfo = getNumOfDaysAndStartDayOfWeek(sampleValues);
                boolean isHour = false;
                if (interval.equals(TimeInterval.HOUR)) {
                    isHour =true;
                }
                // Only HOUR passes true, and the first value feeds valid points per day for HOUR
                // or hours per day for MINUTE and SECOND.
                final Tuple2<Integer,Integer> hourInfo = getNumOfHoursAndStartHourOfDay(sampleValues,isHour,1);
                if (isHour){
                    conSetting  = new ConvertorSettings(){
                        {
                            this.timeInterval = interval;
                            this.numOfDaysPerWeek = dayInfo.first;                        
                            this.startDayOfWeek = dayInfo.second;
                            this.numOfValidPointsPerDay = hourInfo.first;
                            this.startHourOfDay = hourInfo.second;
                        }
                    };
                } else {
                    conSetting  = new ConvertorSettings(){
                        {
                            this.timeInterval = interval;
                            this.numOfDaysPerWeek = dayInfo.first;                        
                            this.startDayOfWeek = dayInfo.second;
                            this.numOfHoursPerDay = hourInfo.first;
                            this.startHourOfDay = hourInfo.second;
                        }
                    };
                }
                
            } else {
                conSetting  = new ConvertorSettings(){
                    {
                        this.timeInterval = interval;
                    }
                };
            }
            
            double density = TIDetectorUtils.getDensityOfIrreguralTV(sampleValues,interval,conSetting);          
            if (density >= settings.getThresholdBeta()) {               
                // The accepted candidate's day and hour details are copied to the builder along
                // the same split as above.
                builder.setTimeInterval(interval);
                if (interval.equals(TimeInterval.DAY)) { 
                    builder.setNumOfDaysPerWeek(conSetting.getNumOfDaysPerWeek());
                    builder.setStartDayOfWeek(conSetting.getStartDayOfWeek());
                } else if (interval.equals(TimeInterval.HOUR) || interval.equals(TimeInterval.MINUTE) || interval.equals(TimeInterval.SECOND)) {                
                    builder.setNumOfDaysPerWeek(conSetting.getNumOfDaysPerWeek());
                    builder.setStartDayOfWeek(conSetting.getStartDayOfWeek());
                    if (interval.equals(TimeInterval.HOUR)) {
                        builder.setNumOfValidPointsPerDay(conSetting.getNumOfValidPointsPerDay());
                    }
                    else {
                        builder.setNumOfHoursPerDay(conSetting.getNumOfHoursPerDay());
                    }
                    builder.setStartHourOfDay(conSetting.getStartHourOfDay());
                }
                // Smaller intervals come first, so the finest interval meeting the threshold wins.
                break;
            }
            
        }
    }   
}
