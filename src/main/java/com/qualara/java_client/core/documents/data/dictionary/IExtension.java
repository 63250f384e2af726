package com.qualara.java_client.core.documents.data.dictionary;

import java.nio.ByteBuffer;

/**
 * An extension of a data set (variable sets, multiple response sets, attributes): its kind and
 * its data as a count of elements, read from its start with an iterator and extended at its end.
 */
public interface IExtension
{
    /**
     * Which extension of the data set this is; one ExtensionType constant names each kind.
     */
    ExtensionType type();

    /** The number of elements. */
    long length();

    /** Reading starts again at the first element. */
    void resetIterator();

    /**
     * Reads the next elements into the buffer, as many as it takes.
     *
     * @return The number of elements read; -1 when the buffer cannot hold one element.
     */
    int getNext(ByteBuffer buffer);

    /** Appends elements (their number and their data). */
    void extend(int quantity, String data);
}
