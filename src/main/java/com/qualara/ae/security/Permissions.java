/*
 * Each factory and combining method builds new sets and passes them to the private constructor, so
 * no instance is ever changed after it is made. Permissions are kept sorted by name and roles in
 * insertion order.
 */
package com.qualara.ae.security;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.LinkedHashSet;

/**
 * An immutable set of permissions, with the roles they came from.
 */
public class Permissions implements Serializable, Iterable<Permission> {

	private static final long serialVersionUID = 1L;

	/**
	 * Returned by every empty() call; sharing one instance works because its sets are wrapped
	 * unmodifiable.
	 */
	private static final Permissions EMPTY = new Permissions(new TreeSet<Permission>(), new LinkedHashSet<Role>());

	private final Set<Permission> permissions;
	private final Set<Role> roles;

	/**
	 * Wraps the given sets without copying them; every caller in this class passes sets it has
	 * just created.
	 */
	private Permissions(Set<Permission> permissions, Set<Role> roles) {
		this.permissions = Collections.unmodifiableSet(permissions);
		this.roles = Collections.unmodifiableSet(roles);
	}

	public static Permissions empty() {
		return EMPTY;
	}

	public static Permissions of(Permission... permissions) {
		// The TreeSet sorts the permissions and drops duplicates, e.g. of(MANAGE_ROLE, EXECUTE,
		// EXECUTE) iterates EXECUTE, MANAGE_ROLE.
		return new Permissions(new TreeSet<Permission>(Arrays.asList(permissions)), new LinkedHashSet<Role>());
	}

	public static Permissions of(Set<Permission> permissions) {
		return new Permissions(new TreeSet<Permission>(permissions), new LinkedHashSet<Role>());
	}

	/**
	 * The union of both sets, with the roles of both.
	 */
	public static Permissions of(Permissions first, Permissions second) {
		Set<Permission> p = new TreeSet<Permission>(first.permissions);
		p.addAll(second.permissions);
		// The roles of first come before those of second; a role whose name is already present
		// keeps the first instance, description included.
		Set<Role> r = new LinkedHashSet<Role>(first.roles);
		r.addAll(second.roles);
		return new Permissions(p, r);
	}

	/**
	 * These permissions and the others, with the roles of both.
	 */
	public Permissions add(Permissions others) {
		return of(this, others);
	}

	@Override
	public Iterator<Permission> iterator() {
		return permissions.iterator();
	}

	public Permissions withRoles(Role... roles) {
		Set<Role> r = new LinkedHashSet<Role>(this.roles);
		r.addAll(Arrays.asList(roles));
		return new Permissions(new TreeSet<Permission>(permissions), r);
	}

	public Set<Permission> getPermissions() {
		return permissions;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public boolean isEmpty() {
		return permissions.isEmpty();
	}

	public boolean hasPermission(Permission permission) {
		return permissions.contains(permission);
	}

	/**
	 * True when every permission of other is held.
	 */
	public boolean implies(Permissions other) {
		// An empty other always gives true.
		return permissions.containsAll(other.permissions);
	}

	/**
	 * True when at least one permission of other is held.
	 */
	public boolean impliesAny(Permissions other) {
		// An empty other always gives false, unlike implies.
		for (Permission p : other.permissions) {
			if (permissions.contains(p)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// For example "[EXECUTE] roles [admin]"; when there are no roles, only the permission set
		// is printed.
		return permissions + (roles.isEmpty() ? "" : " roles " + roles);
	}
}
