/*
 * Lifecycle hook that, on boot, registers a single IODataServiceImpl in the ServiceRegistrar under
 * the IODataService key and, on release, removes that key again, while reporting fixed identifying
 * metadata through an anonymous descriptor.
 */
package com.qualara.ae.iodata;

import com.qualara.ae.iodata.impl.IODataServiceImpl;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

public class IODataModule implements ReleasableModule
{

	@Override
	public void boot()
	{
		ServiceRegistrar.get().registerService(IODataService.class, new IODataServiceImpl());
	}

	@Override
	public ModuleDescriptor getModuleDescriptor()
	{
		ModuleDescriptor moduleDescriptor = new ModuleDescriptor()
		{

			@Override
			public String getModuleName()
			{
				return "iodata";
			}

			@Override
			public String getVendor()
			{
				return "Example Vendor";
			}

			@Override
			public String getVersion()
			{
				return "3.2.3.0";
			}

			@Override
			public String getBuild()
			{
				return "4";
			}

			@Override
			public String getCopyright()
			{
				return "(c) Copyright Example Vendor 2012";
			}
		};
		return moduleDescriptor;
	}

	@Override
	public void release()
	{
		// Uses the same IODataService key as boot, so boot and release need to be called as a pair
		// to undo the registration.
		ServiceRegistrar.get().removeService(IODataService.class);
	}

}
