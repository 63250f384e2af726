/*
 * Declares the file and folder calls of the client API, each addressing its target by a Path and
 * each able to throw ApiException. It covers writing a file from a stream in one or more calls,
 * reading a byte range, listing a folder, and deleting, copying or moving.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

/**
 * The files and folders of the client API.
 */
public interface FileApi {

	/**
	 * The createFile overloads differ only in which optional arguments they take: a content type,
	 * an overwrite flag, a block size and a hasMoreData flag.
	 */
	void createFile(Path uri, String contentType, InputStream content) throws ApiException;

	void createFile(Path uri, String contentType, InputStream content, long blockSize) throws ApiException;

	void createFile(Path uri, String contentType, InputStream content, boolean overwrite) throws ApiException;

	void createFile(Path uri, String contentType, InputStream content, boolean overwrite, long blockSize) throws ApiException;

	/**
	 * The fullest forms take hasMoreData, a flag that the appendToFile calls also take.
	 */
	void createFile(Path path, String contentType, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException;

	void createFile(Path path, InputStream content) throws ApiException;

	void createFile(Path path, InputStream content, long blockSize) throws ApiException;

	void createFile(Path path, InputStream content, boolean overwrite) throws ApiException;

	void createFile(Path path, InputStream content, boolean overwrite, long blockSize) throws ApiException;

	void createFile(Path path, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException;

	void appendToFile(Path path, InputStream content, boolean hasMoreData) throws ApiException;

	void appendToFile(Path path, String contentType, InputStream content, boolean hasMoreData) throws ApiException;

	/**
	 * This append overload also gives a start offset and a compression format as a string.
	 */
	void appendToFile(Path path, InputStream content, boolean hasMoreData, long startOffset, String compressFormat) throws ApiException;

	void cancelAppendToFile(Path path) throws ApiException;

	void createFolder(Path uri) throws ApiException;

	FileInfo getFileInfo(Path uri) throws ApiException;

	/**
	 * Offset and length are boxed Integers; the next overload adds a Boolean decompress flag.
	 */
	FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException;

	FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException;

	List<FolderContent> getFolderContent(Path path) throws ApiException;

	/**
	 * Paged listings take a details flag, and the next overload adds a regex to match file names.
	 */
	PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page) throws ApiException;

	PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page, String regexFileMatch) throws ApiException;

	/**
	 * Returns a collection of strings rather than a flag.
	 */
	Collection<String> delete(Path uri) throws ApiException;

	/**
	 * Copy and move both take an overwrite flag for the destination.
	 */
	void copy(Path source, Path destination, boolean overwrite) throws ApiException;

	void move(Path source, Path destination, boolean overwrite) throws ApiException;

	List<FolderContent> getResourceSize(Page pageInfo) throws ApiException;

	Collection<String> getSupportedSchemes() throws ApiException;

	/**
	 * Reads content as described by a single FileContentSpec, not by separate arguments.
	 */
	FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException;
}

