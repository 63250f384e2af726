package com.qualara.ae.locking.local.impl;

import com.qualara.ae.locking.LockManager;
import com.qualara.ae.locking.MutexLock;

/**
 * Implementation provides local lock manager creating for in-scope local locks on demand and then removes then 
 * automatically. Works as cache with limited life of its objects. 
 * 
 *
 */
public class LocalLockManager implements LockManager
{
	/**
	 * Creates local lock object for provided context. 
	 * @param lockContext lock context
	 * @return MutexLock object
	 */
	public MutexLock getMutexLock(String lockContext)
	{
		// Each call returns a new handle. Handles with the same context share one underlying lock
		// through the static map in LocalMutexLock.
		return new LocalMutexLock(lockContext);
	}
}
