/*
 * Shared identifier strings for the module; COMPONENT_ID appends an underscore to MODULE_ID,
 * giving "emmeans_".
 */
package com.qualara.ac.emmeans.base;

public class EmmeansConsts {
    public static String MODULE_ID = "emmeans";
    public static String COMPONENT_ID = MODULE_ID+"_";
    public static String COMPONENT_DESCRIPTION = MODULE_ID + " engine";
    public static String OUTPUT_CONTAINER_CHANNEL_ID = "EmmeansResults";
}
