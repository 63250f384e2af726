/*
 * Reads the build parameters into a Setting. It resolves field names to indices in the VarList and
 * validates each group of options before storing it. parse resolves the fields first because later
 * steps read the indices stored in Setting. isEventTimeFieldDate needs the event time index, and
 * the per-type state check needs the event type index. Inconsistent or unknown values raise
 * ACException. An event type name in the per-type state list that encodes to missing only produces
 * a warning. checkEventValueNumberOfStateEachType is public static and works on any VarList and
 * Setting passed to it.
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

import org.apache.log4j.Logger;

public class ParameterParser {
    private static final Logger log = Logger.getLogger(ParameterParser.class);

    private Setting setting = null;
    private Parameters parameters = null;
    private VarList varList = null;
    
    public ParameterParser(Setting setting, Parameters parameters, VarList varList) {
        this.setting = setting;
        this.parameters = parameters;
        this.varList = varList;
    }
    
    public void parse() {
        log.trace("+");
        
        ParamParser parser = ParamParser.getParser(parameters);

        // parses the current running job
        if (parser.hasParam(ParameterName.INTERNAL_CURRENT_JOB)) {
            // When the hidden job parameter is absent, the Setting keeps the job it already holds,
            // and that job is what gets logged.
            setting.setCurrentJob(MapReduceJob.fromString(parser.getString(ParameterName.INTERNAL_CURRENT_JOB)));
        }
        log.debug("start_job:" + setting.getCurrentJob().toString());

        // parses fields
        parseEntityIDField(parser);
        // The entity ID field is resolved just above. Each field step throws on a name missing
        // from the VarList or on a variable of the wrong kind.
        parseEventTypeField(parser);
        parseEventValueField(parser);
        parseEventTimeField(parser);

        // parses lists
        if (parser.hasParam(ParameterName.FAILURE_TYPE_LIST)) {
            // When the list is absent, the Setting's failure type list is left as it was.
            setting.setFailureTypeList(parser.getStringList(ParameterName.FAILURE_TYPE_LIST));
        }

        // parses the settings for EventTime
        setting.setTimeIntervalDiscretMethod(DiscretMethod.fromString(parser.getString(ParameterName.TIME_INTERVAL_DISCRET_METHOD)));
        // Cut points become an empty array when absent. The PERSIST branch below never looks at
        // them.
        setting.setTimeIntervalCutPoints(parseDoubleList(parser, ParameterName.TIME_INTERVAL_CUT_POINTS));
        setting.setTimeIntervalNumberOfInitBins(parser.getInt(ParameterName.TIME_INTERVAL_NUMBER_OF_INIT_BINS));
        setting.setTimeIntervalMinStateNumber(parser.getInt(ParameterName.TIME_INTERVAL_MIN_STATES_NUMBER));
        setting.setTimeIntervalMaxStateNumber(parser.getInt(ParameterName.TIME_INTERVAL_MAX_STATES_NUMBER));

        // PERSIST requires min states <= max states <= initial bins. With 10 initial bins, a max
        // of 12 fails the first check, and min 3 with max 5 passes. The max-versus-bins check runs
        // first.
        if (setting.isTimeIntervalPersist()) {
            setting.setTimeIntervalTransMethod(TransformMethod.fromString(parser.getString(ParameterName.TIME_INTERVAL_TRANSFORMATION)));
            if (setting.getTimeIntervalMaxStateNumber() > setting.getTimeIntervalNumberOfInitBins()) {
                throw new ACException(Messages.TIME_INTERVAL_MAX_STATE_GREATER);
            }
            if (setting.getTimeIntervalMinStateNumber() > setting.getTimeIntervalMaxStateNumber()) {
                throw new ACException(Messages.TIME_INTERVAL_MIN_STATE_GREATER);
            }
        } else {
            // Any method other than PERSIST needs at least one user cut point, so an absent cut
            // point parameter fails here.
            if (setting.getTimeIntervalValueCutPoints().length  < 1) {
                throw new ACException(Messages.TIME_INTERVAL_CUT_POINT);
            }
        }

        // parses the settings for Event Value
        setting.setEventValueDiscretMethod(DiscretMethod.fromString(parser.getString(ParameterName.EVENT_VALUE_DISCRET_METHOD)));
        setting.setEventValueCutPoints(parseDoubleList(parser, ParameterName.EVENT_VALUE_CUT_POINTS));
        setting.setEventValueNumberOfInitBins(parser.getInt(ParameterName.EVENT_VALUE_NUMBER_OF_INIT_BINS));
        setting.setEventValueMinStateNumber(parser.getInt(ParameterName.EVENT_VALUE_MIN_STATES_NUMBER));
        setting.setEventValueMaxStateNumber(parser.getInt(ParameterName.EVENT_VALUE_MAX_STATES_NUMBER));
        
        if (setting.isEventValuePersist()) {

            if (setting.getEventValueMaxStateNumber() > setting.getEventValueNumberOfInitBins()) {
                throw new ACException(Messages.EVENT_VALUE_MAX_STATE_GREATER);
            }
            if (setting.getEventValueMinStateNumber() > setting.getEventValueMaxStateNumber()) {
                throw new ACException(Messages.EVENT_VALUE_MIN_STATE_GREATER);
            }

            // These start empty, so without the structured parameter the Setting receives three
            // empty lists.
            List<String> evetEventType = new ArrayList<String>();
            List<Integer> evetMinState = new ArrayList<Integer>();
            List<Integer> evetMaxState = new ArrayList<Integer>();
            Parameter param = parameters.getParameter(ParameterName.EVENT_VALUE_NUMBER_OF_STATE_EACH_TYPE);
            if (param != null) {
                StructParamValue paramValue = param.getValueAs(StructParamValue.class);
                evetEventType = getStringListValue(paramValue, ParameterName.EVENT_TYPE);
                evetMinState = getIntStringValue(paramValue, ParameterName.MIN_STATE);
                evetMaxState = getIntStringValue(paramValue, ParameterName.MAX_STATE);
                // The three lists pair up by position. The readers skip null entries, so a null in
                // one list but not the others also shows up here as a length mismatch.
                if (evetEventType.size() != evetMinState.size() ||
                    evetMinState.size() != evetMaxState.size()) {
                    throw new ACException(Messages.INVALID_SETTING, ParameterName.EVENT_VALUE_NUMBER_OF_STATE_EACH_TYPE);
                }
            }
            setting.setEventValueNumberOfStateEachType(evetEventType, evetMinState, evetMaxState);
            // The per-type state map is built and checked only when the Setting reports categories
            // for the event type variable.
            if (setting.isEventTypeVarHasCats()) {
                checkEventValueNumberOfStateEachType(varList, setting);
            }
        } else if (setting.isEventValueUseUserCutPoints() && setting.getEventValueCutPoints().length < 1) {
            throw new ACException(Messages.EVENT_VALUE_CUT_POINT);
        }

        // parses the settings for EBTS execution
        setting.setMinVerticalSupport(parser.getDouble(ParameterName.MIN_VERTICAL_SUPPORT));
        double startTime = parser.getDouble(ParameterName.START_TIME);
        double endTime = parser.getDouble(ParameterName.END_TIME);
        // Equal start and end times are rejected as well. The check runs before the day
        // conversion, and dividing both values by the same positive number keeps their order.
        if (startTime >= endTime) {
            throw new ACException(Messages.START_TIME_GREATER);
        }
        if (isEventTimeFieldDate()) {
            // Date-stored event times are converted from seconds to days. For example, a start of
            // 172800 becomes 2.0.
            double secondsPerDay = 24 * 60 * 60;
            startTime = startTime /= secondsPerDay;
            endTime = endTime /= secondsPerDay;
        }
        
        setting.setStartTime(startTime);
        setting.setEndTime(endTime);
        setting.setPatternLeveMethod(PatternLevelMethod.fromString(parser.getString(ParameterName.PATTERN_LEVEL_METHOD)));
        // The maximum pattern level is read whatever pattern level method was chosen.
        setting.setMaxPatternLevel(parser.getInt(ParameterName.MAX_PATTERN_LEVEL));
        
        setting.setExportDiscretData(parser.getBool(ParameterName.EXPORT_DISCRET_DATA));
    }
    
    /**
     * The entity ID must be categorical. Its index is stored along with its category count and
     * whether user-defined missing values exist.
     */
    private void parseEntityIDField(ParamParser parser) {
        int idx = parseField(parser, ParameterName.ENTITY_ID_FIELD, varList);
        Variable var = varList.getVar(idx);
        if (! var.isCategorical()) {
            throw new ACException(Messages.ENTITY_ID_NOT_CAT);
        }
        setting.setEntityIDVarIdx(idx, var.getEncoder().getNumOfCategories(), hasUserMissing(var));
    }
    
    private void parseEventTypeField(ParamParser parser) {
        int idx = parseField(parser, ParameterName.EVENT_TYPE_FIELD, varList);
        Variable var = varList.getVar(idx);        
        if (! var.isCategorical()) {
            throw new ACException(Messages.EVENT_TYPE_NOT_CAT);
        }
        setting.setEventTypeVarIdx(idx, var.getEncoder().getNumOfCategories(), hasUserMissing(var));
    }
    
    /**
     * The event value field is optional. When it is absent, the Setting gets index -1, not
     * categorical, 0 categories and no missing values.
     */
    private void parseEventValueField(ParamParser parser) {
        int idx = -1;
        /* isCat = true:  this is a categorical var
         * isCat = false: this is a continuous var, or idx == -1
         */
        boolean isCat = false;
        int cats = 0;
        String name = ParameterName.EVENT_VALUE_FIELD;
        boolean hasMissing = false;
        
        if (parser.hasParam(name)) {
            idx = parseField(parser, ParameterName.EVENT_VALUE_FIELD, varList);
            Variable var = varList.getVar(idx);
            isCat = var.isCategorical();
            // The category count is taken from the encoder even when the variable is continuous.
            cats = var.getEncoder().getNumOfCategories();
            hasMissing = hasUserMissing(var);
        }
        setting.setEventValueVarIdx(idx, isCat, cats, hasMissing);
    }
    
    private void parseEventTimeField(ParamParser parser) {
        int idx = parseField(parser, ParameterName.EVENT_TIME_FIELD, varList);
        Variable var = varList.getVar(idx);
        if (! var.isDateTime()) {
            throw new ACException(Messages.EVENT_TIME_NOT_DATE);
        }
        setting.setEventTimeVarIdx(idx, hasUserMissing(var));
    }
    
    /**
     * Maps the parameter's variable name to its VarList index. An unknown name raises
     * METADATA_VAR_IS_MISSING carrying that name.
     */
    private int parseField(ParamParser parser, String settingName, VarList varList) {
        String varName = parser.getString(settingName);
        int idx = varList.indexOf(varName);
        if (-1 == idx) {
            throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, varName);
        }
        return idx;
    }

    /**
     * Returns an empty array, not null, when the parameter is absent, so callers can test length
     * directly.
     */
    private double[] parseDoubleList(ParamParser parser, String name) {
        double[] ret = new double[0];
        if (parser.hasParam(name)) {
            ret = new DoubleArray(parser.getDoubleList(name)).toArray();
        }
        return ret;
    }
    
    // utility methods
    private boolean hasUserMissing(Variable var) {
        // Continuous variables always have their encoder checked. A categorical variable is
        // checked only when it has at least one category, so one with zero categories reports no
        // user missing values.
        boolean ret = false;
        Encoder encoder = var.getEncoder();
        if (var.isContinuous()) {
            ret = hasUserMissing(encoder);
        } else {
            if (encoder.getNumOfCategories() > 0) {
                ret = hasUserMissing(encoder);
            }
        }
        return ret;
    }
    private boolean hasUserMissing(Encoder encoder) {
        return hasContent(encoder.getMissingIntervals()) || hasContent(encoder.getMissingValues());
    }
    /**
     * Null and empty lists both count as having no content.
     */
    private boolean hasContent(List<?> list) {
        return list != null && list.size() > 0;
    }
    
    /**
     * Depends on parseEventTimeField having already stored the event time index in the Setting.
     */
    private boolean isEventTimeFieldDate() {
        int idx = setting.getEventTimeVarIdx();
        return varList.getVar(idx).getStorage() == VariableStorage.Date;
    }
    
    /**
     * Each list entry must be a StringParamValue. Null strings are dropped, which shortens the
     * list.
     */
    private static List<String> getStringListValue(StructParamValue structParamVal, String parameterName) {
        List<String> ss = new ArrayList<String>();
        Parameter param = getStructParameterValue(structParamVal, parameterName);
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue) param.getValue();
            String varName;
            for (ParamValue paramVal : listParamVal) {
                varName = ((StringParamValue) paramVal).getValue();
                if (varName != null) {
                    ss.add(varName);
                }
            }
            return ss;
        } else {
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
    }
    
    /**
     * Each entry must be an IntParamValue. Its Long is narrowed with intValue, so values outside
     * the int range wrap. Null values are dropped.
     */
    private static List<Integer> getIntStringValue(StructParamValue structParamVal, String parameterName) {
        List<Integer> ss = new ArrayList<Integer>();
        Parameter param = getStructParameterValue(structParamVal, parameterName);
        if (param != null) {
            ListParamValue listParamVal = (ListParamValue) param.getValue();
            Long varName;
            for (ParamValue paramVal : listParamVal) {
                varName = ((IntParamValue) paramVal).getValue();
                if (varName != null) {
                    ss.add(varName.intValue());
                }
            }
            return ss;
        } else {
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
    }
    
    /**
     * Raises MISSING_SETTING naming the member key when the structure lacks it, so callers always
     * receive a non-null Parameter.
     */
    private static Parameter getStructParameterValue(StructParamValue structParamVal, String parameterName) {
        Parameter param = structParamVal.get(parameterName);
        if (param == null) {
            throw new ACException(Messages.MISSING_SETTING, parameterName);
        }
        return param;
    }
    
    /**
     * Encodes each event type name through the event type variable's encoder and builds a map from
     * code to a (min, max) state pair. Names that encode to missing trigger a warning and are
     * skipped. A repeated code is rejected, so for the names A, B, A the second A fails. Each max
     * must not exceed the global initial bin count, and each min must not exceed its max.
     */
    public static void checkEventValueNumberOfStateEachType(VarList varList, Setting setting) {
        ACMessageService msg = setting.getMessageService();

        List<String> evetEventType = setting.getEvetEventType();
        List<Integer> evetMinState = setting.getEvetMinState();
        List<Integer> evetMaxState = setting.getEvetMaxState();

        double dv;
        int min;
        int max;
        // The loop length comes from the min-state list. The other two lists must be at least as
        // long, and parse enforces equal lengths before calling.
        int n = evetMinState.size();
        Map<Integer, IIPair> eventValueNumberOfStateEachType = new HashMap<Integer, IIPair>(n);
        Variable eventTypeVar = varList.getVar(setting.getEventTypeVarIdx());
        for (int i = 0; i < n; i++) {
            String eventTypeValue = evetEventType.get(i);
            dv = eventTypeVar.getEncoder().encodeConst(eventTypeVar.toDataVal(eventTypeValue));
            if (!MissingValue.isMissing(dv)) {
                // Keys are the encoded value truncated to int, so duplicates are detected on the
                // code rather than the raw name.
                if (eventValueNumberOfStateEachType.containsKey((int) dv)) {
                    throw new ACException(Messages.DUPLICATE_EVENT_TYPE_VALUE, eventTypeValue);
                }
                min = evetMinState.get(i);
                max = evetMaxState.get(i);
                if (max > setting.getEventValueNumberOfInitBins()) {
                    throw new ACException(Messages.EVENT_VALUE_EACH_TYPE_MAX_STATE_GREATER, eventTypeValue);
                }
                if (min > max) {
                    throw new ACException(Messages.EVENT_VALUE_EACH_TYPE_MIN_STATE_GREATER, eventTypeValue);
                }
                eventValueNumberOfStateEachType.put((int) dv, new IIPair(min, max));
            } else {
                Utility.sendWarningMessage(msg, Messages.INVALID_EVENT_TYPE_VALUE, eventTypeValue);
            }
        }
        // The stored map holds only the event types whose names encoded to a non-missing code and
        // passed the checks.
        setting.setEventValueNumberOfStateEachType(eventValueNumberOfStateEachType);
    }
}
