package com.qualara.analyticframework.api;

import com.qualara.analyticframework.directorapi.ExecutionDirector;

/**
 * Gives new instances of the deployed directors.
 */
public interface DirectorProvider {

    public ExecutionDirector getDirector(String moduleId, String directorId);

    public Iterable<ExecutionDirector> getDeployedDirectors();
}
