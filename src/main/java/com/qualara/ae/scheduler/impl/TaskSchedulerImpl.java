/*
 * Runs each task as a chain of one-shot delayed executions on a shared executor rather than at a
 * fixed rate. After each run the task is asked whether to stop. If it should not stop, it is
 * scheduled again with a freshly read delay, so the interval may change from run to run.
 */
package com.qualara.ae.scheduler.impl;

import com.qualara.ae.scheduler.ScheduledTask;
import com.qualara.ae.scheduler.TaskSchedulerProvider;
import com.qualara.utilities.thread.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskSchedulerImpl implements TaskSchedulerProvider 
{	
	private static final Logger log = LogManager.getLogger(TaskSchedulerImpl.class);

	/**
	 * At most three tasks execute at the same moment; others wait for a free thread.
	 */
	private ScheduledExecutorService exec = Executors.newScheduledThreadPool(3, new NamedThreadFactory("TaskSchedulerThread"));

	public void stop() {
		exec.shutdown();
	}
		
	/**
	 * Runs the task after its next trigger delay and keeps rescheduling it until it reports that it should stop
	 */
	@Override
	public void schedule(final ScheduledTask task) 
	{
		exec.schedule(new Runnable() {
			public void run() {								
				// A runtime failure is only logged, so the stop check still runs and a failing
				// task keeps being rescheduled.
				try {
					task.run();
				} catch (RuntimeException e) {
					if (log.isEnabled(Level.ERROR))
						log.error("Scheduled task failed", e);
				}
				
				if (!task.stop())
					schedule(task);
			}}, task.getNextTrigger(), TimeUnit.MILLISECONDS);
	}
}
