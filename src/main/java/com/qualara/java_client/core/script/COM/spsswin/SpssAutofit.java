package com.qualara.java_client.core.script.COM.spsswin;

import com.qualara.java_client.core.script.IScriptEnum;

/**
 * How a pivot table's columns are fitted (the tables' column width option): to the labels, or to the labels and the data. The states follow the order of
 * the option's values, so a state's numeric ID is the index of its value; INVALID stands for a
 * value the option does not know.
 */
public enum SpssAutofit implements IScriptEnum
{
    LABELS(0),
    LABELS_AND_DATA(1),
    /**
     * -1 lies outside the index range, so it never collides with an option's index.
     */
    INVALID(-1);

    private final int mValue;

    SpssAutofit(int value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return mValue;
    }

    /** The state whose numeric ID is the given index; INVALID for any other index. */
    public static SpssAutofit getState(int index)
    {
        for (SpssAutofit state : values())
        {
            // INVALID is skipped in the match, so getState(-1) also falls through to INVALID.
            // getState(1) gives LABELS_AND_DATA, and getState(2) gives INVALID.
            if (state.mValue == index && state != INVALID)
            {
                return state;
            }
        }
        return INVALID;
    }
}
