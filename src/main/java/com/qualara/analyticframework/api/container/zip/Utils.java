package com.qualara.analyticframework.api.container.zip;

import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the metadata pairs of the zip containers into MetaData.
 */
class Utils
{
    private Utils()
    {
    }

    /**
     * Returns null for null pairs; where a name repeats the later pair wins.
     */
    static MetaData toMedaData(Iterable<Tuple2<String,String>> pairs)
    {
        if (pairs == null)
        {
            return null;
        }
        if (pairs instanceof MetaData)
        {
            return (MetaData) pairs;
        }
        Map<String,String> attributes = new LinkedHashMap<String,String>();
        for (Tuple2<String,String> t : pairs)
        {
            attributes.put(t._1(), t._2());
        }
        return new MetaData(attributes);
    }
}
