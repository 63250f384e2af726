package com.qualara.ae.componentframework;

import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;

public class ComponentFrameworkModule implements Module
{
  
	/**
	 * Nothing is set up at boot, so calling it any number of times has no effect.
	 */
	@Override
	public void boot() 
	{
	}

	/**
	 * Get the module descriptor.
	 * @return the module descriptor of this module.
	 */
	@Override
	public ModuleDescriptor getModuleDescriptor()
	{
		// Each call builds a new anonymous descriptor, so callers get separate but equal-valued
		// objects rather than one shared instance.
		return new ModuleDescriptor()
		{
			@Override
			public String getModuleName() {
			    return "componentframework";
			}
			@Override
			public String getVendor() {
					return "IBM";
			}
			@Override
			public String getVersion() {
					return "3.2.3.0";
			}
			@Override
			public String getBuild()
			{
					return "4";
			}
			@Override
			public String getCopyright()
			{
					return "(c) Copyright " + "IBM Corp. 2011, 2012";
			}
		};
	}
}
