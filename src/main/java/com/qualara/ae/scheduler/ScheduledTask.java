/*
 * Repeating job contract: millisecond delay before each run, the work itself, and a stop check
 * afterwards.
 */
package com.qualara.ae.scheduler;

public interface ScheduledTask
{ 
	public long getNextTrigger();
	public boolean stop();
	public void run();
}
