/*
 * Wires LDAP support into the host: boot registers a user-management provider built on the
 * module's single configuration object at once. It defers registering that same object with the
 * security provider manager until a listener reports that service available. Because both
 * providers share one configuration instance, later changes to it are seen by both. release undoes
 * the registrations and unregisters the configuration by its current name.
 */
package com.qualara.ae.ldapsecurity;

import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.impl.LDAPAuthenticationProvider;
import com.qualara.ae.ldapsecurity.impl.LDAPUserManagementProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.usermanagement.UserManagementProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Represents the LDAP Authentication Module<ul>
 * <li>Creates a Security Provider Configuration.
 * <li>Registers LDAP Security Provider Configuration to Security Provider Manager.
 * <li>Registers the user registry kept in the same directory (UserManagementProvider).
 * <li>Shutdown LDAP Security Provider.
 */
public class LDAPAuthenticationModule implements ReleasableModule {
	/**
	 * LDAP Security Provider Configuration.
	 */
	private LDAPSecurityProviderConfiguration configuration = new LDAPSecurityProviderConfiguration();

	/*
	 *  (non-Javadoc)
	 * @see com.qualara.ae.module.Module#boot()
	 */
	public void boot() {
		// Registered synchronously, before and independent of the security provider manager, so
		// user management does not wait for the listener below.
		ServiceRegistrar.get().registerService(UserManagementProvider.class, new LDAPUserManagementProvider(configuration));
		// The listener defers the remaining setup until the manager service exists, since register
		// and setDefaultConfiguration go through SecurityProviderManager.getInstance().
		ServiceRegistrar.get().onService(SecurityProviderManager.class, new ServiceRegistrar.ServiceListener() {

			public void available() {
                LDAPAuthenticationProvider authenticationProvider = new LDAPAuthenticationProvider();
                // The provider is initialised with the configuration before that configuration is
                // registered and made the default.
                authenticationProvider.init(configuration);
            	SecurityProviderManager.getInstance().register(configuration);
            	SecurityProviderManager.getInstance().setDefaultConfiguration(configuration);
			}
        });
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.qualara.ae.module.Module#getModuleDescriptor()
	 */
	public ModuleDescriptor getModuleDescriptor() {
		// A new descriptor holding constant values is built on each call.
		return new ModuleDescriptor() {
            public String getModuleName() {
                return "ldapauthenticationprovider";
            }

            public String getVendor() {
                return "IBM";
            }

            public String getVersion() {
                return "3.1.1.0";
            }

            public String getBuild() {
                return "41";
            }

            public String getCopyright() {
                return "(c) Copyright IBM Corp. 2012";
            }
		};
	}

	/*
	 *  (non-Javadoc)
	 * @see com.qualara.ae.module.ReleasableModule#release()
	 */
	public void release() {
		ServiceRegistrar.get().removeService(LDAPAuthenticationProvider.class);
		ServiceRegistrar.get().removeService(UserManagementProvider.class);
		SecurityProviderManager service = SecurityProviderManager.getInstance();
		// The null check lets release run when no manager instance exists, in which case no
		// configuration is unregistered.
		if (service != null){
			service.unregister(configuration.getName());
		}
	}
}
