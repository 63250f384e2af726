/*
 * The no-argument compute returns a double, so implementations must hold their own inputs.
 */
package com.qualara.ac.emmeans.freedomdegree;

public interface FDegreeFun {
	double compute();

}
