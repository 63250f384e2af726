package com.qualara.analyticframework.componentapi;

/**
 * Marks components that read their input records more than once.
 */
public interface MultiDataPass {
}
