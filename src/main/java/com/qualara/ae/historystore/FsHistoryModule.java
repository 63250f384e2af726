/*
 * Module entry point whose boot registers a FileSystemHistoryStore as the HistoryStore service. It
 * also registers a HistoryCleaner with the NotificationRegistrar, so the HistoryEvents the store
 * sends after each write get their cleanupHistories run. boot must come before the store is used.
 */
package com.qualara.ae.historystore;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.utilities.services.ServiceRegistrar;

public class FsHistoryModule implements ReleasableModule {

	public void boot() {		
		ServiceRegistrar.get().registerService(HistoryStore.class, new FileSystemHistoryStore());
		((NotificationRegistrar)ServiceRegistrar.get().getService(NotificationRegistrar.class)).
			registerConsumer(new HistoryCleaner());
	}
	
	/**
	 * The descriptor returns fixed module metadata, with "fshistorystore" as the module name.
	 */
	public ModuleDescriptor getModuleDescriptor() {
		return 
				 
					new ModuleDescriptor() {
						
						public String getModuleName() {
							return "fshistorystore";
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
							return "(c) Copyright Example Vendor 2011, 2012";
						}

					};
	}

	/**
	 * Only the HistoryStore service is removed here.
	 */
	public void release() {
		ServiceRegistrar.get().removeService(HistoryStore.class);
	}

}
