/*
 * Plugs HCatalog metadata support into the module framework without needing its services at boot
 * time. boot registers two listeners: when DatabaseMetaService becomes available, an
 * HCatalogMetaData builder is registered under the key "hcatalog", and when NotificationProducer
 * becomes available, the health monitor's MBean is registered with Monitoring. release undoes both
 * registrations through the same key and the same monitor object name.
 */
package com.qualara.ae.hcatalogmetastore;

import com.qualara.ae.hcatalogmetastore.monitoring.HCatalogMetastoreHealthStatusMonitor;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.monitoring.Monitoring;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.utilities.services.ServiceRegistrar;

public class HCatalogMetaModule implements ReleasableModule {
    
/**
 * One monitor per module instance, shared by boot and release so the object name used to register
 * the MBean is the same one used to unregister it.
 */
private HCatalogMetastoreHealthStatusMonitor myMonitor= new HCatalogMetastoreHealthStatusMonitor();
    
    public HCatalogMetaModule() {
    }

    @Override
    public void boot() {
        // The listener body runs only once the service is available, so boot does not fail when
        // DatabaseMetaService or NotificationProducer has not been registered yet.
        ServiceRegistrar.get().onService(DatabaseMetaService.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                DatabaseMetaService db = ServiceRegistrar.get().getService(DatabaseMetaService.class);
                db.registerMetaBuilder("hcatalog", new HCatalogMetaData());
            }
        });
        ServiceRegistrar.get().onService(NotificationProducer.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                Monitoring.get().registerMBean(myMonitor.getObjectName(), myMonitor.getMBean());
            }
        });
    }
    
    public ModuleDescriptor getModuleDescriptor() {
        return DESC;
    }

    @Override
    public void release() {
        // getServiceOrNull lets release run even if the database service never appeared. The MBean
        // unregistration also sits inside this null check, so it is skipped whenever
        // DatabaseMetaService cannot be found.
        DatabaseMetaService service = ServiceRegistrar.get().getServiceOrNull(DatabaseMetaService.class);
        if (service != null) {
            service.unregisterMetaBuilder("hcatalog");
            Monitoring.get().unregisterMBean(myMonitor.getObjectName());
        }

    }
    
    /**
     * Fixed module identity returned by getModuleDescriptor; it is static, so every instance of
     * the module reports the same values.
     */
    private static final ModuleDescriptor DESC=new ModuleDescriptor(){

        @Override
        public String getModuleName() {            
            return "hcatalogmeta";
        }

        @Override
        public String getVendor() {
            return "ibm";
        }

        @Override
        public String getVersion() {
            return "0.0.0";
        }

        @Override
        public String getBuild() {
            return "000";
        }

        @Override
        public String getCopyright() {            
            return "(c) Copyright IBM Corp. 2013";
        }
        
    };

}
