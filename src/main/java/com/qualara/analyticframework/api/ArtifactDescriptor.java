package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * What components and directors tell about themselves.
 */
public interface ArtifactDescriptor {

    public String getModuleId();

    public String getDescription();

    public String getVendor();

    public String getCopyright();

    public String getVersion();

    public Parameters getSupportedParameters();
}
