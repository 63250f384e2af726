package com.qualara.pes;

import java.io.File;

/**
 * The program whose content is stored in the repository: it writes that content to a file when
 * the browser stores it.
 */
public interface FileSource {

    /**
     * Writes the content to a new file of the given name.
     *
     * @param name the name of the stored object
     * @param usingEmbeddedData whether the data the content shows is written into it
     * @return the file written
     */
    File createFile(String name, boolean usingEmbeddedData);
}
