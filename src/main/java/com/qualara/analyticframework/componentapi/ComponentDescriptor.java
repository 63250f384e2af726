package com.qualara.analyticframework.componentapi;

import com.qualara.analyticframework.api.ArtifactDescriptor;

/**
 * Describes a component: its module, its id and the parameters it takes.
 */
public interface ComponentDescriptor extends ArtifactDescriptor {

    /**
     * The id of the component within its module.
     */
    public String getComponentId();
}
