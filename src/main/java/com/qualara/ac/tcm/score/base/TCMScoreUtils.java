/*
 * Static helpers for TCM scoring. They turn serialized objects and strings into in-memory streams.
 * They translate encoded dimension and metric codes between the input data, built model and output
 * variable lists, and build the output and score-input variable lists with suffixed metric
 * categories and widened value lists. They also compute symmetric t-based interval bounds, choose
 * which series to score from a target-predictor graph, and decode and format series identifiers.
 * getNewMetricEncodedValue looks up labels such as "Sales_predicted" in an output list, so that
 * list must come from createOutputVarList with the matching settings. The class holds no shared
 * state apart from its logger.
 */
package com.qualara.ac.tcm.score.base;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Some common methods used by TCM Score.
 */
public class TCMScoreUtils {

    /**
     * Used only for debug messages in getEntryNameList and sendWarningMessage; reportErrorToAF
     * logs through the logger its caller passes in.
     */
    private static final Logger log = LogManager.getLogger(TCMScoreUtils.class);

    public static InputStream asInputStream(String str) {
        // writeUTF stores a two-byte length prefix before the modified UTF-8 bytes, so readers
        // must use DataInput.readUTF. A string whose encoding exceeds 65535 bytes raises an
        // IOException, which is only printed here, and the stream then holds whatever was written.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(os);
        try {
            dataOutput.writeUTF(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ByteArrayInputStream(os.toByteArray());
    }

    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
        // Serializes the object fully into memory and returns a stream positioned at its first
        // byte, paired with the given name; any IOException from writeObject is rethrown as an
        // ACException with the serialization message.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput output = new DataOutputStream(outStream);
        try {
            data.writeObject(output);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
        return new Tuple2<>(name, inStream);
    }

    public static DataInput createDataInput(Record record) {
        // Returns null when the record has no fields or when field 0 is not OPAQUE; only the first
        // field is ever read.
        DataInput result = null;
        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                // array() exposes the buffer's whole backing array, ignoring position and limit,
                // so the bytes must start at index 0 and the buffer must be array-backed, or
                // array() throws.
                result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            }
        }
        return result;
    }

