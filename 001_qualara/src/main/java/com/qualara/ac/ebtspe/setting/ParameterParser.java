/*
 * Reads the analysis parameters into a Setting object, checks each value against the variable
 * metadata in the VarList and against other parameters, and throws ACException at the first
 * inconsistency. parse drives the work. It first resolves the four field parameters to variable
 * indices, because later checks read those indices back from the setting. It then reads duration
 * binning, event value binning with optional per-event-type state ranges, the support threshold,
 * the time window and the pattern options. The static checker turns the per-type columns into a
 * map keyed by encoded event type category, and it warns rather than fails on unknown values.
 */
package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.base.MapReduceJob;
import com.qualara.ac.ebtspe.base.Utility;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is responsible for parsing and validating parameters.
 *
 */
public class ParameterParser {
    private static final Logger log = LogManager.getLogger(ParameterParser.class);

    /**
     * The setting is both written and read during parse: getters such as isTimeIntervalPersist and
     * getEventTimeVarIdx are queried after earlier setters have run.
     */
    private Setting setting;

    private Parameters parameters;

    private VarList varList;

    /**
     * Only stores the three references; nothing is read or validated until parse is called.
     */
    public ParameterParser(Setting setting, Parameters parameters, VarList varList) {
        this.setting = setting;
        this.parameters = parameters;
        this.varList = varList;
    }

