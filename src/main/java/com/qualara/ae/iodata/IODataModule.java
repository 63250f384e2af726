/*
 * Plugs the data input/output service into the module lifecycle. Boot registers one
 * IODataServiceImpl instance under the IODataService interface, and release removes it again, so
 * parsers and writers can be registered with it between these two calls.
 */
package com.qualara.ae.iodata;

import com.qualara.ae.iodata.impl.IODataServiceImpl;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

public class IODataModule implements ReleasableModule {

	public IODataModule() {
	}

	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(IODataService.class, new IODataServiceImpl());
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// Builds a fresh anonymous descriptor on each call, and every getter returns a fixed
		// constant.
		return new ModuleDescriptor() {
			
			@Override
			public String getModuleName() {
				return "iodata";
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
				return "(c) Copyright IBM Corp. 2012";
			}
		};
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(IODataService.class);		
	}

}