    private static int[] createOutputFieldIndex(VarList inputDataVarList, VarList outputDataVarList, int[] dimMetricFieldIndex, int[] dimMetricValue) {

        // Re-encodes each code positionally: decode with the input variable at
        // dimMetricFieldIndex[i], then encode the value with the output variable at the same
        // index, e.g. input code 2 decoding to "East" becomes whatever code "East" has in the
        // output encoder.
        final int[] outputIndex = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            DataVal dataVal = inputDataVarList.getVar(dimMetricFieldIndex[i]).getEncoder().decode(dimMetricValue[i]);
            outputIndex[i] = (int) outputDataVarList.getVar(dimMetricFieldIndex[i]).getEncoder().encode(dataVal);
        }
        return outputIndex;
    }

    public static int[] createOutputFieldIndex(VarList inputDataVarList, VarList builtModelVarList, VarList outputDataVarList, int[] dimMetricFieldIndex, int[] dimMetricValue) {
        // Same positional re-encoding, but the codes are decoded with the built model's variable
        // of the same name, so dimMetricValue must hold model codes; the output list must keep the
        // input list's variable order, as createOutputVarList does.
        final int[] outputIndex = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            DataVal dataVal = builtModelVarList.getVar(inputDataVarList.getVar(dimMetricFieldIndex[i]).getName()).getEncoder().decode(dimMetricValue[i]);
            outputIndex[i] = (int) outputDataVarList.getVar(dimMetricFieldIndex[i]).getEncoder().encode(dataVal);
        }
        return outputIndex;
    }

    public static int getNewMetricEncodedValue(VarList inputDataVarList, VarList outputDataVarList, int metricFieldIndex, int metricValue, String newMetricType) {
        // Decodes the metric code with the input encoder, appends "_" plus the type and encodes
        // that label in the output list. For example, a code decoding to "Sales" with type
        // "predicted" becomes the code of "Sales_predicted". A null type looks up the plain name,
        // which is present only if the output list kept original values.
        DataVal dataVal = inputDataVarList.getVar(metricFieldIndex).getEncoder().decode(metricValue);
        StringVal predictedVal = null;
        if (newMetricType == null) {
            predictedVal = new StringVal(dataVal.toString());
        } else {
            predictedVal = new StringVal(dataVal.toString() + "_" + newMetricType);
        }
        return (int) outputDataVarList.getVar(metricFieldIndex).getEncoder().encode(predictedVal);
    }

    /**
     * Compute the TCM model interval.
     */
    public static double computeLowerInterVal(double value, double variance, double prob, double df) {

        double result = 0.0;

        // Subtracts the t quantile for cumulative probability prob with df degrees of freedom
        // times the standard deviation; e.g. value 10, variance 4 and a quantile of 2 give 10 - 2
        // * 2 = 6.
        result = value - DistributionFunctions.idfT(prob, df) * Math.sqrt(variance);

        return result;
    }

    /**
     * Compute the TCM model interval.
     */
    public static double computeUpperInterVal(double value, double variance, double prob, double df) {

        double result = 0.0;

        // Adds the same quantile times standard deviation used by computeLowerInterVal, so for
        // equal arguments the two bounds sit symmetrically around value (6 and 14 in the example
        // there).
        result = value + DistributionFunctions.idfT(prob, df) * Math.sqrt(variance);

        return result;
    }

    /**
     * Check if user cancel the node, if user do cancel, throw cancel exception.
     *
     * @param cancelInfo node used to evaluate to check if user cancel opration.
     */
    public static void checkCancel(CancelInfo cancelInfo) {
        // A null cancelInfo means cancellation is not checked at all.
        if (cancelInfo != null && cancelInfo.isCanceled()) {
            throw new ACException(ACMessages.CANCEL);
        }
    }

    /**
     * Report an error message to Analytic framework.
     *
     * @param e The AC Exception.
     */
    public static void reportErrorToAF(ACException e, String function, Logger log) {
        // Logs the function name, message code and text with the stack trace, then rethrows the
        // same exception, so this method never returns normally.
        log.error(function + "() failed, erorr code:" + e.getLocMsg().getCode() + ", msg:" + e.getMessage(), e);
        throw e;
    }

    /**
     * Check if two data set have the same dim/metric fields.
     *
     * @param srcVarList The source variable list.
     * @param cmpVarList The variable list to compare with the source.
     * @return True if two data set have the same dim/metric fields, otherwise return false.
     */
    public static boolean isSameVarList(final VarList srcVarList, VarList cmpVarList) {
        boolean ret = false;
        // Null on either side or differing sizes gives false; otherwise only names are compared,
        // so order, types and encoders are ignored.
        if (srcVarList != null && cmpVarList != null && srcVarList.size() == cmpVarList.size()) {
            ret = true;
            for (int i = 0; i < srcVarList.size(); i++) {
                // Each source name must be found by name lookup in the compared list; the first
                // miss ends the scan with false.
                if (cmpVarList.getVar(srcVarList.getVar(i).getName()) == null) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check error from model build library call
     *
     * @param errCode Error code from build model lib call
     */
    public static void checkStatus(int errCode) {
        // 0 means success; 1, 2 and 3 map to invalid input data, invalid TCM XML and a PMML parse
        // error, and any other value, including negatives, to an internal error.
        if (errCode != 0) {
            if (errCode == 1) {
                throw new ACException(Messages.INVALID_INPUT_DATA_FOR_SCORE);
            } else if (errCode == 2) {
                throw new ACException(Messages.INVALID_TCM_XML);
            } else if (errCode == 3) {
                throw new ACException(ACMessages.PMML_PARSE_ERROR);
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Get the score entry name list.
     *
     * @param targetPredictGraph The target predict graph.
     * @param settings           The user set parameter.
     * @return Score entry name list.
     */
    public static List<String> getEntryNameList(TargetPredictorGraph targetPredictGraph, TCMScoreSettings settings, int predictSpan, int curStep) {
        // Passes a null predictor list, so no non-target predictor names are collected.
        return getEntryNameList(targetPredictGraph, settings, predictSpan, curStep, null);
    }

    /**
     * Get the score entry name list.
     *
     * @param targetPredictGraph The target predict graph.
     * @param settings           The user set parameter.
     * @param arModelList        The predictor list with which the target needed to calculate.
     * @return Score entry name list.
     */
    public static List<String> getEntryNameList(TargetPredictorGraph targetPredictGraph, TCMScoreSettings settings, int predictSpan, int curStep, List<String> arModelList) {
        log.debug("getEntryNameList start");
        List<String> entryNameList = null;

        List<String> includedTargetList = null;
        List<String> excludedTargetList = null;
        // A non-empty included list takes precedence and the excluded list is then ignored;
        // FieldIDs are turned into strings to match the graph's series names.
        if (settings.getIncludedTargetList() != null && settings.getIncludedTargetList().size() != 0) {
            includedTargetList = new ArrayList<>();
            for (FieldID target : settings.getIncludedTargetList()) {
                includedTargetList.add(target.toString());
            }
        } else if (settings.getExcludedTargetList() != null && settings.getExcludedTargetList().size() != 0) {
            // The excluded list is turned into its complement over all target series of the graph,
            // so from here on only an included list is needed.
            excludedTargetList = new ArrayList<>();
            for (FieldID target : settings.getExcludedTargetList()) {
                excludedTargetList.add(target.toString());
            }
            /* Calculate the included target list. */
            includedTargetList = new ArrayList<>();
            List<String> allTargetList = targetPredictGraph.getAllTargetSeries();
            for (String target : allTargetList) {
                if (excludedTargetList.indexOf(target) == -1) {
                    includedTargetList.add(target);
                }
            }
            /* To avoid calculate the excluded target list. */
            excludedTargetList = null;
        } else if (settings.isScoreAll() && settings.isUsedGraph()) {
        }

        // With no included list (including when scoreAll and usedGraph are set), control goes to
        // the final branch, which scores every target series.
        if (includedTargetList != null) {
            entryNameList = new ArrayList<>();
            // excludedTargetList will be null and that's fine.
            if (predictSpan == 1 || predictSpan == curStep) {
                entryNameList = includedTargetList;
            } else {
                // Collects graph indices of each target plus the predictors it needs for the
                // remaining predictSpan - curStep steps; a Set removes series shared by several
                // targets.
                Set<Integer> allTargetList = new HashSet<>();
                for (String target : includedTargetList) {
                    allTargetList.add(targetPredictGraph.getSeriesIndex(target));
                    // When curStep is at or beyond predictSpan, only the target's own index is
                    // added.
                    if (predictSpan - curStep >= 1) {
                        List<Set<Integer>> multiStepPredicts = targetPredictGraph.getPredictorIndexSetList(target.toString(), predictSpan);
                        // With fewer per-step predictor sets than predictSpan, the break stops
                        // after the last available set; e.g. span 3, step 0 and two sets add sets
                        // 0 and 1, then stop.
                        if (multiStepPredicts.size() < predictSpan) {
                            for (int i = 0; i < predictSpan - curStep; i++) {
                                Set<Integer> oneStepPredicts = multiStepPredicts.get(i);
                                for (Integer index : oneStepPredicts) {
                                    allTargetList.add(index);
                                }
                                if (i == multiStepPredicts.size() - 1) {
                                    break;
                                }
                            }
                        } else {
                            // Enough sets exist, so the first predictSpan - curStep of them are
                            // added.
                            for (int i = 0; i < predictSpan - curStep; i++) {
                                Set<Integer> oneStepPredicts = multiStepPredicts.get(i);
                                for (Integer index : oneStepPredicts) {
                                    allTargetList.add(index);
                                }
                            }
                        }
                    }
                }

                // Indices are mapped back to series names; the order of entries follows the
                // returned set, not the included list.
                Set<String> tmpEntryNameList = targetPredictGraph.getSeriesSet(allTargetList);
                for (String entryName : tmpEntryNameList) {
                    entryNameList.add(entryName);
                }
                // arModelList is filled in place: each entry that is a target contributes its
                // direct predictors that are not themselves targets, each added once.
                if (arModelList != null) {
                    for (String target : entryNameList) {
                        if (targetPredictGraph.isTarget(target)) {
                            Set<String> predictorList = targetPredictGraph.getSeriesSet(targetPredictGraph.getPredictorIndexSet(target));
                            for (String predictor : predictorList) {
                                if (!targetPredictGraph.isTarget(predictor)) {
                                    //This should be a predictor.
                                    if (!arModelList.contains(predictor)) {
                                        arModelList.add(predictor);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else { //If there is no included or excluded target list.
            // Without included or excluded targets, every target series is scored, and every
            // non-target series is appended to arModelList without checking for names already
            // present.
            entryNameList = targetPredictGraph.getAllTargetSeries();
            if (arModelList != null) {
                List<String> seriesList = targetPredictGraph.getAllSeries();
                List<String> targetSeriesList = targetPredictGraph.getAllTargetSeries();
                // When every series is a target there are no predictors to append.
                if (seriesList.size() > targetSeriesList.size()) {
                    for (String series : seriesList) {
                        if (targetSeriesList.indexOf(series) == -1) {
                            arModelList.add(series);
                        }
                    }
                }
            }
        }

        log.debug("getEntryNameList end");
        return entryNameList;
    }

    /**
     * Parse a string FieldID to a FieldID object. The string FieldID must be integers joined by '-', such as:
     * 1-2-250
     *
     * @param strFieldID The string FieldID.
     * @return The FieldID object.
     */
    public static FieldID getFieldIDFromStr(String strFieldID) {
        // "1-2-250" gives {1, 2, 250}. Any piece that is not an integer throws
        // NumberFormatException, and a leading minus sign produces an empty first piece, so
        // negative values cannot be written.
        String[] strValues = strFieldID.split("-");
        int[] fieldValues = new int[strValues.length];
        for (int i = 0; i < strValues.length; i++) {
            fieldValues[i] = Integer.parseInt(strValues[i]);
        }
        FieldID tmpFieldID = new FieldID(fieldValues);
        return tmpFieldID;
    }

    private static FieldID getFieldID2(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex) {
        // A size mismatch between values and field indexes gives null rather than a partial
        // identifier.
        if (dimMetricFieldIndex.length != dimMetricValue.size()) {
            return null;
        }
        final int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
            double t;
            // Raw values are encoded with the given list's encoder at each index; any value that
            // encodes to missing makes the whole identifier null.
            t = encoder.encodeConst(dimMetricValue.get(i));
            if (MissingValue.isMissing(t)) {
                return null;
            }
            ids[i] = (int) t;
        }
        return new FieldID(ids);
    }

    private static FieldID getFieldID2(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex, VarList builtModelVarList) {
        if (dimMetricFieldIndex.length != dimMetricValue.size()) {
            return null;
        }
        final int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            // The encoder comes from the built model's variable with the same name as the data
            // variable, so the identifier holds model codes.
            Encoder encoder = builtModelVarList.getVar(varList.getVar(dimMetricFieldIndex[i]).getName()).getEncoder();

            double t;
            t = encoder.encodeConst(dimMetricValue.get(i));
            if (MissingValue.isMissing(t)) {
                return null;
            }
            ids[i] = (int) t;
        }
        return new FieldID(ids);
    }

    private static FieldID getFieldID3(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex) {
        if (dimMetricFieldIndex.length != dimMetricValue.size()) {
            return null;
        }
        final int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            // Following statement is only valid for categorical encoder
            ids[i] = (int) Double.parseDouble(VarListHelper.getDataVal(dimMetricValue.get(i)));
        }
        return new FieldID(ids);
    }

    private static FieldID getFieldID3(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex,
                                       VarList builtModelVarList) {
        if (dimMetricFieldIndex.length != dimMetricValue.size()) {
            return null;
        }
        final int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            Encoder encoderOld = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
            // Converts a data code into a model code: e.g. data code "2" decodes to "East" with
            // the data encoder, and the model encoder then yields the code "East" has in the
            // model, or missing, which returns null.
            DataVal val = encoderOld.decode((int) Double.parseDouble(VarListHelper.getDataVal(dimMetricValue.get(i))));
            Encoder encodeNew = builtModelVarList.getVar(varList.getVar(dimMetricFieldIndex[i]).getName()).getEncoder();
            double encodeVal = encodeNew.encodeConst(val);
            if (MissingValue.isMissing(encodeVal)) {
                return null;
            }
            ids[i] = (int) encodeVal;
        }
        return new FieldID(ids);
    }

    public static FieldID getFieldID(VarList varList, SeriesRecord record, boolean isEncoded, int[] dimMetricFieldIndex, VarList builtModelVarList) {
        FieldID predictorIndex = null;
        SeriesID sid = record.getSeriesID();
        // Encoded series IDs carry data-side codes and go through getFieldID3; raw ones are
        // encoded directly. Either way the identifier uses built model codes and is null when a
        // value is unknown to the model.
        if (isEncoded) {
            predictorIndex = getFieldID3(varList, sid.asList(), dimMetricFieldIndex, builtModelVarList);
        } else {
            predictorIndex = getFieldID2(varList, sid.asList(), dimMetricFieldIndex, builtModelVarList);
        }
        return predictorIndex;
    }

    public static VarList createOutputVarList(TCMScoreSettings settings, VarList inputDataVarList) {
        VarList outputVarList = new VarList();
        // Every input variable is cloned into the output list in its original order, which keeps
        // positional indexes valid between the two lists.
        for (Variable var : inputDataVarList) {
            if (var.getName().equals(settings.getMetricField())) {
                Variable newVar = var.clone();
                int numOfCates = var.getEncoder().getNumOfCategories();
                List<DataVal> categoricalVals = new ArrayList<>();
                // For each metric category the labels are added in a fixed order: original,
                // "_Future", "_predicted", "_LCI", "_UCI", "_residual". Codes in the new
                // categorical encoder are positions in this list, e.g. with only intervals on, "A"
                // gives "A_predicted", "A_LCI" and "A_UCI" as codes 0 to 2.
                for (int i = 0; i < numOfCates; i++) {
                    // Without a metric value list, every category gets its labels, and its
                    // original value is kept when either original values or input data are output.
                    if (settings.getMetricValueList() == null) {
                        DataVal metric = var.getEncoder().decode(i);
                        if (settings.isOutOriginalVal() || settings.isOutputInputData()) {
                            categoricalVals.add(metric);
                        }
                        if (settings.isOutFutureFlag()) {
                            StringVal metricFutrueFlag = new StringVal(metric.toString() + "_" + "Future");
                            categoricalVals.add(metricFutrueFlag);
                        }
                        StringVal metricPredicted = new StringVal(metric.toString() + "_" + "predicted");
                        categoricalVals.add(metricPredicted);
                        if (settings.getFitInterval() || settings.getForecastInterval()) {
                            categoricalVals.add(new StringVal(metric.toString() + "_" + "LCI"));
                            categoricalVals.add(new StringVal(metric.toString() + "_" + "UCI"));
                        }
                        if (settings.isFitResidual()) {
                            categoricalVals.add(new StringVal(metric.toString() + "_" + "residual"));
                        }
                    } else {
                        DataVal metric = var.getEncoder().decode(i);
                        // With a metric value list, every category's original value is still kept
                        // for input-data output, but suffixed labels are added only for metrics
                        // whose decoded text is in the list.
                        if (settings.isOutputInputData()) {
                            categoricalVals.add(metric);
                        }
                        if (settings.getMetricValueList().contains(metric.toString())) {
                            if (settings.isOutOriginalVal()) {
                                categoricalVals.add(metric);
                            }
                            if (settings.isOutFutureFlag()) {
                                StringVal metricFutrueFlag = new StringVal(metric.toString() + "_" + "Future");
                                categoricalVals.add(metricFutrueFlag);
                            }
                            StringVal metricPredicted = new StringVal(metric.toString() + "_" + "predicted");
                            categoricalVals.add(metricPredicted);
                            if (settings.getFitInterval() || settings.getForecastInterval()) {
                                categoricalVals.add(new StringVal(metric.toString() + "_" + "LCI"));
                                categoricalVals.add(new StringVal(metric.toString() + "_" + "UCI"));
                            }
                            if (settings.isFitResidual()) {
                                categoricalVals.add(new StringVal(metric.toString() + "_" + "residual"));
                            }
                        }
                    }
                }
                Encoder newEncoder = new CategoricalEncoder(categoricalVals);
                newVar.setEncoder(newEncoder);
                outputVarList.addVar(newVar);
            } else if (var.getName().equals(settings.getValueField())) {
                Variable newVar = var.clone();
                // The value field must use a ListEncoder, or this cast throws; its elements become
                // continuous in the output.
                ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
                int newEleCount = orgEncoder.getElementCount();
                if (settings.isForecast()) {
                    // The list grows by the forecast span only when forecasting, e.g. 24 elements
                    // with span 6 become 30.
                    newEleCount += settings.getForecastSpan();
                }
                newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
                outputVarList.addVar(newVar);
            } else {
                outputVarList.addVar(var.clone());
            }
        }
        return outputVarList;
    }

    /**
     * Create the score input data source's variable list.
     */
    public static VarList createScoreInputVarList(TCMScoreSettings settings, VarList inputDataVarList, Map<String, List<Integer>> inputDimMetricValues) {
        VarList scoreInputVarList = new VarList();
        for (Variable var : inputDataVarList) {
            if (var.getName().equals(settings.getValueField())) {
                Variable newVar = var.clone();
                ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
                // Unlike the output list, the value list is widened by the forecast span whether
                // or not forecasting is on.
                int newEleCount = orgEncoder.getElementCount() + settings.getForecastSpan();
                newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
                scoreInputVarList.addVar(newVar);
            } else {
                // Every variable other than the value field must have an entry in the map; its
                // categories are rebuilt from the listed codes, so new code i is the value of
                // fieldValues[i], e.g. [5, 2] makes old code 5 the new code 0.
                List<Integer> fieldValues = inputDimMetricValues.get(var.getName());
                Variable newVar = var.clone();
                List<DataVal> categoricalVals = new ArrayList<>();
                for (int i = 0; i < fieldValues.size(); i++) {
                    DataVal metric = var.getEncoder().decode(fieldValues.get(i));
                    categoricalVals.add(metric);
                }
                Encoder newEncoder = new CategoricalEncoder(categoricalVals);
                newVar.setEncoder(newEncoder);
                scoreInputVarList.addVar(newVar);
            }
        }
        return scoreInputVarList;
    }

    /**
     * Create the score input data source's variable list.
     */
    public static VarList createScoreInputVarList(TCMScoreSettings settings, VarList inputDataVarList, List<Integer> inputMetricValueList) {
        VarList scoreInputVarList = new VarList();
        for (Variable var : inputDataVarList) {
            // Only the metric field is restricted to the listed codes, renumbered by list
            // position; other non-value variables are cloned unchanged.
            if (var.getName().equals(settings.getMetricField())) {
                Variable newVar = var.clone();
                List<DataVal> categoricalVals = new ArrayList<>();
                for (int i = 0; i < inputMetricValueList.size(); i++) {
                    DataVal metric = var.getEncoder().decode(inputMetricValueList.get(i));
                    categoricalVals.add(metric);
                }
                Encoder newEncoder = new CategoricalEncoder(categoricalVals);
                newVar.setEncoder(newEncoder);
                scoreInputVarList.addVar(newVar);
            } else if (var.getName().equals(settings.getValueField())) {
                Variable newVar = var.clone();
                ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
                int newEleCount = orgEncoder.getElementCount() + settings.getForecastSpan();
                newVar.setEncoder(new ListEncoder(new ContinuousEncoder(), newEleCount));
                scoreInputVarList.addVar(newVar);
            } else {
                scoreInputVarList.addVar(var.clone());
            }
        }
        return scoreInputVarList;
    }

    /**
     * Send a warning message.
     *
     * @param messageService The service used to set error message when there is some warning.
     * @param msgId          The warning Id.
     * @param params         The parameter of the warning according to msgId.
     */
    public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
        log.debug("warning");
        // Without a message service the warning is dropped, apart from the first debug line.
        if (messageService != null) {
            messageService.sendWarningMessage(msgId, params);
            log.debug("warning:" + msgId + ":" + Arrays.toString(params));
        }
    }

    /**
     * Decode encoded time series.
     *
     * @param encodedTimeSeriesList dimension and metric in encoded in decoded.
     * @param settings              score node setting object.
     * @param varList               the varList
     * @return List<List < String>> decoded time series , the elements order are ordered by [dimFieldList, metric]
     * Warning : KEEP THE ORDER.
     */

    public static List<List<String>> getDecodedTimeSeriesList(List<FieldID> encodedTimeSeriesList, TCMScoreSettings settings, VarList varList) {
        List<List<String>> tsList = new ArrayList<>();
        List<String> dimFieldList = settings.getDimFieldList();
        String metricField = settings.getMetricField();
        for (FieldID ts : encodedTimeSeriesList) {
            List<String> decodedTimeSeries = new ArrayList<>();
            // Each FieldID holds the dimension codes in dimFieldList order followed by the metric
            // code, e.g. [3, 1, 4] with dimensions Region and Store decodes to [Region 3, Store 1,
            // metric 4].
            int[] dimMetricVal = ts.getDimMetricValue();
            for (int i = 0; i < dimFieldList.size(); i++) {
                String decodedVal = varList.getVar(dimFieldList.get(i)).getEncoder().decode(dimMetricVal[i]).toString();
                decodedTimeSeries.add(decodedVal);
            }
            // The metric code is always read from the last element, however many dimension fields
            // there are.
            String decodedMetricVal = varList.getVar(metricField).getEncoder().decode(dimMetricVal[dimMetricVal.length - 1]).toString();
            decodedTimeSeries.add(decodedMetricVal);
            tsList.add(decodedTimeSeries);
        }
        return tsList;
    }

    public static List<List<String>> getDecodedTimeSeriesList(List<FieldID> encodedTimeSeriesList, List<String> dimFieldList, String metricField, VarList varList) {
        List<List<String>> tsList = new ArrayList<>();
        for (FieldID ts : encodedTimeSeriesList) {
            List<String> decodedTimeSeries = new ArrayList<>();
            // Same decoding as the settings-based overload, with the dimension fields and metric
            // field passed in directly.
            int[] dimMetricVal = ts.getDimMetricValue();
            for (int i = 0; i < dimFieldList.size(); i++) {
                String decodedVal = varList.getVar(dimFieldList.get(i)).getEncoder().decode(dimMetricVal[i]).toString();
                decodedTimeSeries.add(decodedVal);
            }
            String decodedMetricVal = varList.getVar(metricField).getEncoder().decode(dimMetricVal[dimMetricVal.length - 1]).toString();
            decodedTimeSeries.add(decodedMetricVal);
            tsList.add(decodedTimeSeries);
        }
        return tsList;
    }

    public static StringBuilder changeSeriesListToString(List<List<String>> seriesList) {
        // An empty list gives null rather than an empty builder; otherwise each series is
        // bracketed and joined by commas, e.g. [["East", "Sales"], ["West", "Cost"]] gives
        // "[East,Sales],[West,Cost]".
        if (seriesList.size() > 0) {
            StringBuilder strSeriesList = new StringBuilder(dimMetricValueToString(seriesList.get(0)));
            for (int i = 1; i < seriesList.size(); i++) {
                strSeriesList.append(",");
                strSeriesList.append(dimMetricValueToString(seriesList.get(i)));
            }
            return strSeriesList;
        } else {
            return null;
        }

    }

    public static String dimMetricValueToString(List<String> dimMetricValue) {

        // The list must hold at least one value, since element 0 is read unconditionally; e.g.
        // ["East", "Sales"] gives "[East,Sales]".
        final StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
        for (int i = 1; i < dimMetricValue.size(); i++) {
            sb.append(",");
            sb.append(dimMetricValue.get(i));
        }

        sb.append("]");
        return sb.toString();
    }
}
