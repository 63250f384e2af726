/*
 * Builds the record channels that carry time series scoring output through the map and reduce
 * steps. In the map step, createTaskMapOutChannle fills a map from output FieldID to a value
 * array, either by running a forecaster or by copying input and predictor series record by record.
 * It then wraps that map in a channel whose iterator is a ScoredSeriesRecordIterator and whose
 * data model comes from OutDataModelHelper. The putScoredResult, putInputData and
 * putPredictorData2 helpers write into such a map: each builds an output FieldID from the series'
 * dim-metric codes and often replaces the last code with an encoded "$TS..." metric value. The
 * remaining factories wrap a single mapper result, or the reducer's results, as traversables of
 * channels.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.MapInstruction;
import com.qualara.ac.tsc.score.mapreduce.PredictorDataSelectMapper;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.mapreduce.TSForecast;
import com.qualara.ac.tsc.score.mapreduce.TargetValidTimeSearchMapper;
import com.qualara.ac.tsc.score.model.ESScoreModel;
import com.qualara.ac.tsc.score.settings.SplitSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@code OutRecordChannelFactory} is for creating a RecordChannel.
 * 
 */
public class OutRecordChannelFactory {
    /**
     * Returns three channels built from one shared result map, which is filled in one of two ways.
     * With instruction entries, a TSForecast over the instruction produces the map. Without them,
     * a new map is filled by walking the input records, and targets themselves are never written.
     * The settings must supply dim-metric and value field indexes that fit inputDataVarList,
     * because both the output variable list and the record iterator use them.
     */
    public static Traversable<? extends RecordChannel> createTaskMapOutChannle(
            final TSScoreSettings settings, final VarList inputDataVarList,
            MapInstruction instruction, final RecordChannel inputRecordChannel,
            final ReadableContainer tsCon, VarList builtModelVarList, ContainerParser conParser) {
        
        // Both branches below assign this map before it is handed to createRecordChannel.
        Map<FieldID, double[]> scoredRes = null;
        
        // Collects the localized message of every ACException raised while scoring a predictor
        // model; it becomes the messages channel.
        ACLocMessages messages = new ACLocMessages();
        ACCodes codes = new ACCodes();
        Set<FieldID> targetsSuc = new HashSet<FieldID>();
        Set<FieldID> targetsFailed = new HashSet<FieldID>();
        String key = null;

        // This one output variable list is passed to every put call below and to the scored
        // channel, so the field codes in the map keys and the channel's data model agree.
        final VarList outputVarList = ScoreUtils.createOutputVarList(
                settings, builtModelVarList, inputDataVarList, true);
        
        // A non-empty instruction entry list means targets are forecast; otherwise only input or
        // predictor data is passed through.
        if (instruction.getEntryList().size() > 0) {
            // generate scored TSSeries & CLs for targets in settings with
            // other parameters from container
            TSForecast forecastMapper = new TSForecast(settings, tsCon,
                    conParser, builtModelVarList, inputRecordChannel,
                    inputDataVarList, instruction);
            // doForecast must run before getForecastVal, because the forecast values are read from
            // the same object straight afterwards.
            forecastMapper.doForecast();
            // In the forecast path the map comes from the forecaster and nothing in the
            // pass-through code below adds to it.
            scoredRes = forecastMapper.getForecastVal();
        } else {
            // If neither output flag below is set, this map stays empty and the scored channel
            // carries no series.
            scoredRes = new HashMap<FieldID, double[]>();
            // The key labels the status and message channels for the pass-through case and stays
            // null when forecasting.
            key = "inputData";
            
            // generate output original data
            if (settings.isOutputInputData()
                    || settings.isOutputPredictorForecastedVal()) {

                // if no forecasting field, generate input data for prediction
                // fields by iterating the rows
                VarList updatedVarList = ScoreUtils.updateDataModel(settings,
                        builtModelVarList, inputDataVarList);

                // Each FieldRecord from this iterator pairs one series' FieldID with its values.
                // The iterator reads the input channel's records using the original and updated
                // variable lists together with the dim-metric and value field indexes from the
                // settings.
                FieldRecordIterator iter = new FieldRecordIterator(
                        inputDataVarList, updatedVarList,
                        inputRecordChannel.getRecordIterator(),
                        settings.getDimMetricFieldIndex(),
                        settings.getValuesFieldIndex(),
                        settings.isDataEncoded());
                // Every put call in both loops is guarded by a test against this list, so in the
                // pass-through case target series are never written to the output.
                List<FieldID> targetList = settings.getTargetList();

                if (settings.isOutputInputData()
                        && settings.isOutputPredictorForecastedVal()) {
                    // This second forecaster is built only so computeMissing4Predictor can be
                    // called on it; doForecast is not run in this branch.
                    TSForecast forecastMapper = new TSForecast(settings, tsCon,
                            conParser, builtModelVarList, inputRecordChannel,
                            inputDataVarList, instruction);
                    // The container is opened here because model entries are read from it per
                    // record, and it is closed after the loop.
                    tsCon.open();
                    // Passed with each field name and the target list to
                    // TSUtils.getTargetListbyPredictor, which decides whether a record counts as a
                    // predictor of a listed target.
                    Map<String, ArrayList<String>> targetPredictors = conParser
                            .getArimaModel();
                    // One default ScoreSettings is shared by every ESScoreModel built in the loop
                    // below.
                    ScoreSettings scoreSettings = new ScoreSettings();

                    while (iter.hasNext()) {
                        FieldRecord record = iter.next();
                        FieldID fieldID = record.getFieldID();
                        double[] inputData = record.getSeriesData();
                        // A record is scored as a predictor only if some listed target uses it and
                        // the container holds its ".es.xml" model entry.
                        if (TSUtils.getTargetListbyPredictor(targetPredictors, fieldID.toString(), targetList)
                                .size() > 0
                                && tsCon.getEntry(fieldID.toString() + ".es.xml")!=null) {
                            // a predictor that is also a target is skipped
                            if (!targetList.contains(fieldID)) {
                                // The entry is fetched again by the same name; the null test above
                                // ensures it exists here.
                                InputStream predInputStream = tsCon.getEntry(fieldID.toString()
                                        + ".es.xml").getData();

                                try {
                                    // Each qualifying predictor gets its own model, parsed from
                                    // that predictor's entry stream.
                                    ESScoreModel scoreModel = new ESScoreModel(
                                            predInputStream, scoreSettings, true);
                                    // The returned series may be shorter or longer than inputData;
                                    // putPredictorData2 handles both cases.
                                    double[] usedPredictorVal = forecastMapper
                                            .computeMissing4Predictor(scoreModel, inputData);

                                    // output the original input data
                                    putPredictorData2(settings, outputVarList,
                                            updatedVarList, fieldID, inputData,
                                            usedPredictorVal, scoredRes);
                                } catch (ACException e) {
                                    // If the predictor model fails, its message is kept and the
                                    // unmodified input data is written instead.
                                    messages.add(e.getLocMsg());
                                    putInputData2(settings, outputVarList,
                                            updatedVarList, fieldID, inputData,
                                            scoredRes);
                                } catch (FileNotFoundException e) {
                                    // A FileNotFoundException writes nothing for this field; the
                                    // trace is printed and the loop goes on with the next record.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Records that are not predictors of a listed target, or have no model
                            // entry, are copied unchanged unless they are targets themselves.
                            if (!targetList.contains(fieldID))
                                // output the original input data
                                putInputData2(settings, outputVarList,
                                    updatedVarList, fieldID, inputData,
                                    scoredRes);
                        }
                    }
                    // Closes the container opened before the loop.
                    IOUtils.close(new Closeable[] { tsCon });
                } else {
                    // Only one of the two output flags is set here, so no predictor models are
                    // read and every non-target series is copied as it is.
                    while (iter.hasNext()) {
                        FieldRecord record = iter.next();
                        FieldID fieldID = record.getFieldID();
                        double[] inputData = record.getSeriesData();
                        if (!targetList.contains(fieldID))
                            // output the original input data
                            putInputData2(settings, outputVarList,
                                    updatedVarList, fieldID, inputData,
                                    scoredRes);
                    }
                }
            }
        }

        // Both sets are empty at this point, so no codes are added here.
        if (!targetsSuc.isEmpty())
            codes.add(0, targetsSuc.toArray());
        if (!targetsFailed.isEmpty())
            codes.add(1, targetsFailed.toArray());
        // The key is null in the forecast path and "inputData" in the pass-through path, so these
        // two channels are labeled according to the path taken.
        RecordChannel statusChannel = RecordChannelHelper.generateCustomRecordChannel("statusRecordChannel", key, codes);
        // Holds every message gathered from failed predictor models; it is empty in the forecast
        // path.
        RecordChannel msgChannel = RecordChannelHelper.generateCustomRecordChannel("messagesRecordChannel", key, messages);
        // The returned channels are, in order, the scored data, the status codes and the messages.
        return AFUtils.toTraversable(new RecordChannel[] {
                createRecordChannel(settings, scoredRes,
                        outputVarList), statusChannel, msgChannel });
    }

    /**
     * Delegates with all fit arrays null, so the fitted values, fitted limits and residual are not
     * written; only forecast values and forecast limits are placed.
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, int modelID, double[] orgVals,
            double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
            Map<FieldID, double[]> scoredRes) {
        putScoredResult(settings, outputDataVarList, builtModelVarList,
                fieldID, modelID, orgVals, forecastedVals, lowerLimits,
                upperLimits, null, null, null, null, scoredRes);
    }

    /**
     * Passes modelID -1 and no original values, so the original series is not written and the
     * metric codes get no model suffix.
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, double[] forecastedVals, 
            double[] lowerLimits, double[] upperLimits,
            Map<FieldID, double[]> scoredRes) {
        putScoredResult(settings, outputDataVarList, builtModelVarList,
                fieldID, -1, null, forecastedVals, lowerLimits,
                upperLimits, null, null, null, null, scoredRes);
    }
    
    /**
     * Same as the overload with modelID, but with -1, so the encoded "$TS" names carry no model
     * suffix.
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, double[] orgVals,
            double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
            Map<FieldID, double[]> scoredRes) {
        putScoredResult(settings, outputDataVarList, builtModelVarList,
                fieldID, -1, orgVals, forecastedVals, lowerLimits,
                upperLimits, null, null, null, null, scoredRes);
    }

    /**
     * Lays each kind of output in its own array of newDataLen slots and stores it under its own
     * FieldID: original values, forecast and fitted values under "$TS", the limits under "$TSLCI"
     * and "$TSUCI", and residuals under "$TSResidual". The settings decide which of these kinds
     * are written, and null arrays are skipped. Every copy assumes its source array fits in
     * newDataLen slots at the chosen offset, or System.arraycopy throws IndexOutOfBoundsException.
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, int modelID, double[] orgVals,
            double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
            double[] fitVals, double[] fitLowerLimits, double[] fitUpperLimits,
            double[] fitResidual, Map<FieldID, double[]> scoredRes) {
        
        // This index decides where forecasts land below: when negative, they are aligned to the
        // end of the array; otherwise they start at this slot.
        int firstPredictIndex = settings.getLastTargetValidPos(fieldID);
        int inputDataLen = settings.getNumOfTimePoints(fieldID);
        // When no forecast is required the span is zero, so the branch test below reduces to
        // firstPredictIndex < inputDataLen.
        int forecastSpan = settings.isForecastRequired() ? settings
                .getForecastSpan(fieldID) : 0;
        // The element count comes from the settings for this field.
        int newDataLen = settings.getElementCount(fieldID);
        // The output length is the larger of the element count and the input length, so every
        // array built below can hold the input series.
        if (newDataLen < inputDataLen)
            newDataLen = inputDataLen;
        // These codes identify the series; their last entry is the metric code, which is the one
        // replaced when keys for derived outputs are built.
        int[] dimMetricValue = fieldID.getDimMetricValue();
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

        // put original value
        if ((settings.isOutputInputData() || settings.isOutUsedData())
                && null != orgVals) {
            int[] orgOutputIndex = null;

            // Maps the series' codes from the model variable list to the output variable list.
            // Without a replaced metric code, this key is the same one the input-data helpers
            // build, so either writer can overwrite the other's entry.
            orgOutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            FieldID outputFieldID = new FieldID(orgOutputIndex);

            // The copy assumes orgVals.length does not exceed newDataLen; slots past the original
            // values stay NaN.
            double[] newOrgVal = ArrayUtils.newArray(Double.NaN, newDataLen);
            // orgVals must be non-null, which the test above guarantees.
            System.arraycopy(orgVals, 0, newOrgVal, 0, orgVals.length);
            // Replaces any earlier array stored under the same key.
            scoredRes.put(outputFieldID, newOrgVal);
        }

        // put forecast results
        if (settings.isForecast() || settings.isFit()) {
            // A fresh index array is built for each output kind, so replacing its last slot below
            // does not change the keys of the other kinds.
            int[] predoutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            String strModelID = null;
            // A modelID of -1 means no model suffix is passed when the "$TS" metric value is
            // encoded.
            if (modelID != -1)
                strModelID = Integer.toString(modelID);
            // get "$TS" codepage
            predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            "$TS", strModelID);

            // This key differs from the original series' key only in the metric code.
            FieldID predOutputFieldID = new FieldID(predoutputIndex);

            // Unlike the original-value array, which is prefilled with NaN, slots here start as
            // MissingValue.getMissing().
            double[] newForecastedlVals = new double[newDataLen];
            Arrays.fill(newForecastedlVals, 0, newDataLen,
                    MissingValue.getMissing());

            // A negative firstPredictIndex means no valid target position is known, so forecasts
            // are aligned to the end of the output array instead; e.g. newDataLen 12 with 3
            // forecasts fills slots 9 to 11.
            if (firstPredictIndex < 0) {
                // Fitted values go in from slot 0 whether or not forecasts follow.
                if (settings.isFit() && null != fitVals) {
                    // Fitted values go first from slot 0 and forecasts are copied afterwards, so
                    // forecasts win wherever the two ranges overlap.
                    System.arraycopy(fitVals, 0, newForecastedlVals, 0,
                            fitVals.length);
                }
                // forecastedVals.length must not exceed newDataLen, or the computed start offset
                // becomes negative.
                if (settings.isForecast() && null != forecastedVals) {
                    System.arraycopy(forecastedVals, 0, newForecastedlVals,
                            newForecastedlVals.length - forecastedVals.length,
                            forecastedVals.length);
                }
            } else {
                // Forecasts end inside the input range here, e.g. firstPredictIndex 5, span 3,
                // inputDataLen 10 puts forecasts in slots 5 to 7 and resets slots 8 to 9 to
                // missing.
                if (firstPredictIndex + forecastSpan < inputDataLen) {
                    if (settings.isFit() && null != fitVals) {
                        System.arraycopy(fitVals, 0, newForecastedlVals, 0,
                                fitVals.length);
                    }
                    if (settings.isForecast() && null != forecastedVals) {
                        System.arraycopy(forecastedVals, 0, newForecastedlVals,
                                firstPredictIndex, forecastedVals.length);
                    }
                    // This reset also clears any fitted values that lay past the forecast span.
                    Arrays.fill(newForecastedlVals, firstPredictIndex
                            + forecastSpan, newDataLen,
                            MissingValue.getMissing());
                } else {
                    // Here the forecast span reaches or passes the end of the input, e.g.
                    // firstPredictIndex 10, inputDataLen 10 and newDataLen 13 put three forecasts
                    // in slots 10 to 12. firstPredictIndex plus the forecast count must not exceed
                    // newDataLen.
                    if (settings.isFit() && null != fitVals) {
                        System.arraycopy(fitVals, 0, newForecastedlVals, 0,
                                fitVals.length);
                    }
                    if (settings.isForecast() && null != forecastedVals) {
                        System.arraycopy(forecastedVals, 0, newForecastedlVals,
                            firstPredictIndex, forecastedVals.length);
                    }
                }
            }

            scoredRes.put(predOutputFieldID, newForecastedlVals);
        }

        // put confidence limits
        if (settings.isForecastInterval() || settings.isFitInterval()) {

            // Lower and upper limits need separate index arrays because each gets its own metric
            // code below.
            int[] lowerCLIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            int[] upperCLIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);
            // With modelID -1 the strModelID is null, so the limit names are encoded without a
            // model suffix.
            String strModelID = null;
            if (modelID != -1)
                strModelID = Integer.toString(modelID);

            // get "$TSLCI" codepage,$TSLCI means "Time Series Lower Confidence
            // Interval"
            lowerCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            "$TSLCI", strModelID);

            // get "$TSUCI" codepage, $TSUCI means "Time Series Upper
            // Confidence Interval"
            upperCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            "$TSUCI", strModelID);

            // Both limit keys share the series' dim codes and differ from each other only in the
            // metric code.
            FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
            FieldID upperCLFieldID = new FieldID(upperCLIndex);

            // Each limit array holds newDataLen slots, so limits line up slot for slot with the
            // forecast array written above.
            double newLowerLimits[] = ArrayUtils.newArray(newDataLen,
                    MissingValue.getMissing());
            double newUpperLimits[] = ArrayUtils.newArray(newDataLen,
                    MissingValue.getMissing());
            Arrays.fill(newLowerLimits, 0, newDataLen, MissingValue
                    .getMissing());

            // This test uses <= 0, unlike the < 0 test for the forecast values above, so
            // firstPredictIndex 0 takes the end-aligned path for the limits.
            if (firstPredictIndex <= 0) {
                // Fitted limits fill from slot 0 and forecast limits are written after them, so
                // the forecast limits win wherever the two overlap.
                if (settings.isFitInterval() && null != fitLowerLimits) {
                    System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0,
                            fitLowerLimits.length);
                }
                if (settings.isForecastInterval() && null != lowerLimits) {
                    // Forecast limits are right-aligned like the forecast values when no valid
                    // target position is known.
                    System.arraycopy(lowerLimits, 0, newLowerLimits, newLowerLimits.length
                            - lowerLimits.length, lowerLimits.length);
                }
                if (settings.isFitInterval() && null != fitUpperLimits) {
                    System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0,
                        fitUpperLimits.length);
                }
                if (settings.isForecastInterval() && null != upperLimits) {
                    System.arraycopy(upperLimits, 0, newUpperLimits, newUpperLimits.length
                            - upperLimits.length, upperLimits.length);
                }

            } else {
                // Same rule as for the forecast values: the span ends inside the input, so slots
                // past it are reset below.
                if (firstPredictIndex + forecastSpan < inputDataLen) {
                    if (settings.isFitInterval() && null != fitLowerLimits) {
                        System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0,
                                fitLowerLimits.length);
                    }
                    if (settings.isForecastInterval() && null != lowerLimits) {
                        System.arraycopy(lowerLimits, 0, newLowerLimits,
                                firstPredictIndex, lowerLimits.length);
                    }
                    if (settings.isFitInterval() && null != fitUpperLimits) {
                        System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0,
                                fitUpperLimits.length);
                    }
                    if (settings.isForecastInterval() && null != upperLimits) {
                        System.arraycopy(upperLimits, 0, newUpperLimits,
                                firstPredictIndex, upperLimits.length);
                    }
                    // Both limits are reset past the forecast span in this branch.
                    Arrays.fill(newLowerLimits, firstPredictIndex
                            + forecastSpan, newDataLen, MissingValue
                            .getMissing());
                    // Resetting from firstPredictIndex + forecastSpan to newDataLen clears both
                    // forecast and fitted limits in that tail.
                    Arrays.fill(newUpperLimits, firstPredictIndex
                            + forecastSpan, newDataLen, MissingValue
                            .getMissing());
                } else {
                    // The span reaches the end of the input, so nothing is reset; every copy must
                    // fit in newDataLen slots.
                    if (settings.isFitInterval() && null != fitLowerLimits) {
                        System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0,
                                fitLowerLimits.length);
                    }
                    if (settings.isForecastInterval() && null != lowerLimits) {
                        System.arraycopy(lowerLimits, 0, newLowerLimits,
                            firstPredictIndex, lowerLimits.length);
                    }
                    if (settings.isFitInterval() && null != fitUpperLimits) {
                        System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0,
                                fitUpperLimits.length);
                    }
                    if (settings.isForecastInterval() && null != upperLimits) {
                        System.arraycopy(upperLimits, 0, newUpperLimits,
                                firstPredictIndex, upperLimits.length);
                    }
                }
            }

            // Both limit arrays are stored whenever either interval flag is on, even if one of
            // them holds only missing values.
            scoredRes.put(lowerCLFieldID, newLowerLimits);
            scoredRes.put(upperCLFieldID, newUpperLimits);
        }

        // Residuals are written only when the flag is on and an array was given; the short
        // overloads pass null, so they never write residuals.
        if (settings.isFitResidual() && null != fitResidual) {
            int[] residoutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            String paraName = "$TSResidual";
            String modelIDStr = null;
            // This test uses >= 0 rather than != -1; both give no suffix for -1, but other
            // negative IDs differ, e.g. -2 gives the suffix "-2" above and none here.
            if (modelID >= 0) {
                modelIDStr = Integer.toString(modelID);
            }

            residoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            paraName, modelIDStr);

            FieldID residOutputFieldID = new FieldID(residoutputIndex);

            // Residual slots beyond fitResidual.length remain NaN.
            double residualVals[] = ArrayUtils.newArray(newDataLen, Double.NaN);
            // fitResidual.length must not exceed newDataLen.
            System.arraycopy(fitResidual, 0, residualVals, 0,
                    fitResidual.length);

            // The residual key differs from the series key only in its "$TSResidual" metric code.
            scoredRes.put(residOutputFieldID, residualVals);
        }
    }

    /**
     * Passes modelID -1, so none of the encoded names below get a model suffix.
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList builtModelVarList, FieldID fieldID, double[] orgVals,
            double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
            double[] fittedVals, double[] fittedLowerLimits,
            double[] fittedUpperLimits, double[] residual, double predNoise[],
            double variance[], double futureTF[], double outlierEffect[],
            int numTimePoints, Map<FieldID, double[]> scoredRes) {
        putScoredResult(settings, builtModelVarList, fieldID, -1, orgVals,
                forecastedVals, lowerLimits, upperLimits, fittedVals,
                fittedLowerLimits, fittedUpperLimits, residual, predNoise,
                variance, futureTF, outlierEffect, numTimePoints, scoredRes);
    }

    /**
     * Put the forecast value, original value, lower forecast confidence limit
     * and upper forecast confidence limit in the map scoredRes
     * 
     */
    public static void putScoredResult(TSScoreSettings settings,
            VarList builtModelVarList, FieldID fieldID, int modelID,
            double[] orgVals, double[] forecastedVals, double[] lowerLimits,
            double[] upperLimits, double[] fittedVals,
            double[] fittedLowerLimits, double[] fittedUpperLimits,
            double[] residual, double predNoise[], double variance[],
            double futureTF[], double outlierEffect[], int numTimePoints,
            Map<FieldID, double[]> scoredRes) {
        // This overload lays every output as numTimePoints fitted slots followed by forecastSpan
        // forecast slots, so each array has numTimePoints + forecastSpan slots. The settings flags
        // choose what is written, and copies rely on the caller's arrays being long enough, with
        // few null checks.
        int[] dimMetricValue = fieldID.getDimMetricValue();
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        // The output variable list is rebuilt on every call from the settings and model variable
        // list alone, using the two-argument form rather than the four-argument one used by
        // createTaskMapOutChannle.
        VarList outputDataVarList = ScoreUtils.createOutputVarList(settings,
                builtModelVarList);
        // When no forecast is required, the span is 0 and every array below has exactly
        // numTimePoints slots.
        int forecastSpan = settings.isForecastRequired() ? settings
                .getForecastSpan(fieldID) : 0;

        // put the original output value
        if (settings.isOutUsedData() && null != orgVals) {
            // The original series here is sized from orgVals.length, not numTimePoints, unlike the
            // other outputs of this overload.
            int[] orgOutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            FieldID outputFieldID = new FieldID(orgOutputIndex);

            // The output is the original series followed by forecastSpan missing values, e.g. 10
            // points and span 3 give 13 slots with slots 10 to 12 missing.
            double[] newOriginalVal = ArrayUtils.newArray(orgVals.length
                    + forecastSpan, Double.NaN);
            // The missing values written after the copy replace the NaN prefill in the forecast
            // slots.
            System.arraycopy(orgVals, 0, newOriginalVal, 0, orgVals.length);
            for (int i = orgVals.length; i < orgVals.length + forecastSpan; i++) {
                newOriginalVal[i] = MissingValue.getMissing();
            }

            // Stored under the series' own key, so it replaces any input data written earlier for
            // the same series.
            scoredRes.put(outputFieldID, newOriginalVal);
        }

        // put the forecast output value
        if (settings.isForecast() || settings.isFit()) {
            int[] predoutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            // get "$TS" codepage
            String paraName = "$TS";
            String modelIDStr = null;
            // A non-negative modelID adds its decimal form as the model suffix, e.g. 2 gives "2";
            // any negative ID adds none.
            if (modelID >= 0) {
                modelIDStr = Integer.toString(modelID);
            }
            predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            paraName, modelIDStr);

            FieldID predOutputFieldID = new FieldID(predoutputIndex);

            // This overload sizes arrays from numTimePoints plus forecastSpan rather than from the
            // element count in the settings.
            int orgLen = numTimePoints;

            // Prefilled with NaN; the slots after the fitted or missing prefix stay NaN when
            // forecast output is off.
            double[] newForecastedlVals = ArrayUtils.newArray(orgLen
                    + forecastSpan, Double.NaN);
            // When fit output is on, fittedVals must be non-null; when forecast output is on,
            // forecastedVals must hold at least forecastSpan values.
            if (settings.isFit())
                System.arraycopy(fittedVals, 0, newForecastedlVals, 0,
                        fittedVals.length);
            else {
                // Without fit output, the fitted region holds missing values instead of NaN.
                Arrays.fill(newForecastedlVals, 0, numTimePoints, MissingValue
                        .getMissing());
            }
            if (settings.isForecast()) {
                // Forecasts always start right after the numTimePoints fitted slots.
                System.arraycopy(forecastedVals, 0, newForecastedlVals, orgLen,
                        forecastSpan);
            }
            // Stored under the "$TS" key for this series and model.
            scoredRes.put(predOutputFieldID, newForecastedlVals);
        }

        // put the confidence limit output value
        if (settings.isForecastInterval() || settings.isFitInterval()) {
            // Separate index arrays for the two limits, since their last codes differ.
            int[] lowerCLIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            int[] upperCLIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);
            String modelIDStr = null;
            String paraName = "$TSLCI";
            if (modelID >= 0) {
                modelIDStr = Integer.toString(modelID);
            }
            // paraName is "$TSLCI" for this call and is changed to "$TSUCI" before the next one,
            // so the order of these two calls matters.
            lowerCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            paraName, modelIDStr);

            // Reassigned only after the lower-limit code has been computed with the old value.
            paraName = "$TSUCI";
            upperCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            paraName, modelIDStr);

            FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
            FieldID upperCLFieldID = new FieldID(upperCLIndex);

            int orgLen = numTimePoints;
            // Both limit arrays start as NaN, then get the fitted and forecast regions below.
            double newLowerLimits[] = ArrayUtils.newArray(orgLen
                    + forecastSpan, Double.NaN);
            double newUpperLimits[] = ArrayUtils.newArray(orgLen
                    + forecastSpan, Double.NaN);
            // Fitted limits must have at least numTimePoints values, and forecast limits at least
            // forecastSpan values.
            if (settings.isFitInterval()) {
                // Exactly numTimePoints fitted limits are copied, so any extra fitted values are
                // left out.
                System.arraycopy(fittedLowerLimits, 0, newLowerLimits, 0,
                        numTimePoints);
                System.arraycopy(fittedUpperLimits, 0, newUpperLimits, 0,
                        numTimePoints);
            } else {
                // Without fitted intervals, the fitted region is set to missing instead of staying
                // NaN.
                Arrays.fill(newLowerLimits, 0, numTimePoints,
                        MissingValue.getMissing());
                Arrays.fill(newUpperLimits, 0, numTimePoints,
                        MissingValue.getMissing());
            }
            if (settings.isForecastInterval()) {
                // Exactly forecastSpan limits are copied into the slots after the fitted region.
                System.arraycopy(lowerLimits, 0, newLowerLimits, orgLen,
                        forecastSpan);
                System.arraycopy(upperLimits, 0, newUpperLimits, orgLen,
                        forecastSpan);
            }

