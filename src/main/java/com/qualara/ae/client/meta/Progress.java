package com.qualara.ae.client.meta;

/**
 * How far an execution has come.
 */
public interface Progress {

	/**
	 * The share of the work done; ProgressImpl prints it with a % sign.
	 */
	float getPercent();
}
