/*
 * Looks up a Permission by name, the one operation this store declares.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;

/**
 * The permissions the server knows.
 */
public interface PermissionsStore {

	Permission getPermission(String name) throws PersistenceException;
}
