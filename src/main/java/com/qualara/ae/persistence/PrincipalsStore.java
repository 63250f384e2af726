/*
 * Declares the storage of principals: creating and deleting them, and listing them all, by kind or
 * by filter. It also looks them up by name and grants or revokes roles and permissions. Principals
 * are passed as Principal objects, except in the name lookups.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.PrincipalFilter;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.Role;

import java.util.Collection;

/**
 * The users and groups of a consumer, with their roles and permissions.
 */
public interface PrincipalsStore {

	void createPrincipal(Principal principal) throws PersistenceException;

	/**
	 * Unlike createPrincipal, it reports its outcome as a boolean.
	 */
	boolean deletePrincipal(Principal principal) throws PersistenceException;

	Collection<Principal> getConsumerPrincipals() throws PersistenceException;

	Collection<Principal> getUserPrincipals() throws PersistenceException;

	Collection<Principal> getGroupPrincipals() throws PersistenceException;

	Principal getPrincipal(String name) throws PersistenceException;

	/**
	 * The principal whose name equals the name given, ignoring case.
	 */
	Principal getPrincipalIgnoreCase(String name) throws PersistenceException;

	void addPrincipalRole(Principal principal, Role role, boolean ignoreAlreadyExists) throws PersistenceException;

	Collection<Role> getPrincipalRoles(Principal principal) throws PersistenceException;

	void addPrincipalPermission(Principal principal, Permission permission) throws PersistenceException;

	/**
	 * Returns a single Permissions value rather than a collection of Permission.
	 */
	Permissions getPrincipalPermissions(Principal principal) throws PersistenceException;

	void removePrincipalRole(Principal principal, Role role) throws PersistenceException;

	void removePrincipalPermission(Principal principal, Permission permission) throws PersistenceException;

	void updatePrincipalAttributes(Principal principal) throws PersistenceException;

	/**
	 * Takes a PrincipalFilter, which holds kinds and two attribute maps.
	 */
	Collection<Principal> getPrincipals(PrincipalFilter principalFilter) throws PersistenceException;
}
