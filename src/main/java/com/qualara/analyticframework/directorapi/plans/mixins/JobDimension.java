package com.qualara.analyticframework.directorapi.plans.mixins;

/**
 * A plan that hints how many mappers and reducers its job should have; null leaves the choice to
 * the job.
 */
public interface JobDimension {

    /**
     * Null leaves the number to the job; a value is only a hint.
     */
    public Integer getNumMappersHint();

    public Integer getNumReducersHint();
}
