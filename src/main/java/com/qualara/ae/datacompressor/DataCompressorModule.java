package com.qualara.ae.datacompressor;

import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Registers the DataCompressorService, through which the readers, writers and jobs find the
 * compression formats of this server.
 */
public class DataCompressorModule implements ReleasableModule {

    public void boot() {
        // The service holds only its fixed table of formats, so every instance registered here
        // behaves the same.
        ServiceRegistrar.get().registerService(DataCompressorService.class, new DataCompressorServiceImpl());
    }

    public void release() {
        ServiceRegistrar.get().removeService(DataCompressorService.class);
    }

    public ModuleDescriptor getModuleDescriptor() {
        // Each call builds a new descriptor object whose values never change.
        return new ModuleDescriptor() {
            public String getModuleName() {
                return "datacompressor";
            }
            public String getVendor() {
                return "Example Vendor";
            }
            public String getVersion() {
                return "3.1.1.0";
            }
            public String getBuild() {
                return "41";
            }
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2012";
            }
        };
    }
}
