/*
 * Registers a BinReadWriteInjector as the ReadWriteInjector service once the AnalyticEngine
 * service becomes available, and removes that service on release. It also supplies a descriptor of
 * fixed metadata strings.
 */
package com.qualara.ae.binreadwriteinjector;

import com.qualara.ae.binreadwriteinjector.injector.BinReadWriteInjector;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Module class for the BinReadWriteInjector module
 */
public class BinReadWriteInjectorModule implements ReleasableModule {
    public void boot(){
        // Registration is deferred through a listener, so the injector is registered only after
        // the AnalyticEngine service is reported available.
        ServiceRegistrar.get().onService(AnalyticEngine.class, new ServiceRegistrar.ServiceListener() {
            public void available() {
                // Each call to available() registers a new BinReadWriteInjector instance.
                ServiceRegistrar.get().registerService(ReadWriteInjector.class, new BinReadWriteInjector());
            }
        });
    }

    public void release(){
        // The service is removed by its interface key.
        ServiceRegistrar.get().removeService(ReadWriteInjector.class);
    }

    public ModuleDescriptor getModuleDescriptor(){
        // Each call returns a new anonymous descriptor whose getters return constants.
        return new ModuleDescriptor() {
            public String getCopyright() {
                return "(c) Copyright IBM Corp. 2012";
            }
            public String getBuild() {
                return "41";
            }
            public String getModuleName() {
                return "binreadwriteinjector";
            }
            public String getVendor() {
                return "IBM";
            }
            public String getVersion() {
                return "3.1.1.0";
            }
        };
    }

}
