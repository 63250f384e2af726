package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.embedded.LocalAnalyticServer;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.PostBootListener;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Registers the in-memory store of a local install as the server's persistent storage. The store
 * starts empty at each boot, so once all modules have booted it gets the default consumer, its
 * project "public" and the local user, as the embedded server's first boot makes them.
 */
public class EmbeddedStoreModule implements ReleasableModule, PostBootListener {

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
		// Registered in boot so that other modules can find the store. release removes it.
		ServiceRegistrar.get().registerService(StoreProvider.class, new EmbeddedStoreProvider());
	}

	@Override
	public void postBoot() {
		// Done in postBoot because it needs the FileSystemProvider service. The folder is created
		// before LocalAnalyticServer.init runs.
		ServiceRegistrar.get().getService(FileSystemProvider.class).createFolder(new Path(Config.getString("root.folder.path"))
				.appendPart("ibm").appendPart("public"), true);
		LocalAnalyticServer.init();
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(StoreProvider.class);
	}
}
