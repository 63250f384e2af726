package com.qualara.ae.filesystem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream for reading data from a file system.
 */
public abstract class FsInputStream extends InputStream {

    /**
     * Seek to the given position of the {@link FsInputStream}.
     */
    public abstract void seek(long pos) throws IOException;

    /**
     * @return the current position of the {@link FsInputStream}
     */
    public abstract long getPos() throws IOException;

    /**
     * @return the length of the data stored in the object that this stream reads from.
     * <br><br>
     * May return -1 in at least a few different scenarios:
     * <ul>
     * <li>File system providers that are instantiated to read from
     * a partial file and are not given the file's total length.</li>
     * <li>A file has no size.</li>
     * </ul>
     */
    public abstract long getEndPos() throws IOException;

    /**
     * @param b   destination buffer.
     * @param off offset at which to start storing bytes.
     * @param len maximum number of bytes to read.
     * @return the number of bytes read.
     */
    @Override
    public abstract int read(byte[] b, int off, int len) throws IOException;

    /**
     * Closes this input stream and releases any system resources associated with the stream.
     */
    @Override
    public abstract void close() throws IOException;
}
