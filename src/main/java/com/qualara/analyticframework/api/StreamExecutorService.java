package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.stream.ExecutionStream;

/**
 * Builds executors for nested streams in the context of the caller.
 */
public interface StreamExecutorService {

    /**
     * Only builds; running the returned executor is up to the caller.
     */
    public StreamExecutor build(ExecutionStream execution);
}
