package com.qualara.analyticframework.api;

/**
 * Names a component by its module and its id within the module.
 */
public interface ComponentId {

    public String getModuleId();

    public String getComponentId();
}
