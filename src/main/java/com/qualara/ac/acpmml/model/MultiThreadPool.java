package com.qualara.ac.acpmml.model;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out slots of worker groups to callers and wakes a slot's workers for each record.
 */
public class MultiThreadPool implements Serializable{

	private MultiThread[] multiThreads = null;
	private boolean isThreadInit = false;
	private Lock lock = new ReentrantLock();

	/**
	 * initialize the threads.
	 * @param model
	 */
	public void initThread(ThreadModel model) {
		// Double-checked under the lock, so confMulThreads runs once even when several callers
		// race.
		if (!isThreadInit) {
			lock.lock();

			if (!isThreadInit) {
				model.confMulThreads();
				isThreadInit = true;
			}

			lock.unlock();
		}
	}

	/**
	 * initialize the threads without lock.
	 * @param threadModel
	 */
	public void initThreadNoLock(ThreadModel threadModel)
	{
		threadModel.confMulThreads();
	}

	/**
	 * sets the thread's status as idle.
	 */
	public void idleThread(int index)
	{
		lock.lock();
		// Setting idle to false makes the slot available again; getThreadsIndex treats false as
		// free.
		multiThreads[index].idle = false;
		lock.unlock();
	}

	/**
	 * gets the index of idle thread in the thread pool.
	 */
	public int getThreadsIndex()
	{
		// Returns -1 when the pool is unset or every slot is taken; a found slot is claimed under
		// the lock.
		int index = -1;

		if (multiThreads != null)
		{
			lock.lock();

			for (int i = 0; i < multiThreads.length; i++)
			{
				if (!multiThreads[i].idle)
				{
					index = i;
					multiThreads[i].idle = true;
					break;
				}
			}

			lock.unlock();
		}

		return index;
	}

	/**
	 * 1. Information synchronization.
	 * 2. Notify each sub-thread to begin scoring.
	 */
	public void signal(int index)
	{
		List<OutputManager> outputManagers = multiThreads[index].outputs;
		Lock lock = multiThreads[index].lock;
		Condition cond = multiThreads[index].condition;
		CyclicBarrier barrier = multiThreads[index].getCyclicBarrier();

		try
		{
			// Flags are cleared under the same lock the workers wait on, so no worker can miss the
			// signal between its check and await.
			lock.lock();

			for (int i = 0; i < outputManagers.size(); i++)
			{
				outputManagers.get(i).setHasFinishedOutput(false);
			}

			cond.signalAll();
		}finally{ lock.unlock(); }

		try
		{
			// Blocks until every worker of the slot has finished scoring, then resets the barrier
			// for the next round.
			barrier.await();
			barrier.reset();
		}catch (Exception e) {}
	}

	/**
	 * 1. Information synchronization.
	 */
	public void activate(int index)
	{
		List<OutputManager> outputManagers = multiThreads[index].outputs;
		Lock lock = multiThreads[index].lock;
		Condition cond = multiThreads[index].condition;

		try
		{
			lock.lock();

			for (int i = 0; i < outputManagers.size(); i++)
			{
				outputManagers.get(i).setHasFinishedOutput(false);
			}

			cond.signalAll();
		}
		finally{ lock.unlock(); }

	}

	/**
	 * gets the resource manager of thread with given index.
	 */
	public ResourceManager getResourceManager(int index)
	{
		return multiThreads[index].resourceManager;
	}

	/**
     * gets the output manager of thread with given index.
     */
	public List<OutputManager> getOutputs(int index)
	{
		return multiThreads[index].outputs;
	}

	public void setMultiThreads(MultiThread[] multiThreads) {
		this.multiThreads = multiThreads;
	}

	public MultiThread[] getMultiThreads() {
		return multiThreads;
	}

	public void lock()
	{
		lock.lock();
	}

	public void unlock()
	{
		lock.unlock();
	}

	/**
	 * stops all the threads and resets the initialization flag.
	 */
	public void setStops()
	{
		if (multiThreads != null)
		{
			for (int i = 0; i < multiThreads.length; i++)
			{
				List<AbstractThread> threadsPool = multiThreads[i].threads;

				if(threadsPool != null)
				{
					for (int j = 0; j < threadsPool.size(); j++)
					{
						AbstractThread thread = threadsPool.get(j);
						if (thread != null)
						{
							thread.setStop(true);
						}
					}
				}
			}
		}

		// Clearing the flag lets a later initThread build the threads again.
		isThreadInit = false;
	}
}
