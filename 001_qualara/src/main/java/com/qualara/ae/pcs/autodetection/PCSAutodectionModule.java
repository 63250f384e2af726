/*
 * Plugs the auto-detection service into the module lifecycle. Boot creates an implementation and
 * registers it under its interface in the shared service registrar, release removes that
 * registration by the same interface key, and the descriptor supplies fixed identifying text.
 * Lookups through the registrar find the service only between boot and release.
 */
package com.qualara.ae.pcs.autodetection;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.pcs.autodetection.service.PCSAutoDectionService;
import com.qualara.ae.pcs.autodetection.service.impl.PCSAutoDectionServiceImpl;
import com.qualara.utilities.services.ServiceRegistrar;

/*
 * Registers the auto-detection service on boot and removes it again on release.
 */
public class PCSAutodectionModule implements ReleasableModule {

	public void boot() {
		// Each boot call constructs a new implementation, so booting twice hands the registrar a
		// second instance under the same key.
		ServiceRegistrar.get().registerService(PCSAutoDectionService.class, new PCSAutoDectionServiceImpl());
	}

	public ModuleDescriptor getModuleDescriptor() {
		// An anonymous descriptor is built on every call, so each caller gets a new object
		// returning the same constant strings.
		return new ModuleDescriptor() {
            public String getModuleName() {
                return "pcsautodection";
            }
    
            public String getVendor() {
                return "Example Vendor";
            }
    
            public String getVersion() {
                return "3.2.3.0"; 
            }
    
            public String getBuild() {
                return "4"; 
            }
    
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2014"; 
            }
        };
	}

	public void release() {
		// Removal is keyed by the interface class alone, matching the key used in boot.
		ServiceRegistrar.get().removeService(PCSAutoDectionService.class);
	}
}
