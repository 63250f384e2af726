/*
 * Makes a DefaultSelector available as the ExecutionShellSelector service: boot registers it with
 * ServiceRegistrar, and release removes the entry again by its interface key. getModuleDescriptor
 * returns fixed identity strings.
 */
package com.qualara.ae.selector;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.engine.ExecutionShellSelector;
import com.qualara.ae.selector.impl.DefaultSelector;
import com.qualara.utilities.services.ServiceRegistrar;

public class DefaultEnvSelectorModule implements ReleasableModule {

	/**
	 * Created once with the module, so repeated boot calls register this same object.
	 */
	private ExecutionShellSelector selector = new DefaultSelector();
	
	public void boot() {
		ServiceRegistrar.get().registerService(ExecutionShellSelector.class, selector) ;
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		
		// Builds a new anonymous descriptor on every call; each getter returns a constant.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "defaultenvselector" ;
			}

			@Override
			public String getVendor() {
				return "IBM" ;
			}

			@Override
			public String getVersion() {
				return "3.1.1.0" ;
			}

			@Override
			public String getBuild() {
				return "41" ;
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2011, 2012" ;
			}
		} ;
	}

	@Override
	public void release() {
		ServiceRegistrar.get().removeService(ExecutionShellSelector.class) ;
	}

}
