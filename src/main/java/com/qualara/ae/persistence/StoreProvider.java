package com.qualara.ae.persistence;

import com.qualara.ae.security.Consumer;

/**
 * The persistent storage of the server, registered as a service.
 */
public interface StoreProvider {

	/**
	 * The storage of the given consumer.
	 */
	StoreProvider createForConsumer(Consumer consumer);

	<T> Transaction<T> getTransaction();

	<T> Transaction<T> getTransaction(int isolationLevel);
}
