package com.qualara.java_client.core.documents.data.dictionary.value_labels;

import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.util.Map;

/**
 * The value labels of a multiple response set's variable, made from its set: the categories of a
 * category set, or the names of a dichotomy set's variables with their labels. It gets an id of
 * its own.
 */
public class MRSetValueLabelMap extends ValueLabelMap
{
    /**
     * @param labels The labels by value; the map keeps its own copy.
     */
    public MRSetValueLabelMap(Map<OBS, String> labels)
    {
        // Each map draws a new id, so maps with equal labels still count as different maps.
        super(SpssVLMapId.next(), labels);
    }
}
