/*
 * Base for modules that contribute one parser class: subclasses supply a name and a class, and
 * optionally MIME types. On boot a listener waits for the IODataService and then registers the
 * class under the name and under each MIME type. Release removes those same keys if the service is
 * still present.
 */
package com.qualara.ae.iodata.parser;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.AbstractModule;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

public abstract class AbstractDataParserRegistrationModule extends
		AbstractModule {

	public abstract String getParserName();
	public abstract Class<? extends Parser> getParserClass();
	
	/**
	 * Returning null or an empty collection registers the parser under its name alone.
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
						((IODataService)ServiceRegistrar.get().getService(IODataService.class)).registerParser(getParserName(), getParserClass());
						Collection<String> supportedMimeTypes = getSupportedMimeTypes();
						if (supportedMimeTypes!=null && supportedMimeTypes.size() > 0) {
							for (String mimeType:supportedMimeTypes) {
								((IODataService)ServiceRegistrar.get().getService(IODataService.class)).registerParser(mimeType,getParserClass());
							}
						}
					}
				});			
	}

	@Override
	public void release() {
		// The service may already be gone at release, so its absence is tolerated.
		IODataService service = (IODataService)ServiceRegistrar.get().getService(IODataService.class);
		if (service != null) {
			service.unregisterParser(getParserName());
			Collection<String> supportedMimeTypes = getSupportedMimeTypes();
			if (supportedMimeTypes!=null && supportedMimeTypes.size() > 0) {
				for (String mimeType:supportedMimeTypes) {
					service.unregisterParser(mimeType);
				}
			}
		}
	}

}
