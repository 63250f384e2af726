/*
 * Builds and fills a TCMScoreSettings object from UI task parameters, the time-series preparation
 * output and variable lists. createSettings copies the dimension, metric and value field names and
 * their input-data column indices into the settings, then calls parse, and afterwards works out
 * which metric values are to be scored from the target graph. parse reads each optional parameter,
 * applies defaults, and turns user-selected target series (rows of category strings) into FieldID
 * code arrays through getFieldIDList and getFieldID, using each field's encoder. It then files
 * them as an included list, an excluded list or a score-all flag. The private getters pull typed
 * members out of struct parameters and throw ACException with MISSING_SETTING when a named member
 * is absent. parse reads the dimension and metric field names back from the settings, so they must
 * be set before it runs.
 */
package com.qualara.ac.tcm.score.parameter;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.ParallelMode;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mr.MRJobType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Extracts describe by Parameters, validates its value and sets its value to Settings.
 */
public class ParametersParser {

    /**
     * Written to only at the entry and exit of the four-argument parse, at debug level.
     */
    private static final Logger log = LogManager
            .getLogger(ParametersParser.class);

    /**
     * Given Parameters, the TSDP output and the VarLists, create a TCMScoreSettings object.
     *
     * @param parameters : UI parameters from task file
     * @param tsdpOutput : output from tsdp
     * @param inputDataVarList : input data VarList
     * @param builtModelDataVarList : the VarList contains all variable used in estimation, forecast
     *            and fit map reduce jobs
     * @param targetPredictGraph : graph providing all target series
     * @return an validated TCMScoreSettings which contains everything used in estimation, forecast
     *         and fit map reduce jobs
     */
    public static TCMScoreSettings createSettings(Parameters parameters,
            TSDPOutput tsdpOutput, VarList inputDataVarList,
            VarList builtModelDataVarList, TargetPredictorGraph targetPredictGraph) {

        // Filled in stages: field names and indices first, then parameter values from parse, then
        // the metric value list derived from the targets.
        TCMScoreSettings settings = new TCMScoreSettings();

        // In every dimension-plus-metric code array built in this class, the metric field's code
        // is the last element, after the dimension codes in this list's order.
        List<String> dimFieldList = tsdpOutput.getDimFields();
        String metricField = tsdpOutput.getMetricField();
        String valueField = tsdpOutput.getValueField();

        settings.setDimFieldList(dimFieldList);
        settings.setMetricField(metricField);

        // These indices refer to columns of inputDataVarList; parse resolves the same names again
        // against whatever var list it is given (here builtModelDataVarList).
        List<Integer> dimFieldIndex = Utility.getVarIndex(inputDataVarList,
                dimFieldList);
        int metricFieldIndex = Utility.getVarIndex(inputDataVarList,
                metricField);
        settings.setDimensionMetricFieldIndex(dimFieldIndex, metricFieldIndex);

        int valueFieldIndex = Utility.getVarIndex(inputDataVarList, valueField);
        settings.setValueFieldIndex(valueFieldIndex);
        settings.setValueField(valueField);

        // get settings from parameters
        parse(settings, parameters, builtModelDataVarList, targetPredictGraph.getAllTargetSeries());
        // collect the metric values of the targets that are not excluded
        if (settings.getExcludedTargetList() != null) {
            // Runs only when parse stored an excluded list. Each target string is a run of codes
            // joined by "-", the format getStrFieldID produces, so it is parsed back into an int
            // array; for example "3-0-2" becomes [3,0,2], and if that FieldID is not excluded,
            // metric code 2 is decoded to its category string.
            List<String> metricValueList = new ArrayList<String>();
            List<FieldID> excludedTargetList = settings.getExcludedTargetList();
            List<String> allTargetList = targetPredictGraph.getAllTargetSeries();
            Variable metricVar = builtModelDataVarList.getVar(metricField);
            for (String target : allTargetList) {
                String[] strValues = target.split("-");
                int[] fieldValues = new int[strValues.length];
                for (int i = 0; i < strValues.length; i++) {
                    fieldValues[i] = Integer.parseInt(strValues[i]);
                }
                FieldID tmpFieldID = new FieldID(fieldValues);
                // Matching uses FieldID equality against the IDs that parse built from the user's
                // rows.
                if (excludedTargetList.contains(tmpFieldID)) {
                    continue;
                }
                // get the metric Value of the remaining target
                String metricVal = metricVar.getEncoder()
                        .decode(fieldValues[strValues.length - 1]).toString();
                // Keeps first-seen order and drops repeats, so each metric value appears once
                // however many targets share it.
                if (!metricValueList.contains(metricVal)) {
                    metricValueList.add(metricVal);
                }
            }
            // An empty result is not stored, which leaves the settings' metric value list as it
            // was.
            if (metricValueList.size() > 0) {
                settings.setMetricValueList(metricValueList);
            }
        }
        // in case we have multi-metric and user selects "score all" point
        if (settings.isScoreAll() && settings.getMetricValueList() == null) {
            List<String> metricValueList = new ArrayList<String>();
            Variable metricVar = builtModelDataVarList.getVar(metricField);
            for (String target: targetPredictGraph.getAllTargetSeries()) {
                // The last element of the decoded code array is the metric code, as in the
                // excluded-list loop above.
                int[] dimMetric =TCMScoreUtils.getFieldIDFromStr(target).getDimMetricValue();
                String metricValue = metricVar.getEncoder()
                        .decode(dimMetric[dimMetric.length-1]).toString();
                if (!metricValueList.contains(metricValue)) {
                    metricValueList.add(metricValue);
                }
            }
            // Stored even when the graph has no targets, giving an empty rather than null list.
            settings.setMetricValueList(metricValueList);
        }
        return settings;
    }

