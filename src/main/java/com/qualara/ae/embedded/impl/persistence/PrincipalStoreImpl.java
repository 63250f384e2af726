/*
 * Keeps principals and their role and permission grants in memory, all keyed by principal name, in
 * concurrent maps owned by this instance. Every grant or revoke first checks that the principal is
 * stored here and that the role or permission name resolves in the matching store reached through
 * the shared EmbeddedStore. So a principal must be created before it can receive grants. Each
 * principal's grants sit in an inner map keyed by role or permission name, created on the first
 * grant.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.PermissionsStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.RolesStore;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.PrincipalFilter;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.Role;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PrincipalStoreImpl implements PrincipalsStore
{
	private static final Logger log = Logger.getLogger(PrincipalStoreImpl.class);
	/**
	 * Keyed by Principal.getName(); the same name is the outer key of roles and permissions below.
	 */
	private ConcurrentHashMap<String, Principal> principalStore;
	private ConcurrentHashMap<String, ConcurrentHashMap<String, Role>> roles;
	private ConcurrentHashMap<String, ConcurrentHashMap<String, Permission>> permissions;
	private EmbeddedStore embeddedStore;	

	public PrincipalStoreImpl(EmbeddedStore embeddedStore)
	{
		principalStore = new ConcurrentHashMap<String, Principal>(8, .9f,2 );
		roles = new ConcurrentHashMap<String, ConcurrentHashMap<String, Role>>(8,.9f,2);
		permissions = new ConcurrentHashMap<String, ConcurrentHashMap<String, Permission>>(8,.9f,2);
		this.embeddedStore = embeddedStore;
	}
	
	@Override
	public void createPrincipal(Principal principal) throws PersistenceException 
	{
		// putIfAbsent makes the duplicate check and the insert one atomic step, so of two
		// concurrent creates with the same name only one succeeds, and the first stored object is
		// kept.
		Principal existPrincipal = principalStore.putIfAbsent(principal.getName(), principal);
		if( existPrincipal != null ) 
		{
			if(log.isEnabledFor(Level.ERROR)) log.error("Fail to create new principal " + principal);
			throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_CREATE);
		}
	}

	@Override
	public boolean deletePrincipal(Principal principal) throws PersistenceException 
	{
		// Project participant and viewer entries for this name are cleared even when no principal
		// was stored under it; role and permission grants are cleared too.
		Principal removedPrincipal = principalStore.remove(principal.getName());
		roles.remove(principal.getName());
		permissions.remove(principal.getName());
		// Project entries are only cleared when the project store is a ProjectsStoreImpl; any
		// other implementation is left as it is.
		ProjectsStore pStore = embeddedStore.getProjectStore();
		if( pStore instanceof ProjectsStoreImpl ) {
			((ProjectsStoreImpl)pStore).removePrincipals(principal.getName());
		}
		// True only if a principal was actually stored under the name, even though the cleanup
		// above ran either way.
		return( removedPrincipal != null );
	}

	@Override
	public Collection<Principal> getConsumerPrincipals() throws PersistenceException 
	{
		// Returns the map's live values view, so later creates and deletes show through it, and it
		// is neither sorted nor filtered.
		return principalStore.values();
	}

	@Override
	public Collection<Principal> getUserPrincipals() throws PersistenceException {
		// TreeSet orders by Principal's natural ordering, so Principal must be Comparable, and two
		// principals that compare equal end up as one entry.
		TreeSet<Principal> principals = new TreeSet<Principal>();
		Iterator<Principal> it = principalStore.values().iterator();
		while(it.hasNext())
		{
			Principal curPrincipal = it.next();
			if( curPrincipal.isUser() ) {
				principals.add(curPrincipal);
			}
		}
		return principals;
	}

	@Override
	public Collection<Principal> getGroupPrincipals() throws PersistenceException 
	{
	    // Same filter-and-sort pass as getUserPrincipals, keeping principals for which isGroup()
	    // is true.
	    TreeSet<Principal> principals = new TreeSet<Principal>();
        Iterator<Principal> it = principalStore.values().iterator();
        while(it.hasNext())
        {
            Principal curPrincipal = it.next();
            if( curPrincipal.isGroup() ) {
                principals.add(curPrincipal);
            }
        }
        return principals;
	}

	@Override
	public Principal getPrincipal(String name) throws PersistenceException 
	{
		return principalStore.get(name);
	}

	@Override
	public Principal getPrincipalIgnoreCase(String name)
			throws PersistenceException
	{
		// An exact match is preferred; otherwise the first name equal ignoring case is returned.
		Principal exact = principalStore.get(name);
		if( exact != null ) {
			return exact;
		}
		// The fallback scans every entry in the map's unspecified order, so with both "Admin" and
		// "ADMIN" stored, a lookup of "admin" may return either one.
		for( Map.Entry<String, Principal> entry : principalStore.entrySet() ) {
			if( entry.getKey().equalsIgnoreCase(name) ) {
				return entry.getValue();
			}
		}
		return null;
	}
	
	public void addPrincipalRole(Principal principal, Role role,
			boolean ignoreAlreadyExists) throws PersistenceException 
	{
		// Checks run in order: the principal must be stored, then the role name must resolve in
		// the roles store. Only then is the grant added. The map keeps the passed role object, not
		// storedRole.
		Principal prin = principalStore.get(principal.getName());
		if( prin == null ) {
			throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET);
		}
		
		RolesStore roleStore = embeddedStore.getRolesStore();
		Role storedRole = roleStore.getRolesByName(role.getName());
		if( storedRole == null ) {
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET);
		}
		
		// The inner map is created lazily. If another thread installs one between the get and the
		// putIfAbsent, that map is used instead, so neither thread's grant is lost.
		ConcurrentHashMap<String, Role> curRoles = roles.get(principal.getName());
		if( curRoles == null ) {
			curRoles = new ConcurrentHashMap<String, Role>(4,.9f,1);
			ConcurrentHashMap<String, Role> prevRoles = roles.putIfAbsent(principal.getName(), curRoles);
			if( prevRoles != null ) {
				curRoles = prevRoles;
			}
		}
		
		// A second grant of the same role name fails unless ignoreAlreadyExists is true.
		Role existRole = curRoles.putIfAbsent(role.getName(), role);
		// With ignoreAlreadyExists true the earlier Role object stays in place and the new one is
		// dropped.
		if( existRole != null && !ignoreAlreadyExists ) {
		    throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_ROLE_ALREADY_EXISTS);
		}
	}

	@Override
	public Collection<Role> getPrincipalRoles(Principal principal) throws PersistenceException 
	{
		Map<String, Role> curRoles = roles.get(principal.getName());
		// A principal with no grants gets a new empty list. Otherwise the caller receives the live
		// values view of its inner map.
		if( curRoles != null ) 
		{
			return curRoles.values();	
		}
		else
		{
			return new ArrayList<Role>();
		}
	}

	@Override
	public void addPrincipalPermission(Principal principal, Permission permission)
			throws PersistenceException {
		Principal prin = principalStore.get(principal.getName());
        if( prin == null ) {
            throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET);
        }
        
        PermissionsStore permissionStore = embeddedStore.getPermissionsStore();
        Permission storedPerm = permissionStore.getPermission(permission.getName());
        if( storedPerm == null ) {
            throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET_PERMISSION);
        }
        
        // Same lazy, race-tolerant creation of the inner map as in addPrincipalRole.
        ConcurrentHashMap<String, Permission> curPerm = permissions.get(principal.getName());
        if( curPerm == null ) {
        	curPerm = new ConcurrentHashMap<String, Permission>(4,.9f,1);
        	ConcurrentHashMap<String, Permission> prevPerm = permissions.putIfAbsent(principal.getName(), curPerm);
        	if( prevPerm != null ) {
        		curPerm = prevPerm;
        	}
        }
        
        Permission existPerm = curPerm.putIfAbsent(permission.getName(), permission);
        // Unlike roles, a duplicate permission grant always fails; there is no flag to ignore it.
        if( existPerm != null ) {
        	throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_PERMISSION_ALREADY_EXISTS);
        }

	}

	@Override
	public Permissions getPrincipalPermissions(Principal principal)
			throws PersistenceException {
	    ConcurrentHashMap<String, Permission> perms =  permissions.get(principal.getName());		
		if( perms == null ) {
            return Permissions.empty();
        }
		
		Collection<Permission> pColl = perms.values(); 
		// Copying into a TreeSet gives a sorted snapshot that later grants or revokes do not
		// change.
		return Permissions.of(new TreeSet<Permission>(pColl));
	}

	@Override
	public void removePrincipalRole(Principal principal, Role role)
			throws PersistenceException
	{
		Principal curPrincipal = getPrincipal(principal.getName());
		if( curPrincipal == null ) {
			throw new PersistenceException( ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET );
		}
		
		RolesStore roleStore = embeddedStore.getRolesStore();
		Role storedRole = roleStore.getRolesByName(role.getName());
		// A missing role fails with SECURITY_ROLE_CANNOT_GET_PERMISSION before any grant is
		// touched.
		if( storedRole == null ) {
			throw new PersistenceException(ApplicationCode.SECURITY_ROLE_CANNOT_GET_PERMISSION);
		}
		
		ConcurrentHashMap<String, Role> curRoles = roles.get(principal.getName());
		// Removing a role the principal never held, or removing from a principal with no grants at
		// all, passes silently.
		if( curRoles!= null ) {
		    curRoles.remove(role.getName());
		}
	}

	@Override
	public void removePrincipalPermission(Principal principal, Permission permission)
			throws PersistenceException
	{
		Principal curPrincipal = getPrincipal(principal.getName());
		if( curPrincipal == null ) {
			throw new PersistenceException( ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET );
		}
		
		PermissionsStore permissionStore = embeddedStore.getPermissionsStore();
		Permission storedPermission = permissionStore.getPermission(permission.getName());
		if( storedPermission == null ) {
			throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET_PERMISSION);
		}
		
		ConcurrentHashMap<String, Permission> curPermissions = permissions.get(principal.getName());
		// As with roles, revoking a permission that was never granted does nothing.
		if( curPermissions != null ) {
		    curPermissions.remove(permission.getName());
		}
	}

	@Override
	public void updatePrincipalAttributes(Principal principal) throws PersistenceException 
	{
		Principal curPrincipal = getPrincipal(principal.getName());
		if( curPrincipal == null ) {
			// The outer UPDATE_FAILED exception wraps a CANNOT_GET cause that carries the
			// principal name.
			throw new PersistenceException(
				ApplicationCode.SECURITY_PRINCIPAL_UPDATE_FAILED, 
				new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_GET, principal.getName()));
		}
		
		// Attributes are merged through addAttributes and addSystemAttributes into the stored
		// object itself. The stored principal is never replaced by the argument.
		curPrincipal.addAttributes(principal.getAttributes());
		curPrincipal.addSystemAttributes(principal.getSystemAttributes());
	}

	@Override
	public Collection<Principal> getPrincipals(PrincipalFilter principalFilter)
			throws PersistenceException 
	{
		throw new UnsupportedOperationException();
	}

	void removeRoles(String role) {
		// Drops one role name from every principal's grant map. Each map is fetched again by key
		// because a concurrent deletePrincipal may remove it after keys() has listed it, hence the
		// null check.
		Enumeration<String> principals = roles.keys();
		while( principals.hasMoreElements() ) {
			String curPrin = principals.nextElement();
			ConcurrentHashMap<String, Role> curPrinMap = roles.get(curPrin);
			if( curPrinMap != null ) {
				curPrinMap.remove(role);
			}
		}
	}


}
