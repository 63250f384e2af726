/*
 * Ties the task scheduler to the module lifecycle. Boot creates the scheduler and publishes it
 * through the service registrar under the provider interface. Release shuts down its thread pool
 * and withdraws the registration. The field keeps the instance between the two calls so release
 * can reach it.
 */
package com.qualara.ae.scheduler;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.scheduler.impl.TaskSchedulerImpl;
import com.qualara.utilities.services.ServiceRegistrar;

public class SchedulerModule implements ReleasableModule
{	
	TaskSchedulerImpl scheduler = null;
	
	/**
	 * Creates the task scheduler and registers it with the ServiceRegistrar as the TaskSchedulerProvider
	 */
	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(TaskSchedulerProvider.class, scheduler = new TaskSchedulerImpl());
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() 
	{
		return new ModuleDescriptor() {
			public String getModuleName() { return "scheduler"; }
			public String getVendor() { return "ExampleCorp"; }
			public String getVersion() { return "3.2.3.0"; }
			public String getBuild() { return "4"; }
			public String getCopyright() { return "(c) Copyright ExampleCorp 2011, 2012"; }
		};
	}

	@Override
	public void release() 
	{
		// Null if boot never ran, but the registration removal below runs in either case.
		if (scheduler != null)
			scheduler.stop();
		
		ServiceRegistrar.get().removeService(TaskSchedulerProvider.class);
	}
}
