package com.qualara.analyticframework.api.pull;

/**
 * Marks data models that come from custom record channels.
 */
public interface CustomData {
}
