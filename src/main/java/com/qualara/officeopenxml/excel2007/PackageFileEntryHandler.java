/*
 * One-method callback interface that receives a package file entry's name.
 */
package com.qualara.officeopenxml.excel2007;

public interface PackageFileEntryHandler {
	void packageFileEntryCallback(String packageFileEntryName) throws Exception;
}
