/*
 * Plugs the local client into the module lifecycle. boot registers a LocalTaClientService whose
 * getClient builds a new LocalTaClient for the given user and locale, and release removes that
 * registration. Lookups of the service therefore only succeed between boot and release. The
 * descriptor reports fixed identity strings.
 */
package com.qualara.ae.localtaclient;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.local.LocalTaClient;
import com.qualara.ae.taclient.service.LocalTaClientService;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Locale;

public class LocalTaClientModule implements ReleasableModule {
	@Override
	public void boot() {
		// Nothing is cached: every getClient call returns a separate client bound to exactly the
		// user and locale passed in.
		ServiceRegistrar.get().registerService(LocalTaClientService.class, new LocalTaClientService() {
			@Override
			public LocalTaClient getClient(User user, Locale locale) {
				return new LocalTaClient(user, locale);
			}
		});
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "localTaClient";
			}

			@Override
			public String getVendor() {
				return "Example Vendor";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}

			@Override
			public String getBuild() {
				return "4";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Example Vendor 2011, 2012";
			}
		};
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(LocalTaClientService.class);
	}
}
