package com.qualara.ae.objectstore;

import com.qualara.ae.security.User;

/**
 * Provides object stores for users.
 *
 */
public interface ObjectStoreProvider {

	/**
	 * Returns a store for the user. The boot registration returns a new, unopened store on every
	 * call.
	 */
	ObjectStore getObjectStore(User user);	
}
