/*
 * Service interface under which the scheduler is registered; it accepts tasks to run repeatedly.
 */
package com.qualara.ae.scheduler;

public interface TaskSchedulerProvider 
{	
	public void schedule(ScheduledTask task);
}
