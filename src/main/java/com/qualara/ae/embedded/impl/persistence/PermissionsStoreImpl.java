/*
 * Serves the default permissions from a static map keyed by permission name, shared by all
 * instances. Each construction puts every entry of PermissionsDef.DEFAULT_ALL_PERMISSIONS again,
 * overwriting entries with the same name, and the embeddedStore argument is not kept. Reads return
 * either one permission by name or all of them as a sorted set.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.PermissionsStore;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;

import java.util.Collection;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionsStoreImpl implements PermissionsStore {
	private static ConcurrentHashMap<String, Permission> permissionStore =
			new ConcurrentHashMap<String, Permission>(8, 0.9f, 2);

    public PermissionsStoreImpl(EmbeddedStore embeddedStore) {
        for (int i = 0; i < PermissionsDef.DEFAULT_ALL_PERMISSIONS.length; i++) {
            permissionStore.put(PermissionsDef.DEFAULT_ALL_PERMISSIONS[i].getName(),PermissionsDef.DEFAULT_ALL_PERMISSIONS[i]);
        }
    }

    public Permissions getPermissions() throws PersistenceException {
        Collection <Permission> perms = permissionStore.values();
		if(perms == null) return Permissions.empty();
		// Values are copied into a TreeSet, so the result is sorted by Permission's natural order
		// and does not change with later map updates.
		return Permissions.of(new TreeSet<Permission>(perms));
    }

	@Override
	public Permission getPermission(String name) throws PersistenceException {
		// An unknown name gives null rather than an exception.
		return permissionStore.get(name);
	}
}