    public void parse() {
        log.trace("+");
        ParamParser parser = ParamParser.getParser(parameters);
        // The current job parameter is optional; when absent the job already held by the setting
        // is kept, and the debug line below calls toString on it, so that job must not be null.
        if (parser.hasParam("__internalCurrentJob")) {
            setting.setCurrentJob(MapReduceJob.fromString(parser.getString("__internalCurrentJob")));
        }
        log.debug("start_job:" + setting.getCurrentJob().toString());

        // The event time field must be resolved before isEventTimeFieldDate runs, and the event
        // type field before the per-type state check, since both read indices stored here.
        parseEntityIDField(parser);
        parseEventTypeField(parser);
        parseEventValueField(parser);
        parseEventTimeField(parser);

        // When interestTypeList is absent, setFailureTypeList is not called and the setting keeps
        // its existing list.
        if (parser.hasParam("interestTypeList")) {
            this.setting.setFailureTypeList(parser.getStringList("interestTypeList"));
        }

        // Settings in Time interval binning
        setting.setTimeIntervalDiscretMethod(DiscretMethod.fromString(parser.getString("durationBinMethod")));
        // An absent cut point list becomes an empty array, never null, so the length checks below
        // always have an array to test.
        setting.setTimeIntervalCutPoints(parseDoubleList(parser, "durationCutPointList"));
        setting.setTimeIntervalNumberOfInitBins(parser.getInt("durationInitialBins"));
        setting.setTimeIntervalMinStateNumber(parser.getInt("durationMinStateNum"));
        setting.setTimeIntervalMaxStateNumber(parser.getInt("durationMaxStateNum"));
        // The persisted path requires min <= max <= initial bins, e.g. 10 initial bins with max 12
        // fails, and min 5 with max 3 fails. Otherwise at least one time interval cut point must
        // be present.
        if (setting.isTimeIntervalPersist()) {
            // The transformation parameter is read only on the persisted path.
            setting.setTimeIntervalTransMethod(TransformMethod.fromString(parser.getString("durationTransformation")));
            if (setting.getTimeIntervalMaxStateNumber() > setting.getTimeIntervalNumberOfInitBins()) {
                throw new ACException(Messages.TIME_INTERVAL_MAX_STATE_GREATER);
            }
            if (setting.getTimeIntervalMinStateNumber() > setting.getTimeIntervalMaxStateNumber()) {
                throw new ACException(Messages.TIME_INTERVAL_MIN_STATE_GREATER);
            }
        }
        else {
            if (setting.getTimeIntervalValueCutPoints().length < 1) {
                throw new ACException(Messages.TIME_INTERVAL_CUT_POINT);
            }
        }

        // Settings in Event value preprocessing
        setting.setEventValueDiscretMethod(DiscretMethod.fromString(parser.getString("eventValueDiscretizationMethod")));
        setting.setEventValueCutPoints(parseDoubleList(parser, "eventValueCutPoints"));
        setting.setEventValueNumberOfInitBins(parser.getInt("numInitialBins4EventValue"));
        setting.setEventValueMinStateNumber(parser.getInt("minStateNum4EventValue"));
        setting.setEventValueMaxStateNumber(parser.getInt("maxStateNum4EventValue"));
        // Same ordering rule as for durations: minimum state count <= maximum <= number of initial
        // bins.
        if (setting.isEventValuePersist()) {
            if (setting.getEventValueMaxStateNumber() > setting.getEventValueNumberOfInitBins()) {
                throw new ACException(Messages.EVENT_VALUE_MAX_STATE_GREATER);
            }
            if (setting.getEventValueMinStateNumber() > setting.getEventValueMaxStateNumber()) {
                throw new ACException(Messages.EVENT_VALUE_MIN_STATE_GREATER);
            }

            // These start empty, so when numStateOfEventValue4EachType is absent the setter below
            // receives three empty lists.
            List<String> evetEventType = new ArrayList<String>();
            List<Integer> evetMinState = new ArrayList<Integer>();
            List<Integer> evetMaxState = new ArrayList<Integer>();
            Parameter param = parameters.getParameter("numStateOfEventValue4EachType");
            if (param != null) {
                StructParamValue paramValue = (StructParamValue) param.getValueAs(StructParamValue.class);
                evetEventType = getStringListValue(paramValue, "eventType");
                evetMinState = getIntStringValue(paramValue, "minState");
                evetMaxState = getIntStringValue(paramValue, "maxState");

                // The three lists are parallel columns, one row per event type. Null entries are
                // dropped while reading, so a null in only one column makes the sizes differ and
                // the setting is rejected.
                if ((evetEventType.size() != evetMinState.size()) ||
                        (evetMinState.size() != evetMaxState.size())) {
                    throw new ACException(Messages.INVALID_SETTING, "numStateOfEventValue4EachType");
                }
            }
            // The raw lists are stored first because checkEventValueNumberOfStateEachType reads
            // them back through the setting's getters before storing its map.
            setting.setEventValueNumberOfStateEachType(evetEventType, evetMinState , evetMaxState);

            // The per-type check encodes event type strings through the variable's categories, so
            // it runs only when the setting reports that such categories exist.
            if (setting.isEventTypeVarHasCats()) { // If the event type variable has categories
                checkEventValueNumberOfStateEachType(varList, setting);
            }

        }
        else {
            // Event value cut points are required only when the setting says user cut points are
            // in use.
            if (setting.isEventValueUseUserCutPoints()) {
                if (setting.getEventValueCutPoints().length < 1) {
                    throw new ACException(Messages.EVENT_VALUE_CUT_POINT);
                }
            }
        }

        setting.setMinVerticalSupport(parser.getDouble("verticalSupportThreshold"));
        double startTime = parser.getDouble("startTime");
        double endTime = parser.getDouble("endTime");
        // Equal start and end times are rejected as well, so the window must have positive length.
        if (startTime >= endTime) {
            throw new ACException(Messages.START_TIME_GREATER);
        }
        // For Date storage the bounds are converted from seconds to days, e.g. 172800 becomes 2.0.
        // The conversion runs after the comparison, and dividing both by the same positive number
        // keeps their order.
        if (isEventTimeFieldDate()) {
            double secondsPerDay = 24 * 3600.0;
            startTime = startTime / secondsPerDay;
            endTime = endTime / secondsPerDay;
        }
        setting.setStartTime(startTime);
        setting.setEndTime(endTime);
        setting.setPatternLeveMethod(PatternLevelMethod.fromString(parser.getString("patternLevelMethod")));
        setting.setMaxPatternLevel(parser.getInt("maxPatternLevel"));
        setting.setExportDiscretData(parser.getBool("exportDiscretData"));
    }

