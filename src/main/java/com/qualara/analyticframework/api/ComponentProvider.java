package com.qualara.analyticframework.api;

import com.qualara.analyticframework.componentapi.AnalyticComponent;

/**
 * Gives new instances of the deployed components.
 */
public interface ComponentProvider {

    public AnalyticComponent getComponent(String moduleId, String componentId);

    public Iterable<AnalyticComponent> getDeployedComponents();

    /**
     * Looks again for deployed components and directors.
     */
    public void refresh();
}
