package com.qualara.analyticframework.directorapi.plans.mixins;

/**
 * Marks task parallel plans whose mappers all read the same input data besides their
 * instructions.
 */
public interface MappersShareDataSource {
}
