/*
 * Lets components and execution directors be registered directly; ProviderBase caches each under
 * module id plus its own id.
 */
package com.qualara.analyticframework.api.loader;

import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

public interface AFRegistrar {
    
    public void addComponent(AnalyticComponent component);

    public void addDirector(ExecutionDirector director);
}
