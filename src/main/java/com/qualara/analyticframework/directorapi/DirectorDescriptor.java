package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.ArtifactDescriptor;

/**
 * Describes a director: its module, its id and the parameters it takes.
 */
public interface DirectorDescriptor extends ArtifactDescriptor {

    /**
     * The id of the director within its module.
     */
    public String getDirectorId();
}
