/*
 * Lists the three model-builder parallel modes and converts between each mode and its name.
 */
package com.qualara.ac.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * The mode for model builder.
 *
 */

public enum ParallelMode {
    AUTO_SELECT,
    DATA_PARALLEL,
    TASK_PARALLEL;

    /**
     * Builds the names in declaration order using toString, giving AUTO_SELECT, DATA_PARALLEL,
     * TASK_PARALLEL.
     */
    public static String[] allStringValues(){
        ParallelMode[] values = ParallelMode.values();
        String[] result =  new String[values.length];
        int i = 0;
        for (ParallelMode v : values ) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }

    /**
     * The input must match a name exactly, including case; a null value throws
     * NullPointerException, and any other string throws ACException with SETTINGS_ERROR.
     */
    public static ParallelMode fromString(String value){
        if(value.equals(AUTO_SELECT.toString())){
            return AUTO_SELECT;
        }else if(value.equals(DATA_PARALLEL.toString())){
            return DATA_PARALLEL;
        }else if(value.equals(TASK_PARALLEL.toString())){
            return TASK_PARALLEL;
        }else {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }
    }
}
