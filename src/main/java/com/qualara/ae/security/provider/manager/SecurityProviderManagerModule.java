package com.qualara.ae.security.provider.manager;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * A module for the <code>SecurityProviderManager</code>. The
 * module lifecycle does the following:
 * <ul>
 * <li>Boot creates and registers the manager instance with 
 * the global service registrar.</li>
 * <li>Release removes the registered manager instance from
 * the global service registrar.</li>
 * </ul>
 * 
 *
 */
public class SecurityProviderManagerModule implements ReleasableModule, ModuleDescriptor
{

    /**
     * Boot creates and registeres a new <code>SecurityProviderManager</code>
     * instance with the global <code>ServiceRegistrar</code>.
     */
    public void boot()
    {
        // Every boot creates a new, empty manager, so registrations and the default from an
        // earlier instance do not carry over.
        SecurityProviderManager securityProviderManager = new SecurityProviderManager();
        ServiceRegistrar.get().registerService(SecurityProviderManager.class, securityProviderManager);
    }

    /**
     * Release remove the manager instance from the global
     * <code>ServiceRegistrar</code>.
     */
    public void release()
    {
        // After release, getInstance no longer returns the manager that boot registered.
        ServiceRegistrar.get().removeService(SecurityProviderManager.class);
    }

    @Override
    public ModuleDescriptor getModuleDescriptor()
    {
        // The module serves as its own descriptor, so the name and version values below describe
        // this module.
        return this;
    }

    @Override
    public String getModuleName()
    {
        return "securityprovidermanager";
    }

    @Override
    public String getVendor()
    {
        return "IBM";
    }

    @Override
    public String getVersion()
    {
        return "3.1.1.0";
    }

    @Override
    public String getBuild()
    {
        return "41";
    }

    @Override
    public String getCopyright()
    {
        return "(c) Copyright IBM Corp. 2012";
    }
    
}
