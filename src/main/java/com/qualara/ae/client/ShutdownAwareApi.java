package com.qualara.ae.client;

/**
 * An API part that holds resources until the client shuts it down.
 */
public interface ShutdownAwareApi {

	/**
	 * Declares no exception and returns nothing, so a caller gets no result from it.
	 */
	void shutdown();
}
