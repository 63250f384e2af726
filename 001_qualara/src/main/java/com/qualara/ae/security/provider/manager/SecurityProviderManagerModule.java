/*
 * Module lifecycle for the manager. boot creates one SecurityProviderManager and registers it in
 * the ServiceRegistrar under its class, where getInstance finds it, and release removes that
 * registration. The module acts as its own descriptor and returns fixed name and build strings.
 */
package com.qualara.ae.security.provider.manager;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

public class SecurityProviderManagerModule implements ReleasableModule, ModuleDescriptor {

	@Override
	public void boot() {
		// Each boot starts from an empty registry with no default configuration.
		SecurityProviderManager securityProviderManager = new SecurityProviderManager();
		ServiceRegistrar.get().registerService(SecurityProviderManager.class, securityProviderManager);
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
	    return this;
	}

	@Override
	public String getModuleName() {
	    return "securityprovidermanager";
	}

	@Override
	public String getVendor() {
	    return "Example Vendor";
	}

	@Override
	public String getVersion() {
	    return "3.2.3.0";
	}

	@Override
	public String getBuild() {
	    return "4";
	}

	@Override
	public String getCopyright() {
	    return "(c) Copyright Example Vendor Corp. 2012";
	}
	
	@Override
	public void release() {
		ServiceRegistrar.get().removeService(SecurityProviderManager.class);
	}
}
