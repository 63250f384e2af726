package com.qualara.ae.client.meta;

/**
 * Whether a data source path names a file or a folder.
 */
public enum PathType {
	/**
	 * File is the type PathInfo gives a path by default.
	 */
	File, Folder
}
