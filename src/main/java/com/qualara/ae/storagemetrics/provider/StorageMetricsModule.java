/*
 * On boot, registers two listeners with the service registrar. When the notification registrar
 * appears, an AsyncMetricsUpdater is added as a consumer and then a StorageMetricsProviderImpl is
 * published as the StorageMetricsProvider service. When a file system provider appears, the
 * current one is wrapped in an FSMetricsProvider and the wrapper is registered under the same
 * FileSystemProvider type. release removes only the metrics service registration.
 */
package com.qualara.ae.storagemetrics.provider;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.ae.storagemetrics.provider.impl.AsyncMetricsUpdater;
import com.qualara.ae.storagemetrics.provider.impl.FSMetricsProvider;
import com.qualara.ae.storagemetrics.provider.impl.StorageMetricsProviderImpl;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Storage Metrics Provider module.
 *
 */
public class StorageMetricsModule implements ReleasableModule {
	
	/**
	 * Static, so it is shared by every instance of the module and is not reset by release; a
	 * second boot in the same class loader will not wrap the file system again.
	 */
	private static boolean registered = false;

	@Override
	public void boot() {
	    ServiceRegistrar.get().onService(NotificationRegistrar.class, new ServiceRegistrar.ServiceListener() {

	        @Override
	        public void available() {
	            ((NotificationRegistrar) ServiceRegistrar.get().getService(NotificationRegistrar.class)).registerConsumer(new AsyncMetricsUpdater());
				// Until this registration, FSMetricsProvider's getServiceOrNull lookups for
				// StorageMetricsProvider can return null, and it then skips all quota checks and
				// usage updates.
				ServiceRegistrar.get().registerService(StorageMetricsProvider.class, new StorageMetricsProviderImpl());
	        }
	        
	    });
	    
        ServiceRegistrar.get().onService(FileSystemProvider.class, new ServiceRegistrar.ServiceListener() {

            @Override
            public void available() {
                // prevent multiple registration
            	if(!registered) {
            		// Set before the wrapper is registered, so if registering it fires this
            		// listener again, the check fails and the wrapper is not wrapped a second
            		// time.
            		registered = true;
                    FileSystemProvider realFs = ServiceRegistrar.get().getService(FileSystemProvider.class);
                    ServiceRegistrar.get().registerService(FileSystemProvider.class, new FSMetricsProvider(realFs));
                }
            }
        });
	}
	
    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            @Override
            public String getVersion() {
                return "3.1.1.0";
            }

            @Override
            public String getVendor() {
                return "Example Corp";
            }

            @Override
            public String getModuleName() {
                return "storagemetricsprovider";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Corp. 2014";
            }

            @Override
            public String getBuild() {
                return "41";
            }
        };
    }
	
	
	@Override
	public void release() {
		ServiceRegistrar.get().removeService(StorageMetricsProvider.class);
	}

}
