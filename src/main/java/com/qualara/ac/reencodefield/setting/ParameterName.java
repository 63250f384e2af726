package com.qualara.ac.reencodefield.setting;

/**
 * parameter name
 * 
 * 
 */
public interface ParameterName {
    ///////////////// reencode field setting /////////////
    // field setting 
    String REENCODE_FIELD_SETTING = "reencodeFieldSetting"; 
    // nominal field setting setting
    String CONTAINER_NAME_LIST = "containerNameList"; 
    // reencode field name list
    String RE_ENCODE_FIELD_NAME_LIST  = "reencodeFieldNameList"; 
    // nominal field setting
    String NOMINAL_FIELD_SETTING = "nominalFieldSetting";
    // ordinal field setting
    String ORDINAL_FIELD_SETTING = "ordinalFieldSetting";
    // flag field setting
    String FLAG_FIELD_SETTING = "flagFieldSetting";
    
    ////////////////// Ordinal Field Setting ///////////////////
    // field name
    String FIELD_NAME = "fieldName";
    // value order list
    String VALUE_ORDER_LIST = "valueOrderList";
}
