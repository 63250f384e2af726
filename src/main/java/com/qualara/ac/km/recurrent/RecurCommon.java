/*
 * Holds the time grid, per-subject status map and frequency-weight map for a recurrent-event
 * analysis, and accumulates per-time-point counts one subject at a time. A caller extracts a
 * record's start and end with extractTimes and fills the A, R and D arrays with calcStatValue. It
 * then scales them by the subject's weight with updateStatValue and folds them into running totals
 * with updateResult, so each subject adds R/A and D/A at every point. calcSurvival turns total
 * event and risk arrays into a product-limit curve. Depending on the constructor, the grid and
 * maps come from shared collector data, from an earlier RecurResult or straight from the caller.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RecurCommon
{
	private static final Logger log = Logger.getLogger(RecurCommon.class);

    private Settings settings = null;

    /** Whether the time variable is computed duration time */
    private boolean isDurTime = false;
    /** Index of truncation field */
    private int truncationIndex;
    /** Index of subject ID */
    private int subIdIndex;

    /** Subject count */
    private long subjectCount;
    /** Index of the begin field */
    private int beginIndex;
    /** Index of the end field */
    private int endIndex;
    /** Whether weight is specified  */
    private boolean isWeightSpecified;

    /** Recurrent time points */
    private double[] yValue;
    /** Frequency weight */
    private Map<DataVal, Double> cValue = new HashMap<DataVal, Double>();
    /** Statistical status */
    private Map<DataVal, Double> mValue = new HashMap<DataVal, Double>();

    //from recurrent
    private double[] rValue = null;
    /**
     * Running totals per time point, sized to the grid only by the DPSharedData constructor.
     * updateTotalRValue and updateTotalDValue write into these, so the totals they use must be
     * allocated first.
     */
    private double[] dValue = null;
    private double[] fValue = null;
    /**
     * Replaced by the list from a RecurResult in that constructor, otherwise starts empty.
     */
    private List<DataVal> droppedSubjectIDList = new ArrayList<DataVal>();

    public RecurCommon(Settings settings)
    {
        initFromSettings(settings);
    }

    /**
     * Loads the grid, weights, status map and subject count from the shared time-point collector
     * and allocates all three total arrays to the grid length. With null shared data, only the
     * settings are applied.
     */
    public RecurCommon(Settings settings, DPSharedData dpSharedData)
    {
        initFromSettings(settings);
        if (dpSharedData != null) {
            RecTimePointsCollector collector = (RecTimePointsCollector) dpSharedData.getTimePointsCollector();
            this.yValue = collector.getRecurrentTimePoint();
            this.cValue = collector.getCWeight();
            this.mValue = collector.getSpecifiedIndex();
            this.subjectCount = dpSharedData.getTotalSubCount();
            this.fValue = new double[yValue.length];
            this.rValue = new double[yValue.length];
            this.dValue = new double[yValue.length];
          }
    }

    /**
     * Restores the grid, maps and dropped-subject list from an earlier result. Only fValue is
     * allocated here, so rValue and dValue stay null unless they are set later.
     */
    public RecurCommon(Settings settings, RecurResult recResult)
    {
        initFromSettings(settings);
        if(recResult != null) {
            this.yValue = recResult.getYValue();
            this.cValue = recResult.getCValue();
            this.mValue = recResult.getMValue();
            this.droppedSubjectIDList = recResult.getDroppedSubjectIDList();
            this.fValue = new double[yValue.length];
          }
    }

    /** Init from Settings class */
    private void initFromSettings(Settings settings)
    {
        this.settings = settings;
        isWeightSpecified = settings.getWeightSpecified();
        beginIndex = settings.getBeginFieldIndex();
        endIndex = settings.getEndFieldIndex();
        truncationIndex = settings.getTruncationFieldIndex();

        // An index of -1 marks a field as absent. A begin field with no end field means the time
        // variable holds a duration, which extractTimes adds to the begin time.
        if(beginIndex != -1 && endIndex == -1)  {
            isDurTime = true;
        }
    }

    /**
     * Constructor
     * @param yValue recurrent time points
     * @param mValue Statistical state
     * @param cValue frequency weight
     */
    public RecurCommon(double[] yValue, Map<DataVal, Double> mValue, Map<DataVal, Double> cValue)
    {
        // No settings are applied here, so the field indexes keep Java's default of zero and the
        // check below leaves isDurTime false.
        this.yValue = yValue;
        this.mValue = mValue;
        this.cValue = cValue;

        if(beginIndex != -1 && endIndex == -1)  {
            isDurTime = true;
        }
    }

    /**
     * Recurrent result Calculation
     * @param subId
     * @param tStart starting point
     * @param tEnd ending point
     * @param aValue A Value
     * @param rValue R Value
     * @param dValue D Value
     * @param weight weight
     */
    public void calcStatValue(DataVal subId, double tStart, double tEnd, double[] aValue, double[] rValue, double[] dValue, double weight)
    {
    	// At each grid time t at or after tStart, A gains 1, and R gains the weight if t is also
    	// at or before tEnd. A time equal to tEnd adds the weight to D only when the subject's
    	// status is at least 2. For grid {1, 2, 3}, tStart 2, tEnd 3, weight 1 and status 2: A and
    	// R become {0, 1, 1} and D becomes {0, 0, 1}.
    	Double m = mValue.get(subId);

        int timeCount = yValue.length;
        for (int index = 0; index < timeCount; index++){
            double t = yValue[index];
            //calcaulate A Value
            if (tStart <= t) {
                aValue[index] += 1.0;
                if (t <= tEnd) {
                    //calculate R Value
                    rValue[index] += weight;
                }
            }

            if (t == tEnd) {
                // calculate D Value
                if (m != null && m >= 2) {
                    dValue[index] += weight;
                }
            }
        }
    }
    
    /**
     * @param subId
     * @param tStart
     * @param tEnd
     * @param aValue
     */
    public void calcAValue(DataVal subId, double tStart, double tEnd, double[] aValue)
    {
    	// Counts A the same way as calcStatValue, leaving R and D untouched.
    	Double m = mValue.get(subId);

        int timeCount = yValue.length;
        for (int index = 0; index < timeCount; index++){
            double t = yValue[index];
            //calcaulate A Value
            if (tStart <= t) {
                aValue[index] += 1.0;
            }
    }
    }

    /**
     * Update stat result
     * @param subId
     * @param rValue
     * @param dValue
     */
    public void updateStatValue(DataVal subId, double[] rValue, double[] dValue)
    {
        // Scales R and D in place by the subject's frequency weight, using 1.0 for a subject
        // missing from the weight map. Either array may be null and is then skipped; without a
        // specified weight nothing changes.
        if(isWeightSpecified){
            int timeCount = yValue.length;
            Double value = cValue.get(subId);
            Double w = value ==null ? 1.0 :value.doubleValue();
            for (int index = 0; index < timeCount; index++){
                if(rValue != null)   {
                    rValue[index] *= w;
                }
                if(dValue != null)  {
                    dValue[index] *= w;
                }
            }
        }
    }

    /**
     * Extract tStart and tEnd
     * @param record
     * @return tStart, tEnd
     */
    public Tuple2<Double, Double> extractTimes(Record record, double tStart, double tEnd)
    {
        // The tStart argument is overwritten; tEnd is used as input only in the duration case.
        // With begin 3, tEnd passed as 2 and no truncation field, the result is (0, 5). With a
        // truncation field, its value becomes the start instead of 0.
        tStart = RecurCommon.getDataVal(record.getField(this.beginIndex));
        if(!isDurTime)    {
            tEnd = RecurCommon.getDataVal(record.getField(this.endIndex));
        }
        else    {
            tEnd += tStart;
            if(this.truncationIndex == -1)  {
                tStart = 0;
            }
            else    {
                tStart = RecurCommon.getDataVal(record.getField(this.truncationIndex));
            }
        }
        return new Tuple2<Double, Double>(tStart, tEnd);
    }
    
    /**
     * Null and unrecognised value types give 0. Strings are parsed and throw NumberFormatException
     * when not numeric.
     */
    public static double getDataVal(DataVal val)
    {
        double value = 0;
        if (val == null) {
            return value;
        }

        if (val instanceof IntVal) {
            IntVal intVal = (IntVal) val;
            value = intVal.getVal();
        }
        else if (val instanceof RealVal) {
            RealVal realVal = (RealVal) val;
            value = realVal.getVal();
        }
        else if (val instanceof StringVal) {
            StringVal stringVal = (StringVal) val;
            value = Double.parseDouble(stringVal.getVal());
        }
        return value;
    }

    /**
     * For each index: rate = max(finalValue, 0) + value / aValue, with the ratio skipped where
     * aValue is zero and a null value counted as zero. With final 0.5, value 2 and A 4, the result
     * is 1.0. finalValue is written in place and returned, and must be at least as long as aValue.
     */
    public double[] updateResult(double[] value, double[] aValue, double[] finalValue) {
    	double rate = 0.0;
        for(int index = 0; index<aValue.length; index++)    {
            double value1 = aValue[index];
            double value2 = 0.0;
            if(value != null)   {
                value2 = value[index];
            }
            double finalV = finalValue[index];
            rate = finalV > 0.0 ? finalV : 0.0;
            if(value1 != 0.0)  {
                rate += value2 / value1;
            }
            finalValue[index] = rate;
        }
        return finalValue;
    }

    /**
     * Product-limit estimate: a running product of (1 - d/r), where points with r of zero carry
     * the previous value. For d {1, 0, 2} and r {10, 0, 8}, the result is {0.9, 0.9, 0.675}.
     */
    public static double[] calcSurvival(double[] dValue, double[] rValue)
    {
        double[] sValue = new double[dValue.length];
        double value = 1.0;

        for(int index = 0; index<dValue.length; index++)    {
            double value1 = dValue[index];
            double value2 = rValue[index];
            if(value2 != 0.0)   {
                value *= (1 - value1 / value2);
            }
            sValue[index] = value;
        }
        return sValue;
    }


    /**
     * Adds into this object's own R totals, so those must come from the DPSharedData constructor
     * or setrValue.
     */
    public double[] updateTotalRValue(double[] value, double[] aValue)  {
        return updateResult(value, aValue, rValue);
    }

    public double[] updateTotalDValue(double[] value, double[] aValue)  {
        return updateResult(value, aValue, dValue);
    }

    public double[] getYValue()
    {
        return yValue;
    }

    public Map<DataVal, Double> getMValue()
    {
        return mValue;
    }

    public Map<DataVal, Double> getCValue()
    {
        return cValue;
    }

	public long getSubjectCount() {
		return subjectCount;
	}

	public boolean isWeightSpecified() {
		return isWeightSpecified;
	}

	public List<DataVal> getDroppedSubjectIDList() {
		return droppedSubjectIDList;
	}

	public double[] getfValue() {
		return fValue;
	}

	public void setfValue(double[] fValue) {
		this.fValue = fValue;
	}

	public double[] getrValue() {
		return rValue;
	}

	public void setrValue(double[] rValue) {
		this.rValue = rValue;
	}

	public double[] getdValue() {
		return dValue;
	}

	public void setdValue(double[] dValue) {
		this.dValue = dValue;
	}

}
