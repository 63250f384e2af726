package com.qualara.ae.filesystem;

import java.io.IOException;

/**
 * Interface for acquiring an {@link FsInputStream} to read data from.
 *
 * @see FileSystemProvider
 */
public interface DataStream {
    /**
     * @return a new InputStream
     * @throws IOException
     */
    FsInputStream getInputStream() throws IOException;
}
