package com.qualara.ae.locking;

/**
 * Lock manager interface
 */
public interface LockManager
{

	/**
	 * Creates mutex lock object for provided context. Current implementation creates local lock. 
	 * It can be replaced with any tailor made lock that supports properties of mutual exclusion.
	 * @param lockContext lock context
	 * @return MutexLock object
	 */
	public MutexLock getMutexLock(String lockContext);
}
