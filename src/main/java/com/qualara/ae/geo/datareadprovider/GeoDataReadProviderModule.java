package com.qualara.ae.geo.datareadprovider;

import com.qualara.ae.geo.datareadprovider.reader.GeoDataReadProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.reader.DataReadProvider;

public class GeoDataReadProviderModule extends AbstractDataReadProviderModule
		implements ReleasableModule {
	public GeoDataReadProviderModule() {
		super();
	}

	public ModuleDescriptor getModuleDescriptor() {
		// A new anonymous descriptor is built on every call, though each getter returns a
		// constant.
		return new ModuleDescriptor() {
			public String getModuleName() {
				return "geodatareadprovider";
			}

			public String getVendor() {
			  return "Acme Analytics";
			}

			public String getVersion() {
				return "3.1.1.0";
			}

			public String getBuild() {
				return "41";
			}

			public String getCopyright() {
				return "(c) Copyright Acme Analytics 2013";
			}
		};
	}

	@Override
	public String getDataSourceType() {
		return "geospatial";
	}

	@Override
	public DataReadProvider getDataReadProvider() {
		// Each call returns a new provider instance rather than a cached one.
		return new GeoDataReadProvider();
	}
}