    /**
     * The entity ID variable must be categorical. Its category count, narrowed to int, and its
     * user-missing flag are passed on with the index.
     */
    private void parseEntityIDField(ParamParser parser) {
        int idx = parseField(parser, "entityIDField", varList);
        Variable var = varList.getVar(idx);
        if (!var.isCategorical()) {
            throw new ACException(Messages.ENTITY_ID_NOT_CAT);
        }
        setting.setEntityIDVarIdx(idx, (int) var.getEncoder().getNumOfCategories(), hasUserMissing(var));
    }

    private void parseEventTypeField(ParamParser parser) {
        int idx = parseField(parser, "eventTypeField", varList);
        Variable var = varList.getVar(idx);
        if (!var.isCategorical()) {
            throw new ACException(Messages.EVENT_TYPE_NOT_CAT);
        }
        setting.setEventTypeVarIdx(idx, (int) var.getEncoder().getNumOfCategories(), hasUserMissing(var));
    }

    /**
     * The event value field is optional. Without it the setting gets index -1, non-categorical,
     * zero categories and no user missing values. With it, no type check is made, so continuous
     * variables are accepted too.
     */
    private void parseEventValueField(ParamParser parser) {
        int idx = -1;
        boolean isCat = false;
        int cats = 0;
        String name = "eventValueField";
        boolean hasMissing = false;
        if (parser.hasParam(name)) {
            idx = parseField(parser, name, varList);
            Variable var = varList.getVar(idx);
            isCat = var.isCategorical();
            cats = (int) var.getEncoder().getNumOfCategories();
            hasMissing = hasUserMissing(var);
        }
        setting.setEventValueVarIdx(idx, isCat, cats, hasMissing);
    }

    /**
     * The event time variable must be a date-time variable; only its index and user-missing flag
     * are stored.
     */
    private void parseEventTimeField(ParamParser parser) {
        int idx = parseField(parser, "eventTimeField", varList);
        Variable var = varList.getVar(idx);
        if (!var.isDateTime()) {
            throw new ACException(Messages.EVENT_TIME_NOT_DATE);
        }
        setting.setEventTimeVarIdx(idx, hasUserMissing(var));
    }

