/*
 * Getters describing one file or folder: modification time, sizes, name, directory flag, canonical
 * path and string attributes.
 */
package com.qualara.ae.filesystem;

import com.qualara.utilities.path.Path;

import java.util.Map;

public interface FileSystemMeta {
    long getLastModified();

    long getSize();

    long getFolderSize();

    String getName();

    boolean isDir();

    Path getCanonicalPath();

    Map<String, String> getAttributes();
}
