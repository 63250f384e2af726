package com.qualara.ae.locking;

/**
 * Lock object 
 *
 */
public interface MutexLock
{
	/**
	 * Try to acquire lock.
	 * @return true if lock is acquired
	 */
	public boolean tryAcquire();
	
	/**
	 * Acquires lock waiting for given timeout. 
	 * @param timeout in millis
	 * @return true in case of lock is acquired
	 */
	public boolean acquire(long timeout);
	
	/**
	 * Release lock
	 */
	public void release();
}
