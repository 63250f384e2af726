/*
 * Declares the storage of roles and the permissions each holds. Most methods name the role as a
 * string, while createRole and updateRole take a Role object.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.Role;

import java.util.Collection;

/**
 * The roles and the permissions each grants.
 */
public interface RolesStore {

	void createRole(Role role) throws PersistenceException;

	void deleteRole(String role) throws PersistenceException;

	void addPermission(String role, Permission perm) throws PersistenceException;

	void removePermissions(String role, Permission perm) throws PersistenceException;

	Collection<Role> getRoles() throws PersistenceException;

	/**
	 * Returns one Role for the name given.
	 */
	Role getRolesByName(String name) throws PersistenceException;

	Permissions getRolePermissions(String roleName) throws PersistenceException;

	void updateRole(String roleName, Role role) throws PersistenceException;
}
