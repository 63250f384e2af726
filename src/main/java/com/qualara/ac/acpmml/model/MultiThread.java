/*
 * Bundles one group of worker threads with the resource manager, output managers, lock, condition
 * and barrier they share. It also holds a flag that MultiThreadPool flips when it claims and
 * releases the group.
 */
package com.qualara.ac.acpmml.model;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class MultiThread implements Serializable
{
	public List<AbstractThread> threads;
	public ResourceManager resourceManager;
	public List<OutputManager> outputs;
	public Lock lock;
	public Condition condition;
	public transient CyclicBarrier cyclicBarrier;
	public boolean idle = false;

	public MultiThread(List<AbstractThread> threads,
			ResourceManager resourceManager, List<OutputManager> outputs,
			Lock lock, Condition condition, CyclicBarrier cyclicBarrier,
			boolean idle) {
		this.threads = threads;
		this.resourceManager = resourceManager;
		this.outputs = outputs;
		this.lock = lock;
		this.condition = condition;
		this.cyclicBarrier = cyclicBarrier;
		this.idle = idle;
	}

	// the barrier is transient, so it is recreated lazily and shared with the resource manager.
	public CyclicBarrier getCyclicBarrier()
	{
		if(cyclicBarrier == null)
		{
			// There is one party per worker plus one for the thread calling
			// MultiThreadPool.signal, e.g. 4 workers give 5 parties; with any other count that
			// await would not line up with the workers.
			cyclicBarrier = new CyclicBarrier(threads.size() + 1);
			resourceManager.setCyclicBarrier(cyclicBarrier);
		}

		return cyclicBarrier;
	}
}
