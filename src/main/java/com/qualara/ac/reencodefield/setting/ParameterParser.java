/*
 * Validates the re-encode parameters against the input variable list and stores the results in a
 * Settings object. Nothing is done unless the reencodeFieldSetting parameter is present. Each
 * named field must exist and be nominal, ordinal or flag. Then the nominal, ordinal and flag
 * sub-settings are read, and a field of one of those kinds requires the matching sub-setting.
 * Ordinal and flag value lists must cover every category of their field. Any failed check throws a
 * settings error, as does an empty field list.
 */
package com.qualara.ac.reencodefield.setting;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * parameter parser
 *
 */
public class ParameterParser {
    /**
     * parse parameter to setting object
     * 
     * @param settings
     * @param parameters
     * @param inputVarList
     */
    public static void parse(Settings settings, Parameters parameters, VarList inputVarList) {
        ParamParser parser = ParamParser.getParser(parameters);
        /*
         * get reencode field setting
         */
        if (parser.hasParam(ParameterName.REENCODE_FIELD_SETTING)) {
            // get re-encode field name list
            List<String> validFieldNameList = new ArrayList<String>();
            StructParamValue reencodeFieldSetting = (StructParamValue) parameters.getParameter(ParameterName.REENCODE_FIELD_SETTING)
                                        .getValue();
            // getListStringValue never returns null, so a missing list value becomes an empty
            // list.
            List<String> fieldNameList = getListStringValue(reencodeFieldSetting.get(ParameterName.RE_ENCODE_FIELD_NAME_LIST).getValue());
            if (fieldNameList != null && fieldNameList.size() > 0) {
                for (String varName : fieldNameList) {
                    // A name that is unknown or not categorical stops parsing at once rather than
                    // being skipped; duplicate names are kept twice.
                    if (inputVarList.getVar(varName) != null && (inputVarList.getVar(varName).isNominal()
                            || inputVarList.getVar(varName).isOrdinal() || inputVarList.getVar(varName).isFlag())) {
                        validFieldNameList.add(varName);
                    } else {
                        throw new ACException(ACMessages.SETTINGS_ERROR);
                    }
                }
            }
            // nominal field setting
            Parameter nominalFieldSetting =
                reencodeFieldSetting.get(ParameterName.NOMINAL_FIELD_SETTING);
            if (nominalFieldSetting != null) { // container name set
                List<String> containerNameList = getListStringValue((
                    (StructParamValue)nominalFieldSetting.getValue()).get(ParameterName.CONTAINER_NAME_LIST).getValue());
                // An empty container list leaves the setting unchanged, so getContainerNameList
                // stays null.
                if (null != containerNameList && containerNameList.size() > 0) {
                    settings.setContainerNameList(containerNameList);
                }
            } else {
                // Without a nominal setting, any nominal field in the list is a settings error.
                for (String name : validFieldNameList) {
                    if (inputVarList.getVar(name).isNominal()) {
                        throw new ACException(ACMessages.SETTINGS_ERROR);
                    }
                }
            }
            // ordinal field setting, required when an ordinal field is re-encoded
            Parameter ordinalFieldSetting =
                reencodeFieldSetting.get(ParameterName.ORDINAL_FIELD_SETTING);
            if (ordinalFieldSetting != null) {
                // Ordinal entries are keyed by field name; a repeated field name keeps only its
                // last value order.
                Map<String, List<String>> ordinalVals = getOrdinalVarVauelOrder(ordinalFieldSetting.getValue());
                if (null != ordinalVals && !ordinalVals.isEmpty()) {
                    settings.setOrdinalValValues(ordinalVals);
                }
                for (String name : validFieldNameList) {
                    Variable var = inputVarList.getVar(name);                    
                    if (var.isOrdinal()) {
                        List<String> valueOrderList = ordinalVals.get(name);
                        if (valueOrderList == null) {
                            throw new ACException(ACMessages.SETTINGS_ERROR);                            
                        }
                        // Every category must appear in the order list, though extra values are
                        // allowed: categories "low","high" pass with ["high","low","mid"] but fail
                        // with ["high"].
                        int catNum = var.getEncoder().getNumOfCategories();
                        for (int i = 0; i < catNum; i++) {
                            String value = var.getEncoder().decode(i).toString();
                            if (!valueOrderList.contains(value)) {
                                throw new ACException(ACMessages.SETTINGS_ERROR);
                            }
                        }
                    }
                }
            } else {
                // Without an ordinal setting, any ordinal field in the list is a settings error.
                for (String name : validFieldNameList) {
                    if (inputVarList.getVar(name).isOrdinal()) {
                        throw new ACException(ACMessages.SETTINGS_ERROR);
                    }
                }                
            }
            // flag field setting
            Parameter flagFieldSetting =
                reencodeFieldSetting.get(ParameterName.FLAG_FIELD_SETTING);
            if (flagFieldSetting != null) {
                // Flag settings use the same fieldName and valueOrderList shape as ordinal
                // settings, so the same reader parses them.
                Map<String, List<String>> flagVals = getOrdinalVarVauelOrder(flagFieldSetting.getValue());
                if (null != flagVals && !flagVals.isEmpty()) {
                    settings.setFlagValValues(flagVals);
                }
                for (String name : validFieldNameList) {
                    Variable var = inputVarList.getVar(name);                    
                    if (var.isFlag()) {
                        List<String> valueList = flagVals.get(name);
                        // A flag value list needs one or two entries and must contain every
                        // category: for categories "N","Y", ["Y","N"] passes, ["Y"] fails coverage
                        // and ["Y","N","X"] fails the size check.
                        if (valueList == null || valueList.size() > 2 || valueList.size() == 0) {
                            throw new ACException(ACMessages.SETTINGS_ERROR);                            
                        }
                        int catNum = var.getEncoder().getNumOfCategories();
                        for (int i = 0; i < catNum; i++) {
                            String value = var.getEncoder().decode(i).toString();
                            if (!valueList.contains(value)) {
                                throw new ACException(ACMessages.SETTINGS_ERROR);
                            }
                        }
                    }
                }
            } else {
                // Without a flag setting, any flag field in the list is a settings error.
                for (String name : validFieldNameList) {
                    if (inputVarList.getVar(name).isFlag()) {
                        throw new ACException(ACMessages.SETTINGS_ERROR);
                    }
                }
            }
            // at least one variable can be re-encode.
            if (validFieldNameList.size() > 0) {
                // Only reached when every named field passed its checks, so the stored list holds
                // only categorical field names.
                settings.setReencodeFileNameList(validFieldNameList);
            } else {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }
        }
    }
    