            // Both limit arrays are stored even if only one interval kind is on.
            scoredRes.put(lowerCLFieldID, newLowerLimits);
            scoredRes.put(upperCLFieldID, newUpperLimits);
        }

        // There is no null test here, so residual must be non-null whenever residual output is on.
        if (settings.isFitResidual()) {
            int[] residoutputIndex = ScoreUtils.createOutputFieldIndex(
                    builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                    dimMetricValue);

            String paraName = "$TSResidual";
            String modelIDStr = null;
            if (modelID >= 0) {
                modelIDStr = Integer.toString(modelID);
            }
            residoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                    .getNewMetricEncodedValue(
                            builtModelVarList,
                            outputDataVarList,
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                            dimMetricValue[dimMetricFieldIndex.length - 1],
                            paraName, modelIDStr);

            FieldID residOutputFieldID = new FieldID(residoutputIndex);

            int orgLen = numTimePoints;
            double residualVals[] = ArrayUtils.newArray(orgLen + forecastSpan,
                    Double.NaN);
            // residual must hold at least numTimePoints values; the forecast slots are then set to
            // missing.
            System.arraycopy(residual, 0, residualVals, 0, numTimePoints);
            // With span 0 the array has only numTimePoints slots and there is nothing to fill.
            if (forecastSpan > 0) {
                Arrays.fill(residualVals, orgLen, orgLen + forecastSpan,
                        MissingValue.getMissing());
            }
            // Stored under the "$TSResidual" key for this series and model.
            scoredRes.put(residOutputFieldID, residualVals);
        }

        // Each of the four optional outputs below follows the same pattern: a key with its own
        // "$TS..." metric name, an array of numTimePoints + forecastSpan NaN slots, and
        // forecastSpan values copied into the forecast region.
        if (settings.isOutputOthers()) {
            // Noise, variance, transfer-function and outlier outputs are written only for
            // non-empty arrays and only into the forecast slots after numTimePoints; the fitted
            // slots stay NaN.
            if (null != predNoise && predNoise.length > 0) {
                // A fresh index array is needed because the last code is replaced with the noise
                // metric code.
                int[] outputIndex = ScoreUtils.createOutputFieldIndex(
                        builtModelVarList, outputDataVarList,
                        dimMetricFieldIndex, dimMetricValue);

                String paraName = "$TSNoise";
                String modelIDStr = null;
                if (modelID >= 0) {
                    modelIDStr = Integer.toString(modelID);
                }
                outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                        .getNewMetricEncodedValue(
                                builtModelVarList,
                                outputDataVarList,
                                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                                dimMetricValue[dimMetricFieldIndex.length - 1],
                                paraName, modelIDStr);

                FieldID outputFieldID = new FieldID(outputIndex);

                int orgLen = numTimePoints;
                double newVals[] = ArrayUtils.newArray(orgLen + forecastSpan,
                        Double.NaN);
                // predNoise must hold at least forecastSpan values even though only non-emptiness
                // is checked.
                System.arraycopy(predNoise, 0, newVals, orgLen, forecastSpan);
                // Stored under the "$TSNoise" key for this series and model.
                scoredRes.put(outputFieldID, newVals);
            }

            // variance must also hold at least forecastSpan values; only non-emptiness is tested.
            if (null != variance && variance.length > 0) {
                int[] outputIndex = ScoreUtils.createOutputFieldIndex(
                        builtModelVarList, outputDataVarList,
                        dimMetricFieldIndex, dimMetricValue);

                String paraName = "$TSVariance";
                String modelIDStr = null;
                if (modelID >= 0) {
                    modelIDStr = Integer.toString(modelID);
                }
                outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                        .getNewMetricEncodedValue(
                                builtModelVarList,
                                outputDataVarList,
                                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                                dimMetricValue[dimMetricFieldIndex.length - 1],
                                paraName, modelIDStr);

                FieldID outputFieldID = new FieldID(outputIndex);

                int orgLen = numTimePoints;
                double newVals[] = ArrayUtils.newArray(orgLen + forecastSpan,
                        Double.NaN);
                // Copies forecastSpan values from the start of variance into the slots from
                // numTimePoints on.
                System.arraycopy(variance, 0, newVals, orgLen, forecastSpan);
                scoredRes.put(outputFieldID, newVals);
            }

            // futureTF must hold at least forecastSpan values when it is non-empty.
            if (null != futureTF && futureTF.length > 0) {
                int[] outputIndex = ScoreUtils.createOutputFieldIndex(
                        builtModelVarList, outputDataVarList,
                        dimMetricFieldIndex, dimMetricValue);

                String paraName = "$TSTF";
                String modelIDStr = null;
                if (modelID >= 0) {
                    modelIDStr = Integer.toString(modelID);
                }
                outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                        .getNewMetricEncodedValue(
                                builtModelVarList,
                                outputDataVarList,
                                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                                dimMetricValue[dimMetricFieldIndex.length - 1],
                                paraName, modelIDStr);

                FieldID outputFieldID = new FieldID(outputIndex);

                int orgLen = numTimePoints;
                double newVals[] = ArrayUtils.newArray(orgLen + forecastSpan,
                        Double.NaN);
                // As with noise and variance, the fitted region of this array stays NaN.
                System.arraycopy(futureTF, 0, newVals, orgLen, forecastSpan);
                scoredRes.put(outputFieldID, newVals);
            }

            // outlierEffect must hold at least forecastSpan values when it is non-empty.
            if (null != outlierEffect && outlierEffect.length > 0) {
                int[] outputIndex = ScoreUtils.createOutputFieldIndex(
                        builtModelVarList, outputDataVarList,
                        dimMetricFieldIndex, dimMetricValue);

                String paraName = "$TSpredictedValueofOutlier";
                String modelIDStr = null;
                if (modelID >= 0) {
                    modelIDStr = Integer.toString(modelID);
                }
                outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils
                        .getNewMetricEncodedValue(
                                builtModelVarList,
                                outputDataVarList,
                                dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
                                dimMetricValue[dimMetricFieldIndex.length - 1],
                                paraName, modelIDStr);

                FieldID outputFieldID = new FieldID(outputIndex);

                int orgLen = numTimePoints;
                double newVals[] = ArrayUtils.newArray(orgLen + forecastSpan,
                        Double.NaN);
                // Only the forecast region is filled; e.g. numTimePoints 10 and span 3 give 13
                // slots with values in slots 10 to 12.
                System.arraycopy(outlierEffect, 0, newVals, orgLen,
                        forecastSpan);
                scoredRes.put(outputFieldID, newVals);
            }
        }
    }

    /**
     * Put the original time series input data in the map scoredRes
     * 
     */
    public static void putInputData2(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, double[] inputData,
            Map<FieldID, double[]> scoredRes) {
        // The dim-metric and value field indexes come from the settings, so callers pass only the
        // series and its data.
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        int valueFieldIndex = settings.getValuesFieldIndex();
        // The first predict index is one past the time series index for this field, per the
        // description of the private overload.
        int fistPredictIndex = settings.getTsIndex(fieldID) + 1;
        // The per-field span is used whether or not isForecastRequired is set, unlike in
        // putScoredResult.
        int forecastSpan = settings.getForecastSpan(fieldID);

        // Delegates to the public SplitSettings overload, which passes no forecast values, so only
        // input data and missing padding are written.
        putInputData2(settings, dimMetricFieldIndex, valueFieldIndex,
                fistPredictIndex, forecastSpan, outputDataVarList,
                builtModelVarList, fieldID, inputData, scoredRes);
    }

    /**
     * Put the original time series input data in the map scoredRes
     * 
     */
    public static void putInputData2(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, double[] inputData, double[] forecastData,
            Map<FieldID, double[]> scoredRes) {
        // Same derivation of indexes and span as the overload without forecast data.
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        int valueFieldIndex = settings.getValuesFieldIndex();
        int fistPredictIndex = settings.getTsIndex(fieldID) + 1;
        int forecastSpan = settings.getForecastSpan(fieldID);

        // Goes straight to the private overload, so forecastData can fill missing input slots and
        // the slots past the input.
        putInputData2(settings, dimMetricFieldIndex, valueFieldIndex,
                fistPredictIndex, forecastSpan, outputDataVarList,
                builtModelVarList, fieldID, inputData, forecastData, scoredRes);
    }

    /**
     * Stores the predictor series that was actually used, under the series' own output key,
     * falling back to the original input for any slots it does not cover.
     */
    public static void putPredictorData2(TSScoreSettings settings,
            VarList outputDataVarList, VarList builtModelVarList,
            FieldID fieldID, double[] orgInputData,
            double[] usedPredictorData, Map<FieldID, double[]> scoredRes) {

        // put original value
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        // The dim codes are used unchanged, so this key is the same one the input-data helpers use
        // for the series.
        int[] dimMetricValue = fieldID.getDimMetricValue();
        int[] orgOutputIndex = null;

        orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList,
                outputDataVarList, dimMetricFieldIndex, dimMetricValue);

        FieldID outputFieldID = new FieldID(orgOutputIndex);

        // When the used predictor series is at least as long as the original, it is stored as is;
        // otherwise it overwrites the start of orgInputData, which is changed in place and stored.
        if (usedPredictorData.length >= orgInputData.length) {
            // The used series is stored as the same array, not a copy.
            scoredRes.put(outputFieldID, usedPredictorData);
        } else {
            // e.g. original length 12 and used length 8 replace slots 0 to 7 of orgInputData and
            // keep slots 8 to 11.
            System.arraycopy(usedPredictorData, 0, orgInputData, 0,
                    usedPredictorData.length);
            scoredRes.put(outputFieldID, orgInputData);
        }
    }

    /**
     * Public entry that accepts precomputed indexes and span and passes null forecast values.
     */
    public static void putInputData2(SplitSettings settings,
            int[] dimMetricFieldIndex, int valueFieldIndex, int fistPredictIndex,
            int forecastSpan, VarList outputDataVarList,
            VarList builtModelVarList, FieldID fieldID, double[] inputData,
            Map<FieldID, double[]> scoredRes) {
        
        putInputData2(settings, dimMetricFieldIndex, valueFieldIndex,
                fistPredictIndex, forecastSpan, outputDataVarList,
                builtModelVarList, fieldID, inputData, null, scoredRes);
    }

    /**
     * fistPredictIndex equals to earliest target timepoint index-1
     * 
     * @param dimMetricFieldIndex
     *            dimension metric fieldindex
     * @param fistPredictIndex
     *            earliest target timepoint index-1
     */
    private static void putInputData2(SplitSettings settings,
            int[] dimMetricFieldIndex, int valueFieldIndex, int fistPredictIndex,
            int forecastSpan, VarList outputDataVarList,
            VarList builtModelVarList, FieldID fieldID, double[] inputData,
            double[] forecastedVal, Map<FieldID, double[]> scoredRes) {

        // put original TS input data
        int[] dimMetricValue = fieldID.getDimMetricValue();
        // Maps the series' codes from the model variable list to the output variable list for the
        // original-data key.
        int[] orgOutputIndex = null;
        orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList,
                outputDataVarList, dimMetricFieldIndex, dimMetricValue);

        FieldID outputFieldID = new FieldID(orgOutputIndex);
        // Arrays hold at least the input length, growing to the element count from the settings
        // when that is larger.
        int newDataLen = settings.getElementCount(fieldID);

        if (newDataLen < inputData.length)
            newDataLen = inputData.length;

        // Every slot not written below stays NaN.
        double newInputlData[] = ArrayUtils.newArray(Double.NaN, newDataLen);
        // A negative start index means no forecast values are merged in; the input is copied and
        // any extra slots are set to missing.
        if (fistPredictIndex < 0) {
            // Both paths copy the input; only the second pads with missing values, e.g.
            // fistPredictIndex -1, span 5 and 3 inputs give 4 > 3, so slots from 3 on become
            // missing. In the first path, extra slots stay NaN.
            if (forecastSpan + fistPredictIndex <= inputData.length) {
                System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
            } else {
                System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);

                Arrays.fill(newInputlData, inputData.length, newDataLen,
                        MissingValue.getMissing());
            }
        } else {
            // Without forecast values the input is copied and padded with missing values up to
            // newDataLen.
            if (forecastedVal == null) {
                // When the element count does not exceed the input length, there is nothing to
                // pad.
                if (newDataLen == inputData.length) {
                    System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
                } else {
                    System
                            .arraycopy(inputData, 0, newInputlData, 0,
                                    inputData.length);
                    Arrays.fill(newInputlData, inputData.length, newDataLen,
                            MissingValue.getMissing());
                }
            } else {
                // The input is copied first so that forecasts only replace slots chosen below.
                System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);

                // Forecasts fill only missing input slots inside the input range and every slot
                // past it; forecastedVal must hold forecastSpan values and fistPredictIndex plus
                // forecastSpan must not exceed newDataLen.
                for (int i = 0; i < forecastSpan; i++) {
                    // e.g. fistPredictIndex 8, span 4 and 10 inputs: slots 8 and 9 get forecasts
                    // only where the input is missing, while slots 10 and 11 always get them.
                    if (fistPredictIndex + i < inputData.length) {
                        if (MissingValue.isMissing(inputData[fistPredictIndex
                                + i]))
                            newInputlData[fistPredictIndex + i] = forecastedVal[i];
                    } else {
                        newInputlData[fistPredictIndex + i] = forecastedVal[i];
                    }
                }
            }
        }
        // Replaces any array already stored for this series key.
        scoredRes.put(outputFieldID, newInputlData);
    }

    /**
     * Put the original time series input data in the map scoredRes
     * 
     */
    public static void putInputData(TSScoreSettings settings,
            VarList builtModelVarList, FieldID fieldID, double[] inputData,
            Map<FieldID, double[]> scoredRes) {
        // put original returned data
        int[] dimMetricValue = fieldID.getDimMetricValue();
        // The output variable list is rebuilt on every call from the settings and model variable
        // list.
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        VarList outputDataVarList = ScoreUtils.createOutputVarList(settings,
                builtModelVarList);
        // Built from the unchanged dim codes, so this is the series' original-data key.
        int[] orgOutputIndex = ScoreUtils.createOutputFieldIndex(
                builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                dimMetricValue);

        FieldID outputFieldID = new FieldID(orgOutputIndex);

        // This overload uses the span from the settings as a whole, not the per-field span.
        int forecastSpan = settings.isForecastRequired() ? settings
                .getForecastSpan() : 0;

        // e.g. 10 inputs and span 3 give 13 slots, with slots 10 to 12 set to missing in the loop
        // below.
        double newInputlData[] = new double[inputData.length + forecastSpan];
        System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
        // With span 0 this loop does nothing and the array is a plain copy of the input.
        for (int i = inputData.length; i < inputData.length + forecastSpan; i++) {
            newInputlData[i] = MissingValue.getMissing();
        }

        // Replaces any earlier array for this key.
        scoredRes.put(outputFieldID, newInputlData);
    }

    /**
     * Put the time series input data in the map scoredRes
     * 
     */
    public static void putInputDataWithForecastValue(TSScoreSettings settings,
            VarList builtModelVarList, FieldID fieldID, double[] inputData,
            Map<FieldID, double[]> scoredRes) {
        // put original returned data
        int[] dimMetricValue = fieldID.getDimMetricValue();
        // Uses the same key derivation as putInputData, so the two write to the same entry for a
        // series.
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
        VarList outputDataVarList = ScoreUtils.createOutputVarList(settings,
                builtModelVarList);
        int[] orgOutputIndex = ScoreUtils.createOutputFieldIndex(
                builtModelVarList, outputDataVarList, dimMetricFieldIndex,
                dimMetricValue);

        FieldID outputFieldID = new FieldID(orgOutputIndex);

        // The input array is stored without copying, so later changes to it show in scoredRes.
        scoredRes.put(outputFieldID, inputData);
    }

    /**
     * Gives a channel named "scoreRecordChannel" whose records come from the map and whose data
     * model is built from the output variable list and the settings' value field.
     */
    public static RecordChannel createRecordChannel(
            final TSScoreSettings settings,
            final Map<FieldID, double[]> scoredRes,
            final VarList outputVarList) {
        // scoredRes is captured by reference, so the record iterator sees the map as it is when
        // iteration starts.
        return new RecordChannel() {
            @Override
            public String getName() {
                return "scoreRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // A new iterator is built on every call, so the channel can be iterated more than
                // once over the same map.
                return new ScoredSeriesRecordIterator(settings.isDataEncoded(),
                        settings.getDimMetricFieldIndex(), settings
                                .getValuesFieldIndex(), outputVarList,
                        scoredRes);
            }

            @Override
            public DataModel getDataModel() {
                // The data model is rebuilt from outputVarList on every call rather than stored.
                OutDataModelHelper outDMHelper = new OutDataModelHelper();
                outDMHelper.buildOutputDataModel(settings.getValueField(),
                        settings.isDataEncoded(), outputVarList);
                return outDMHelper.getOutputDataModel();
            }
        };
    }

    /**
     * Runs the predictor-selection mapper as soon as this method is called and returns its result
     * map as one custom channel.
     */
    public static Traversable<? extends RecordChannel> createDataParallelMapOutChannel(
            TSScoreSettings settings, VarList inputDataVarList,
            VarList builtModelVarList, RecordChannel inputRecordChannel,
            RecordChannel sharedDataChannel, ReadableContainer tsContainer,
            ContainerParser conParser) {
        
        PredictorDataSelectMapper mapper = new PredictorDataSelectMapper(settings, inputDataVarList,
                builtModelVarList, inputRecordChannel, sharedDataChannel, tsContainer, conParser);
        // getResult is called at creation, so the mapper's work is done before the traversable is
        // read.
        final Map<String, ACSerializable> mapResult = mapper.getResult();
        
        return new Traversable<RecordChannel>() {
            // The traversable yields a single channel of map results and then reports no more.
            boolean hasNext = true;
            // Reports true only until next has been called once.
            @Override
            public boolean hasNext() {
                return hasNext;
            }
            @Override
            public RecordChannel next() {
                hasNext = false;
                // The channel is built from the map captured when the method ran.
                return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
            }
        };
    }

    /**
     * Same single-channel pattern as createDataParallelMapOutChannel, but the result map comes
     * from the valid-time search mapper.
     */
    public static Traversable<? extends RecordChannel> createDataParallelSearchTimePointMapOutChannel(
            TSScoreSettings settings, VarList inputDataVarList,
            VarList builtModelVarList, RecordChannel inputRecordChannel) {
        
        TargetValidTimeSearchMapper mapper = new TargetValidTimeSearchMapper(settings, inputDataVarList,
                builtModelVarList, inputRecordChannel);
        // The search runs here, when the method is called, not when the channel is read.
        final Map<String, ACSerializable> mapResult = mapper.getResult();
        
        return new Traversable<RecordChannel>() {
            // Cleared by the first next call.
            boolean hasNext = true;
            @Override
            public boolean hasNext() {
                return hasNext;
            }
            @Override
            public RecordChannel next() {
                hasNext = false;
                // Wraps the search result map as a custom channel with the same name used by the
                // predictor-selection factory.
                return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
            }
        };
    }

    /**
     * Builds a reducer-side forecaster from the shared data and returns one channel that streams
     * its results using the same output variable list and data model rules as the map side.
     */
    public static Traversable<? extends RecordChannel> createReduceOutputChannel(
            TSScoreSettings settings, VarList inputVarList,
            VarList builtModelVarList, RecordChannel inputRecordChannel,
            ScoreSharedData sharedData, ReadableContainer tsContainer,
            ContainerParser conParser) {
        // generate TS forecast results
        TSForecast forecastReducer = new TSForecast(settings, tsContainer,
                conParser, builtModelVarList, sharedData, inputRecordChannel,
                inputVarList);

        // Built with the same arguments as in createTaskMapOutChannle, so map and reduce outputs
        // share one field layout.
        VarList outputVarList = ScoreUtils.createOutputVarList(settings,
                builtModelVarList, inputVarList, true);

        // The reducer is not started here; it starts when the channel's iterator is requested.
        RecordChannel forecastOutput = createScoredSeriesOutputChannel(
                settings, outputVarList, forecastReducer);

        return AFUtils.toTraversable(new RecordChannel[] { forecastOutput });
    }

    /**
     * Creates a channel named "redResultsChannel" that runs the reducer on demand and builds its
     * data model from outputVarList.
     */
    private static RecordChannel createScoredSeriesOutputChannel(
            final TSScoreSettings settings, final VarList outputVarList,
            final TSForecast forecastReducer) {
        return new RecordChannel() {

            @Override
            public String getName() {
                return "redResultsChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // The reducer is started each time an iterator is requested, before its result
                // iterable is read.
                forecastReducer.start();
                // The iterator reads the reducer's result iterable, which start has just produced.
                return new ScoredSeriesRecordIterator(settings.isDataEncoded(), 
                        settings.getDimMetricFieldIndex(), settings
                                .getValuesFieldIndex(), outputVarList,
                        forecastReducer.getForecastResultIterable());
            }

            @Override
            public DataModel getDataModel() {
                // Uses the same model-building call as createRecordChannel, so map and reduce
                // channels describe their fields the same way.
                OutDataModelHelper outDMHelper = new OutDataModelHelper();
                outDMHelper.buildOutputDataModel(settings.getValueField(),
                        settings.isDataEncoded(), outputVarList);
                return outDMHelper.getOutputDataModel();
            }

        };
    }
}
