package com.qualara.java_client.core.documents.data.dictionary.value_labels;

import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.util.Map;
import java.util.Set;

/**
 * The value labels of a variable: the label of each labelled value.
 */
public interface IValueLabelMap
{
    /**
     * The id the registry keeps the map under, so variables can share one map.
     */
    SpssVLMapId getId();

    /** The labels by value, in value order. */
    Map<OBS, String> getMap();

    /** The label of a value; null for a value without one. */
    String get(OBS value);

    /** The labelled values with their labels, in value order. */
    Set<Map.Entry<OBS, String>> getValueLabelEntries();

    /** The number of values with a label. */
    int size();
}
