/*
 * Base for modules that contribute one data writer class, mirroring the parser registration base:
 * subclasses supply a name, a class and optionally MIME types. Once the IODataService becomes
 * available, the class is registered under the name and under each MIME type. Release removes
 * those keys when the service is still registered.
 */
package com.qualara.ae.iodata.writer;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.AbstractModule;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

public abstract class AbstractDataWriterRegistrationModule extends
		AbstractModule {
		
	public abstract String getDataWriterName();
	public abstract Class<? extends Writer> getDataWriterClass();
	
	/**
	 * Null or empty means only the writer name becomes a key, and any MIME type that matches
	 * another writer's key overwrites that entry.
	 */
	public Collection<String> getSupportedMimeTypes(){
		return null;
	}
	
	@Override
	public void boot() {
		ServiceRegistrar.get().onService(IODataService.class,
				new ServiceRegistrar.ServiceListener() {
					@Override
					public void available() {
						((IODataService) ServiceRegistrar.get().getService(IODataService.class)).registerWriter(
								getDataWriterName(), getDataWriterClass());
						Collection<String> supportedMimeTypes = getSupportedMimeTypes();
						if (supportedMimeTypes != null && supportedMimeTypes.size() > 0) {
							for (String mimeType : supportedMimeTypes) {
								((IODataService) ServiceRegistrar.get().getService(IODataService.class))
										.registerWriter(mimeType, getDataWriterClass());
							}
						}
					}
				});
	}

	@Override
	public void release() {
		IODataService service = (IODataService)ServiceRegistrar.get().getService(IODataService.class);
		// Skips all removal when the service has already been released.
		if (service != null) {
			service.unregisterWriter(getDataWriterName());
			Collection<String> supportedMimeTypes = getSupportedMimeTypes();
			if(supportedMimeTypes!=null && supportedMimeTypes.size() > 0){
				for(String mimeType:supportedMimeTypes){
					service.unregisterWriter(mimeType);
				}
			}
		}
	}

}
