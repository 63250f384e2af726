/*
 * Exposes confMulThreads, which MultiThreadPool.initThread calls to set up a model's threads.
 */
package com.qualara.ac.acpmml.model;

public interface ThreadModel
{
	public void confMulThreads();
}
