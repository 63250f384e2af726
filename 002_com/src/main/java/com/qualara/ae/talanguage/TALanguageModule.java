/*
 * Plugs language detection into the host as a releasable module. boot defers adding a
 * DetectLanguage function until a FunctionHolder service is available, release does nothing, and
 * getModuleDescriptor returns fixed identifying strings.
 */
package com.qualara.ae.talanguage;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.talanguage.asl.DetectLanguage;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Text Analytics Language Detection module.
 */
public class TALanguageModule implements ReleasableModule {
    /**
     * Create the module with the default constructor
     */
    public TALanguageModule(){}

    /**
     * Registers the language detection function once the function holder service is available.
     */
    @Override
    public void boot() {
        // Registration runs inside a listener rather than directly, so boot does not need the
        // FunctionHolder to exist yet; the function is added only when available() is called.
        ServiceRegistrar.get().onService(FunctionHolder.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                // getService hands back the service untyped, so it is cast back to FunctionHolder
                // before the function is added.
                FunctionHolder fh = (FunctionHolder) ServiceRegistrar.get().getService(FunctionHolder.class);
                fh.addFunction(new DetectLanguage());
            }
        });
    }

    /**
     * @see com.qualara.ae.module.ReleasableModule#release()
     */
    @Override
    public void release() {
    }

    /**
     * Describes this module.
     */
    public ModuleDescriptor getModuleDescriptor() {
        // A new anonymous descriptor is built on every call, and each of its getters returns a
        // constant string.
        return new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "talanguage";
            }

            @Override
            public String getVendor() {
                return "Example Vendor";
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
                return "(c) Copyright Example Vendor 2014";
            }
        };
    }
}
