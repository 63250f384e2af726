/*
 * Builds the record channels that the map and reduce steps of a time-series forecasting analysis
 * emit. The task-map path either runs an SAForecast over the instruction's entries or copies input
 * series into a map from output FieldID to values. It then wraps that map, with status and message
 * channels, as a Traversable. createSAOutputVarList derives the output metadata: the metric
 * field's categorical encoder gains labels prefixed "$TS", "$TSSA", "$TSSALCI" and "$TSSAUCI" plus
 * a run number from getNewNumberStr, and the value field's list encoder is widened to fit the
 * forecast. The putSAResult and putInputData helpers fill the map under FieldIDs encoded against
 * that metadata.
 */
package com.qualara.ac.tsc.analysis.output;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.analysis.mapreduce.PredictorDataSelectMapper;
import com.qualara.ac.tsc.analysis.mapreduce.SAForecast;
import com.qualara.ac.tsc.analysis.mapreduce.TargetValidTimeSeriesMapper;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.MapInstruction;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.ac.tsc.score.output.ScoredSeriesRecordIterator;
import com.qualara.ac.tsc.score.settings.SplitSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static factory methods and helpers; no instance state is kept between calls.
 */
public class OutRecordChannelFactory {

    /**
     * Returns three channels in order: scored series, status codes and messages. The scored map
     * comes from SAForecast when the instruction has entries, otherwise from the input series
     * alone.
     */
    public static Traversable<? extends RecordChannel> createTaskMapOutChannle(final SASettings settings, MapInstruction instruction,
                                                                               RecordChannel inputRecordChannel, final VarList inputDataVarList,
                                                                               ReadableContainer tsCon, VarList builtModelVarList, ContainerParser conParser) {

        // Filled by one of the two branches below and later wrapped by createRecordChannel, so it
        // is never null by the time it is returned.
        Map<FieldID, double[]> scoredRes = null;
        ACLocMessages messages = new ACLocMessages();
        ACCodes codes = new ACCodes();
        Set<FieldID> targetsSuc = new HashSet<>();
        Set<FieldID> targetsFailed = new HashSet<>();
        // Stays null on the forecast path and becomes "inputData" on the input-only path; it is
        // passed as the key of both the status and message channels.
        String key = null;
        // Built before branching because both the forecast and the input-copy paths need the
        // widened output encoders to compute output FieldIDs.
        VarList scoredVarList = createSAOutputVarList(settings, builtModelVarList, inputDataVarList);
        // A non-empty entry list means there are series to forecast in this task; an empty one
        // yields output made only from input data, or no series if none match.
        if (instruction.getEntryList().size() > 0) {

            SAForecast SAMapper = new SAForecast(settings, tsCon, conParser, builtModelVarList, inputRecordChannel, inputDataVarList, instruction);

            SAMapper.doForecast();

            scoredRes = SAMapper.getForecastVal();

        } else {

            // Starts empty, so when no input series is copied the scored channel carries no
            // series.
            scoredRes = new HashMap<>();
            key = "inputData";

            if (settings.isOutputInputData() == true) {

                VarList updatedVarList = null;

                // Passes a null model var list here, unlike the other branch, which passes
                // builtModelVarList.
                FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, updatedVarList,
                        inputRecordChannel.getRecordIterator(),
                        settings.getDimMetricFieldIndex(),
                        settings.getValuesFieldIndex(),
                        settings.isDataEncoded());
                while (iter.hasNext()) {
                    FieldRecord record = iter.next();
                    FieldID fieldID = record.getFieldID();
                    double[] inputData = record.getSeriesData();
                    // Copies every input series, not only targets; SASettings is passed where
                    // SplitSettings is declared, so it is a subtype of it.
                    putInputData(settings,
                            settings.getDimMetricFieldIndex(),
                            settings.getValuesFieldIndex(),
                            settings.getTsIndex(fieldID) + 1,
                            settings.getForecastSpan(fieldID),
                            scoredVarList,
                            updatedVarList,
                            fieldID, inputData, scoredRes);
                }
            } else {
                // When input data is not requested, only series whose FieldID is among the target
                // series are carried through.
                FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, builtModelVarList,
                        inputRecordChannel.getRecordIterator(),
                        settings.getDimMetricFieldIndex(),
                        settings.getValuesFieldIndex(),
                        settings.isDataEncoded());
                List<FieldID> targetList = settings.getTargetSeries();
                while (iter.hasNext()) {
                    FieldRecord record = iter.next();
                    FieldID fieldID = record.getFieldID();
                    if (targetList.contains(fieldID)) {
                        double[] inputData = record.getSeriesData();
                        // Calls the same-named class in the score output package, not this class,
                        // to store each target series.
                        com.qualara.ac.tsc.score.output.OutRecordChannelFactory.putInputData2(settings,
                                settings.getDimMetricFieldIndex(),
                                settings.getValuesFieldIndex(),
                                settings.getTsIndex(fieldID) + 1,
                                settings.getForecastSpan(fieldID),
                                scoredVarList,
                                builtModelVarList,
                                fieldID, inputData, scoredRes);

                    }
                }
            }
        }

        // Status codes are added only for a non-empty set: code 0 for succeeded targets, code 1
        // for failed ones.
        if (!targetsSuc.isEmpty()) {
            codes.add(0, targetsSuc.toArray());
        }

        if (!targetsFailed.isEmpty()) {
            codes.add(1, targetsFailed.toArray());
        }

        RecordChannel statusChannel = RecordChannelHelper.generateCustomRecordChannel("statusRecordChannel", key, codes);
        RecordChannel msgChannel = RecordChannelHelper.generateCustomRecordChannel("messagesRecordChannel", key, messages);

        // The scored channel is first, so consumers that take the first channel get the series
        // data.
        return AFUtils.toTraversable(new RecordChannel[]{createRecordChannel(settings, scoredRes, scoredVarList), statusChannel, msgChannel});
    }


    /**
     * Output metadata is a clone of the model's variables, with only the metric and value fields
     * given new encoders; every other variable is cloned unchanged.
     */
    public static VarList createSAOutputVarList(SASettings settings, VarList modelBuiltVarList, VarList inputDataVarList) {

        VarList outputVarList = new VarList();

        for (Variable var : modelBuiltVarList) {

            // For the metric field, each model category yields labels depending on flags. Example:
            // categories {sales, cost}, metricValueList ["sales"], numStr "" and only confidence
            // intervals on give [$TSSA-sales, $TSSALCI-sales, $TSSAUCI-sales].
            if (var.getName().equals(settings.getMetricField())) {     //get $TS + number
                // The run number comes from the input data's metric categories, so a second
                // scoring of already scored data gets a fresh prefix such as "$TSSA2-".
                String numStr = getNewNumberStr(inputDataVarList.getVar(var.getName()));
                Variable newVar = var.clone();

                int numOfCates = var.getEncoder().getNumOfCategories();
                List<DataVal> categoricalVals = new ArrayList<>();

                // Category order here sets the encoded index of each label in the new
                // CategoricalEncoder, which putSAResult later looks up.
                for (int i = 0; i < numOfCates; i++) {

                    DataVal metric = var.getEncoder().decode(i);

                    // With input data output on, every model category is kept, whether or not it
                    // is forecast.
                    if (settings.isOutputInputData() == true) {
                        categoricalVals.add(metric);
                    }

                    // Only metrics named in the metric value list get forecast labels; others are
                    // kept only through the input-data rule.
                    if (settings.getMetricValueList().contains(metric.toString())) {

                        if (settings.isOutputOrgVal() == true) {
                            categoricalVals.add(metric);
                        }

                        if (settings.isOutputRawScoreValues() == true) {
                            StringVal metricRawScored = new StringVal("$TS" + numStr + "-" + metric.toString());
                            categoricalVals.add(metricRawScored);
                        }

                        // The "$TSSA" label is always added for a listed metric; the raw "$TS" and
                        // interval labels depend on their flags.
                        StringVal metricPredicted = new StringVal("$TSSA" + numStr + "-" + metric.toString());
                        categoricalVals.add(metricPredicted);

                        // Lower and upper interval labels are added as a pair, matching the two
                        // series putSAResult writes.
                        if (settings.isConfidenceIntervals() == true) {
                            categoricalVals.add(new StringVal("$TSSALCI" + numStr + "-" + metric.toString()));
                            categoricalVals.add(new StringVal("$TSSAUCI" + numStr + "-" + metric.toString()));
                        }

                    }
                }
                // Appends input categories missing from the model encoder, for example earlier
                // "$TS1-sales" labels, so copied input series still encode.
                if ((settings.isOutputInputData()) && (inputDataVarList != null)) {
                    Variable metricVar = inputDataVarList.getVar(var.getName());
                    numOfCates = metricVar.getEncoder().getNumOfCategories();
                    for (int i = 0; i < numOfCates; i++) {
                        DataVal metric = metricVar.getEncoder().decode(i);
                        // The contains check keeps each appended input category unique in the
                        // list.
                        if (!categoricalVals.contains(metric)) {
                            categoricalVals.add(metric);
                        }
                    }
                }
                // The new encoder replaces only the clone's encoder, leaving the model variable
                // unchanged.
                Encoder newEncoder = new CategoricalEncoder(categoricalVals);
                newVar.setEncoder(newEncoder);
                outputVarList.addVar(newVar);
            } else if (var.getName().equals(settings.getValueField())) {
                Variable newVar = var.clone();
                ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
                int newEleCount = 0;
                int inputDataLen = settings.getNumOfTimePoints();
                int forecastSpan = settings.getForecastSpan();
                int firstPredictPosIndex = settings.getLastTargetValidPos();
                // Example: length 24, span 6, position 20 gives 26; position -2 gives 4, so the
                // length stays 24.
                if (firstPredictPosIndex < 0) {

                    if ((forecastSpan + firstPredictPosIndex) <= inputDataLen) {
                        newEleCount = inputDataLen;
                    } else {
                        newEleCount = forecastSpan + firstPredictPosIndex;
                    }

                } else {
                    if (((firstPredictPosIndex + forecastSpan) <= inputDataLen)) {
                        newEleCount = inputDataLen;
                    } else {
                        newEleCount = firstPredictPosIndex + forecastSpan;
                    }
                }

                // Each element of the widened list is encoded as a continuous value.
                newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
                outputVarList.addVar(newVar);
            } else {
                outputVarList.addVar(var.clone());
            }
        }
        return outputVarList;
    }


    //get next number for the scored metric prefix
    //e.g. if $TS1-metric exists, the new number is 2
    public static String getNewNumberStr(Variable orgMetricVar) {
        // Returns one more than the largest number after any scored prefix, "1" when scored labels
        // carry no number, or "" when none exist. Example: "$TS-sales" and "$TSSA2-sales" give
        // "3"; only "$TS-sales" gives "1".
        int num = 0;
        boolean hasScoredField = false;

        int numOfCates = orgMetricVar.getEncoder().getNumOfCategories();

        for (int i = 0; i < numOfCates; i++) {


            // Labels are read as text, so numbering depends only on the decoded category strings.
            String metricValue = orgMetricVar.getEncoder().decode(i).toString();
            String strNum = null;
            // longer prefixes first, since they all start with "$TS"
            if (metricValue.startsWith("$TSSALCI")) {
                // The number is the text between the prefix and the first hyphen; a label with no
                // hyphen makes substring throw.
                strNum = metricValue.substring("$TSSALCI".length(), metricValue.indexOf("-"));
                hasScoredField = true;
            } else if (metricValue.startsWith("$TSSAUCI")) {
                strNum = metricValue.substring("$TSSAUCI".length(), metricValue.indexOf("-"));
                hasScoredField = true;
            } else if (metricValue.startsWith("$TSSA")) {
                strNum = metricValue.substring("$TSSA".length(), metricValue.indexOf("-"));
                hasScoredField = true;
            } else if (metricValue.startsWith("$TS")) {
                strNum = metricValue.substring("$TS".length(), metricValue.indexOf("-"));
                hasScoredField = true;
            }


            // An empty number, as in "$TS-sales", still marks a scored field but leaves num
            // unchanged.
            if ((strNum != null) && !strNum.isEmpty()) {
                // Non-numeric text between prefix and hyphen makes Integer.valueOf throw a
                // NumberFormatException.
                int tmpNum = Integer.valueOf(strNum);
                if (tmpNum > num) {
                    num = tmpNum;
                }
            }
        }
        // Only the largest number seen matters; the result is that maximum plus one.
        if (hasScoredField) {
            num++;
            return Integer.toString(num);

        }
        // Unscored input keeps labels unnumbered, as in "$TSSA-sales".
        return ""; //first scoring

    }


    /**
     * Writes the "$TSSA" series and, when intervals are on, both interval series.
     */
    public static void putSAResult(SASettings settings, VarList outputDataVarList,
                                   VarList builtModelVarList, FieldID fieldID,
                                   double[] forecastedVals,
                                   double[] lowerLimits,
                                   double[] upperLimits,
                                   Map<FieldID, double[]> scoredRes) {

        putSAResult(settings, outputDataVarList,
                builtModelVarList, fieldID,
                forecastedVals, lowerLimits, upperLimits, true, scoredRes);
    }

    /**
     * Writes only the "$TS" series; with isSAVal false the interval block is skipped, so the null
     * limits are never read.
     */
    public static void putRawScoredResult(SASettings settings, VarList outputDataVarList,
                                          VarList builtModelVarList, FieldID fieldID,
                                          double[] forecastedVals,
                                          Map<FieldID, double[]> scoredRes) {

        putSAResult(settings, outputDataVarList,
                builtModelVarList, fieldID,
                forecastedVals, null, null, false, scoredRes);
    }


    /**
     * Stores each series under a FieldID equal to the input FieldID with its metric position
     * re-encoded to the prefixed label.
     */
    public static void putSAResult(SASettings settings, VarList outputDataVarList,
                                   VarList builtModelVarList, FieldID fieldID,
                                   double[] forecastedVals,
                                   double[] lowerLimits,
                                   double[] upperLimits,
                                   boolean isSAVal,
                                   Map<FieldID, double[]> scoredRes) {
        // Zero offset makes the missing-value fills below cover no elements, so values start at
        // position 0.
        int firstPredictIndex = 0;

        int inputDataLen = settings.getNumOfTimePoints(fieldID);

        int[] dimMetricValue = fieldID.getDimMetricValue();
        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

        // Output length is the larger of the field's element count and its number of time points.
        int newDataLen = settings.getElementCount(fieldID);
        if (newDataLen < inputDataLen) {
            newDataLen = inputDataLen;
        }
        // A null forecast writes no prediction series; intervals can still be written.
        if (forecastedVals != null) {

            // The metric is taken as the last position of dimMetricFieldIndex, which is where the
            // prefixed label goes.
            int[] predoutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
            // The prefix chosen here must match a label added in createSAOutputVarList, or the
            // lookup cannot find it.
            if (isSAVal) {
                predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], "$TSSA", null);
            } else {
                predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], "$TS", null);
            }
            FieldID predOutputFieldID = new FieldID(predoutputIndex);
            // Positions past the forecast stay NaN. Example: length 26 and 6 forecast values leave
            // positions 6 to 25 as NaN.
            double[] newForecastedlVals = ArrayUtils.newArray(Double.NaN, newDataLen);
            Arrays.fill(newForecastedlVals, 0, firstPredictIndex, MissingValue.getMissing());
            // A forecast longer than the output length makes arraycopy throw.
            System.arraycopy(forecastedVals, 0, newForecastedlVals, firstPredictIndex, forecastedVals.length);
            scoredRes.put(predOutputFieldID, newForecastedlVals);
        }

        // Both limit arrays must be non-null here, since each is copied without a check.
        if ((settings.isConfidenceIntervals() == true) && (isSAVal)) {
            int[] lowerCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
            int[] upperCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);


            // Lower and upper series share the input dims and differ only in the metric label.
            lowerCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], "$TSSALCI", null);
            upperCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], "$TSSAUCI", null);
            FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
            FieldID upperCLFieldID = new FieldID(upperCLIndex);

            // Like the forecast, both limit arrays are NaN-padded past their copied length.
            double[] newLowerLimits = ArrayUtils.newArray(Double.NaN, newDataLen);
            double[] newUpperLimits = ArrayUtils.newArray(Double.NaN, newDataLen);

            Arrays.fill(newLowerLimits, 0, firstPredictIndex, MissingValue.getMissing());
            System.arraycopy(lowerLimits, 0, newLowerLimits, firstPredictIndex, lowerLimits.length);

            Arrays.fill(newUpperLimits, 0, firstPredictIndex, MissingValue.getMissing());
            System.arraycopy(upperLimits, 0, newUpperLimits, firstPredictIndex, upperLimits.length);
            scoredRes.put(lowerCLFieldID, newLowerLimits);
            scoredRes.put(upperCLFieldID, newUpperLimits);
        }

    }


    /**
     * Copies one input series under its output FieldID, padding with missing values up to the
     * field's element count.
     */
    public static void putInputData(SplitSettings settings, int[] dimMetricFieldIndex, int valueFieldIndex,
                                    int fistPredictIndex, int forecastSpan,
                                    VarList outputDataVarList,
                                    VarList builtModelVarList,
                                    FieldID fieldID, double[] inputData,
                                    Map<FieldID, double[]> scoredRes) {

        int[] dimMetricValue = fieldID.getDimMetricValue();
        int[] orgOutputIndex = null;
        // The output FieldID keeps the input metric label, so copied data sits beside its prefixed
        // forecasts.
        orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
        FieldID outputFieldID = new FieldID(orgOutputIndex);
        // An element count below the input length makes the arraycopy below throw.
        int newDataLen = settings.getElementCount(fieldID);
        double[] newInputlData = new double[newDataLen];

        // Both branches copy the input; only the shorter case needs a missing-value tail.
        if (newDataLen == inputData.length) {
            System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
        } else {
            System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
            // Example: 24 input values and count 26 leave positions 24 and 25 missing.
            Arrays.fill(newInputlData, inputData.length, newDataLen, MissingValue.getMissing());
        }

        scoredRes.put(outputFieldID, newInputlData);

    }

    /**
     * The channel reads the shared map lazily, so changes made before iteration appear in the
     * output.
     */
    private static RecordChannel createRecordChannel(final SASettings settings,
                                                     final Map<FieldID, double[]> scoredRes, final VarList outputVarList) {
        return new RecordChannel() {
            @Override
            public String getName() {
                return "scoreRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // Each call creates a fresh iterator over the same map, so the channel can be read
                // more than once.
                return new ScoredSeriesRecordIterator(settings.isDataEncoded(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(),
                        outputVarList, scoredRes);
            }

            @Override
            public DataModel getDataModel() {
                // The data model is rebuilt on each call from the value field name and output var
                // list.
                OutDataModelHelper outDMHelper = new OutDataModelHelper();
                outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
                return outDMHelper.getOutputDataModel();
            }
        };
    }

    /**
     * The mapper's result is computed at creation, before any channel is requested.
     */
    public static Traversable<? extends RecordChannel> createDataParallelMapOutChannel(SASettings settings,
                                                                                       VarList dataVarList,
                                                                                       VarList builtModelVarList,
                                                                                       RecordChannel dataChannel,
                                                                                       RecordChannel modelChannel,
                                                                                       ReadableContainer tsContainer,
                                                                                       ContainerParser tsParser) {


        PredictorDataSelectMapper mapper = new PredictorDataSelectMapper(settings, dataVarList, builtModelVarList, dataChannel, modelChannel, tsContainer, tsParser);
        final Map<String, ACSerializable> mapResult = mapper.getResult();
        // Yields exactly one channel: hasNext turns false after the first next call.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                // Flag is cleared before the channel is built, so a failure in building still ends
                // the sequence.
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);

            }
        };
    }

    /**
     * The reduce step forecasts from shared map results and returns one channel of scored series.
     */
    public static Traversable<? extends RecordChannel> createReduceOutputChannel(SASettings settings, VarList inputDataVarList, VarList builtModelVarList,
                                                                                 RecordChannel inputRecordChannel, ScoreSharedData scoreSharedData,
                                                                                 ReadableContainer tsCon, ContainerParser tsParser) {

        // Uses the constructor taking shared data, unlike the instruction-based one in the task
        // map path.
        SAForecast SAReducer = new SAForecast(settings, tsCon, tsParser, builtModelVarList, scoreSharedData, inputRecordChannel, inputDataVarList);
        VarList outputVarList = createSAOutputVarList(settings, builtModelVarList, inputDataVarList);
        // The forecaster is handed over unstarted; forecasting waits until the channel is read.
        RecordChannel forecastOutput = createScoredSeriesOutputChannel(settings, outputVarList, SAReducer);
        return AFUtils.toTraversable(new RecordChannel[]{forecastOutput});

    }

    /**
     * Channel over series produced by the reducer as records are requested.
     */
    private static RecordChannel createScoredSeriesOutputChannel(
            final SASettings settings,
            final VarList outputVarList,
            final SAForecast SAReducer) {

        return new RecordChannel() {

            @Override
            public String getName() {
                return "redResultsChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // Calls start before taking the result iterable, and does so again on each
                // getRecordIterator call.
                SAReducer.start();
                return new ScoredSeriesRecordIterator(settings.isDataEncoded(), settings.getDimMetricFieldIndex(),
                        settings.getValuesFieldIndex(),
                        outputVarList,
                        SAReducer.getSAResultIterable());
            }

            @Override
            public DataModel getDataModel() {
                OutDataModelHelper outDMHelper = new OutDataModelHelper();
                outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
                return outDMHelper.getOutputDataModel();
            }
        };

    }

    /**
     * Mirrors createDataParallelMapOutChannel but collects a TargetValidTimeSeriesMapper result
     * instead of predictor selection.
     */
    public static Traversable<? extends RecordChannel> createDataParallelSearchTimePointMapOutChannel(SASettings settings,
                                                                                                      VarList dataVarList,
                                                                                                      VarList builtModelVarList,
                                                                                                      RecordChannel dataChannel) {

        // The result is gathered here, once, so reading the channel does not rerun the mapper.
        TargetValidTimeSeriesMapper mapper = new TargetValidTimeSeriesMapper(settings, dataVarList, builtModelVarList, dataChannel);
        final Map<String, ACSerializable> mapResult = mapper.getResult();
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);

            }
        };
    }

}
