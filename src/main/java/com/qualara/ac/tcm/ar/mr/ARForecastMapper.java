/*
 * Forecasts autoregressive models for one batch of entries. The constructor reads field positions
 * and the series length from the settings and the input variables. doForecast loads the entries'
 * models into a ModelManager, then streams the input records into it as time series, then extends
 * each model's series over the forecast span. Results are collected per output FieldID as arrays
 * whose length is the series length plus the span, along with per-series and overall status codes.
 * The getters are meant to be read after doForecast has run.
 */
package com.qualara.ac.tcm.ar.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mapper.StatusResult;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.ac.tcm.score.translator.TCMScoreException;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mapper applied for Autoregressive Forecast.
 * building mapper therein is responsible for being a bridge between application and algorithm part.
 *
 */
public class ARForecastMapper {


    private ARSetting settings = null;
    private VarList inputDataVarList = null;
    private VarList outputDataVarList = null;
    private VarList builtModelVarList = null;
    private boolean isEncoded = false;
    private ReadableContainer tcmxmlCon = null;
    private RecordChannel inputRecordChannel = null;
    private List<String> entryNameList = null;

    /**
     * Field positions from the settings. All entries except the last are copied into
     * dimFieldIndex, and the last entry is passed separately to the series iterator in getData.
     */
    private int[] dimMetricFieldIndex = null;
    /**
     * Stays null when dimMetricFieldIndex has only one entry.
     */
    private List<Integer> dimFieldIndex = null;
    private int valuesFieldIndex = -1;
    /**
     * Number of points in each input series, read from the value variable's list encoder. Every
     * output array has this length plus the forecast span.
     */
    private int tsPointsNum = -1;
    /**
     * Per-series status results keyed by FieldID.toString(). getResultStatus adds the overall
     * entry to this map.
     */
    private Map<String, ACSerializable> forecastResStatus = new HashMap<String, ACSerializable>();
    /**
     * Output arrays keyed by output FieldID. The map is cleared whenever a TCMScoreException is
     * caught in doForecast.
     */
    private Map<FieldID, double[]> forecastedRes = new HashMap<FieldID, double[]>();

    private ModelManager modelMgr = null;

    /**
     * Overall error code. It stays 0 unless a TCMScoreException is caught, and a later catch
     * overwrites an earlier one.
     */
    private int forecastStatus = 0;

    public ARForecastMapper(ARSetting settings, VarList inputDataVarList,
            VarList outputDataVarList, ReadableContainer tcmxmlCon, List<String> entryNameList,
            VarList builtModelVarList, RecordChannel inputRecordChannel) {
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.outputDataVarList = outputDataVarList;
        isEncoded = settings.isDataEncoded();
        this.tcmxmlCon = tcmxmlCon;
        this.builtModelVarList = builtModelVarList;
        this.inputRecordChannel = inputRecordChannel;

        dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        if (dimMetricFieldIndex.length > 1) {
            dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < dimMetricFieldIndex.length - 1; ++i) {
                dimFieldIndex.add(dimMetricFieldIndex[i]);
            }
        }

        valuesFieldIndex = settings.getValueFieldIndex();
        // Must run after settings is assigned, because getTimeSeriesLength reads the value field
        // name from it.
        tsPointsNum = getTimeSeriesLength(inputDataVarList);

        this.entryNameList = entryNameList;

