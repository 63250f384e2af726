/*
 * Combines iteration over Record objects with a rewind operation.
 */
package com.qualara.ae.componentframework.analytic;

import java.util.Iterator;

public interface RecordIterator extends Iterator<Record>, RewindableIterator {
}
