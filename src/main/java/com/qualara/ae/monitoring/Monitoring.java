/*
 * Singleton that publishes two platform MBeans, one with JVM heap and thread figures and one with
 * application counters, and keeps the counters current by turning notification events into counter
 * updates. start registers both beans only if their names are not yet present, and stop
 * unregisters them while ignoring any failure. The counter object is shared: the instance
 * registered over JMX is the same one that consume mutates, so JMX readers see live values.
 * registerMBean and unregisterMBean apply the same register-if-absent and silent-unregister rules
 * to any name.
 */
package com.qualara.ae.monitoring;

import com.qualara.ae.monitoring.impl.ApplicationStateJmx;
import com.qualara.ae.monitoring.impl.JvmStateJmx;
import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Monitoring implements NotificationConsumer
	{
	private static final Logger log = Logger.getLogger(Monitoring.class);
	
	/**
	 * Created eagerly with the class, and the constructor is private, so get always returns this
	 * one instance.
	 */
	private static final Monitoring THIS = new Monitoring();
	
	/**
	 * Belongs to the singleton, so a stop followed by start re-registers the same object and the
	 * counts are not reset.
	 */
	private ApplicationStateJmx appState = new ApplicationStateJmx();
	
	/**
	 * Object name for the MBean with related data for jvm state 
	 */
	private static final String JVM_STATE = "com.ibm.spss.as.monitoring:type=ServerState,name=Jvm";
	/**
	 * Object name for the MBean with related data for application state 
	 */
	private static final String APPLICATION_STATE = "com.ibm.spss.as.monitoring:type=ServerState,name=Application";
	
	private Monitoring()
		{
		
		}
	
	public static Monitoring get()
		{
		return THIS;
		}
	
	public void start()
		{
		try
			{
			MBeanServer serv = ManagementFactory.getPlatformMBeanServer();
			ObjectName jvmState = new ObjectName(JVM_STATE);
			ObjectName appStateName = new ObjectName(APPLICATION_STATE);
			
			// The existence check avoids an InstanceAlreadyExistsException on a second start,
			// which would jump to the catch and skip registering the application bean.
			if(serv.queryMBeans(jvmState, null).isEmpty())
				{
				serv.registerMBean(new JvmStateJmx(), jvmState);
				}
			if(serv.queryMBeans(appStateName, null).isEmpty())
				{
				serv.registerMBean(appState, appStateName);
				}
			
			}
		catch(Exception e)
			{
			// Any failure, such as a malformed name or a rejected bean, is only logged, and the
			// steps after it in the try are not done.
			if(log.isEnabledFor(Level.ERROR))
				log.error("ERROR",e);
			}
		}
	
	public void stop()
		{
		try
			{
			MBeanServer serv = ManagementFactory.getPlatformMBeanServer();
			// Both calls share one try, so if the first throws, the second unregister is not
			// attempted.
			serv.unregisterMBean(new ObjectName(JVM_STATE));
			serv.unregisterMBean(new ObjectName(APPLICATION_STATE));
			}
		catch(Throwable swallow)
			{
			}
		}

	@Override
	public void consume(Event event)
		{
		// Each execution should end in exactly one of END_EXECUTION or EXECUTION_ERROR, and each
		// lowers the active count once; for example START, START, END, ERROR gives active 0, total
		// 2, successful 1, failed 1. Other event types fall to default and change nothing.
		switch(event.getEventType())
			{
			case EXECUTION_ERROR:
				appState.incFailedExecutionsCount();
				appState.decActiveExecutionsCount();
				break;
			case INVALID_CREDENTIALS:
				appState.incFailedLoginsCount();
				break;
			case START_EXECUTION:
				appState.incActiveExecutionsCount();
				appState.incTotalExecutionsCount();
				break;
			case END_EXECUTION:
				appState.decActiveExecutionsCount();
				appState.incSuccessfulExecutionsCount();
				break;
			case SESSION_START:
				appState.incActiveSessionsCount();
				break;
			case SESSION_END:
				appState.decActiveSessionsCount();
				break;
			default:
			}
		
		}

	@Override
	public String getConsumerName()
		{
		return "Monitoring";
		}
	
	
	
	
	/**
	 * Registers only if the name is free, so an existing bean is kept and the new one is silently
	 * dropped.
	 */
	public void registerMBean(String objectName, Object mBean)
		{
		try
			{
			ObjectName _objectName = new ObjectName(objectName);
			MBeanServer mBeanServer = ManagementFactory
					.getPlatformMBeanServer();
			if (mBeanServer.queryMBeans(_objectName, null).isEmpty())
				{
				mBeanServer.registerMBean(mBean, _objectName);
				}
			}
		catch (Exception e)
			{
			if (log.isEnabledFor(Level.ERROR))
				log.error("Cannot register MBean " + objectName.toString(), e);
			}
		}
	
	/**
	 * Any error, including an unknown name or a malformed one, is swallowed.
	 */
	public void unregisterMBean(String objectName)
		{
		try
			{
			ObjectName _objectName = new ObjectName(objectName);
			MBeanServer mBeanServer = ManagementFactory
					.getPlatformMBeanServer();
			mBeanServer.unregisterMBean(_objectName);
			}
		catch (Throwable ignored)
			{
			}
		}

	}
