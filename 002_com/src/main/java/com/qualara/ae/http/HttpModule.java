package com.qualara.ae.http;

import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;

public class HttpModule implements Module {

	@Override
	public ModuleDescriptor getModuleDescriptor() {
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
		// Booting the module starts the session manager.
		SessionManager.get().start();
	}
}
