/*
 * Plugs validation into the module framework. boot registers a new ValidatorProviderImpl with the
 * shared ServiceRegistrar under the ValidatorProvider interface, release removes that registration
 * again, and getModuleDescriptor reports fixed identity strings.
 */
package com.qualara.ae.validation;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.validation.impl.ValidatorProviderImpl;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Module that registers the validator provider service.
 *
 */
public class ValidationModule implements ReleasableModule {

	public void boot() {
		// Registers under the interface key, so lookups by ValidatorProvider.class get this
		// instance without naming the implementation class.
		ServiceRegistrar.get().registerService(ValidatorProvider.class, new ValidatorProviderImpl());
	}

	public ModuleDescriptor getModuleDescriptor() {
		// Builds a new anonymous descriptor on every call, and each of its values is a constant
		// literal.
		return new ModuleDescriptor() {

			public String getModuleName() {
				return "validation";
			}

			public String getVendor() {
				return "Example Corp";
			}

			public String getVersion() {
				return "3.1.1.0";
			}

			public String getBuild() {
				return "41";
			}

			public String getCopyright() {
				return "(c) Copyright Example Corp. 2011, 2012";
			}
		};
	}

	public void release() {
		// Removal is keyed by interface, not by instance, so nothing from boot needs to be kept.
		ServiceRegistrar.get().removeService(ValidatorProvider.class);
	}
}
