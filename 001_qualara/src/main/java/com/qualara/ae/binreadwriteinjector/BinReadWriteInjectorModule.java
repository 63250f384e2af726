/*
 * Boots a module that waits for the analytic engine service and then registers a new
 * BinReadWriteInjector as the ReadWriteInjector service. Release removes that registration, and
 * the descriptor reports fixed identity strings.
 */
package com.qualara.ae.binreadwriteinjector;

import com.qualara.ae.binreadwriteinjector.injector.BinReadWriteInjector;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 *  Class for booting the bin readwrite injectors
 */
public class BinReadWriteInjectorModule implements ReleasableModule
{
	public void boot()
    {
        // Registration is deferred to the listener callback, so the injector is registered once
        // AnalyticEngine becomes available rather than directly during boot.
        ServiceRegistrar.get().onService(AnalyticEngine.class, new ServiceRegistrar.ServiceListener()
        {
            public void available(){
                ServiceRegistrar.get().registerService(ReadWriteInjector.class,new BinReadWriteInjector());
            }
        } );
    }

    public void release()
    {
        // Removal is keyed by the service type alone; boot keeps no reference to the injector
        // instance it registered.
        ServiceRegistrar.get().removeService(ReadWriteInjector.class);
    }

    public ModuleDescriptor getModuleDescriptor()
    {
        // Each call builds a new anonymous descriptor whose getters return constants.
        return new ModuleDescriptor()
        {

            public String getModuleName()
            {
                return "binreadwriteinjector";
            }

            public String getVendor()
            {
                return "Example Vendor";
            }

            public String getVersion()
            {
                return "3.2.3.0";
            }

            public String getBuild()
            {
                return "4";
            }

            public String getCopyright()
            {
                return "(c) Copyright Example Vendor 2012";
            }

        };
    }

}
