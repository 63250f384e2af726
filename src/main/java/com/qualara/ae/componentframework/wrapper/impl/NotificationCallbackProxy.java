/*
 * Wraps a host NotificationCallback and forwards every call unchanged, while remembering the last
 * interactive message and the last progress event so they can be read later. A null callback is
 * rejected at construction with InvalidParameterException.
 */
package com.qualara.ae.componentframework.wrapper.impl;

import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.ExecDistributedPlanSetting;
import com.qualara.ae.componentframework.NotificationCallback;

import java.security.InvalidParameterException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NotificationCallbackProxy implements NotificationCallback
{
	private static Logger log = LogManager.getLogger(NotificationCallbackProxy.class);
	
	protected NotificationCallback realCallback = null;
	/**
	 * Each field holds only the latest value; every new notification overwrites it.
	 */
	String lastInteractiveNotif = null;
	ComponentFrameworkEvent lastProgressNotification = null;

	public NotificationCallbackProxy(NotificationCallback callbackObj)
	{
		if( callbackObj !=null )
			realCallback = callbackObj;
		else		
			throw new InvalidParameterException("Invalid notification callback!");
	}

	@Override
	public void interactiveNotify(String event) {
		lastInteractiveNotif = event;
		realCallback.interactiveNotify(event);
	}

	@Override
	public void notifyProgress(ComponentFrameworkEvent event) {
		// The event is stored before forwarding, so it is already recorded when the host callback
		// runs; a null event is stored and forwarded but not logged.
		lastProgressNotification = event;
		if (event != null && log.isEnabled(Level.DEBUG)){
			log.debug("Event: "+event.toString());
		}
		realCallback.notifyProgress(event);
	}

	public String getLastInteractiveNotification() {
		return lastInteractiveNotif;
	}

	public ComponentFrameworkEvent getLastProgressNotification() {
		return lastProgressNotification;
	}
	
	public void notifyContainer(String containerID, String containerPath)
	{
		realCallback.notifyContainer(containerID, containerPath);
	}
	
	public void notifyContainer(String containerID, byte[] containerContent)
	{
		realCallback.notifyContainer(containerID, containerContent);
	}

	@Override
	public int invokeJob(ExecDistributedPlanSetting requestParams) {
		// Returns whatever the host callback returns; nothing is recorded.
		return realCallback.invokeJob(requestParams);
	}

	@Override
	public void notifyDataModel(String metaData) {
		realCallback.notifyDataModel(metaData);
	}

	@Override
	public int getProgress() {
		return realCallback.getProgress();
	}

}
