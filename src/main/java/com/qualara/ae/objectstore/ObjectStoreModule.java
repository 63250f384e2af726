package com.qualara.ae.objectstore;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.objectstore.impl.PartitionedObjectStore;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * A Module descriptor for the object store module.
 *
 */
public class ObjectStoreModule implements ReleasableModule {

	/**
	 * Boot the object store module by registering the object store provider.
	 */
	public void boot() {

		// Registers under the ObjectStoreProvider interface. release removes it with the same key.
		ServiceRegistrar.get().registerService( ObjectStoreProvider.class, new ObjectStoreProvider() {
			@Override
			public ObjectStore getObjectStore(User user) {
				// Every call creates a new store for the given user. Instances are not cached or
				// shared.
				return new PartitionedObjectStore(user);
			}
		});
	}

	/**
	 * Get the descriptor for this module.
	 *
	 * @return the descriptor.
	 */
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "objectstore";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getVersion() {
				String version = "3.1.1.0";
				return version;
			}

			@Override
			public String getBuild() {
    			String build = "41";
    			return build;
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}
		};
	}

	/**
	 * Release the object store module. This removes the object store provider.
	 */
	public void release() {
		// Stores that were already handed out stay usable. Only new lookups through the registrar
		// lose the provider.
		ServiceRegistrar.get().removeService(ObjectStoreProvider.class);
	}
}
