/*
 * Module lifecycle hook that ties the monitoring singleton to the notification service. boot waits
 * until the NotificationRegistrar service is available, then publishes the MBeans and subscribes
 * the singleton as an event consumer. release stops monitoring and unsubscribes it only if that
 * service can still be obtained. getModuleDescriptor returns fixed identity strings.
 */
package com.qualara.ae.monitoring;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

public class MonitoringModule implements ReleasableModule
	{

	@Override
	public void boot()
		{
		// The work is deferred to a listener, so boot succeeds even if the registrar does not
		// exist yet; available starts monitoring before subscribing for events.
		ServiceRegistrar.get().onService(NotificationRegistrar.class, new ServiceRegistrar.ServiceListener()
			{

			@Override
			public void available()
				{
				Monitoring monitoring = Monitoring.get();
				monitoring.start();
				((NotificationRegistrar)ServiceRegistrar.get().getService(NotificationRegistrar.class)).registerConsumer(monitoring);
				}
			});
		}

	@Override
	public ModuleDescriptor getModuleDescriptor()
		{
		return new ModuleDescriptor()
			{

			@Override
			public String getModuleName()
				{
				return "monitoring";
				}

			@Override
			public String getVendor()
				{
				return "IBM";
				}

			@Override
			public String getVersion()
				{
				return "3.1.1.0";
				}

			@Override
			public String getBuild()
				{
				return "41";
				}

			@Override
			public String getCopyright()
				{
				return "(c) Copyright IBM Corp. 2011, 2012";
				}
			};
		}

	@Override
	public void release()
		{
		// getServiceOrNull avoids failing on shutdown, but if the service is gone, stop is skipped
		// too and the MBeans stay registered.
		NotificationRegistrar service =(NotificationRegistrar) ServiceRegistrar.get().getServiceOrNull(NotificationRegistrar.class);
		if (service!=null)
			{
			Monitoring monitoring = Monitoring.get();
			monitoring.stop();
				
			service.unregisterConsumer(monitoring);
			}
		}
	}
