package com.qualara.analyticframework.api.pull;

import java.io.Closeable;

/**
 * A record channel that holds resources until it is closed.
 */
public interface CloseableRecordChannel extends RecordChannel, Closeable {
}