        modelMgr = new ModelManager(inputDataVarList, this.builtModelVarList, dimMetricFieldIndex);
    }

    /**
     * start the building process of mapper
     */
    public void doForecast() {
        //get models according to target names
        try {

            // Loads models for every entry name, using the index range 0 to size. If loading
            // fails, the error code is kept but data extraction and forecasting still run.
            modelMgr.getModels(tcmxmlCon, entryNameList, 0, entryNameList.size());
        } catch (TCMScoreException tse) {
            // Record the error and go on
            forecastedRes.clear();
            forecastStatus = tse.getErrCode();
        }

        //Get time series data
        getData();

        /**
         * Get and forecast AR models.
         */
        try {
            forecastARModels();
        } catch (TCMScoreException tse) {
            forecastedRes.clear();
            forecastStatus = tse.getErrCode();
        }
    }

    private void getData () {
        // dimFieldIndex is null here when only one field position is configured. The last field
        // position is passed in as its own argument.
        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
                inputRecordChannel.getRecordIterator(), dimFieldIndex,
                this.dimMetricFieldIndex[this.dimMetricFieldIndex.length - 1], valuesFieldIndex,
                null);

        //Extract time series and rush them into ModelManager
        while (seriesRecordIterator.hasNext()) {
            SeriesRecord record = seriesRecordIterator.next();
            FieldID seriesID = TCMScoreUtils.getFieldID(inputDataVarList, record, isEncoded,
                    dimMetricFieldIndex, builtModelVarList);
            final double[] data = record.getSeriesData();
            //only extract the ones that are in the build ModelVarList.
            //We probably don't need this if the map instruction is good.
            if (modelMgr.containTCMModel(seriesID)) {
                TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(seriesID, data, true, false);
                modelMgr.addTimeSeries(ts);
            }
        }
    }

    /**
     * Forecast AR models.
     */
    private void forecastARModels () {
        int modelLag = 0;
        //Now we are ready to do forecasting.
        Map<FieldID, TCMScoreModel> tcmModels = modelMgr.getTCMModels();

        Set<FieldID> tcmNameList = tcmModels.keySet();
        for (FieldID name : tcmNameList) {
            TCMScoreModel model = tcmModels.get(name);
            // The number of preceding values that each forecast step combines, as the recursion
            // below shows.
            modelLag = model.getMaxLag();
            int orignalValLen = tsPointsNum;
            int valLen = tsPointsNum + settings.getForecastSpan();
            int[] dimMetricValue = name.getDimMetricValue();
            double[] targetOrigVal = null;

            TCMScoreTimeSeriesData ts = modelMgr.getTimeSeries(name);
            // A model with no matching series gets status code 4 and produces no output arrays.
            if (ts == null) {
                forecastResStatus.put(name.toString(), new StatusResult(name, 4));
                continue;
            }

            targetOrigVal = ts.toArray();


            //If we are asked to output original value
            if (settings.isOutOriginalVal()) {
                int[] orgOutputIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, outputDataVarList,
                        dimMetricFieldIndex, dimMetricValue);

                FieldID outputFieldID = new FieldID(orgOutputIndex);

                // The original series is padded with missing values over the forecast span. For
                // example, with 10 points and a span of 3, indexes 10 to 12 are missing.
                double[] newOriginalVal = new double[valLen];
                System.arraycopy(targetOrigVal, 0, newOriginalVal, 0, orignalValLen);
                for (int i = orignalValLen; i < valLen; ++i) {
                    newOriginalVal[i] = MissingValue.getMissing();
                }

                forecastedRes.put(outputFieldID, newOriginalVal);
            }

            int[] predoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, outputDataVarList,
                    dimMetricFieldIndex, dimMetricValue);
            // Replaces the last slot with the encoded value of the "predicted" metric. This gives
            // the forecast a different FieldID from the original-value output, which was built
            // from the same call.
            predoutputIndex[dimMetricFieldIndex.length - 1] =
                    TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1], "predicted");
            FieldID predOutputFieldID = new FieldID(predoutputIndex);
            double[] predictedVals = new double[valLen];

            // Example with 10 points, lag 2 and span 3: indexes 0 to 7 are set to missing, and
            // indexes 8 and 9 get the last two observed values to seed the recursion.
            for (int i = 0; i < tsPointsNum - modelLag; ++i) {
                predictedVals[i] = MissingValue.getMissing();
            }

            for (int i = tsPointsNum - modelLag; i < tsPointsNum; ++i) {
                predictedVals[i] = targetOrigVal[i];
            }

            // Coefficients come only from the first predictor. beta[j] multiplies the value that
            // lies modelLag - j steps back.
            double[] beta = ((Predictor) model.getPredictors().get(0)).getBetas();

            // Each step is the intercept plus the weighted earlier values, and past the observed
            // end it reads earlier forecasts. Continuing the example, index 10 uses indexes 8 and
            // 9, and index 11 uses indexes 9 and 10.
            for (int i = tsPointsNum; i < valLen; ++i) {
                predictedVals[i] = model.getIntercept();
                for (int j = 0; j < modelLag; ++j) {
                    predictedVals[i] += beta[j] * predictedVals[i - modelLag + j];
                }
            }


            //Delete the orignal values appearing in the head
            for (int i = tsPointsNum - modelLag; i < tsPointsNum; ++i) {
                // After this loop, only the forecast span holds values; in the example that is
                // indexes 10 to 12.
                predictedVals[i] = MissingValue.getMissing();
            }

            //Finally getting the predicted value
            forecastedRes.put(predOutputFieldID, predictedVals);
        }

    }

    /**
     * return the forecasting status for all entries.
     */
    public Map<String, ACSerializable> getResultStatus() {
        // The overall status is stored under a FieldID with -1 in every position. Repeated calls
        // overwrite that same entry, and the map returned is the mapper's own field.
        int[] dimMetricVal = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; ++i) {
            dimMetricVal[i] = -1;
        }
        FieldID fieldID = new FieldID(dimMetricVal);
        forecastResStatus.put(fieldID.toString(), new StatusResult(fieldID, forecastStatus));
        return this.forecastResStatus;
    }

    /**
     * return the forecasting results for this mapper.
     */
    public Map<FieldID, double[]> getForecastedVal() {
        // Returns the mapper's own map. It is empty after a TCMScoreException in forecastARModels.
        return forecastedRes;
    }


    /**
     * Takes the element count of the value variable's encoder. The cast throws ClassCastException
     * if that encoder is not a ListEncoder.
     */
    private int getTimeSeriesLength(VarList varList) {
        int length = -1;
        Variable valueVar = varList.getVar(settings.getValueField());
        ListEncoder encoder = (ListEncoder) valueVar.getEncoder();
        length = encoder.getElementCount();
        return length;
    }
}
