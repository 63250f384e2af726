package com.qualara.java_client.core.documents.output;

import java.nio.ByteBuffer;

/**
 * A chart's ViZml as the processor sends it: its id, the id of its data (0 when the data is
 * defined by a reference to an output item) and the ViZml's bytes.
 */
public interface IViZmlContainer
{
    long getViZmlId();

    /**
     * Matches IVariableDataProcessor.getVDPId of the chart's data when it is not 0.
     */
    long getVDPId();

    ByteBuffer getViZml();
}
