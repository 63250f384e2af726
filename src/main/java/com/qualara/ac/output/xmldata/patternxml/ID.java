package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The ids of the intervals or values of an event value, as an Array.
 */
@Copyright
public class ID
{
    /**
     * The ids in one Array. Null until set.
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
