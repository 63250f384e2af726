package com.qualara.analyticframework.directorapi.plans.mixins;

/**
 * Marks plans that must run locally rather than on a cluster.
 */
public interface LocalOnly {
}
