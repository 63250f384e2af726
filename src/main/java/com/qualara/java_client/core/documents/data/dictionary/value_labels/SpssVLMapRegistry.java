package com.qualara.java_client.core.documents.data.dictionary.value_labels;

import java.util.HashMap;

/**
 * The value label maps of the session by their ids, so that variables sharing labels share one
 * map. The registry is emptied when the session's documents are.
 */
public class SpssVLMapRegistry
{
    private static final SpssVLMapRegistry sRegistry = new SpssVLMapRegistry();

    private final HashMap<SpssVLMapId, IValueLabelMap> mMaps = new HashMap<SpssVLMapId, IValueLabelMap>();

    private SpssVLMapRegistry()
    {
    }

    public static SpssVLMapRegistry getRegistry()
    {
        return sRegistry;
    }

    public synchronized void register(IValueLabelMap map)
    {
        // Keyed by the map's id; registering under an id already in use replaces the old map.
        mMaps.put(map.getId(), map);
    }

    /** The map of an id; null for an id not registered. */
    public synchronized IValueLabelMap get(SpssVLMapId id)
    {
        return mMaps.get(id);
    }

    public synchronized void clear()
    {
        // After clearing, get returns null for every id.
        mMaps.clear();
    }
}
