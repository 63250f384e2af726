package com.qualara.ae.locking.local.impl;

import com.qualara.ae.locking.MutexLock;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Implementation of local mutual exclusion lock
 */
public class LocalMutexLock implements MutexLock
{
	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(LocalMutexLock.class);

	/**
	 * Resource lock for synchronization of local lock extended with <em>timestamp</em> 
	 * and information about current threads working waiting the lock
	 */
	private static final Object RES_LOCK = new Object();
	
	/**
	 * This starts once per class load. Being a daemon, it never keeps the JVM alive on its own.
	 */
	static 
	{
		//--Daemon that purge unused locks
		Thread monitor = new Thread("Lock monitor")
		{
			public void run()
			{
				try
				{
					if(log.isEnabledFor(Level.INFO))
						log.info("Starting lock monitor");

					for(;;)
					{
						synchronized(RES_LOCK)
						{
							long now = System.currentTimeMillis();
							
							Iterator<Map.Entry<String, ExtendedLock>> iter = locks.entrySet().iterator();
							
							while(iter.hasNext())
							{
								Map.Entry<String, ExtendedLock> entry = iter.next();
								
								ExtendedLock lock = entry.getValue();
								
								//--it can test for time difference also because we operate on millisec basis here
								if(!lock.isLocked() && !lock.hasQueuedThreads()
									&& now-lock.lastLock > 30000L)
								{
									if(log.isEnabledFor(Level.DEBUG))
										log.debug("Purge lock: "+entry.getKey());
									
									// This is done under RES_LOCK, so a concurrent lookup cannot
									// fetch an entry while it is being removed.
									iter.remove();//--purge unused lock
								}
							}
						}
						
						//--Check every 10 seconds
						Thread.sleep(10000L);
					}
				}
				catch(InterruptedException e)
				{
					// An interrupt ends the loop for good, and after that nothing purges idle
					// entries.
					if(log.isEnabledFor(Level.ERROR))
						log.error("Lock monitor exception ", e);
				}
				
				if(log.isEnabledFor(Level.INFO))
					log.info("Daemon monitor DONE");
				
			}
		};

		monitor.setDaemon(true);
		monitor.start();
	}
	
	
	/**	
	 * Map with keys defining locking domains and ReentrantLock objects as values
	 */
	private static Map<String, ExtendedLock> locks = new ConcurrentHashMap<String, ExtendedLock>();

	
	//--Instance variables
	//
	/**
	 * Path to object
	 */
	private String path = null;

	/**
	 * Creates lock context
	 * @param path
	 */
	public LocalMutexLock(String path)
	{
		this.path = path;
	}

	
	/* (non-Javadoc)
	 * @see com.qualara.ae.locking.MutexLock#tryAcquire()
	 */
	@Override
	public boolean tryAcquire()
	{
		boolean aquiredLock = false;

		ExtendedLock lock = null;

		//--Find/create lock for provided context and acquire a lock on that context.
		//
		synchronized(RES_LOCK)
		{
			lock = locks.get(path);
			if(lock == null)
			{
				lock = new ExtendedLock();

				locks.put(path, lock);
			}
			// The lookup is stamped here. A later release by an earlier holder then sees that
			// another thread looked the lock up, and it keeps the entry.
			lock.peakedBy = Thread.currentThread();
			lock.lastLock = System.currentTimeMillis();
		}

		//--Acquire lock
		//
		try
		{
			// A zero wait still honours an interrupt but does not queue. This differs from
			// tryLock(), which would barge past fair ordering.
			aquiredLock = lock.tryLock(0L, TimeUnit.MILLISECONDS);
		}
		catch(InterruptedException e)
		{
			if(log.isEnabledFor(Level.ERROR))
				log.error("Thread interuption. Determine if lock was aquired...");
		}

		return aquiredLock;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.locking.MutexLock#acquire(long)
	 */
	@Override
	public boolean acquire(long waitTime)
	{
		boolean aquiredLock = false;
		
		ExtendedLock lock = null;
		
		//--Find/create lock for provided context and acquire a lock on that context.
		//
		synchronized(RES_LOCK)
		{
			lock = locks.get(path);
			if(lock == null)
			{
				lock = new ExtendedLock();

				locks.put(path, lock);
			}
			lock.peakedBy = Thread.currentThread();
			lock.lastLock = System.currentTimeMillis();
		}
		
		//--Try to wait in line for specified timeout.
		//
		try
		{
			// waitTime is in milliseconds. A value of zero or less fails at once unless the lock
			// is free.
			aquiredLock = lock.tryLock(waitTime, TimeUnit.MILLISECONDS);
			if(!aquiredLock && log.isEnabledFor(Level.WARN))
			{
				// getOwnerName yields null when the owner released the lock
				// between tryLock and this call.
				log.warn("Lock "+path+" is held by "+lock.getOwnerName()+" "+System.identityHashCode(lock));
			}
		}
		catch(InterruptedException e)
		{
			if(log.isEnabledFor(Level.ERROR))
				log.error("Interupted while waiting in line ", e);
		}

		return aquiredLock;
	}

	@Override
	public void release()
	{
		ExtendedLock lock = null;

		//--Find in state and unlock
		synchronized(RES_LOCK)
		{
			lock = locks.get(path);
			// A release from a thread that does not hold the lock only logs a warning. It never
			// throws IllegalMonitorStateException.
			if(lock != null && lock.isLocked() && lock.isHeldByCurrentThread())
			{
				// This is decided before unlock, while waiters still count as queued. Removal is
				// skipped if another thread looked the lock up since, so that thread keeps sharing
				// the same instance.
				boolean bWillRemove = lock.getHoldCount() == 1 && !lock.hasQueuedThreads() && lock.peakedBy == Thread.currentThread();
				
				// With reentrant holds, one release drops a single hold count. The entry is kept
				// while holds remain.
				lock.unlock();
				
				if(bWillRemove)
				{
					locks.remove(path);
				}
			}
			else
			{
				if(log.isEnabledFor(Level.WARN))
					log.warn("attempt unlock "+path+" "+System.identityHashCode(lock));
			}
		}
	}
	
	/**
	 * Extended lock object with time-stamps
	 */
	private static class ExtendedLock extends ReentrantLock
	{
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 3452345235234561L;
		
		/**
		 * Last time lock was requested
		 */
		protected long lastLock = System.currentTimeMillis();
		
		/**
		 * Thread that last looked this lock up in the map
		 */
		protected volatile Thread peakedBy = Thread.currentThread();
		
		/**
		 * Constructor
		 */
		public ExtendedLock()
		{
			// The lock is fair, so waiters are granted it in arrival order.
			super(true); //fairness
		}
		
		/**
		 * @see java.util.concurrent.locks.ReentrantLock#toString()
		 */
		@Override
		public String toString()
		{
			return super.toString() + " last time: "+lastLock;
		}
		
		/**
		 * @see java.util.concurrent.locks.ReentrantLock#getOwner()
		 */
		public String getOwnerName()
		{
			// This returns null when no thread holds the lock.
			Thread owner = getOwner();
			return owner == null ? null : owner.getName();
		}
	}
}
