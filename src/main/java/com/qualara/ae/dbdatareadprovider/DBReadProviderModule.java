/*
 * Plugs a SQL-backed data read provider into the reader service under the key "sql" and removes it
 * again on release. Registration in boot waits on a listener until the reader service is
 * available, while release only removes the provider if that service can be found.
 */
package com.qualara.ae.dbdatareadprovider;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.transform.sql.reader.DatabaseDataReadProvider;
import com.qualara.utilities.services.ServiceRegistrar;

public class DBReadProviderModule implements ReleasableModule {
	public void boot() {
		// Register the SQL read provider once the reader service becomes available
		ServiceRegistrar.get().onService(DataReadProviderService.class, new ServiceRegistrar.ServiceListener() {
			@Override
			public void available() {
				DataReadProviderService drps = (DataReadProviderService)ServiceRegistrar.get().getService(DataReadProviderService.class);
				// The "sql" key must match the one passed to removeProvider in release, or the
				// provider stays registered after release.
				drps.registerProvider(new DatabaseDataReadProvider(), "sql");
			}
		});
	}
	
	public ModuleDescriptor getModuleDescriptor() {
		// Each call builds a new anonymous descriptor returning fixed values.
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "dbreadprovider";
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
		// The OrNull lookup lets release do nothing when the reader service is absent.
		DataReadProviderService drps = (DataReadProviderService)ServiceRegistrar.get().
										getServiceOrNull(DataReadProviderService.class);
		if (drps != null) {
			drps.removeProvider("sql");
		}
	}
}
