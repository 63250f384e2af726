package com.qualara.ae.client.meta;

/**
 * A listener that wants errors in detail.
 */
public interface DetailedErrorListener extends ExecutionListener {
}
