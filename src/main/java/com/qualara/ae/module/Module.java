package com.qualara.ae.module;

/**
 * A server module. Boot finds the module classes through the jar manifest attribute
 * AE-Module-Class and calls boot() on each module it starts.
 */
public interface Module {

	/**
	 * Its module name is the key under which ae.modules lists this module.
	 */
	ModuleDescriptor getModuleDescriptor();

	void boot();
}
