/*
 * Keeps roles and their assigned permissions in memory, in maps keyed by role name. The role map
 * is static, so every instance shares it, while each instance has its own permission map. Adding
 * or removing a permission needs the role to exist here and the permission to be known to the
 * embedded store's permissions store. Deleting a role also drops its permission map and, when the
 * principal store is the in-memory PrincipalStoreImpl, strips the role from principals. Renaming a
 * role through updateRole moves its permission map to the new name.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.RolesStore;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.Role;

import java.util.Collection;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This memory-based implementation of a roles store is intended for use in Embedded installation.
 * Currently not supporting concurrently deleting a role while updating permissions an the same role.
 */
public class RolesStoreImpl implements RolesStore {

	/**
	 * Created once in the static initializer and shared by all instances, so roles survive
	 * constructing a new store.
	 */
	private static ConcurrentHashMap<String,Role> roleStore;
	/**
	 * Maps a role name to that role's permissions, keyed by permission name.
	 */
	private ConcurrentHashMap<String,ConcurrentHashMap<String,Permission>> permissions;
	private EmbeddedStore embeddedStore;
	
	static {
		roleStore = new ConcurrentHashMap<String, Role>(8, 0.9f, 2);
	}
	
	/**
	 * Constructor
	 * @param embeddedStore embedded store package
	 */
	public RolesStoreImpl(EmbeddedStore embeddedStore) {
		permissions = new ConcurrentHashMap<String, ConcurrentHashMap<String,Permission>>(8, 0.9f, 2);
		this.embeddedStore = embeddedStore;
	}

	@Override
	public void createRole(Role role) throws PersistenceException {
		// putIfAbsent checks and inserts in one atomic step, so of two concurrent creates with the
		// same name only one succeeds and the other throws.
		Role existRole = roleStore.putIfAbsent(role.getName(), role);
		if (existRole != null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_ALREADY_EXISTS);
		}
	}

	@Override
	public void deleteRole(String role) throws PersistenceException {
		// Removing an unknown role is not an error. Permissions recorded for the role are removed
		// from the permissions map.
		roleStore.remove(role);
		permissions.remove(role);
		PrincipalsStore pStore = embeddedStore.getPrincipalStore();
		// Only the in-memory principal store is told to drop the role; any other implementation is
		// left as it is.
		if (pStore instanceof PrincipalStoreImpl){
			((PrincipalStoreImpl)pStore).removeRoles(role);
		}
	}

	@Override
	public void addPermission(String role, Permission perm) throws PersistenceException {
		Role curRole = roleStore.get(role);
		if (curRole == null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET, new Object[]{role});
		}
		// The lookup is by name only, and the argument object, not the stored one, is what gets
		// recorded for the role.
		Permission curPerm = embeddedStore.getPermissionsStore().getPermission(perm.getName());
		if (curPerm == null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET_PERMISSION, new Object[]{perm.getName()});
		}
		ConcurrentHashMap<String,Permission>  curPerms = permissions.get(role);
		if (curPerms == null){
			curPerms = new ConcurrentHashMap<String, Permission>(4, 0.9f, 1);
			// If another thread installed a map first, its map is used so that neither thread's
			// assignment is lost.
			ConcurrentHashMap<String,Permission> existPerms = permissions.putIfAbsent(role, curPerms);
			if (existPerms != null){
				curPerms = existPerms;
			}
		}
		// Assigning a permission name the role already holds throws instead of replacing it.
		Permission existPermission = curPerms.putIfAbsent(perm.getName(), perm);
		if (existPermission != null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_PERMISSION_ALREADY_EXISTS);
		}
	}

	@Override
	public void removePermissions(String role, Permission perm) throws PersistenceException {
		Role curRole = roleStore.get(role);
		if (curRole == null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET, new Object[]{role});
		}
		Permission curPerm = embeddedStore.getPermissionsStore().getPermission(perm.getName());
		if (curPerm == null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET_PERMISSION, new Object[]{perm.getName()});
		}
		ConcurrentHashMap<String,Permission> curPerms = permissions.get(role);
		// A role with no map never had a permission, so removing one it lacks does nothing.
		if (curPerms != null){
			curPerms.remove(perm.getName());
		}
	}

	@Override
	public Collection<Role> getRoles() throws PersistenceException {
		// Returns the map's live values view, which reflects later creates and deletes.
		return roleStore.values();
	}

	@Override
	public Role getRolesByName(String name) throws PersistenceException {
		return roleStore.get(name);
	}

	@Override
	public Permissions getRolePermissions(String roleName) throws PersistenceException {
		ConcurrentHashMap<String, Permission> perms = permissions.get(roleName);
		if (perms == null){
			return Permissions.empty();
		}
		// The new TreeSet orders permissions by their natural ordering, and later changes to the
		// map do not show in it.
		return Permissions.of(new TreeSet<Permission>(perms.values()));
	}

	@Override
	public void updateRole(String roleName, Role role) throws PersistenceException {
		// Remove and re-insert are two steps, so readers can briefly see the role missing. If the
		// new name is taken, the old role is put back.
		Role curRole = roleStore.remove(roleName);
		if (curRole == null){
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET, new Object[]{role});
		}
		
		Role repRole = roleStore.putIfAbsent(role.getName(), role);
		if (repRole != null){
			// Puts the old role back under its old name before reporting that the new name is
			// taken.
			roleStore.putIfAbsent(roleName, curRole);
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_UPDATE);
		}
		// Permissions move only when the name changes; renaming "editor" to "author" re-files
		// editor's map under "author".
		if (!roleName.equals(role.getName())){
			ConcurrentHashMap<String,Permission> oldPerms = permissions.remove(roleName);
			if (oldPerms != null){
				permissions.put(role.getName(), oldPerms);
			}
		}
	}

}
