/*
 * Tests LocalMutexLock's per-thread hold count: after two acquires and one release by one thread,
 * another thread's lock on the same context must fail to acquire.
 */
package com.qualara.ae.locking.local.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class LocalMutexLockTest {

    /** A context acquired twice by one thread and released once is still held. */
    @Test
    public void oneReleaseOfTwoHoldsKeepsTheContext() throws Exception {
        LocalMutexLock lock = new LocalMutexLock("/ctx");
        assertTrue(lock.tryAcquire());
        assertTrue(lock.tryAcquire());
        lock.release();
        ExecutorService other = Executors.newSingleThreadExecutor();
        // The probe runs on a separate thread because the holding thread's own second tryAcquire
        // already succeeded.
        assertFalse(other.submit(() -> new LocalMutexLock("/ctx").tryAcquire()).get());
        other.shutdown();
        // The second release balances the second acquire.
        lock.release();
    }
}
