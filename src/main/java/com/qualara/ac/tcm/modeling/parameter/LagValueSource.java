/*
 * Names three possible sources of a lag value and converts between the constants and their names.
 * allStringValues and fromString both rely on toString, so each string in the returned array
 * converts back to its constant.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public enum LagValueSource
{
    USE_DEFAULT, INPUT_CONTAINER, SETTING;
    
    /**
     * The array follows declaration order: USE_DEFAULT, INPUT_CONTAINER, SETTING.
     */
    static public String[] allStringValues()
    {
        LagValueSource[] values = LagValueSource.values();
        String[] result = new String[values.length];
        int i = 0;
        for(LagValueSource v:values)
        {
            result[i] = v.toString();
            i +=1;
        }
        
        return result;
    }

    /**
     * Matching is exact and case-sensitive, and any other text throws ACException with
     * SETTINGS_ERROR.
     */
    static public LagValueSource fromString(String value)
    {
        if(value.equals(LagValueSource.USE_DEFAULT.toString()))
        {
            return LagValueSource.USE_DEFAULT;
        }
        else if(value.equals(LagValueSource.INPUT_CONTAINER.toString()))
        {
            return LagValueSource.INPUT_CONTAINER;
        }
        else if(value.equals(LagValueSource.SETTING.toString()))
        {
            return LagValueSource.SETTING;
        }
        else
        {
            throw new ACException(ACMessages.SETTINGS_ERROR);
        }
    }

}
