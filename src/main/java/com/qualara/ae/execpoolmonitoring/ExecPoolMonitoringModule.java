/*
 * Publishes execution pool statistics over JMX. Once the notification registrar service is
 * available, the monitor's MBean is registered under the monitor's object name and the monitor is
 * subscribed as a notification consumer; release reverses both steps. Boot and release share one
 * monitor instance, so the same name and consumer are removed as were added.
 */
package com.qualara.ae.execpoolmonitoring;

import com.qualara.ae.execpoolmonitoring.impl.ExecPoolMonitor;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.monitoring.Monitoring;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

public class ExecPoolMonitoringModule implements ReleasableModule {

	/**
	 * Must be the same object in boot and release, since unregistering relies on its name and
	 * identity.
	 */
	private ExecPoolMonitor myMonitor = new ExecPoolMonitor();

	public void boot() {

		ServiceRegistrar.get().onService(NotificationRegistrar.class, new ServiceRegistrar.ServiceListener() {
			
			public void available() {
				Monitoring.get().registerMBean( myMonitor.getObjectName(), myMonitor.getMBean() );
				
				NotificationRegistrar reg = (NotificationRegistrar)ServiceRegistrar.get().getService(NotificationRegistrar.class);
				reg.registerConsumer( myMonitor );
			}

		});
	}

	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			public String getModuleName() {
				return "execpoolmonitoring";
			}

			public String getVendor() {
				return "IBM";
			}

			public String getVersion() {
				return "3.1.1.0";
			}

			public String getBuild() {
				return "41";
			}

			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2014";
			}
		};
	}

	public void release() {
		// Release can run without the registrar; in that case neither the MBean nor the consumer
		// is unregistered.
		NotificationRegistrar reg = (NotificationRegistrar)ServiceRegistrar.get().getServiceOrNull(NotificationRegistrar.class);
		if ( reg != null ) {
			Monitoring.get().unregisterMBean( myMonitor.getObjectName() );
			reg.unregisterConsumer( myMonitor );
		}
	}

}
