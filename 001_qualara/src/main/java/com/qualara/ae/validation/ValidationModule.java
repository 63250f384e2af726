/*
 * Registers a new ValidatorProviderImpl under the ValidatorProvider key in the shared
 * ServiceRegistrar on boot and removes that key on release, so the provider can be looked up only
 * between those calls. The descriptor hands back fixed identification strings for the module.
 */
package com.qualara.ae.validation;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.validation.impl.ValidatorProviderImpl;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * The validation module definition.
 */
public class ValidationModule implements ReleasableModule {

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void boot() {
    	// boot must run before any registrar lookup of ValidatorProvider can succeed.
    	ServiceRegistrar.get().registerService(ValidatorProvider.class, new ValidatorProviderImpl());
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {
        // A fresh anonymous descriptor is built on every call; all of its values are constants.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "validation";
            }

            @Override
            public String getVendor() {
                return "Acme Analytics";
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
                return "(c) Copyright Acme Analytics 2011, 2012";
            }

        };
    }

    @Override
    public  void release(){
    	// Removal is keyed by the interface, so whichever instance is registered under
    	// ValidatorProvider is dropped.
    	ServiceRegistrar.get().removeService(ValidatorProvider.class);
    }
}
