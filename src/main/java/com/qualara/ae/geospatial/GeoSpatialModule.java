package com.qualara.ae.geospatial;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.impl.EsriGeometryImpl;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * The geospatial support of the engine: the geometry service (areas, centroids, containment,
 * distances) that the geospatial functions and readers use. A geometry service registered before
 * this module boots is kept.
 */
public class GeoSpatialModule implements ReleasableModule {

	/**
	 * True only when this module registered the geometry service. Release then removes only its
	 * own registration and leaves one made before boot in place.
	 */
	private boolean registered = false;

	@Override
	public void boot() {
		// A service registered earlier is kept rather than replaced.
		if (ServiceRegistrar.get().getServiceOrNull(GeometryAPI.class) == null) {
			ServiceRegistrar.get().registerService(GeometryAPI.class, new EsriGeometryImpl());
			registered = true;
		}
	}

	@Override
	public void release() {
		if (registered) {
			ServiceRegistrar.get().removeService(GeometryAPI.class);
			registered = false;
		}
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			public String getModuleName() {
				return "geospatial";
			}

			public String getVendor() {
				return "ExampleCorp";
			}

			public String getVersion() {
				return "3.2.3.0";
			}

			public String getBuild() {
				return "4";
			}

			public String getCopyright() {
				return "(c) Copyright ExampleCorp 2013";
			}
		};
	}
}
