package com.qualara.ae.iodatadef.writer;

/**
 * A writer that can go on writing into a stream that another writer began; called before init.
 */
public interface AppendableWriter {

    /**
     * @param firstChunk true for the first part of the stream, which holds any header
     */
    void initAppendMode(boolean firstChunk);
}
