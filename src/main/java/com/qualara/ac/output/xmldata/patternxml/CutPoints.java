package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The cut points between the intervals of an event value, as an Array.
 */
@Copyright
public class CutPoints
{
    /**
     * The cut points in one Array. Null until set.
     */
    private Array array;

    public Array getArray()
    {
        return array;
    }

    public void setArray(final Array array)
    {
        this.array = array;
    }
}
