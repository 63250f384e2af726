/*
 * Registers the path service and the data source file resolver with the shared service registrar
 * when the module boots, and removes the path service when it is released. The module descriptor
 * is built from fixed values.
 */
package com.qualara.ae.pathservice;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.pathservice.impl.DataSourceFileResolverImpl;
import com.qualara.ae.pathservice.impl.PathServiceImpl;
import com.qualara.ae.pathservice.resolvers.DataSourceFileResolver;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Module object to register the {@link PathService} service
 *
 */
public class PathServiceModule implements ReleasableModule
{

	@Override
	public void boot()
	{
		ServiceRegistrar.get().registerService(PathService.class, new PathServiceImpl());
		ServiceRegistrar.get().registerService(DataSourceFileResolver.class, new DataSourceFileResolverImpl());
	}

	@Override
	public void release()
	{
		// Only the PathService entry is removed here, so the DataSourceFileResolver registered in
		// boot stays in the registrar.
		ServiceRegistrar.get().removeService(PathService.class);
	}

	@Override
	public ModuleDescriptor getModuleDescriptor()
	{
		// Each call builds a new anonymous descriptor, and every getter returns a constant.
		return new ModuleDescriptor()
		{

			@Override
			public String getVersion()
			{
				return "3.2.3.0";
			}

			@Override
			public String getVendor()
			{
				return "Example Corp";
			}

			@Override
			public String getModuleName()
			{
				return "pathservice";
			}

			@Override
			public String getCopyright()
			{
				return "(c) Copyright Example Corp. 2011, 2013";
			}

			@Override
			public String getBuild()
			{
				return "4";
			}

		};
	}
}
