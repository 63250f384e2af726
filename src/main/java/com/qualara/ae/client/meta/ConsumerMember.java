package com.qualara.ae.client.meta;

/**
 * A principal added to or changed in a consumer, with the role it gets and, on a change, the role
 * it had.
 */
public class ConsumerMember extends Principal {

	private final String role;
	private final String oldRole;

	/**
	 * Both roles are kept as given strings, with no check; oldRole matters only for a change.
	 */
	public ConsumerMember(String name, PrincipalKind kind, String role, String oldRole) {
		super(name, kind);
		this.role = role;
		this.oldRole = oldRole;
	}

	public String getRole() {
		return role;
	}

	public String getOldRole() {
		return oldRole;
	}
}
