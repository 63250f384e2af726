/*
 * Holds a principal's name and kind, which are fixed once built, plus attribute maps and a role
 * collection that can be replaced or added to later. The shorter constructors chain to the full
 * one. The two-argument form supplies an empty HashMap for each attribute map, and both shorter
 * forms leave roles null.
 */
package com.qualara.ae.client.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A user or group as the client API shows it, with its attributes and, where asked for, its
 * roles.
 */
public class Principal {

	private final String name;
	private final PrincipalKind kind;
	/**
	 * The map passed in is stored as given, so changes the caller makes to it show up here.
	 */
	private Map<String, String> attributes;
	private Map<String, String> systemAttributes;
	private Collection<String> roles;

	public Principal(String name, PrincipalKind kind) {
		this(name, kind, new HashMap<String, String>(), new HashMap<String, String>());
	}

	public Principal(String name, PrincipalKind kind, Map<String, String> attributes,
			Map<String, String> systemAttributes) {
		this(name, kind, attributes, systemAttributes, null);
	}

	public Principal(String name, PrincipalKind kind, Map<String, String> attributes,
			Map<String, String> systemAttributes, Collection<String> roles) {
		this.name = name;
		this.kind = kind;
		this.attributes = attributes;
		this.systemAttributes = systemAttributes;
		this.roles = roles;
	}

	public String getName() {
		return name;
	}

	public PrincipalKind getKind() {
		return kind;
	}

	public boolean isUser() {
		// A null kind makes both isUser and isGroup return false.
		return kind == PrincipalKind.USER;
	}

	public boolean isGroup() {
		return kind == PrincipalKind.GROUP;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
	}

	/**
	 * The role names of this principal, null when they were not asked for.
	 */
	public Collection<String> getRoles() {
		return roles;
	}

	public void addRole(String role) {
		// Roles are made lazily, so getRoles stays null until the first addRole call or a
		// collection is passed in. Duplicates are kept.
		if (roles == null) {
			roles = new ArrayList<String>();
		}
		roles.add(role);
	}

	@Override
	public String toString() {
		// The result is the kind, a colon, and then the name, and a null name prints as null.
		return kind + ":" + name;
	}
}
