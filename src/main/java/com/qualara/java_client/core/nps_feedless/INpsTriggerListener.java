package com.qualara.java_client.core.nps_feedless;

/**
 * Told when the feedback survey is due to pop up.
 */
public interface INpsTriggerListener
{
	/**
	 * Called when the survey is due. The check that leads here runs on a background daemon thread.
	 */
	void notifyTriggerPopUp();
}
