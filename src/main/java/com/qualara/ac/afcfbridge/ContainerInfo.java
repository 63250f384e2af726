/*
 * Holds a container's id and display name; the one-argument constructor uses the name as the id
 * too.
 */
package com.qualara.ac.afcfbridge;

public class ContainerInfo {

	protected String id;
	protected String name;

	public ContainerInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public ContainerInfo(String name) {
		this.name = name;
		this.id = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
