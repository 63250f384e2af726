/*
 * Plugs the HTTP layer into the module system by reporting fixed descriptor strings and, on boot,
 * registering an in-memory session store provider unless one exists, then starting the session
 * manager and the HTTP listener.
 */
package com.qualara.ae.http;

import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.http.session.SessionStoreProvider;
import com.qualara.ae.http.session.impl.MemorySessionStoreProvider;
import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;

public class HttpModule implements Module {

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// Each call builds a new anonymous descriptor whose values are all fixed literals.
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "http";
			}

			@Override
			public String getVendor() {
				return "Acme";
			}

			@Override
			public String getVersion() {
				return "3.1.1.0";
			}

			@Override
			public String getBuild() {
				return "41";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Acme 2011, 2012";
			}
		};
	}

	@Override
	public void boot() {
		// Booting the module starts the session manager and the listener that serves the requests.
		ServiceRegistrar.get().registerServiceIfMissing(SessionStoreProvider.class, new MemorySessionStoreProvider());
		SessionManager.get().start();
		try {
			HTTPServer.start();
		} catch (IOException e) {
			// Rethrowing unchecked lets boot keep its signature, so a listener start failure
			// aborts booting with the I/O cause attached.
			throw new IllegalStateException("Cannot start the HTTP listener", e);
		}
	}
}
