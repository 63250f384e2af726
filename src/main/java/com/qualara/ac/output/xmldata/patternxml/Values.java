package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The values of a categorical event value, as an Array.
 */
@Copyright
public class Values
{
    /**
     * The values in one Array. Null until set.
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
