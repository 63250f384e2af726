/*
 * Makes a FileSystemDataConverterStore available through the ServiceRegistrar when the module
 * boots, removes it again on release, and reports fixed module descriptor values.
 */
package com.qualara.ae.dataconverterstore;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.persistence.DataConverterStore;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Store and access data converter module
 */
public class FsDataConverterModule implements ReleasableModule {

	@Override
	public void boot() {
		// Each boot registers a new store instance under the DataConverterStore interface key,
		// which is the same key that release removes.
		ServiceRegistrar.get().registerService(DataConverterStore.class,
				new FileSystemDataConverterStore());

	}

	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			public String getModuleName() {
				return "fsdataconverterstore";
			}

			public String getVendor() {
				return "ExampleCorp";
			}

			public String getVersion() {
				return "3.1.1.0";
			}

			public String getBuild() {
				return "41";
			}

			public String getCopyright() {
				return "(c) Copyright ExampleCorp 2012";
			}
		};
	}

	public void release() {
		ServiceRegistrar.get().removeService(DataConverterStore.class);
	}
}
