package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.concurrent.TimeUnit;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.recipes.locks.InterProcessMutex;

/**
 * A lock held across the cluster through ZooKeeper, so that one server creates the shared
 * keystore.
 */
class KeyMutexLock {

	private final InterProcessMutex mutex;

	KeyMutexLock(CuratorFramework client, String lockPath) {
		this.mutex = new InterProcessMutex(client, lockPath);
	}

	/**
	 * Waits at most timeout milliseconds for the lock.
	 */
	void acquire(long timeout) {
		boolean acquired;
		try {
			// The timeout is in milliseconds. Connection errors and interruption are wrapped in
			// KeystoreException.
			acquired = mutex.acquire(timeout, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
		// A timeout that expires without the lock raises the same error.
		if (!acquired) {
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE));
		}
	}

	void release() {
		try {
			// Only releases a lock this process holds, so calling release after a failed acquire
			// does nothing.
			if (mutex.isAcquiredInThisProcess()) {
				mutex.release();
			}
		} catch (Exception e) {
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
	}
}
