/*
 * Splits an intermittent series into its non-zero demand sizes and the gaps between them, and
 * spreads a per-demand forecast variance over every time point of a series. It also has helpers
 * for sample variance and for combining an array with a constant. The loaders read a
 * TimeSeriesModel from a path or stream and pass it to a private overload. That overload maps the
 * Croston fields into size and interval smoothing states, a parameter vector and an estimation
 * span, then wraps them in an MCTSFModel.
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

public class MCUtils {
    /**
     * Split a series into its non-zero demand sizes and the number of periods
     * between consecutive non-zero demands.
     */
    public static void getDemandSizeAndInterValSeries(TSDataSeries ySeries, TSDataSeries demandSizeSeries, TSDataSeries timeIntervalSeries){
        List<Double> demanSizeList = new ArrayList<>();
        List<Double> timeIntervalList = new ArrayList<>();
        int timeInterVals = 0;
        for(int i = 0; i < ySeries.Length(); i++){
            // The counter includes the current period, so a gap is the distance from the previous
            // demand. For example, y = [0,0,5,0,3] gives sizes [5,3] and intervals [3,2]; zeros
            // after the last demand are dropped.
            timeInterVals++;
            if(ySeries.get(i) != 0){
                demanSizeList.add(ySeries.get(i));
                timeIntervalList.add((double)timeInterVals);
                timeInterVals = 0;
            }
        }
        // Each output is resized to its list's size before the values are written over span
        // 0..size, so an all-zero input leaves both outputs with length 0.
        demandSizeSeries.SetLength(demanSizeList.size());
        demandSizeSeries.set(ACUtils.toDArray(demanSizeList), new TSSpan(0, demanSizeList.size()));
        timeIntervalSeries.SetLength(timeIntervalList.size());
        timeIntervalSeries.set(ACUtils.toDArray(timeIntervalList), new TSSpan(0, timeIntervalList.size()));

    }

    /**
     * Expand the per-demand variance to every time point of a series of length {@code t}.
     * Points before the first demand are set to missing.
     */
    public static TSDataSeries computeForecastDSVariance(int t, double[] m_parmVector, double varianceOfDS, TSDataSeries tiSerials, TSDataSeries dsForecast, TSDataSeries tiForecast){
        TSDataSeries varInSample = new TSDataSeries(t);
        int ivInd = 0;
        if(tiSerials.Length() > 0){
            // The first interval is the first demand's index plus one, so the demand point itself
            // is also marked missing; if the first demand is at index 2, indices 0 to 2 are
            // missing and filling starts at 3.
            int value = (int)tiSerials.get(0);
            ivInd = value;
            for(int i = 0; i < value; i++){
                varInSample.set(i, MissingValue.getMissing());
            }
        }
        double alpha = m_parmVector[0];
        // A second smoothing weight is read only when the vector also carries a third entry, as
        // the one built by loadTSFModel does; otherwise the size weight is reused.
        double beta = m_parmVector.length > 2 ? m_parmVector[1] : alpha;
        for(int i = 0; i < tiSerials.Length(); i++){
            double variance = 0.0;
            double numerator1 = alpha * varianceOfDS;
            double denominator1 = (2 - alpha) * tiForecast.get(i) * tiForecast.get(i);
            double numerator2 = beta * (tiForecast.get(i) - 1) * dsForecast.get(i) * dsForecast.get(i);
            double denominator2 = (2 - beta) * Math.pow(tiForecast.get(i), 3);
            // With p the interval forecast and z the size forecast, variance =
            // alpha*varDS/((2-alpha)p^2) + beta(p-1)z^2/((2-beta)p^3); when p is 1 the second term
            // is zero.
            variance = numerator1 / denominator1 + numerator2 / denominator2;
            int nextInternal = 1;
            // Each variance fills the points up to the next demand, and the last one fills up to
            // t. With intervals [3,2] and t = 6, the first variance fills indices 3 and 4, and the
            // second fills only index 5.
            if(i < tiSerials.Length() - 1)
                nextInternal = (int)tiSerials.get(i + 1);
            else
                nextInternal = t - ivInd;
            for(int j = 0; j < nextInternal; j++){
                varInSample.set(ivInd, variance);
                ivInd++;
            }
        }
        return varInSample;
    }

    public static double computeVariance(TSDataSeries series){
        double mean = 0;

        for (double val : series.get()) {
            mean += val;
        }

        mean /= series.Length();
        double variance = 0;
        for (double val : series.get()) {
            variance += (val - mean) * (val - mean);
        }
        // The divisor is n - 1, so a single value gives 0/0, which is NaN.
        variance /= (series.Length() - 1);

        return variance;

    }

    public static double[] extractValue(double[] series, double value){
        double[] minArray = ArrayUtils.newArray(series.length, value);
        double[] newSeries = ArrayUtils.extract(series, minArray);
        return newSeries;
    }

    public static double[] addValue(double[] series, double value){
        double[] minArray = ArrayUtils.newArray(series.length, value);
        double[] newSeries = ArrayUtils.add(series, minArray);
        return newSeries;

    }

    public static MCTSFModel loadTSFModel(String filePath){
        ScoreSettings settings = new ScoreSettings();
        MCTSFModel tsfModel = null;
        try{
            TimeSeriesModel timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(filePath, settings);
            tsfModel = loadTSFModel(timeSeriesModel);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        return tsfModel;
    }

    public static MCTSFModel loadTSFModel(InputStream inputStream){
        ScoreSettings settings = new ScoreSettings();
        TimeSeriesModel timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(inputStream, settings);
        return loadTSFModel(timeSeriesModel);
    }

    private static MCTSFModel loadTSFModel(TimeSeriesModel timeSeriesModel){
        MCTSFModel tsfModel = null;
        Croston crostonModel = timeSeriesModel.getCroston();
        // Demand-size states come from the first smoothed and initial levels, and interval states
        // come from the second ones; trend and season are zero or null.
        WIESSmState dsState = new WIESSmState(crostonModel.getSmoothedValueOfLevel(), 0.0, 0, null);
        WIESSmState dsInitState = new WIESSmState(crostonModel.getInitLevel(), 0.0, 0, null);
        WIESSmState tiState = new WIESSmState(crostonModel.getSecondSmoothedValueOfLevel(), 0.0, 0, null);
        WIESSmState tiInitState = new WIESSmState(crostonModel.getInitSecondLevel(), 0.0, 0,null );
        // The order is size weight, interval weight, error variance, so this vector has length 3
        // and computeForecastDSVariance takes its second weight from index 1.
        double[] paramVector = new double[]{crostonModel.getAlphaOfLevel(), crostonModel.getSecondAlphaOfLevel(),
                crostonModel.getErrVariance()};
        double[] paramSEVector = new double[]{0,0};
        MCForecastState forecastState = new MCForecastState(
                new MCModelSpec(MCSettings.CrostonType.fromString(crostonModel.getCrostonType()),
                        BFSharedConst.ESParmConstraint.kZeroOneStable),
                paramVector, crostonModel.getDsVariance(), paramSEVector, dsState, dsInitState, tiState, tiInitState);
        // The estimation span is the model's period start and length, cast from long to int.
        EstimationInfo estimationInfo = new EstimationInfo(new TSSpan((int) crostonModel.getPeriodStartIndex(),
                (int) crostonModel.getPeriodLength()), 0);
        tsfModel = new MCTSFModel(estimationInfo, forecastState);
        return tsfModel;

    }
}
