package com.qualara.ae.projectversioning.filesystem;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Registers the project files of the file system under the root folder, as the project file
 * resolver and manipulator.
 */
public class FSProjectVersioningModule implements ReleasableModule {

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// A new descriptor is made on each call; its values are fixed.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "fsProjectVersioning";
			}

			@Override
			public String getVendor() {
				return "Example Corp";
			}

			@Override
			public String getVersion() {
				return "1.0.0";
			}

			@Override
			public String getBuild() {
				return "000";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Example Corp. 2013";
			}
		};
	}

	@Override
	public void boot() {
		// One instance serves both services so they share state.
		ProjectFileManipulator manipulator = new FSProjectResolver();
		// Register both services before the module counts as booted, since either may be looked
		// up.
		ServiceRegistrar.get().registerService(ProjectFileResolver.class, manipulator);
		ServiceRegistrar.get().registerService(ProjectFileManipulator.class, manipulator);
	}

	@Override
	public void release() {
		// Both registrations are removed, so neither service outlives the module.
		ServiceRegistrar.get().removeService(ProjectFileManipulator.class);
		ServiceRegistrar.get().removeService(ProjectFileResolver.class);
	}
}
