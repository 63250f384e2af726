package com.qualara.mapreduce.job;

import java.util.Collection;

/**
 * The files a job needs on its tasks' class path, the folders it needs on their path, and the
 * other files it ships to them.
 */
public interface JobResources {

    /**
     * Class path files are listed apart from the files that are only shipped.
     */
    public Collection<String> getClassPathFiles();

    public Collection<String> getPathFolders();

    public Collection<String> getSharedFiles();
}
