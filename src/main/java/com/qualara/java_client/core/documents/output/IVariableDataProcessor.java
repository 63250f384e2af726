package com.qualara.java_client.core.documents.output;

import java.nio.ByteBuffer;

/**
 * The data of output items (a variable data processor): known by its id, its bytes complete
 * once all its pieces have arrived.
 */
public interface IVariableDataProcessor
{
    /**
     * The id a chart's IViZmlContainer.getVDPId names its data by.
     */
    long getVDPId();

    /** The data's bytes. */
    ByteBuffer getData();
}
