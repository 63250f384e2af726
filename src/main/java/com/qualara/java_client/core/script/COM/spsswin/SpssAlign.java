package com.qualara.java_client.core.script.COM.spsswin;

import com.qualara.java_client.core.script.IScriptEnum;

/**
 * The justification of an output item in the viewer (the viewer's justification option). The states follow the order of
 * the option's values, so a state's numeric ID is the index of its value; INVALID stands for a
 * value the option does not know.
 */
public enum SpssAlign implements IScriptEnum
{
    LEFT(0),
    CENTER(1),
    RIGHT(2),
    /**
     * -1 lies outside the index range, so it never collides with an option's index.
     */
    INVALID(-1);

    private final int mValue;

    SpssAlign(int value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return mValue;
    }

    /** The state whose numeric ID is the given index; INVALID for any other index. */
    public static SpssAlign getState(int index)
    {
        for (SpssAlign state : values())
        {
            // INVALID is skipped in the match, so getState(-1) also falls through to INVALID.
            // getState(2) gives RIGHT, and getState(3) gives INVALID.
            if (state.mValue == index && state != INVALID)
            {
                return state;
            }
        }
        return INVALID;
    }
}
