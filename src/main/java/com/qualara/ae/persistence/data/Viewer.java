package com.qualara.ae.persistence.data;

/**
 * A user or group that may read a project.
 */
public class Viewer extends Principal {

	/**
	 * Nothing is added to Principal; only the type marks read access to a project.
	 */
	private static final long serialVersionUID = 1L;

	public Viewer(String name, Type type) {
		super(name, type);
	}
}
