package com.qualara.analyticframework.directorapi.plans.mixins;

import java.util.Properties;

/**
 * A plan that is given the properties of the job that runs it.
 */
public interface JobAware {

    /**
     * The properties of the job that runs this plan.
     */
    public void setProperties(Properties props);
}
