/*
 * Stores, retrieves and removes a SecurityProviderConfiguration keyed by Consumer.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;

/**
 * The security provider configuration of each consumer.
 */
public interface SecurityProviderConfigurationsStore {

	/**
	 * Takes the configuration first and the consumer it belongs to second.
	 */
	void storeConfiguration(SecurityProviderConfiguration configuration, Consumer consumer) throws PersistenceException;

	SecurityProviderConfiguration retrieveConfiguration(Consumer consumer) throws PersistenceException;

	void removeConfiguration(Consumer consumer) throws PersistenceException;
}
