/*
 * Schedules a task whose first run throws, checks that the scheduler still runs it a second time
 * within two seconds, and stops the scheduler in every case.
 */
package com.qualara.ae.scheduler.impl;

import static org.junit.Assert.assertTrue;

import com.qualara.ae.scheduler.ScheduledTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskSchedulerImplTest {

	@Test
	public void runsATaskAgainAfterARunThatFailed() throws InterruptedException {
		TaskSchedulerImpl scheduler = new TaskSchedulerImpl();
		final CountDownLatch runs = new CountDownLatch(2);
		try {
			scheduler.schedule(new ScheduledTask() {
				public long getNextTrigger() {
					return 1;
				}

				public boolean stop() {
					return runs.getCount() == 0;
				}

				public void run() {
					runs.countDown();
					// The count goes from 2 to 1 on the first run, which then throws; the second
					// run takes it to 0, which releases await and makes stop() true.
					if (runs.getCount() == 1)
						throw new IllegalStateException("first run fails");
				}
			});
			assertTrue(runs.await(2, TimeUnit.SECONDS));
		} finally {
			scheduler.stop();
		}
	}

}
