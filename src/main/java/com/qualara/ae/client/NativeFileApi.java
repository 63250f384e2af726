/*
 * Declares reads over paths of native file systems: a file's content by offset and length,
 * optionally decompressed, a file's info, and folder listings either whole or paged. Every call
 * reports failure as ApiException.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.utilities.path.Path;

import java.util.List;

/**
 * The files of the native (external) file systems.
 */
public interface NativeFileApi {

	FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException;

	FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException;

	FileInfo getFileInfo(Path uri) throws ApiException;

	List<FolderContent> getFolderContent(Path path) throws ApiException;

	/**
	 * The paged form fills a PagedResult with the start, the count of items on the page and the
	 * listing's total.
	 */
	PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page) throws ApiException;

	FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException;
}

