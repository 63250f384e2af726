/*
 * Declares a single no-argument release operation for implementers to define.
 */
package com.qualara.ae.componentframework.analytic;

public interface Releasable {
	public void release();
}
