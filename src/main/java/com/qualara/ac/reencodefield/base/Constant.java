/*
 * Holds the string constants for the re-encode field module: the module id, a component id prefix
 * built from it, a description and the output record channel name.
 */
package com.qualara.ac.reencodefield.base;

public interface Constant {
    /*
     *Commons
     */
    public static final String MODULE_ID = "ref";
    public static final String SINGLE_COMPONENT_ID = MODULE_ID + "_";
    public static final String SINGLE_COMPONENT_DESCRIPTION = "Reencode field engine";
    // output record channel name
    public static final String REENCODE_FIELD_RECORDCHANNEL = "Reencode_record_channel";
}
