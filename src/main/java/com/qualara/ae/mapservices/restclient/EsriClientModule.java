package com.qualara.ae.mapservices.restclient;

import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.ae.mapservices.restclient.api.EsriRemoteClient;
import com.qualara.ae.mapservices.restclient.api.MapServicesClientApi;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Provide the api of the Esri client 
 */
public class EsriClientModule implements ReleasableModule {

	@Override
	public void boot() {
		ServiceRegistrar.get().registerService(EsriClientApiProvider.class, new EsriClientApiProvider() {

			@Override
			public MapServicesClientApi getMapServicesClientApi(ApiContext apiContext) {
				// No client is cached, so each call yields an independent client with its own
				// HttpController built from the given context.
				return new EsriRemoteClient(apiContext);
			}
			
		});
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "esrimapservicesclient"; //$NON-NLS-1$
			}

			@Override
			public String getVendor() {
				return "IBM"; //$NON-NLS-1$
			}

			@Override
			public String getVersion() {
				return "1.0.0"; //$NON-NLS-1$
			}

			@Override
			public String getBuild() {
				return "000"; //$NON-NLS-1$
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2013"; //$NON-NLS-1$
			}
		};
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(EsriClientApiProvider.class);
	}
}
