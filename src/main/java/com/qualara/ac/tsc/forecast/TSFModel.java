/*
 * Holds one fitted time-series model and answers questions about it. Fit statistics, span, degrees
 * of freedom and weight come from the EstimationInfo, while model spec, parameters and forecasting
 * come from the ForecastState. GetForecastBand asks the state for forecasts and variances over a
 * horizon, turns the variances into standard errors and loads them with the optional noise,
 * transfer-function and outlier arrays into a caller-supplied TSForecastBand. readObject and
 * writeObject move every field in one fixed order, with the state's type name written just before
 * the state so the reader can build the right concrete state.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.CompStatus;
import com.qualara.ac.tsc.model.LBStat;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.GARCHModelSpec;
import com.qualara.ac.tsc.spec.MCModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@FromCppClass("TSFModel")
public class TSFModel implements ACSerializable {
    /**
     * Source of span, goodness-of-fit statistics, degrees of freedom, Ljung-Box statistics and
     * weight; the getters that use it dereference it, so it must be set by a constructor or
     * readObject first.
     */
    private EstimationInfo fEstimationInfo;
    
    /**
     * Supplies the model spec, the parameter vectors and the forecasts used by GetForecastBand.
     */
    private ForecastState fpaFState;
    private double[] fHistoryData;
    private String fTarget;
    
    /**
     * Starts as a fresh CompStatus so isError can be called on a new model before any status is
     * set.
     */
    private CompStatus  fStatus = new CompStatus();
    private OutputStats fOutputStats;
    private ArrayList<String>  fWarnings = new ArrayList<String>();
    
    /**
     * Leaves estimation info and forecast state null until readObject fills them.
     */
    public TSFModel() {
        super();
    }

    public TSFModel(EstimationInfo estimationInfo, ForecastState pFState) {
        // Delegates with an empty history array.
        this(estimationInfo, pFState, ArrayUtils.ZERO_DOUBLE_ARRAY);
    }

    public TSFModel(EstimationInfo estimationInfo, ForecastState pFState, double[] historyData) {
        fEstimationInfo = estimationInfo;
        fpaFState = pFState;
        fHistoryData = historyData;
    }

    /**
     * Only AM specs report predictor columns; every other spec type gives 0.
     */
    public int GetPredictorCount() {
        int xCount = 0;
        TSModelSpec pTSModelSpec = GetModelSpec();
        if (pTSModelSpec instanceof AMModelSpec) {
            xCount = ((AMModelSpec) pTSModelSpec).GetXCount();
        }
        return xCount;
    }

    public TSSpan GetSpan() {
        return fEstimationInfo.GetSpan();
    }

    /**
     * The name goes through GOFStatType.fromString, and a name it maps to null yields NaN in the
     * overload below.
     */
    public double GetGOFStat(String statName) {
        return GetGOFStat(BFSharedConst.GOFStatType.fromString(statName));
    }

    public double GetGOFStat(BFSharedConst.GOFStatType statType) {
        double stat;

        if (statType != null)
            stat = fEstimationInfo.GetGOFStat(statType);
        else {
            stat = Double.NaN;
        }

        return stat;
    }

    public int GetDegreesOfFreedom() {
        return fEstimationInfo.GetDegreesOfFreedom();
    }

    public LBStat GetLBStat() {
        LBStat result = new LBStat();

        // EstimationInfo fills the new LBStat in place rather than returning one.
        fEstimationInfo.GetLBStat(result);
        return result;
    }

    /**
     * Fills forecastBand in place. forecastHorizon sets the length of the forecast series, and
     * predictorFutures must pass CheckPredictors over the span built from 0 and that horizon.
     */
    public void GetForecastBand(int forecastHorizon, TSSeriesArray predictorFutures,
            TSForecastBand forecastBand) {

        // -1- unpack argument values
        TSDataSeriesArray xSeriesArray = predictorFutures.GetDataArray();

        // -2- get forecasts and standard errors on computation span
        TSBUtils.CheckPredictors(new TSSpan(0, forecastHorizon), xSeriesArray);

        // Both series have forecastHorizon entries and are filled by the state's Forecast call.
        TSDataSeries forecastValues = new TSDataSeries(forecastHorizon);
        TSDataSeries forecastSE = new TSDataSeries(forecastHorizon);

        fpaFState.Forecast(xSeriesArray, forecastHorizon, forecastValues, forecastSE);

        // the forecast state returns variances; take square roots to get standard errors
        TSTransformSpec sqrtSpec = new TSTransformSpec(BFSharedConst.TSFunctionType.kSqrt);
        // Each variance becomes a standard error through the square-root transform, so a variance
        // of 4.0 is stored back as 2.0.
        for (int i = 0; i < forecastSE.Length(); i++) {
            forecastSE.set(i, sqrtSpec.FuncTransform( forecastSE.get(i)));
        }

        double[] forecastValuesVA = forecastValues.get();
        double[] forecastSEVA = forecastSE.get();

        double[] predNoise = null;
        double[] futureTF = null;
        double[] outlierEffect = null;

        // The noise, transfer-function and outlier components are optional; when the state has
        // none the band gets null for that array.
        if (null != fpaFState.getPredNoise()) {
            predNoise = fpaFState.getPredNoise().toArray();
        }

        if (null != fpaFState.getFutureTF()) {
            futureTF = fpaFState.getFutureTF().toArray();
        }

        if (null != fpaFState.getOutlierEffect()) {
            outlierEffect = fpaFState.getOutlierEffect().toArray();
        }

        // build the band
        forecastBand.reset(new TSSpan(GetSpan().End(), forecastHorizon),
                fpaFState.GetModelSpec().GetYTransformSpec(), fEstimationInfo.GetDegreesOfFreedom(),
                forecastValuesVA, forecastSEVA, predNoise, futureTF, outlierEffect);
    }

    // No-op.
    public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan, TSSpan useSpan,
            Boolean isFit, Boolean isForecast, Boolean isInterVal, Boolean isResidual,
            TSDataSeries forecasts, TSDataSeriesArray forecastInterVal, TSDataSeries residual,
            double confidenceLevel, CompStatus fcstStatus) {

    }

    // No-op.
    public void Forecast(TSDataSeries ySeries, TSSpan estimateSpan, TSSpan useSpan,
            Boolean isFit, Boolean isFitInterVal, Boolean isForecast, Boolean isForecastInterVal,
            Boolean isResidual, TSDataSeries forecasts, TSDataSeriesArray forecastInterVal,
            TSDataSeries residual, TSDataSeries variance, double confidenceLevel,
            CompStatus fcstStatus) {

    }


    public String toString()
    {
        return "TSFModel [fEstimationInfo=" + fEstimationInfo + ", fpaFState="
                + fpaFState + ", fHistoryData=" + Arrays.toString(fHistoryData) + "]";
    }

    /**
     * An ES spec gives its ES model type's text (empty if that type is null), AM gives "ARIMA", MC
     * gives "MC", and any other spec, GARCH included, gives an empty string.
     */
    public String GetModelType() {
        String result = "";

        TSModelSpec pTSModelSpec = GetModelSpec();
        if (pTSModelSpec instanceof ESModelSpec) {
            BFSharedConst.ESModelType esModelType = ((ESModelSpec) pTSModelSpec).GetESModelType();

            if (esModelType != null)
                result = esModelType.toString();
        } else if (pTSModelSpec instanceof AMModelSpec) {
            result = "ARIMA";
        } else if (pTSModelSpec instanceof MCModelSpec) {
            result = "MC";
        }
        return result;
    }

    /**
     * Builds a property view bound to this model for ES, AM, MC and GARCH specs; any other spec
     * returns null.
     */
    public TSFModelProp GetModelProperties() {
        TSFModelProp pModelProp = null;

        TSModelSpec pTSModelSpec = GetModelSpec();
        if (pTSModelSpec instanceof ESModelSpec) {
            pModelProp = new TSFESModelProp(this);
        } else if (pTSModelSpec instanceof AMModelSpec) {
            pModelProp = new TSFAMModelProp(this);
        } else if (pTSModelSpec instanceof MCModelSpec) {
            pModelProp = new TSFMCModelProp(this);
        }
        else if (pTSModelSpec instanceof GARCHModelSpec) {
            pModelProp = new GARCHModelProp(this);
        }
        return pModelProp;
    }

    public TSModelSpec GetModelSpec() {
        return fpaFState.GetModelSpec();
    }

    public ForecastState GetForecastState() {
        return fpaFState;
    }

    public double[] GetParameterValues() {
        return fpaFState.GetParmVector();
    }

    public double[] GetParameterStdErrs() {
        return fpaFState.GetParmSEVector();
    }

    public EstimationInfo GetEstimationInfo() {
        return fEstimationInfo;
    }
    /**
     * Set the data history of the model to historyData
     * 
     * @param historyData
     */

    public void SetHistoryData(double[] historyData) {
        // With an array of the same length, values are copied into the existing array so holders
        // of the old reference see them; otherwise a clone replaces it. historyData must not be
        // null because its length is read.
        if (fHistoryData != null && fHistoryData.length == historyData.length)
            System.arraycopy(historyData, 0, fHistoryData, 0, historyData.length);
        else
            fHistoryData = (double[]) historyData.clone();
    }

    public double[] GetHistoryData() {
        // Returns the stored array itself, so edits by the caller change the model's history.
        return fHistoryData;
    }

    // ACSerializable Implementation
    @SuppressWarnings("unchecked")
    public Object readObject(DataInput dataInput) throws IOException {

        // Fields must be read in exactly the order writeObject writes them.
        fEstimationInfo = (EstimationInfo) ACSerializationUtils.readObject(EstimationInfo.class,
                dataInput);

        // the forecast state type is stored by name and selects the concrete state
        BFSharedConst.ForecastStateType fsType = BFSharedConst.ForecastStateType.fromString(ACSerializationUtils
                .readString(dataInput));
        // makeState builds an empty state of the named type, which then reads its own fields from
        // the stream.
        fpaFState = MakeForecastState.makeState(fsType);
        fpaFState.readObject(dataInput);

        fHistoryData = ACSerializationUtils.readDoubleArray(dataInput);

        fTarget = ACSerializationUtils.readString(dataInput);
        fStatus = (CompStatus) ACSerializationUtils.readObject(CompStatus.class, dataInput);
        fOutputStats = (OutputStats) ACSerializationUtils.readObject(OutputStats.class, dataInput);
        fWarnings = ACSerializationUtils.readStringArrayList(dataInput);

        return this;
    }

    public void writeObject(DataOutput dataOutput) throws IOException {

        ACSerializationUtils.writeObject(EstimationInfo.class, fEstimationInfo, dataOutput);

        // the forecast state type is stored by name and selects the concrete state
        BFSharedConst.ForecastStateType fsType = fpaFState.getType();
        // The type name is written before the state so readObject can choose the concrete state
        // class.
        ACSerializationUtils.writeString(fsType.toString(), dataOutput);

        fpaFState.writeObject(dataOutput);

        ACSerializationUtils.writeDoubleArray(fHistoryData, dataOutput);

        ACSerializationUtils.writeString(fTarget, dataOutput);
        ACSerializationUtils.writeObject(CompStatus.class, fStatus, dataOutput);
        ACSerializationUtils.writeObject(OutputStats.class, fOutputStats, dataOutput);
        ACSerializationUtils.writeStringList(fWarnings, dataOutput);
    }

    public double getWeight() {
        return fEstimationInfo.getWeight();
    }

    public String getTarget() {
        return fTarget;
    }

    public void setTarget(String fTarget) {
        this.fTarget = fTarget;
    }

    public CompStatus getStatus() {
        return fStatus;
    }

    public void setStatus(CompStatus fStatus) {
        this.fStatus = fStatus;
    }

    public boolean isError() {
        // Delegates to the current status object, which setStatus may have replaced.
        return fStatus.IsError();
    }

    public OutputStats getOutputStats() {
        return fOutputStats;
    }

    public void setOutputStats(OutputStats fOutputStats) {
        this.fOutputStats = fOutputStats;
    }

    public ArrayList<String> getWarnings() {
        return fWarnings;
    }

    public void setWarnings(ArrayList<String> warnings) {
        this.fWarnings = warnings;
    }

}
