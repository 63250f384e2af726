package com.qualara.ae.componentframework.analytic;

/**
 * A container handed to a native component: its id, its name and the path of its content.
 */
public class Container {

	protected String id;
	protected String name;
	protected String path;

	/**
	 * Every field stays null unless a constructor sets it. There are no setters, so the values are
	 * fixed once the container is made.
	 */
	public Container() {
	}

	public Container(String id) {
		this.id = id;
	}

	public Container(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public Container(String id, String name, String path) {
		this.id = id;
		this.name = name;
		this.path = path;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
