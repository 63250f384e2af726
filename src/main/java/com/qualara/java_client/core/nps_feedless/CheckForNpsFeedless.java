package com.qualara.java_client.core.nps_feedless;

/**
 * The thread that checks, once the client runs, whether the feedback survey is due (the checks
 * of UserInfoUtil.isTriggerFeedless) and, if it is, tells the trigger listeners to pop it up.
 */
public class CheckForNpsFeedless extends Thread
{
	public CheckForNpsFeedless()
	{
		super("CheckForNpsFeedless");
		// A daemon thread, so the check never keeps the JVM from exiting.
		setDaemon(true);
		setPriority(Thread.MIN_PRIORITY);
	}

	public void run()
	{
		// Nothing is sent once isOnceNotified is true, even if the survey is due again.
		if (!UserInfoUtil.isOnceNotified() && UserInfoUtil.isTriggerFeedless())
		{
			UserInfoUtil.notifyAllListeners();
		}
	}
}
