/*
 * Gives an execution its component and director providers, push queue capacity, temporary location
 * and application information.
 */
package com.qualara.analyticframework.api;

/**
 * The settings an execution runs with.
 */
public interface ExecutionConfig {

    public ComponentProvider getComponentProvider();

    public DirectorProvider getDirectorProvider();

    public int getPushQueueCapacity();

    public String getTempLocation();

    public ApplicationInfo getApplicationInfo();
}
