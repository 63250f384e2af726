package com.qualara.analyticframework.componentapi.componenttype;

/**
 * Marks components whose work cannot share a data pass with other components.
 */
public interface NoPiggyback {
}
