package com.qualara.analyticframework.api.pull;

/**
 * A record channel whose records are cached on first read.
 */
public interface CacheableRecordChannel extends RecordChannel, Cacheable {
}
