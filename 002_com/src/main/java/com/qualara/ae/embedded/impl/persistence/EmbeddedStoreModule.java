package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Registers the in-memory store of a local install as the server's persistent storage.
 */
public class EmbeddedStoreModule implements ReleasableModule {

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "embeddedstore";
			}

			@Override
			public String getVendor() {
				return "Example Corp";
			}

			@Override
			public String getVersion() {
				return "1.0.0";
			}

			@Override
			public String getBuild() {
				return "000";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Example Corp. 2013";
			}
		};
	}

	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(StoreProvider.class, new EmbeddedStoreProvider());
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(StoreProvider.class);
	}
}
