package com.qualara.java_client.core.documents.data.dictionary.value_labels;

/**
 * The id of a value label map, unique within the client.
 */
public class SpssVLMapId
{
    private static int sLastId = 0;

    private final int mId;

    private SpssVLMapId(int id)
    {
        mId = id;
    }

    /** A new id, never given before. */
    public static synchronized SpssVLMapId next()
    {
        // Synchronized so two callers never get the same number. The first id is 1.
        return new SpssVLMapId(++sLastId);
    }

    public int getId()
    {
        return mId;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equal by number alone, matching hashCode.
        return (o instanceof SpssVLMapId) && ((SpssVLMapId) o).mId == mId;
    }

    @Override
    public int hashCode()
    {
        return mId;
    }

    @Override
    public String toString()
    {
        return "VLMap" + mId;
    }
}