    /**
     * Returns null for a null value; otherwise each list element is cast to a struct holding a
     * required field name and a value list.
     */
    private static Map<String, List<String>> getOrdinalVarVauelOrder(
        ParamValue param) {
        Map<String, List<String>> ordinalVarValue = null;
        if (param != null) {
            ordinalVarValue = new HashMap<String, List<String>>();
            ListParamValue listParamVal = (ListParamValue) param;
            for (ParamValue paramVal : listParamVal) {
                String varName = getStringValue((StructParamValue) paramVal, ParameterName.FIELD_NAME,
                                                ParameterName.ORDINAL_FIELD_SETTING);
                List<String> valueOrder = getListStringValue(((StructParamValue) paramVal)
                                                .get(ParameterName.VALUE_ORDER_LIST).getValue());
                ordinalVarValue.put(varName, valueOrder);
            }
        }
        return ordinalVarValue;
    }

    private static String getStringValue(StructParamValue structParamVal, 
                                    String parameterName, String parentName) {
        Parameter param = structParamVal.get(parameterName);
        // A missing child parameter is a settings error rather than a null result.
        if (param == null) {
            throw new ACException(ACMessages.SETTINGS_ERROR);            
        }
        StringParamValue paramVal = (StringParamValue) param.getValueAs(StringParamValue.class);
        return paramVal.getValue();
    }

    private static List<String> getListStringValue(ParamValue param) {
        // A null parameter gives an empty list, and null strings inside the list are skipped.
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
}
