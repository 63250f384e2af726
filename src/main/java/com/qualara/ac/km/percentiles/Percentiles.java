/*
 * Estimates survival-curve percentiles and their asymptotic standard errors from a step survival
 * function given as parallel arrays of survival values and time points. The public array methods
 * take percentiles in percent, turn each into a fraction and hand it to the private single-level
 * helpers. Those helpers scan the survival array for the first value at or below a level, or the
 * last value at or above it. The standard error divides the survival standard error at the
 * percentile by a slope estimated between the points found at the level minus and plus a fixed
 * half-width.
 */
package com.qualara.ac.km.percentiles;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class Percentiles
{
    /**
     * Half-width of the survival band used by calcAsyVariance to estimate the slope, applied on
     * each side of the requested fraction.
     */
    private static double thresholdValue = 0.05;
    
    /**
     * Returns the time and index of the first point whose survival is at or below p, or a NaN pair
     * if there is none. For survival {1.0, 0.8, 0.6, 0.4} at times {1, 2, 3, 4} and p 0.5, the
     * scan stops at index 3 and gives time 4.
     */
    private static DDPair calcPercentiles(double[] survivalValue, double[] timePoints, double p)    {
        DDPair pValue = new DDPair();
        pValue.first = Double.NaN;
        pValue.second = Double.NaN;

        int count = survivalValue.length;
        for(int pos = 0; pos<count; pos++){
            if(survivalValue[pos] <= p){
                pValue.first = timePoints[pos];
                pValue.second = pos;
                break;
            }
        }
        return pValue;
    }

    /**
     * @param timePoints   time points
     * @param survivalValue  survival value
     * @param stdVarianceValue standard error value
     * @param pValue percentile
     */
    private static double calcAsyVariance(double[] timePoints, double[] survivalValue, double[] stdVarianceValue, double pValue)    {
        // A lookup that finds no point gives NaN, and that NaN is returned as the result. With the
        // example curve and p 0.5, the percentile and the lower point both sit at index 3 (time 4)
        // and the upper point at index 2 (time 3). So f = (0.6 - 0.4) / 1 = 0.2, and the result is
        // five times the standard error at index 3.
        DDPair p = calcPercentiles(survivalValue, timePoints, pValue);
        if(Double.isNaN(p.second))  {
            return p.first;
        }
        DDPair pLeft = calcPercentiles(survivalValue, timePoints, pValue - thresholdValue);
        if(Double.isNaN(pLeft.second))  {
            return pLeft.first;
        }
        DDPair u = calcUq(survivalValue, timePoints, pValue + thresholdValue);
        if(Double.isNaN(u.second))  {
            return u.first;
        }
        double f = (survivalValue[(int)u.second] - survivalValue[(int)pLeft.second]) / Math.abs(pLeft.first - u.first);
        // A flat band gives a zero slope, which is reported as an error instead of being used as a
        // divisor.
        if(f == 0.0)    {
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }
        return stdVarianceValue[(int)p.second] / f;
    }

    /**
     * @param survivalValue survival values
     * @param timePoints  time points
     * @param p percentile
     */
    private static DDPair calcUq(double[] survivalValue, double[] timePoints, double p)    {
        // Mirror of calcPercentiles that scans from the end. It returns the time and index of the
        // last point whose survival is at or above p, or a NaN pair if there is none.
        DDPair qValue = new DDPair();
        qValue.first = Double.NaN;
        qValue.second = Double.NaN;

        int count = survivalValue.length;
        for(int pos = count - 1; pos >= 0; pos--)    {
            if(survivalValue[pos] >= p)    {
                qValue.first = timePoints[pos];
                qValue.second = pos;
                break;
            }
        }
        return qValue;
    }

    /**
     * Null survival or time arrays give null. Each pList entry is in percent, so 50 becomes 0.5,
     * and a percentile the curve never reaches comes out as NaN.
     */
    public static double[] calcPercentiles(double[] sValue, double[] timePoints, double[] pList)  {
        if(sValue == null || timePoints == null)    {
            return null;
        }
        double[] pValue = new double[pList.length];
        for(int index=0; index<pList.length; index++)   {
            DDPair value = calcPercentiles(sValue, timePoints, pList[index] / 100);
            pValue[index] = value.first;
        }
        return pValue;
    }

    /**
     * @param timePoints time points
     * @param survivalValue survival value
     * @param stdVarianceValue standard error value
     * @param pList percentiles
     */
    public static double[] calcAsyVariance(double[] timePoints, double[] survivalValue, double[] stdVarianceValue, double[] pList) {
    	// Null inputs give null. Otherwise each percent entry is converted to a fraction and gets
    	// its own standard error, which is NaN where a lookup failed.
    	if(survivalValue==null || stdVarianceValue==null || timePoints==null)   {
            return null;
        }
        double[] pValue = new double[pList.length];
        for(int index=0; index<pList.length; index++)   {
            pValue[index] = calcAsyVariance(timePoints, survivalValue, stdVarianceValue, pList[index] / 100);
        }
        return pValue;
    }
}