    /**
     * Extracts describe by Parameters, validates its value and sets its value to Settings.
     * 
     * @param parameters UI parameters from task file.
     * @param varList data variable list.
     * @param settings settings class used to transfer parameters.
     */
    public static void parse(TCMScoreSettings settings, Parameters parameters,
            VarList varList) {
        parse(settings, parameters, varList, null);
    }

    /**
     * Extracts describe by Parameters, validates its value and sets its value to Settings.
     * 
     * @param parameters UI parameters from task file.
     * @param varList data variable list.
     * @param settings settings class used to transfer parameters.
     * @param allTargetList all available target series
     */
    public static void parse(TCMScoreSettings settings, Parameters parameters,
            VarList varList, List<String> allTargetList) {
        log.debug("parse()");
        // Top-level parameters are read through ParamParser; members nested inside struct
        // parameters go through the private helpers further down.
        ParamParser parser = ParamParser.getParser(parameters);
        // May be null; the invalid-target warning below is sent only when a message service
        // exists.
        ACMessageService msg = settings.getMessageService();

        // For these flags and most later ones, the setter is called only when the parameter is
        // present, so the settings keep their own defaults otherwise.
        if (parser.hasParam("isDataEncoded")) {
            settings.setDataEncoded(parser.getBool("isDataEncoded"));
        }

        if (parser.hasParam("isOutputInputData")) {
            settings.setOutputInputData(parser.getBool("isOutputInputData"));
        }

        // Collects the raw user rows that could not be matched to a known target; stays null when
        // the field-setting block is skipped.
        List<List<String>> invalidTargetSeries = null;
        // get field type selected by user in the UI
        if (parser.hasParam("fieldSetting") && varList != null) {
            StructParamValue fieldSetting = getStructParameterValue(parameters,
                    "fieldSetting");
            FieldType fieldType = FieldType.fromString(getStringValue(
                    fieldSetting, "fieldType", "fieldSetting"));
            int[] inputDimFieldOrder = null;
            // Holds the user's optional dimFieldList and the required seriesIDList; if the member
            // is missing, getStructParameterValue throws MISSING_SETTING.
            StructParamValue fileNameList = getStructParameterValue(
                    fieldSetting, "fieldNameList");
            // check whether user input dimension field list
            if (fileNameList.get("dimFieldList") != null) {
                List<String> inputDimFieldList = null;
                inputDimFieldList = getStringListValue(fileNameList,
                        "dimFieldList", "fieldNameList");
                if (inputDimFieldList != null && inputDimFieldList.size() > 0) {
                    boolean isSame = comparedDimFieldList(inputDimFieldList,
                            settings.getDimFieldList());
                    if (!isSame) {
                        throw new ACException(
                                Messages.INVALID_DIM_FIELD_LIST_SETTING);
                    }

                    // get the user input dimension order compare-to the model built
                    inputDimFieldOrder = new int[inputDimFieldList.size()];
                    List<String> modelBuiltDimFieldList = settings
                            .getDimFieldList();
                    for (int i = 0; i < modelBuiltDimFieldList.size(); i++) {
                        for (int j = 0; j < inputDimFieldList.size(); j++) {
                            if (modelBuiltDimFieldList.get(i).equals(
                                    inputDimFieldList.get(j))) {
                                inputDimFieldOrder[i] = j;
                                break;
                            }
                        }
                    }
                }
            }

            List<FieldID> fieldIDList = null;
            List<String> metricValueList = new ArrayList<String>();
            invalidTargetSeries = new ArrayList<List<String>>();

            // Indices are looked up in the var list passed to parse, whose encoders are used to
            // code the user's values.
            List<Integer> dimFieldIndex = Utility.getVarIndex(varList, settings.getDimFieldList());
            int metricFieldIndex = Utility.getVarIndex(varList, settings.getMetricField());
            // Yields the dimension indices followed by the metric index, the column order
            // getFieldID encodes against.
            int[] DimensionMetricFieldIndex = getDimensionMetricFieldIndex(dimFieldIndex,
                    metricFieldIndex);
            // Besides returning the matched IDs, this call fills metricValueList and
            // invalidTargetSeries as side outputs.
            fieldIDList = getFieldIDList(allTargetList, varList, inputDimFieldOrder,
                    DimensionMetricFieldIndex, fileNameList, "seriesIDList",
                    "fieldNameList", metricValueList, invalidTargetSeries);

            // Three outcomes: some rows matched, giving an included or excluded list with scoreAll
            // false; none matched but some were rejected, which fails for an include list and
            // scores everything for an exclude list; nothing usable was supplied, which scores
            // everything.
            if (fieldIDList.size() > 0) {
                settings.setScoreAll(false);
                // The field type decides whether the matched IDs are the only targets to score or
                // the ones to skip.
                if (fieldType.toString().equals(
                        FieldType.INCLUDED_TARGET_LIST.toString())) {
                    settings.setIncludedTargetList(fieldIDList);
                    // metricValueList holds the metric of every supplied row, including rows
                    // reported invalid below, because getFieldIDList records it before matching.
                    settings.setMetricValueList(metricValueList);
                    // send warning message
                    if (invalidTargetSeries.size() > 0) {
                        // The warning lists the rejected rows separated by commas, each formatted
                        // by dimMetricValueToString; two bad rows a and b give "a,b".
                        StringBuilder targetName = new StringBuilder(TCMScoreUtils
                                .dimMetricValueToString(invalidTargetSeries.get(0)));

                        for (int i = 1; i < invalidTargetSeries.size(); i++) {
                            targetName.append(",");
                            targetName.append(TCMScoreUtils
                                    .dimMetricValueToString(invalidTargetSeries.get(i)));
                        }
                        if (msg != null) {
                            TCMScoreUtils.sendWarningMessage(msg, Messages.INVALID_TARGET_NAME,
                                    targetName);
                        }
                    }
                } else { // excluded list
                    // Excluding every target leaves nothing to score, so this is rejected. The
                    // check is made only when allTargetList is given.
                    if (allTargetList != null && fieldIDList.size() == allTargetList.size()) {
                        throw new ACException(Messages.NO_VALID_INCLUDE_TARGET_NAME);
                    }
                    // Only the IDs are stored here; createSettings derives the metric values of
                    // the remaining targets afterwards.
                    settings.setExcludedTargetList(fieldIDList);
                }
            } else if (fieldIDList.size() == 0 && invalidTargetSeries.size() > 0) {
                // An include list whose rows all failed to match leaves nothing to score, so it is
                // rejected.
                if (fieldType.toString().equals(FieldType.INCLUDED_TARGET_LIST.toString())) {
                    throw new ACException(Messages.NO_VALID_INCLUDE_TARGET_NAME);
                } else {
                    // An exclude list whose rows all failed to match excludes nothing, so every
                    // target is scored.
                    settings.setScoreAll(true);
                }
            } else {
                settings.setScoreAll(true);
            }
        }

        // get re-estimate parameter from UI
        boolean isReestimate = false;
        // Defaults to false and is always written, so a missing parameter clears any earlier
        // value.
        if (parser.hasParam("re-estimate")) {
            isReestimate = parser.getBool("re-estimate");
        }
        settings.setReestimate(isReestimate);

        // get forecast parameter from UI
        boolean isForecast = true;
        // Defaults: forecasting on, a span of 1, no interval, and AUTO_SELECT parallel mode. The
        // sub-members are read only when doForecast is present and true; a "forecast" struct
        // without doForecast keeps forecasting on with these defaults.
        int forcastSpan = 1;
        boolean forcastInterval = false;
        String forecastParalleMode = "AUTO_SELECT";
        if (parser.hasParam("forecast")) {
            StructParamValue forecast = getStructParameterValue(parameters,
                    "forecast");
            if (forecast.get("doForecast") != null) {
                isForecast = getBoolValue(forecast, "doForecast", "forecast");
                if (isForecast) {
                    if (forecast.get("forecastSpan") != null) {
                        forcastSpan = getIntValue(forecast, "forecastSpan",
                                "forecast");
                    }
                    if (forecast.get("forecastInterval") != null) {
                        forcastInterval = getBoolValue(forecast,
                                "forecastInterval", "forecast");
                    }
                    if (forecast.get("forecastParallelMode") != null) {
                        forecastParalleMode = getStringValue(forecast,
                                "forecastParallelMode", "forecast");
                    }
                }
            }
        }

        settings.setForecast(isForecast);
        settings.setForecastSpan(forcastSpan);
        settings.setForecastInterval(forcastInterval);
        // The stored mode is the enum produced from the string, whether that string is the default
        // or the user's.
        settings.setForecastParallelMode(ParallelMode
                .fromString(forecastParalleMode));

        // get fit parameter from UI
        boolean isFit = false;
        // Fit is off by default. Sub-members are reported under the parent name "doFit", so a
        // missing one shows as, for example, "doFit:fitInterval".
        boolean fitInterval = false;
        boolean fitResidual = false;
        if (parser.hasParam("fit")) {
            StructParamValue fit = getStructParameterValue(parameters, "fit");
            if (fit.get("doFit") != null) {
                isFit = getBoolValue(fit, "doFit", "fit");
                if (isFit) {
                    if (fit.get("fitInterval") != null) {
                        fitInterval = getBoolValue(fit, "fitInterval", "doFit");
                    }
                    if (fit.get("fitResidual") != null) {
                        fitResidual = getBoolValue(fit, "fitResidual",
                                "doFit");
                    }
                    if (fit.get("fitStartPosition") != null) {
                        int fitStartPos = getIntValue(fit,
                                "fitStartPosition", "doFit");
                        // Set only when given; without it the settings keep their own start
                        // position.
                        settings.setFitStartPosition(fitStartPos);
                    }
                }
            }
        }
        settings.setFit(isFit);
        settings.setFitInterval(fitInterval);
        settings.setFitResidual(fitResidual);

        // get confidence level parameter from UI
        double confidenLevel = 0.95;
        if (parser.hasParam("confidenceLevel")) {
            // Defaults to 0.95; this method does not check the range of the given value.
            confidenLevel = parser.getDouble("confidenceLevel");
        }
        settings.setConfidenLevel(confidenLevel);

        // get output original value parameter from UI
        boolean isOutOriginalVal = false;
        // in case of re-score which the input data is already output as model apply
        if (!settings.isOutputInputData()) {
            // When the input data is already written out, the flag stays false whatever the
            // parameter says.
            if (parser.hasParam("outputOriginalValue")) {
                isOutOriginalVal = parser.getBool("outputOriginalValue");
            }
        }
        // Always written, so the false default overrides any earlier value.
        settings.setOutOriginalVal(isOutOriginalVal);

        // get output future flag parameter from UI
        boolean isOutFutureFlag = false;
        if (parser.hasParam("outputFutureFlag")) {
            isOutFutureFlag = parser.getBool("outputFutureFlag");
        }
        settings.setOutFutureFlag(isOutFutureFlag);

        // get mapreduce job type : estimate, forecast, get statistics or fit.
        if (parser.hasParam("currentMapReduceJobType")) {
            // The job type string is mapped to an MRJobType enum value by fromString.
            String jobType = parser.getString("currentMapReduceJobType");
            settings.setCurJobType(MRJobType.fromString(jobType));
        }
        // These job-tuning values are applied only when present; otherwise the settings keep their
        // own values.
        if (parser.hasParam("currentForecastStepNumber")) {
            settings.setCurForecaststep(parser.getInt("currentForecastStepNumber"));
        }
        if (parser.hasParam("mapMaxReestimateModels")) {
            settings.setMapMaxReestimateModels(parser.getInt("mapMaxReestimateModels"));
        }
        if (parser.hasParam("mapMaxFitModels")) {
            settings.setMapMaxFitModels(parser.getInt("mapMaxFitModels"));
        }
        if (parser.hasParam("mapMinFitModels")) {
            settings.setMapMinFitModels(parser.getInt("mapMinFitModels"));
        }
        if (parser.hasParam("mapMaxForecastModels")) {
            settings.setMapMaxForecastModels(parser.getInt("mapMaxForecastModels"));
        }
        if (parser.hasParam("mapRedMinForecastModels")) {
            settings.setMapRedMinForecastModels(parser.getInt("mapRedMinForecastModels"));
        }
        if (parser.hasParam("MaxMultiStepForecastModels")) {
            settings.setMaxMultiStepForecastModels(parser.getInt("MaxMultiStepForecastModels"));
        }
        if (parser.hasParam("useGraph")) {
            settings.setUsedGraph(parser.getBool("useGraph"));
        }

        if (parser.hasParam("doMultiStepsForecast")) {
            settings.setMultiStpesForecast(parser.getBool("doMultiStepsForecast"));
        }

        if (parser.hasParam("isDataParallelMode")) {
            settings.setDataParallelMode(parser.getBool("isDataParallelMode"));
        }
        log.debug("parse() end");
    }

