/*
 * Computes per-subject phi terms and the resulting pointwise variance over a time grid for the
 * second recurrent-event pass. The constructor copies the grid and the R, C, M and F arrays from a
 * RecurResult and derives a hazard value for each grid point. calcPhi is then called once per
 * subject group and returns an array of squared terms, which the caller sums. The static
 * calcVariance turns that sum and the survival values into variances, and the static
 * calcSubjectFValue and acum helpers are also used by the first pass.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VarianceEstimation  {
    private boolean isDuration;
    private Settings settings;
    private int subIDIndex, beginIndex, endIndex;
    private long nSubjects;
    private double[] yValue;
    private double[] rtValues;
    private Map<DataVal, Double> weightMap;
    private Map<DataVal, Double> miMap;
    private double[] ftValueMap;
    private double[] hazTMap;
    private RecurCommon comm;
    
    private static final Logger log = LogManager.getLogger(VarianceEstimation.class);

    /**
     * Duration input is flagged in the same way as in the reducer: a begin field without an end
     * field.
     */
    public VarianceEstimation(Settings settings, long nSubjects, RecurResult recurResult, RecurCommon comm) {
        this.settings = settings;
        this.subIDIndex = settings.getSubjectFieldIndex();
        this.beginIndex = settings.getBeginFieldIndex();
        this.endIndex = settings.getEndFieldIndex();
        if (beginIndex != -1 && endIndex == -1) {
            isDuration = true;
        }
        this.nSubjects = nSubjects;
        yValue = recurResult.getYValue();
        rtValues = recurResult.getRValue();
        weightMap = recurResult.getCValue();
        miMap = recurResult.getMValue();
        ftValueMap = recurResult.getFValue();
        this.comm = comm;
        init();
    }

    /**
     * The hazard at each grid point is R divided by nSubjects; for example, R 4 with 20 subjects
     * gives 0.2. Zero R stays zero, and a zero hazard at a record's end time adds nothing to phi2.
     */
    private void init() {
        hazTMap = new double[yValue.length];
        for (int index = 0; index < yValue.length; index++) {
            double rtValue = rtValues[index];
            if (rtValue == 0) {
                hazTMap[index] = 0;
            } else {
                hazTMap[index] = rtValue/nSubjects; 
            }
        }
    }
    
    /**
     * Indicator of val lying between leftBoundary and rightBoundary, with each end closed or open
     * by its flag. For example, acum(2, 2, true, +inf, false) is 1, while acum(2, 2, false, +inf,
     * false) is 0.
     */
    public static double acum(double val, double leftBoundary, boolean isLeftClose, double rightBoundary, boolean isRightClose) {
        if((isLeftClose ? val >= leftBoundary : val > leftBoundary) // left boundary
                && (isRightClose ? val <= rightBoundary : val < rightBoundary)) { // right boundary
            return 1;
        }
        return 0;
    }

    /**
     * Takes one subject's records and returns one squared term per grid point. Records without a
     * subject id are skipped, and if no record has one, the result is all zeros.
     */
    public double[] calcPhi(Iterator<Record> recordIterator) {
        int timeCount = yValue.length;
        double []result = new double[timeCount];
        double[] phi1_map  = new double[timeCount];
        double[] phi2_map  = new double[timeCount];
        DataVal subId = null;
        double duration = 0d;
        long count = 0;
        double beginTime =  0d;
        double endTime = 0d;
        double[] aValue = new double[timeCount];
        while (recordIterator.hasNext()) {
            Record record = recordIterator.next();
            subId = record.getField(subIDIndex);
            if(subId == null)
                continue;
            
            Tuple2<Double, Double> times = comm.extractTimes(record, beginTime, endTime);
            beginTime = times.first;
            endTime = times.second;
            
            // binarySearch needs yValue in ascending order and gives a non-negative index only
            // when endTime is exactly a grid point; otherwise phi2 gets nothing from this record.
            int pos = Arrays.binarySearch(yValue, endTime);
            for (int index = 0; index < timeCount; index++) {
                double time = yValue[index];
                double phi1 = phi1_map[index];
                // phi1 counts the records whose end time is at or after this grid point; grid
                // points below zero are never counted.
                phi1 += acum(time, 0 , true, endTime, true);
                phi1_map[index] = phi1;

                double phi2 = phi2_map[index];
                // For each grid point strictly after the record's end time, phi2 adds 1 divided by
                // the hazard at that end time.
                double acum = acum(time, endTime, false, Double.POSITIVE_INFINITY, false);
                if(acum!= 0 &&  pos >= 0) {
                    double haz_t = hazTMap[ pos ];
                    if(haz_t != 0) {
                        phi2 += acum/haz_t;
                    }
                }
                
                phi2_map[index] = phi2;
                
            }
            
            // A accumulates across the subject's records and divides both phi terms below.
            comm.calcAValue(subId, beginTime, endTime, aValue);
            count ++;
        }
        
        if(subId != null) { // calc phi
            log.debug("-------SecondJob---Current subject is : " + subId.toString() + "; Count = " + count + "-------");
            // mi and, when weights are set, the weight are looked up by the last record's subject
            // id, so both maps must hold that id.
            double mi = miMap.get(subId);
            double weight = settings.getWeightSpecified() ? weightMap.get(subId) : 1d;
            for (int index = 0; index < yValue.length; index++) {
                double phi1 = phi1_map[index];
                double haz_t = hazTMap[index];
                double aVal_t = aValue[index];
                double fVal_t = ftValueMap[index];
                double fVal_t_pre1 = 0d;
                if(index > 0) {
                    fVal_t_pre1 = ftValueMap[index -1];
                }
                // The F step between this grid point and the previous one, scaled by 1/nSubjects,
                // drives phi1; at index 0 the previous F is taken as 0.
                phi1 = calPhi1(phi1, haz_t, weight, aVal_t, (fVal_t -  fVal_t_pre1)/nSubjects);
                if(index > 0) {
                    // phi1_map[index - 1] already holds the finished value from the previous
                    // iteration, so phi1 becomes a running sum along the grid.
                    phi1 += phi1_map[index - 1];
                }
                
                phi1_map[index] = phi1;
                double phi2 = phi2_map[index];
                
                double t_diff = 0d;
                // if (mi ≥ 2)
                double acum = acum(mi, 2, true, Double.POSITIVE_INFINITY, false);
                // Subjects with mi of at least 2 and non-zero A subtract the weighted phi2 term;
                // all others contribute only phi1 squared.
                if( acum !=0 && aVal_t != 0) {
                    phi2 = phi2 * weight/aVal_t;
                    t_diff = Math.pow( phi1 - phi2 , 2);
                } else {
                    t_diff = Math.pow( phi1, 2);
                } 
                
                result[index] = t_diff;
            }
        } 
        return result;
    }
    
    /**
     * Returns weight times count times discrepancy, divided by the hazard squared times A, or 0
     * when the count or A is zero; the weight-1 branch gives the same value without the
     * multiplication. Example: count 2, hazard 0.5, discrepancy 0.1, A 4 and weight 1 give 4 * 0.1
     * * 2 / 4 = 0.2.
     */
    private double calPhi1(double acum, double haz_t, double weight, double aVal_t, double discrepancy) {
        if(acum == 0 || aVal_t == 0) {
            return 0;
        }
        double result = 0;
        if( weight == 1) {
            result = Math.pow(haz_t, -2d)*discrepancy*acum/aVal_t;
        } else {
            result = Math.pow(haz_t, -2d)*discrepancy*weight*acum/aVal_t;
        }
        return result;
    }
    
    /**
     * Reads RealVal and IntVal values as doubles; any other value, including null, gives 0.
     */
    private double getNumber(DataVal dataVal) {
        if(dataVal instanceof RealVal) {
            return ((RealVal) dataVal).getVal();
        } else if(dataVal instanceof IntVal) {
            return Long.valueOf( ((IntVal) dataVal).getVal() ).doubleValue();
        }
        return 0d;
    }
    
    // Adds one subject's weighted F contribution to the running total, only when mi >= 2.
    public static void calcSubjectFValue(final double[] f_TValueMap, final double[] sub_f_TValueMap, final double[] a_TValueMap, final double[] timeValues, double mi, double weight) {
        // A null or empty grid leaves the total untouched, while missing subject arrays throw
        // ACException.
        if(timeValues == null || timeValues.length ==0)
            return;
        if(sub_f_TValueMap == null || a_TValueMap == null) {
        	throw new ACException(DPMessages.EMPTY_VALUE, "inner value");
        }
        double acum = acum(mi, 2, true, Double.POSITIVE_INFINITY, false);
        if( acum == 0) {
            return;
        } 
        for(int index=0; index<timeValues.length; index++) {
            double f_Value = sub_f_TValueMap[index];
            double a_Value = a_TValueMap[index];
            double value = f_TValueMap[index];
            // Grid points where the subject's A is zero are skipped. Example: weight 2, F 3 and A
            // 1.5 add 4 to the total.
            if(a_Value != 0) {
                f_TValueMap[index] = value + weight*f_Value/a_Value;
            }
        }
    }
    
    /**
     * The output length follows surviveValuesMap, so phiValuesMap must be at least as long. Each
     * point is S squared times phi divided by nSubjects, and zero where phi is zero; example: S
     * 0.8, phi 5 and 10 subjects give 0.64 * 5 / 10 = 0.32.
     */
    public static double[] calcVariance(long nSubjects, double[] phiValuesMap, double[] surviveValuesMap) {
        double[] thetaMap = new double[surviveValuesMap.length];
        for(int index=0; index< surviveValuesMap.length; index++) {
            double surviveVal = surviveValuesMap[index];
            double phiVal = phiValuesMap[index];
            if(phiVal == 0d) {
                thetaMap[index] = 0d;
            } else {
                double val = Math.pow(surviveVal, 2d)*phiVal/nSubjects;
                thetaMap[index] = val;
            }
        }
        return thetaMap;
    }
}