    /**
     * Resolves a variable name given by a parameter to its index in the VarList. An unknown name
     * yields -1, which is turned into a metadata error that names the variable.
     */
    private int parseField(ParamParser parser, String settingName, VarList varList) {
        String varName = parser.getString(settingName);
        int idx = varList.indexOf(varName);
        if (-1 == idx) {
            throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, varName);
        }
        return idx;
    }

    private double[] parseDoubleList(ParamParser parser, String name) {
        double[] ret = new double[0];
        if (parser.hasParam(name)) {
            ret = new DoubleArray(parser.getDoubleList(name)).toArray();
        }
        return ret;
    }

    /**
     * A continuous variable always consults its encoder. A categorical one does so only when it
     * has at least one category; otherwise the result is false.
     */
    private boolean hasUserMissing(Variable var) {
        boolean ret = false;
        Encoder encoder = var.getEncoder();
        if (var.isContinuous()) {
            ret = hasUserMissing(encoder);
        }
        else {
            if (encoder.getNumOfCategories() > 0) {
                ret = hasUserMissing(encoder);
            }
        }
        return ret;
    }

    /**
     * User missing data exists when the encoder has any missing intervals or any missing values.
     */
    private boolean hasUserMissing(Encoder encoder) {
        return hasContent(encoder.getMissingIntervals()) ||
            hasContent(encoder.getMissingValues());
    }

    /**
     * A null list counts as empty.
     */
    private boolean hasContent(List<?> list) {
        return (list != null) && (list.size() > 0);
    }

    /**
     * isDateTime accepts the variable at parse time, but only Date storage triggers the day
     * conversion of the time window.
     */
    private boolean isEventTimeFieldDate() {
        int idx = setting.getEventTimeVarIdx();
        return varList.getVar(idx).getStorage() == VariableStorage.Date;
    }

    /**
     * Every element must be a StringParamValue, or the cast fails. Null strings are skipped, which
     * can shorten this column compared with the others.
     */
    private static List<String> getStringListValue(StructParamValue structParamVal, String parameterName) {
        List<String> ss = new ArrayList<String>();
        Parameter param = getStructParameterValue(structParamVal, parameterName);
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue)param.getValue();
            for(ParamValue paramVal: listParamVal) {
                String varName = (String)((StringParamValue)paramVal).getValue();
                if (varName != null) {
                    ss.add(varName);
                }
            }
        }else{
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
        return ss;
    }

    /**
     * Values arrive as Long and are narrowed to int, which keeps only the low 32 bits for values
     * outside int range. Null values are skipped.
     */
    private static List<Integer> getIntStringValue(StructParamValue structParamVal, String parameterName) {
        List<Integer> ss = new ArrayList<Integer>();
        Parameter param = getStructParameterValue(structParamVal, parameterName);
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue)param.getValue();
            for(ParamValue paramVal: listParamVal) {
                Long varName = (Long)((IntParamValue)paramVal).getValue();
                if (varName != null) {
                    ss.add((int)(long)varName);
                }
            }
        }else{
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
        return ss;
    }

    /**
     * A sub-field missing from the struct is reported with MISSING_SETTING and its name, so
     * callers never receive null from here.
     */
    private static Parameter getStructParameterValue(StructParamValue structParamVal, String parameterName) {
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
        return param;
    }

    /**
     * Check the event number of value number of state for each event type.
     *
     * @param varList - The list of input variable.
     * @param setting - Setting calss.
     */
    public static void checkEventValueNumberOfStateEachType(VarList varList, Setting setting) {
        // The message service carries the warnings for event type values that the variable cannot
        // encode.
        ACMessageService msg = setting.getMessageService();
        //Get the number of state for each event type value.
        List<String> evetEventType = setting.getEvetEventType();
        List<Integer> evetMinState = setting.getEvetMinState();
        List<Integer> evetMaxState = setting.getEvetMaxState();

        // Row count comes from the min column. This assumes all three columns are the same length,
        // which parse checks before storing them.
        int n = evetMinState.size();//The number of column in the parameter.

        //Check the uniqueness of event type value, the min state and max stat.
        Map<Integer, IIPair> eventValueNumberOfStateEachType = new HashMap<Integer, IIPair>(n);
        Variable eventTypeVar = varList.getVar(setting.getEventTypeVarIdx());
        for(int i = 0; i < n; i++){
            String eventTypeValue = evetEventType.get(i);
            // The string is converted to the variable's data value and then encoded. A value that
            // is not among the variable's categories encodes as missing.
            double dv = eventTypeVar.getEncoder().encodeConst(eventTypeVar.toDataVal(eventTypeValue));
            if (!MissingValue.isMissing(dv)) { //Check if the model has this value.
                // Duplicates are detected by encoded code, not by string, so two strings with the
                // same code collide.
                if (eventValueNumberOfStateEachType.containsKey((int)dv)) {
                    throw new ACException(Messages.DUPLICATE_EVENT_TYPE_VALUE, eventTypeValue);
                }
                int min = evetMinState.get(i);
                int max = evetMaxState.get(i);
                // Each per-type maximum is capped by the global initial bin count, e.g. with 8
                // initial bins a maximum of 9 is rejected before the min <= max test.
                if (max > setting.getEventValueNumberOfInitBins()) {
                    throw new ACException(Messages.EVENT_VALUE_EACH_TYPE_MAX_STATE_GREATER, eventTypeValue);
                }
                if (min > max) {
                    throw new ACException(Messages.EVENT_VALUE_EACH_TYPE_MIN_STATE_GREATER, eventTypeValue);
                }
                // The map key is the encoded value truncated to int; each value holds the pair of
                // minimum and maximum state counts.
                eventValueNumberOfStateEachType.put((int)dv, new IIPair(min, max));

            } else {
                // Unknown event type values only produce a warning and leave no entry in the map.
                Utility.sendWarningMessage(msg, Messages.INVALID_EVENT_TYPE_VALUE, eventTypeValue);
            }
        }
        // This map overload replaces the raw lists stored earlier in parse as the per-type state
        // ranges used from here on.
        setting.setEventValueNumberOfStateEachType(eventValueNumberOfStateEachType);
    }
}