    /**
     * Extracts describe by Parameters, validates its value and sets its value to Settings.
     * 
     * @param parameters UI parameters from task file.
     * @param settings settings class used to transfer parameters.
     */
    public static void parse(TCMScoreSettings settings, Parameters parameters) {
        // Passes a null var list, and so a null target list, so the field-setting block in parse
        // is skipped.
        parse(settings, parameters, null);
    }

    /**
     * Get the struct parameter value from Parameters
     * 
     * @return struct param value
     */
    private static StructParamValue getStructParameterValue(
            Parameters parameters, String parameterName) {

        // Looks up a top-level parameter by name and raises MISSING_SETTING with that name when it
        // is absent, before any type conversion is attempted.
        Parameter param = parameters.getParameter(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parameterName);
        }
        StructParamValue paramValue = (StructParamValue) param
                .getValueAs(StructParamValue.class);

        return paramValue;
    }

    /**
     * Get the bool parameter value from StructParamValue
     * 
     * @param structParamVal
     * @param parameterName
     * @return bool param value
     */
    private static boolean getBoolValue(StructParamValue structParamVal,
            String parameterName, String parentName) {
        // The error names the member as "parent:name", so the user can tell which struct lacked
        // it.
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parentName + ":" + parameterName);
        }
        BoolParamValue paramVal = param.getValueAs(BoolParamValue.class);
        return paramVal.getValue();
    }

    /**
     * Get the int parameter value from StructParamValue
     * 
     * @param structParamVal
     * @param parameterName
     * @return int param value
     */
    private static int getIntValue(StructParamValue structParamVal,
            String parameterName, String parentName) {
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parentName + ":" + parameterName);
        }
        // The integer value is read through IntParamValue and returned as a primitive int.
        IntParamValue paramVal = param.getValueAs(IntParamValue.class);
        return paramVal.getValue().intValue();
    }

    /**
     * Get the String parameter value from StructParamValue
     * 
     * @param structParamVal
     * @param parameterName
     * @return String param value
     */
    private static String getStringValue(StructParamValue structParamVal,
            String parameterName, String parentName) {
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parentName + ":" + parameterName);
        }
        // Returns the string exactly as stored, which may be empty.
        StringParamValue paramVal = param.getValueAs(StringParamValue.class);
        return paramVal.getValue();
    }

    /**
     * Get the String list parameter value from StructParamValue
     * 
     * @param structParamVal
     * @param parameterName
     * @return String list param value
     */
    private static List<String> getStringListValue(
            StructParamValue structParamVal, String parameterName,
            String parentName) {
        // Delegates to getListStringValue, which skips null entries.
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parentName + ":" + parameterName);
        }
        List<String> stringList = null;
        ListParamValue paramVal = param.getValueAs(ListParamValue.class);
        stringList = getListStringValue(paramVal);
        return stringList;
    }

    /**
     * Used for seriesIDList, where each inner list is one target row: dimension values followed by
     * the metric value.
     */
    private static List<List<String>> getStringListListValue(
            StructParamValue structParamVal, String parameterName,
            String parentName) {
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parentName + ":" + parameterName);
        }
        List<List<String>> stringListList = null;
        ListParamValue paramVal = param.getValueAs(ListParamValue.class);
        stringListList = getListListStringValue(paramVal);
        return stringListList;
    }

    /**
     * Same lookup as the Parameters overload, but inside a struct, which is how fieldNameList is
     * read from fieldSetting.
     */
    private static StructParamValue getStructParameterValue(
            StructParamValue strctParam, String parameterName) {
        Parameter param = strctParam.get(parameterName);
        if (param == null) {
            throw new ACException("MISSING_SETTING",
                    Messages.MISSING_SETTING, parameterName);
        }
        StructParamValue paramValue = (StructParamValue) param
                .getValueAs(StructParamValue.class);
        return paramValue;
    }

    /**
     * A null value gives an empty list. Each element is cast to StringParamValue, and null strings
     * are skipped while empty strings are kept, since an empty value marks a wildcard later on.
     */
    private static List<String> getListStringValue(ParamValue param) {
        List<String> ss = new ArrayList<String>();
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue) param;
            for (ParamValue paramVal : listParamVal) {
                String varName = ((StringParamValue) paramVal).getValue();
                if (varName != null) {
                    ss.add(varName);
                }
            }
        }
        return ss;
    }

    /**
     * Inner lists left empty after null strings are removed are dropped, so such a row never
     * reaches target matching.
     */
    private static List<List<String>> getListListStringValue(ParamValue param) {
        List<List<String>> sss = new ArrayList<List<String>>();
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue) param;
            for (ParamValue paramVal : listParamVal) {
                List<String> ss = getListStringValue(paramVal);
                if (ss.size() > 0) {
                    sss.add(ss);
                }
            }
        }
        return sss;
    }

    /**
     * compared dimension field list
     * 
     * @param srcDimFieldList
     * @param comparedDimField
     * @return
     */
    private static boolean comparedDimFieldList(
            List<String> srcDimFieldList, List<String> comparedDimField) {
        // True when both arguments are the same list, or when they have equal size and every name
        // in comparedDimField occurs in srcDimFieldList; order is ignored, so [region, product]
        // and [product, region] match.
        boolean res = false;

        if (srcDimFieldList == comparedDimField) {
            res = true;
        } else if (srcDimFieldList.size() == comparedDimField.size()) {
            boolean containOthers = false;
            for (String dimName : comparedDimField) {
                if (!srcDimFieldList.contains(dimName)) {
                    containOthers = true;
                    break;
                }
            }

            if (!containOthers) {
                res = true;
            }

            return res;
        }
        return res;
    }

    /**
     * Get the FieldID list from the UI parameter, and all target name
     * 
     * @param allTargetList
     * @param varList
     * @param dimMetricFieldOrder
     * @param dimMetricFieldIndex
     * @param structParamVal
     * @param parameterName
     * @param parentName
     * @param metricValueList
     * @param invalidTargetSeries
     * @return the FieldID list
     */
    private static List<FieldID> getFieldIDList(List<String> allTargetList,
            VarList varList, int[] dimMetricFieldOrder,
            int[] dimMetricFieldIndex, StructParamValue structParamVal,
            String parameterName, String parentName,
            List<String> metricValueList, List<List<String>> invalidTargetSeries) {
        // Each row is turned into an ordered value list, its metric value is recorded, and the row
        // is encoded and then checked against the known targets when a target list is given.
        List<FieldID> fieldIDList = new ArrayList<FieldID>();
        List<List<String>> ss = getStringListListValue(structParamVal,
                parameterName, parentName);

        if (ss.size() > 0) {
            for (int i = 0; i < ss.size(); i++) {
                List<String> valueList = null;
                String metricValue = null;
                // With a user order, the dimension values are reordered into model order and the
                // metric is read at the position after the last dimension; without one, the row is
                // used as is with the metric last.
                if (dimMetricFieldOrder != null) {
                    valueList = new ArrayList<String>(0);
                    for (int j = 0; j < dimMetricFieldOrder.length; j++) {
                        valueList.add(ss.get(i).get(dimMetricFieldOrder[j]));
                    }
                    // add the metric value
                    valueList.add(ss.get(i).get(dimMetricFieldOrder.length));
                    metricValue = ss.get(i).get(dimMetricFieldOrder.length);
                } else {
                    valueList = ss.get(i);
                    int size = ss.get(i).size();
                    metricValue = ss.get(i).get(size - 1);
                }

                // An empty metric value stands for every metric, so all categories of the metric
                // encoder are added, decoded in code order from 0 to the category count minus one.
                if (metricValue.equals("")) { // in case user choose select all point
                    Encoder metricEncoder = varList.getVar(
                            dimMetricFieldIndex[dimMetricFieldIndex.length - 1])
                            .getEncoder();
                    int numOfMetricCategories = metricEncoder.getNumOfCategories();

                    for (int cateIdx = 0; cateIdx < numOfMetricCategories; cateIdx++) {
                        String metricCateValue = metricEncoder.decode(cateIdx).toString();
                        if (metricValueList.indexOf(metricCateValue) == -1) {
                            metricValueList.add(metricCateValue);
                        }
                    }

                } else if (metricValueList.indexOf(metricValue) == -1) {
                    metricValueList.add(metricValue);
                }
                // Returns null when the row's length does not match the field count or any value
                // is unknown to its encoder.
                FieldID fieldID = getFieldID(varList, valueList,
                        dimMetricFieldIndex);
                // With a target list, wildcard IDs are expanded and only expansions that are real
                // targets are kept, without reporting the others; exact IDs that are not targets,
                // and rows that did not encode, are reported invalid. Without a target list, every
                // encoded ID is kept as is, wildcards included.
                if (allTargetList != null) {
                    if (fieldID != null) {
                        if (fieldID.hasWildcard()) { // expand wild card
                            List<FieldID> wildcardFieldIDList = Utility
                                    .expandWildcardFieldID(varList, fieldID,
                                            dimMetricFieldIndex);
                            if (wildcardFieldIDList != null
                                    && wildcardFieldIDList.size() > 0) {
                                for (FieldID wildcardFieldID : wildcardFieldIDList) {
                                    String strFieldID = getStrFieldID(wildcardFieldID);
                                    // Targets are compared as strings in the "code-code-...-code"
                                    // form built by getStrFieldID.
                                    if (allTargetList.contains(strFieldID)
                                            && !fieldIDList
                                                    .contains(wildcardFieldID)) {
                                        fieldIDList.add(wildcardFieldID);
                                    }
                                }
                            }
                        } else {
                            String strFieldID = getStrFieldID(fieldID);
                            if (allTargetList.contains(strFieldID)) {
                                if (!fieldIDList.contains(fieldID)) {
                                    fieldIDList.add(fieldID);
                                }
                            } else {
                                invalidTargetSeries.add(ss.get(i));
                            }
                        }
                    } else {
                        invalidTargetSeries.add(ss.get(i));
                    }
                } else {
                    if (fieldID != null) {
                        if (!fieldIDList.contains(fieldID)) {
                            fieldIDList.add(fieldID);
                        }
                    }
                }
            }
        }

        return fieldIDList;
    }

    /**
     * Get the string format of the field ID
     * 
     * @param fieldID
     * @return
     */
    private static String getStrFieldID(FieldID fieldID) {
        // Joins the codes with "-" and puts no dash after the last one; [3,0,2] becomes "3-0-2",
        // the same form createSettings splits back into codes.
        int[] dimMtricIdx = fieldID.getDimMetricValue();
        StringBuilder strFieldID = new StringBuilder("");
        for (int i = 0; i < dimMtricIdx.length - 1; i++) {
            strFieldID.append(Integer.toString(dimMtricIdx[i]));
            strFieldID.append("-");
        }
        strFieldID.append(Integer.toString(dimMtricIdx[dimMtricIdx.length - 1]));
        return strFieldID.toString();
    }

    private static FieldID getFieldID(VarList varList,
            List<String> dimMetricValue, int[] dimMetricFieldIndex) {
        // A row with too few or too many values cannot be matched position by position to the
        // fields, so it yields no ID.
        if (dimMetricFieldIndex.length != dimMetricValue.size()) {
            return null;
        }
        int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            // An empty value becomes the wildcard code -1, which getFieldIDList later expands.
            if (dimMetricValue.get(i).isEmpty()) {
                ids[i] = -1;
            } else {
                Variable var = varList.getVar(dimMetricFieldIndex[i]);

                Encoder encoder = varList.getVar(dimMetricFieldIndex[i])
                        .getEncoder();
                // The string is first converted to a DataVal of the variable's storage type and
                // then encoded; a missing code means the category is unknown to the model, so the
                // whole row yields no ID.
                double t = encoder.encodeConst(VarListHelper.toDataVal(
                        dimMetricValue.get(i), var.getStorage()));
                if(MissingValue.isMissing(t)){
                    return null;
                }
                ids[i] = (int) t;
            }
        }
        return new FieldID(ids);
    }

    // Not use
    private static FieldID getFieldID2(VarList varList,
            List<DataVal> dimMetricValue, int[] dimMetricFieldIndex) {
        // Values whose string form has at most one character keep the code -1 without encoding;
        // longer values are encoded, and a missing code yields null.
        int[] ids = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            String s = dimMetricValue.get(i).toString();
            double t = -1;
            if (s.length() > 1) {// not * wild card
                Encoder encoder = varList.getVar(dimMetricFieldIndex[i])
                        .getEncoder();
                t = encoder.encodeConst(dimMetricValue.get(i));
                if(MissingValue.isMissing(t)){
                    return null;
                }
            }
            ids[i] = (int) t;
        }

        return new FieldID(ids);
    }

    /**
     * Get dimension metric field Index
     * 
     * @param dimFieldIndexList
     * @param metricFieldIndex
     * @return dimension metric index array
     */
    private static int[] getDimensionMetricFieldIndex(
            List<Integer> dimFieldIndexList, int metricFieldIndex) {

        // Produces the dimension indices followed by the metric index; [4,7] with metric 2 gives
        // [4,7,2], and a null dimension list gives just [2].
        int[] d = new int[1];
        if (dimFieldIndexList != null) {
            int s = dimFieldIndexList.size();
            d = new int[s + 1];
            for (int i = 0; i < s; i++) {
                d[i] = dimFieldIndexList.get(i).intValue();
            }
        }
        d[d.length - 1] = metricFieldIndex;
        return d;
    }
}
