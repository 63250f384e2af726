package com.qualara.ae.client.meta;

/**
 * An entry of a folder.
 */
public interface FolderContent {

	String getName();

	/**
	 * getResourceType tells what kind of entry this is; getMimeType gives its content type.
	 */
	ResourceType getResourceType();

	String getMimeType();

	long getSize();

	long getLastModified();
}
