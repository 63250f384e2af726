/*
 * Persistence interface for consumers, keyed by consumer name. It covers create, read, update and
 * delete, plus each consumer's principals, quotas, disk space usage and maximum upload file size.
 * Every method may fail with PersistenceException.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Quotas;

import java.util.Collection;

/**
 * The consumers (tenants) and their quotas and usage.
 */
public interface ConsumersStore {

	void createConsumer(Consumer consumer) throws PersistenceException;

	Consumer getConsumer(String consumerName) throws PersistenceException;

	Collection<Consumer> getConsumers() throws PersistenceException;

	/**
	 * Names the consumer to change separately from the new consumer object that replaces it.
	 */
	void updateConsumer(String consumerName, Consumer newConsumer) throws PersistenceException;

	void deleteConsumer(String consumerName) throws PersistenceException;

	Collection<Principal> getPrincipals(String consumerName) throws PersistenceException;

	void updateConsumerQuotas(String consumerName, Quotas quotas) throws PersistenceException;

	Quotas getConsumerQuotas(String consumerName) throws PersistenceException;

	/**
	 * Usage is passed as a boxed Long, both here and in resetConsumerDiskSpaceUsage.
	 */
	void updateConsumerDiskSpaceUsage(String consumerName, Long usage) throws PersistenceException;

	Long getConsumerDiskSpaceUsage(String consumerName) throws PersistenceException;

	void resetConsumerDiskSpaceUsage(String consumerName, Long usage) throws PersistenceException;

	void setMaxUploadFileSize(String consumerName, Long value) throws PersistenceException;

	Long getMaxUploadFileSize(String consumerName) throws PersistenceException;
}
