/*
 * Holds each consumer's security provider configuration in an in-memory map keyed by consumer
 * name, stored as a Base64 string of encrypted JSON. Storing serializes the configuration,
 * encrypts its UTF-8 bytes with the registered EncryptionProvider and overwrites any earlier
 * entry; retrieval decrypts the string and rebuilds the configuration through
 * SecurityProviderManager. Failures on either path are logged at error level and wrapped in a
 * PersistenceException. The EmbeddedStore given to the constructor is not kept.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.persistence.SecurityProviderConfigurationsStore;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This memory-based implementation of a security provider configuration store is intended for use in Embedded installation.
 * Each consumer's configuration is stored as one JSON string in an encrypted form.
 */
public class SecurityProviderConfigurationsStoreImpl implements SecurityProviderConfigurationsStore {

	private static final Logger log = Logger.getLogger(SecurityProviderConfigurationsStoreImpl.class);
	/**
	 * Consumer name to the Base64 text produced by the encryption provider.
	 */
	private ConcurrentHashMap<String, String> secProviderStore;
	
	/**
	 * Constructor
	 * @param embeddedStore embedded store package
	 */
	public SecurityProviderConfigurationsStoreImpl(EmbeddedStore embeddedStore) {
		secProviderStore = new ConcurrentHashMap<String, String>(8,0.9f,2);
	}
	
	@Override
	public void storeConfiguration(SecurityProviderConfiguration configuration, Consumer consumer)
			throws PersistenceException {
		try {
			String json = configuration.toJson(true);
			// The provider is looked up on each call instead of being cached, so whatever service
			// is registered at that moment is used.
			EncryptionProvider crypto = ServiceRegistrar.get().getService(
					EncryptionProvider.class);
			json = crypto.encryptAsBase64(json.getBytes("UTF8"));
			// put replaces any configuration already stored for the same consumer name.
			secProviderStore.put(consumer.getName(), json);
		} catch (Exception e) {
			if(log.isEnabledFor(Level.ERROR)){
				log.error("Fail to store security provider configuration for consumer " + consumer.getName(), e);
			}
			throw new PersistenceException(ApplicationCode.SECURITY_PROVIDER_CONFIG_CANNOT_ADD, e);
		}
	}

	@Override
	public SecurityProviderConfiguration retrieveConfiguration(Consumer consumer) throws PersistenceException {
		try {
			// A consumer with nothing stored has no configuration: null, so that the manager falls
			// back to the default.
			String json = secProviderStore.get(consumer.getName());
			if (json == null) {
				return null;
			}
			EncryptionProvider crypto = ServiceRegistrar.get().getService(
					EncryptionProvider.class);
			// Reverses the store step: decrypt the Base64 text, then decode the bytes as UTF-8
			// before parsing.
			json = new String(crypto.decrypt(json), "UTF8");
			return SecurityProviderManager.getInstance().createConfiguration(json);
		} catch (Exception e) {
			if(log.isEnabledFor(Level.ERROR)){
				log.error("Fail to get security provider configuration for consumer: " + consumer.getName(), e);
			}
			throw new PersistenceException(ApplicationCode.SECURITY_PROVIDER_CONFIG_CANNOT_GET, e);
		}
	}

	@Override
	public void removeConfiguration(Consumer consumer) throws PersistenceException {
		// Removing a consumer that has nothing stored is a no-op and raises no error.
		secProviderStore.remove(consumer.getName());
	}
	
}
