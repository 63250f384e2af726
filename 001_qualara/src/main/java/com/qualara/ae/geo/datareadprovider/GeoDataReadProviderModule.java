/*
 * Plugs the geospatial reader into the module system: an inline descriptor gives the module's name
 * and release details, the data source type is reported as geospatial, and reads are handed to a
 * GeoDataReadProvider.
 */
package com.qualara.ae.geo.datareadprovider;

import com.qualara.ae.geo.datareadprovider.reader.GeoDataReadProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.reader.DataReadProvider;

public class GeoDataReadProviderModule 
	extends AbstractDataReadProviderModule
	implements ReleasableModule
{

	@Override
	public ModuleDescriptor getModuleDescriptor()
	{
		return new ModuleDescriptor()
		{
			@Override public String getModuleName() { return "geodatareadprovider"; }
		

			@Override public String getVendor() { return "Examplesoft"; }
			

			@Override public String getVersion() { return "3.2.3.0"; }
			

			@Override public String getBuild()
			{ return "4"; }
			

			@Override public String getCopyright()
			{ return "(c) Copyright Examplesoft 2013"; }
		};
	}


	@Override
	public String getDataSourceType()
	{
		return "geospatial";
	}
	

	@Override
	public DataReadProvider getDataReadProvider()
	{
		// A new provider is built on each call, so no instance is shared between callers.
		return new GeoDataReadProvider();
	}
}
