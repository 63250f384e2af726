/*
 * Plugs the local-disk file system into the module lifecycle. boot registers a new
 * LocalFileSystemProvider as the FileSystemProvider service in the shared ServiceRegistrar, and
 * release removes that registration, so code looking up the service only finds it between the two
 * calls.
 */
package com.qualara.ae.filesystem.localfilesystem;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.localfilesystem.impl.LocalFileSystemProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

public class LocalFileSystemModule implements ReleasableModule {

	public LocalFileSystemModule() {

	}

	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(FileSystemProvider.class, new LocalFileSystemProvider());
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// Builds a new anonymous descriptor on each call, and every value it reports is a fixed
		// string.
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "localfilesystem";
			}

			@Override
			public String getVendor() {
				return "IBM";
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
				return "(c) Copyright IBM Corp. 2011, 2012";
			}
		};
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(FileSystemProvider.class);
	}
}
