/*
 * Helpers for the Croston intermittent-demand model: splitting an observed series into its
 * non-zero demand sizes and the gaps between them, spreading per-demand variances back over the
 * periods they cover, sample variance, elementwise array operations against a constant, and
 * rebuilding a forecast model from a stored model description. The demand-size and interval series
 * from the splitter line up index for index. The interval series is what computeForecastDSVariance
 * walks to decide how many periods each variance fills. The loaders read the Croston section of a
 * parsed model, wrap its levels and parameters in an MCForecastState and return an MCTSFModel.
 */
package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acpmml.model.timeseries.Croston;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.MCForecastState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.spec.MCModelSpec;
import com.qualara.math.MissingValue;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MCUtils
{
    /*get demand sizes and time intervals from the whole Y series,
     * in fact, forecast value series can be calculated from demand sizes
     * and time intervals
     */
    public static void getDemandSizeAndInterValSeries(
        TSDataSeries ySeries, TSDataSeries demandSizeSeries,
        TSDataSeries timeIntervalSeries)
    {
        // Scans y once, counting periods since the last demand, and each non-zero value closes an
        // interval; e.g. y=[0,0,3,0,5,0] gives sizes [3,5] and intervals [3,2]. Zeros after the
        // last demand are not recorded, and an all-zero series gives two empty series. Any value
        // other than exactly 0, negatives included, counts as demand.
        List<Double> demanSizeList = new ArrayList<Double>();
        List<Double> timeIntervalList = new ArrayList<Double>();
        int timeInterVals = 0;

        for (int i = 0; i < ySeries.Length(); i++)
        {
            timeInterVals += 1;
            if (ySeries.get(i) != 0)
            {
                demanSizeList.add(ySeries.get(i));
                timeIntervalList.add((double)(timeInterVals));
                timeInterVals = 0;
            }
        }
        //handle and set the demand sizes series and time intervals series
        demandSizeSeries.SetLength(demanSizeList.size());
        demandSizeSeries.set(ACUtils.toDArray(demanSizeList),
                                 new TSSpan(0, demanSizeList.size()));
        
        timeIntervalSeries.SetLength(timeIntervalList.size());
        timeIntervalSeries.set(ACUtils.toDArray(timeIntervalList),
                                 new TSSpan(0, timeIntervalList.size()));

    }
    
    /**
     * Builds a length-t series: periods up to and including the first demand are set missing, then
     * demand i gets a·σ²/((2−a)p²) + b(p−1)z²/((2−b)p³), where a and b are the first two
     * parameters and p and z are its interval and size forecasts. That value is held for the next
     * interval's count of periods, and the last one runs to t. E.g. t=6, intervals [3,2]: periods
     * 0–2 are missing, demand 0 fills 3–4, and demand 1 fills 5.
     */
    public static TSDataSeries computeForecastDSVariance(
        int t, double[] m_parmVector, double varianceOfDS,
        TSDataSeries tiSerials, TSDataSeries dsForecast,
        TSDataSeries tiForecast)
    {
        TSDataSeries varInSample = new TSDataSeries(t);
        int ivInd = 0;
        if (tiSerials.Length() > 0)
        {
            int value=(int) tiSerials.get(0);//number of values up to and including the first non-zero
            ivInd = value;
            for (int i = 0; i < value; i++)
            {
                varInSample.set(i, MissingValue.getMissing());
            }
        }
        for (int i = 0; i <tiSerials.Length(); i++)
        {
            double variance = 0;
            double numerator1 = m_parmVector[0]*varianceOfDS;
            double denominator1 = (2-m_parmVector[0])*tiForecast.get(i)*tiForecast.get(i);
            double numerator2 = m_parmVector[1]*(tiForecast.get(i)-1)*dsForecast.get(i)*dsForecast.get(i);
            double denominator2 = (2-m_parmVector[1])*Math.pow(tiForecast.get(i), 3);
            variance = numerator1/denominator1+numerator2/denominator2;
            int nextInternal = 1;
            if (i < tiSerials.Length()-1)
            {
                nextInternal = (int) tiSerials.get(i+1);
            }else{
                nextInternal = t-ivInd;//fill the rest of the series
            }
            for (int j = 0; j < nextInternal; j++)
            {
                varInSample.set(ivInd, variance);
                ivInd++;
            }
        }
        return varInSample;
    }
    /**
     * Sample variance with an n−1 divisor, so at least two values are needed; e.g. [1,3] has mean
     * 2 and squared deviations 1+1, giving 2.
     */
    public static double computeVariance(TSDataSeries ySeries)
    {
        // the mean of y series
        double mean = 0.0;
        double[] arr = ySeries.get();
        for (double val:arr)
        {
            mean += val;
        }
        mean = mean/ySeries.Length();
        double variance = 0;
        for (double val:arr)
        {
            variance += (val - mean) * (val - mean);
        }
        variance = variance / (ySeries.Length() - 1);
        return variance;
    }
    /**
     * Applies ArrayUtils.extract against a same-length array filled with value; addValue below
     * does the same with ArrayUtils.add.
     */
    public static double[] extractValue(double[] ySeries, double value)
    {
        double[] minArray = ArrayUtils.newArray(ySeries.length, value);
        double[] newSeries = ArrayUtils.extract(ySeries, minArray);
        return newSeries;
    }
    public static double[] addValue(double[] ySeries, double value)
    {
        double[] minArray = ArrayUtils.newArray(ySeries.length, value);
        double[] newSeries = ArrayUtils.add(ySeries, minArray);
        return newSeries;
    }
    
    /**
     * A missing file is caught, its stack trace printed, and null returned, so callers must check
     * for null; the stream overload below catches nothing.
     */
    public static MCTSFModel loadTSFModel(String filePath) {
        ScoreSettings settings = new ScoreSettings();
        MCTSFModel tsfModel = null;
        try
        {
            TimeSeriesModel timeSeriesModel = (TimeSeriesModel) ModelFactory
                .createModel(filePath, settings);
            tsfModel = loadTSFModel(timeSeriesModel);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        
        return tsfModel;
    }
    
    public static MCTSFModel loadTSFModel(InputStream inputStream) {
        ScoreSettings settings = new ScoreSettings();
        TimeSeriesModel timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(inputStream, settings);
        return loadTSFModel(timeSeriesModel);
    }
    
    /**
     * The first smoothed level and its initial value become the demand-size states, and the second
     * ones the interval states, with the other state fields zeroed. The parameter order is size
     * alpha, interval alpha, error variance, and parameter standard errors are stored as zero. An
     * unrecognised type string gives a null CrostonType.
     */
    private static MCTSFModel loadTSFModel(TimeSeriesModel timeSeriesModel) {
        MCTSFModel tsfModel = null;
        Croston crostonModel = timeSeriesModel.getCroston();
        WIESSmState dsState = new WIESSmState(
            crostonModel.getSmoothedValueOfLevel(), 0.0, 0, null);
        WIESSmState dsInitState = new WIESSmState(
            crostonModel.getInitLevel(), 0.0, 0, null);
        WIESSmState tiState = new WIESSmState(
            crostonModel.getSecondSmoothedValueOfLevel(),
            0.0, 0, null);
        WIESSmState tiInitState = new WIESSmState(
            crostonModel.getInitSecondLevel(), 0.0, 0, null);
        
        double[] paramVector = new double[] {
                crostonModel.getAlphaOfLevel(),
                crostonModel.getSecondAlphaOfLevel(),
                crostonModel.getErrVariance()};
        double[] paramSEVector = new double[] {//both are set to 0
            0,
            0};
        MCForecastState forecastState = new MCForecastState(
            new MCModelSpec(
                MCSettings.CrostonType.fromString(crostonModel.getCrostonType()),
                BFSharedConst.ESParmConstraint.kZeroOneStable), 
                paramVector, crostonModel.getDsVariance(), paramSEVector,
                dsState, dsInitState, tiState, tiInitState);
        // The estimation span comes from the stored period start and length, cast to int, with
        // zero degrees of freedom.
        EstimationInfo estimationInfo = new EstimationInfo(new TSSpan((int)crostonModel.getPeriodStartIndex(), 
            (int)crostonModel.getPeriodLength()), 0);
        tsfModel = new MCTSFModel(estimationInfo, forecastState);
        return tsfModel;
    }
}
