package com.qualara.ac.cluster.twostep.mapreduce;

/**
 * A mapper result that names the key its output is published under (else the mapper uses the task id).
 */
public interface KeyProducer {

	/**
	 * The publish key used instead of the task id.
	 */
	String getKey();
}
