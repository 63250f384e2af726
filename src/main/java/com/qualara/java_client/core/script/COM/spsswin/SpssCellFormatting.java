package com.qualara.java_client.core.script.COM.spsswin;

import com.qualara.java_client.core.script.IScriptEnum;

/**
 * How the column widths of a pivot table exported as plain text are set: fitted to their contents, or a custom width. The states follow the order of
 * the option's values, so a state's numeric ID is the index of its value; INVALID stands for a
 * value the option does not know.
 */
public enum SpssCellFormatting implements IScriptEnum
{
    AUTOFIT(0),
    CUSTOM(1),
    INVALID(-1);

    private final int mValue;

    SpssCellFormatting(int value)
    {
        mValue = value;
    }

    /**
     * The ID given to scripting is 0 for AUTOFIT, 1 for CUSTOM and -1 for INVALID.
     */
    public int getIntValue()
    {
        return mValue;
    }

    /** The state whose numeric ID is the given index; INVALID for any other index. */
    public static SpssCellFormatting getState(int index)
    {
        for (SpssCellFormatting state : values())
        {
            // Excluding INVALID keeps -1 from counting as a known index. getState(-1) still
            // returns INVALID, through the fallback below.
            if (state.mValue == index && state != INVALID)
            {
                return state;
            }
        }
        return INVALID;
    }
}
