/*
 * Creates a TaskSchedulerImpl on boot, keeps it and registers it with ServiceRegistrar as the
 * TaskSchedulerProvider service; release stops that instance and removes the registration.
 */
package com.qualara.ae.scheduler;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.scheduler.impl.TaskSchedulerImpl;
import com.qualara.utilities.services.ServiceRegistrar;

public class SchedulerModule implements ReleasableModule {

	TaskSchedulerImpl scheduler = null;

	public void boot() {
		TaskSchedulerProvider provider = new TaskSchedulerImpl();
		// Keeps the concrete instance so release can stop the same object that was registered.
		scheduler = (TaskSchedulerImpl)provider;
		ServiceRegistrar.get().registerService(TaskSchedulerProvider.class, provider);
	}

	public ModuleDescriptor getModuleDescriptor() {
		ModuleDescriptor descriptor = new ModuleDescriptor() {
			public String getModuleName() {
				return "scheduler";
			}

			public String getVendor() {
				return "Acme Analytics";
			}

			public String getVersion() {
				return "3.1.1.0";
			}

			public String getBuild() {
				return "41";
			}

			public String getCopyright() {
				return "(c) Copyright Acme Analytics 2011, 2012";
			}
		};
		return descriptor;
	}

	public void release() {
		// Null when release runs without boot; the service removal below still runs.
		if(scheduler != null){
			scheduler.stop();
		}
		ServiceRegistrar.get().removeService(TaskSchedulerProvider.class);
	}
}
