package com.qualara.java_client.core.documents.data.dictionary.value_labels;

import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map of value labels, known by its id.
 */
public class ValueLabelMap implements IValueLabelMap
{
    private final SpssVLMapId mId;
    private final TreeMap<OBS, String> mMap;

    /**
     * @param id The map's id.
     * @param labels The labels by value; the map keeps its own copy.
     */
    public ValueLabelMap(SpssVLMapId id, Map<OBS, String> labels)
    {
        mId = id;
        // A copy sorted by the values' natural order. Later changes to the given map don't reach
        // it.
        mMap = new TreeMap<OBS, String>(labels);
    }

    public SpssVLMapId getId()
    {
        return mId;
    }

    public Map<OBS, String> getMap()
    {
        // The stored map itself, not a copy, so changes through it change the labels.
        return mMap;
    }

    public String get(OBS value)
    {
        return mMap.get(value);
    }

    public int size()
    {
        return mMap.size();
    }

    public Set<Map.Entry<OBS, String>> getValueLabelEntries()
    {
        // A live view of the stored map.
        return mMap.entrySet();
    }
}
