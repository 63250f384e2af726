package com.qualara.analyticframework.directorapi.plans.mixins;

/**
 * An execution plan steps implementing this interface have
 * the data model available at call time
 *
 */
public interface DataModelAware
{
}
