package com.qualara.ae.pcs.autodetection;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.pcs.autodetection.service.PCSAutoDectionService;
import com.qualara.ae.pcs.autodetection.service.impl.PCSAutoDectionServiceImpl;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * PCS auto dection module
 */
public class PCSAutodectionModule implements ReleasableModule
{

	/**
	 * Constructor of module
	 */

	public PCSAutodectionModule()
	{
	}

	/**
	 * @see com.qualara.ae.module.ReleasableModule#getModuleDescriptor()
	 * @return ModuleDescriptor
	 */
	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// The descriptor is an anonymous class built fresh on each call, so callers should not
		// compare descriptors by identity.
		return new ModuleDescriptor() {

			/**
			 * Gets the name of this module
			 * @see com.qualara.ae.module.ModuleDescriptor#getModuleName()
			 * @return String
			 */

			@Override
			public String getModuleName() {
				return "pcsautodection";
			}

			/**
			 * Gets vendor of this module
			 * @see com.qualara.ae.module.ModuleDescriptor#getVendor()
			 *
			 * @return String
			 */
			@Override
			public String getVendor() {
				return "IBM";
			}

			/**
			 * Gets version of this module
			 * @see com.qualara.ae.module.ModuleDescriptor#getVersion()
			 * @return String
			 */
			@Override
			public String getVersion() {
				// Version and build are returned as fixed strings and must be updated by hand when
				// the module changes.
				return "3.1.1.0";//$NON-NLS-1$
			}
			/**
			 * Get build
			 * @see com.qualara.ae.module.ModuleDescriptor#getBuild()
			 * @return String
			 */
			@Override
			public String getBuild()
			{
				return "41";//$NON-NLS-1$
			}
			/**
			 * Gets copyright of this module
			 * @see com.qualara.ae.module.ModuleDescriptor#getCopyright()
			 * @return String
			 */
			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2014";
			}

		};
	}

	/**
	 * Registers the PCS auto dection service.
	 */
    @Override
    public void boot(){
    	// Registers under the interface type, so lookups by PCSAutoDectionService get this
    	// implementation; release removes the same key.
    	ServiceRegistrar.get().registerService(PCSAutoDectionService.class, new PCSAutoDectionServiceImpl());
    }

    /** {@inheritDoc}
	 * @see com.qualara.ae.module.ReleasableModule#release()
	 */
	
	@Override
    public void release()
    {
    	// Removes by the same interface key used in boot, so a later boot can register a fresh
    	// instance.
    	ServiceRegistrar.get().removeService(PCSAutoDectionService.class);
    }
}
