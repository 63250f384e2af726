package com.qualara.analyticframework.api.pull;

import java.io.Closeable;

/**
 * A record iterator that holds resources until it is closed.
 */
public interface CloseableRecordIterator extends RecordIterator, Closeable {
}
