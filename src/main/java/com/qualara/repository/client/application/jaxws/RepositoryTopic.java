package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * Represents a RepositoryTopic that is used to navigate the repository structure.
 * 
 */
@Copyright("")
public interface RepositoryTopic extends RepositoryResourceObject {

    /**
     * The character that separates elements in the {@link #getFullDisplayPath()} string.
     */
    static final char DISPLAY_PATH_SEPARATOR_CHAR = '>';

    /**
     * The separation string (the separator character surrounded by spaces) used between elements in the
     * {@link #getFullDisplayPath()} string.
     */
    static final String DISPLAY_PATH_SEPARATOR = " " + DISPLAY_PATH_SEPARATOR_CHAR + " ";

    /**
     * The repository id for this resource.
     *
     * @return
     * The repository id for this resource.
     */
    public String getRepositoryResourceID();

    /**
     * The fully qualified repository path for this object.  That is, instead of the relative path
     * (as in {@link RepositoryResourceObject#getDisplayPath()}), this will return the full path to this object.
     *
     * @return
     * A full repository server path (the sequence of names between repository path separators) to this object.
     * {@link #DISPLAY_PATH_SEPARATOR} is used to separate values.
     */
    public String getFullDisplayPath();
}
