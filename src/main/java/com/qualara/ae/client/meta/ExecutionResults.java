/*
 * Wraps a list of ExecutionResult for iteration and for releasing the results that hold resources.
 */
package com.qualara.ae.client.meta;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The results of an execution. Closing them closes each result that holds resources.
 */
public class ExecutionResults implements Iterable<ExecutionResult>, Closeable {

	private final List<ExecutionResult> results;

	public ExecutionResults(List<ExecutionResult> results) {
		// A null list becomes an empty one, so iterator, close and toString never meet null.
		this.results = results == null ? new ArrayList<ExecutionResult>() : results;
	}

	@Override
	public Iterator<ExecutionResult> iterator() {
		// This is the list's own iterator, so a remove made through it changes this object.
		return results.iterator();
	}

	@Override
	public void close() {
		for (ExecutionResult r : results) {
			if (r instanceof Closeable) {
				// Failures are swallowed so that one result that cannot close does not stop the
				// others from being closed.
				try {
					((Closeable) r).close();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public String toString() {
		return results.toString();
	}
}
