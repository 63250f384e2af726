/*
 * Declares a no-argument rewind operation for iterators to implement.
 */
package com.qualara.ae.componentframework.analytic;

public interface RewindableIterator {
	public void rewind();
}
