/*
 * Describes the parameter tree that the re-encode component accepts, built once in a static
 * initializer and exposed through getSupportedParameters. The top-level struct holds the field
 * name list plus the nominal, ordinal and flag sub-settings. The nominal sub-setting wraps a
 * container name list. The ordinal and flag sub-settings share one shape: a list of structs, each
 * pairing a field name with a value list. That matches how ParameterParser reads both with the
 * same method.
 */
package com.qualara.ac.reencodefield.setting;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * supported parameter expectance
 * 
 * 
 */
public class SupportedParameter {
    /**
     * A single generator shared by the class; it is filled once when the class loads, before any
     * call to getSupportedParameters.
     */
    private static final ExpectParamGenerator parameter = new ExpectParamGenerator();
    static {
        // field name list
        ExpectParam reencodeFiledNameList = new ExpectParam(
                        ParameterName.RE_ENCODE_FIELD_NAME_LIST,
                        newStringListParam(), false);
        // container name list
        ExpectParam containerNameList = new ExpectParam(
                        ParameterName.CONTAINER_NAME_LIST,
                        newStringListParam(), false);
        // nominal field setting
        ExpectParam nominalFieldOrderSetting = new ExpectParam(
                    ParameterName.NOMINAL_FIELD_SETTING,
                    new ExpectStructParam(new Parameter[] {
                        containerNameList }), true);
        // ordinal field setting 
        ExpectParam ordinalFieldOrderSetting = new ExpectParam(
                    ParameterName.ORDINAL_FIELD_SETTING,
                    newStructListParam(), true);
        // flag field setting 
        ExpectParam flagFieldOrderSetting = new ExpectParam(
                ParameterName.FLAG_FIELD_SETTING,
                newStructListParam(), true);
        // reencode field setting
        ExpectParam fieldSetting = new ExpectParam(
                ParameterName.REENCODE_FIELD_SETTING,
                new ExpectStructParam(new Parameter[] {reencodeFiledNameList, 
                                        nominalFieldOrderSetting, ordinalFieldOrderSetting, 
                                        flagFieldOrderSetting}), false);
        // add to parameter list
        parameter.addExpectParam(fieldSetting);
    }
    
    // get supported parameters
    public static Parameters getSupportedParameters() {
        // Returns whatever the generator holds after the static initializer has added the
        // reencodeFieldSetting entry.
        return parameter.getParameters();
    }
    
    // return string list expect param
    private static ExpectListParam newStringListParam() {
        // A list whose elements are expected to be strings.
        return new ExpectListParam(
                   new ParamValue[] { new ExpectStringParam() });
    }
    
    /**
     * build ordinal variable struct list parameter
     * 
     * @return
     */
    private static ExpectListParam newStructListParam() {
        // Each call creates new ExpectParam objects, so the ordinal and flag entries share no
        // instances.
        ExpectParam FiledName = new ExpectParam(
                    ParameterName.FIELD_NAME, new ExpectStringParam(), false);
        // value order string list param
        ExpectParam valueOrderList = new ExpectParam(
                                     ParameterName.VALUE_ORDER_LIST,
                                     newStringListParam(), false);
        
        // Each list element is a struct pairing fieldName with valueOrderList, the two names
        // ParameterParser reads for every entry.
        return new ExpectListParam(new ParamValue[] { new ExpectStructParam(
                                             new Parameter[] {
                                             FiledName, valueOrderList }) });
    }
}
