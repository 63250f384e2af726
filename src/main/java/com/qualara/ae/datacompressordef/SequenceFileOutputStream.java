package com.qualara.ae.datacompressordef;

import java.io.OutputStream;

/**
 * A stream that writes keyed records into a sequence file.
 */
public abstract class SequenceFileOutputStream extends OutputStream {

    /**
     * Appends one record under its key.
     */
    public abstract void append(long key, String value);
}
