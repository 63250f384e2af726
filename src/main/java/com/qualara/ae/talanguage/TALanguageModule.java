/*
 * Plugs language detection into the module system. On boot it waits for the function registry
 * service and then registers the detectLanguage function. Release does nothing, and the descriptor
 * returns fixed name, vendor, version and build strings.
 */
package com.qualara.ae.talanguage;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.talanguage.asl.DetectLanguage;
import com.qualara.utilities.services.ServiceRegistrar;

public class TALanguageModule implements ReleasableModule {
    @Override
    public void boot() {
        // The listener defers registration until a FunctionHolder service exists, so boot does not
        // depend on the registry starting first.
        ServiceRegistrar.get().onService(FunctionHolder.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                FunctionHolder fh = ServiceRegistrar.get().getService(FunctionHolder.class);
                fh.addFunction(new DetectLanguage());
            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "talanguage";
            }

            @Override
            public String getVendor() {
                return "Acme";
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
                return "(c) Copyright Acme Corp. 2014";
            }
        };
    }
}
