package com.qualara.analyticframework.directorapi.plans.mixins;

import java.util.Collection;

/**
 * A plan that names resources the job must ship to every task.
 */
public interface SharedResourcesPlan {

    /**
     * Each resource named here is shipped to every task of the job.
     */
    public Collection<String> getSharedResources();
}
