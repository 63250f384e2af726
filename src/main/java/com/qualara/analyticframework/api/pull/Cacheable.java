package com.qualara.analyticframework.api.pull;

/**
 * Marks application channels whose records are cached on first read and read from the cache
 * afterwards.
 */
public interface Cacheable {
}
