package com.qualara.ae.geo.datareadprovider;

import com.qualara.ae.module.AbstractModule;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Registers the module's data read provider under its data source type once the data read
 * provider service is available, and removes it on release.
 */
public abstract class AbstractDataReadProviderModule extends AbstractModule {

	public abstract String getDataSourceType();

	public abstract DataReadProvider getDataReadProvider();

	@Override
	public void boot() {
		// Registration waits for the service. Each time the listener fires, getDataReadProvider is
		// called again.
		ServiceRegistrar.get().onService(DataReadProviderService.class,
				new ServiceRegistrar.ServiceListener() {
					@Override
					public void available() {
						ServiceRegistrar.get().getService(DataReadProviderService.class)
								.registerProvider(getDataReadProvider(), getDataSourceType());
					}
				});
	}

	@Override
	public void release() {
		// Works when the service never came up or is already gone. The provider is removed by data
		// source type alone.
		DataReadProviderService service = ServiceRegistrar.get().getServiceOrNull(DataReadProviderService.class);
		if (service != null) {
			service.removeProvider(getDataSourceType());
		}
	}
}
