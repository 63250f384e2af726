package com.qualara.ae.client.meta;

/**
 * What a folder entry is.
 */
public enum ResourceType {
	/**
	 * Lower-case constants, so name() gives file, folder and container.
	 */
	file, folder, container
}
