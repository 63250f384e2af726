package com.qualara.ae.client.meta;

/**
 * A principal named by its name and kind only.
 */
public class MetaPrincipal {

	/**
	 * Both fields are set once and kept as given; a null name or kind is not rejected.
	 */
	private final String name;
	private final PrincipalKind kind;

	public MetaPrincipal(String name, PrincipalKind kind) {
		this.name = name;
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public PrincipalKind getKind() {
		return kind;
	}
}
