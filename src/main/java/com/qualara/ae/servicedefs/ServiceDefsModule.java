/*
 * Registers a LocalLockManager as the LockManager service when the module boots, unregisters it on
 * release, and describes the module with fixed name, vendor, version and build values.
 */
package com.qualara.ae.servicedefs;

import com.qualara.ae.locking.LockManager;
import com.qualara.ae.locking.local.impl.LocalLockManager;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Service Definitions module
 */
public class ServiceDefsModule implements ReleasableModule
{
	public void boot()
	{
		// Each getMutexLock call on this manager returns a new LocalMutexLock, yet locks built for
		// the same context string share one static lock entry.
		ServiceRegistrar.get().registerService(LockManager.class, new LocalLockManager());
	}
	
	/**
	 * @see com.qualara.ae.module.ReleasableModule#getModuleDescriptor()
	 */
	public ModuleDescriptor getModuleDescriptor()
	{
		// Each call builds a new descriptor whose getters return constants.
		return new ModuleDescriptor()
		{
			public String getModuleName()
			{
				return "servicedefs";
			}

			public String getVendor()
			{
				return "Sample Vendor";
			}

			public String getVersion()
			{
				return "3.1.1.0";
			}
			
			public String getBuild()
			{
				return "41";
			}

			public String getCopyright()
			{
				return "(c) Copyright Sample Vendor 2011, 2012";
			}
		};
	}

	/**
	 * @see com.qualara.ae.module.ReleasableModule#release()
	 */
	public void release()
	{
		// Uses the same LockManager.class key as boot.
		ServiceRegistrar.get().removeService(LockManager.class);
	}
}
