package com.qualara.ae.localclient;

import com.qualara.ae.client.impl.LocalContainerReader;
import com.qualara.ae.client.local.LocalClient;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Locale;

public class LocalClientModule implements ReleasableModule {

	public void boot() {
		ServiceRegistrar.get().registerService(LocalClientService.class, new LocalClientService() {
			
			// No work is done when boot completes.
			public void bootComplete() {
			}

			@Override
			public LocalClient getClient(User user, Locale locale) {
				// A new client is built on every call; none is cached or shared.
				LocalClient client = new LocalClient(user, locale);
				return client;
			}
		});		
		
		ServiceRegistrar.get().registerService(ContainerReader.class, new LocalContainerReader());		
	}

	public void release() {
		// Both services are removed by their interface class, in the reverse order of
		// registration.
		ServiceRegistrar.get().removeService(ContainerReader.class);
		ServiceRegistrar.get().removeService(LocalClientService.class);		
	}

	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			public String getVendor() {
				return "Example Vendor";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}

			public String getCopyright() {
				return "(c) Copyright Example Vendor Corp. 2011, 2012";
			}

			public String getModuleName() {
				return "localClient";
			}

			public String getBuild() {
				return "4";
			}
		};
	}
}
