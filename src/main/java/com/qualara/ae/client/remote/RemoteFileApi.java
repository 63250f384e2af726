package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.WrappingInputStream;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RemoteFileApi implements FileApi
{
	private RemoteClient client;
	private static final double MAX_COMPRESS_RATIO = 0.8;		// when compressing a chunk of data, the maximum data size we accept. bigger than this will make us skip compression.

	public RemoteFileApi(RemoteClient client)
	{
		this.client = client;
	}

	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content) throws ApiException
	{
		createFile(uri, contentType, content, true, -1);
	}

	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content, long blockSize) throws ApiException
	{
		createFile(uri, contentType, content, true, blockSize);
	}

	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content, boolean overwrite) throws ApiException
	{
		createFile(uri, contentType, content, overwrite, -1);
	}

	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content, boolean overwrite, long blockSize) throws ApiException
	{
		createFileHelper(uri, contentType, content, overwrite, blockSize, false);		
	}
	
	@Deprecated
	public void createFile(Path path, String contentType, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException
	{
		createFileHelper(path, contentType, content, overwrite, blockSize, hasMoreData);
	}
	
	public void createFile(Path path, InputStream content) throws ApiException
	{
		createFile(path, content, true, -1);
	}
	
	public void createFile(Path path, InputStream content, long blockSize) throws ApiException
	{
		createFile(path, content, true, blockSize);
	}
	
	public void createFile(Path path, InputStream content, boolean overwrite, long blockSize) throws ApiException
	{		
		createFileHelper(path, content, overwrite, blockSize, false);
	}

	public void createFile(Path path, InputStream content, boolean overwrite) throws ApiException
	{
		createFile(path, content, overwrite, -1);
	}
	
	public void createFile(Path path, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException
	{
		createFileHelper(path, content, overwrite, blockSize, hasMoreData);
	}
	
	private void createFileHelper(Path uri, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException 
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("overwrite", overwrite ? "True" : "False");
			if (blockSize > 0)
			{
				header.put("blockSize", Long.toString(blockSize));
			}
			header.put("Accept-Language", client.getLocale().getLanguage() + "-" + client.getLocale().getCountry() );
			
			// Chunk size is configured in megabytes, so a setting of 4 gives 4 * 1024 * 1024 =
			// 4194304 bytes per chunk. The product is int arithmetic, so a setting of 2048 or more
			// overflows.
			int maxSize = client.getUploadChunkSize() * 1024 * 1024;
			
			// Always upload the first chunk without compressing the data, because any failure at this point
			// would fail the entire createFile operation. For example, if the file exists and overwrite is set
			// to "False", the operation will always fail right here.
			ResultBox result = new ResultBox();
			byte[] bytes = extractRawBytes(content, maxSize, false, result);
			
			// create the file, or open for append if the file is too big (for example, GB)
			boolean moreData = (hasMoreData || !result.eof) && allowStepsOp();
			header.put("hasMoreData",  moreData ? "True" : "False");
			
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/file/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Put(restUri + uri.asRelative().asString(), header, bytes));
			if (response.getCode() != 200 && response.getCode() != 201)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}

			// The append requests only need hasMoreData and compressFormat, so the create-only
			// headers are dropped before the loop.
			header.remove("overwrite");
			header.remove("blockSize");
			
			// Compress the next chunk as long as the previous one stayed under the size limit.
			boolean shouldCompress = true;
			
			// keep appending
			while (!result.eof)
			{				
				bytes = extractRawBytes(content, maxSize, shouldCompress, result);
				
				if (shouldCompress)
				{
					header.put("compressFormat", "zip");
				}
				else
				{
					header.remove("compressFormat");
				}
				
				// if the compressed data size is bigger than the limit, skip compression for the next chunk.
				shouldCompress = bytes.length < (maxSize * MAX_COMPRESS_RATIO);
								
				moreData = (hasMoreData || !result.eof) && allowStepsOp();
				header.put("hasMoreData",  moreData ? "True" : "False");
								
				String rstUri = "/fs/append/file/";
				if (!scheme.isEmpty())
				{
					rstUri += "~/" + scheme + "/";
				}
				
				response = http.send(new Put(rstUri + uri.asRelative().asString(), header, bytes));
				// Unlike the initial create, an append accepts only 200 as success, and 201 is
				// treated as an error.
				if (response.getCode() != 200)
				{
					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);
					throw new FileApiException(msg, message, null);
				}
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		} 
		finally
		{			
			// Closes the caller's stream even when the upload succeeds, so callers must not reuse
			// it afterwards.
			IOUtils.close(content);
		}
	}
		
	@Deprecated
	private void createFileHelper(Path uri, String contentType, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException 
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("overwrite", overwrite ? "True" : "False");
			header.put("Content-Type", contentType);
			if (blockSize > 0)
			{
				header.put("blockSize", Long.toString(blockSize));
			}
			header.put("Accept-Language", client.getLocale().getLanguage() + "-" + client.getLocale().getCountry() );
			
			int maxSize = client.getUploadChunkSize() * 1024 * 1024;
			
			// Always upload the first chunk without compressing the data, because any failure at this point
			// would fail the entire createFile operation. For example, if the file exists and overwrite is set
			// to "False", the operation will always fail right here.
			ResultBox result = new ResultBox();
			byte[] bytes = extractRawBytes(content, maxSize, false, result);
			
			// create the file, or open for append if the file is too big (for example, GB)
			boolean moreData = (hasMoreData || !result.eof) && allowStepsOp();
			header.put("hasMoreData",  moreData ? "True" : "False");
			
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/file/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Put(restUri + uri.asRelative().asString(), header, bytes));
			if (response.getCode() != 200 && response.getCode() != 201)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}

			header.remove("overwrite");
			header.remove("blockSize");
			
			// Compress the next chunk as long as the previous one stayed under the size limit.
			boolean shouldCompress = true;
			
			// keep appending
			while (!result.eof)
			{				
				bytes = extractRawBytes(content, maxSize, shouldCompress, result);
				
				if (shouldCompress)
				{
					header.put("compressFormat", "zip");
				}
				else
				{
					header.remove("compressFormat");
				}
				
				// if the compressed data size is bigger than the limit, skip compression for the next chunk.
				shouldCompress = bytes.length < (maxSize * MAX_COMPRESS_RATIO);
								
				moreData = (hasMoreData || !result.eof) && allowStepsOp();
				header.put("hasMoreData",  moreData ? "True" : "False");
								
				String rstUri = "/fs/append/file/";
				if (!scheme.isEmpty())
				{
					rstUri += "~/" + scheme + "/";
				}
				
				response = http.send(new Put(rstUri + uri.asRelative().asString(), header, bytes));
				if (response.getCode() != 200)
				{
					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);
					throw new FileApiException(msg, message, null);
				}
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		} 
		finally
		{			
			IOUtils.close(content);
		}
	}	
				
	public void appendToFile(Path path, InputStream content, boolean hasMoreData) throws ApiException	
	{
		appendToFile(path, content, hasMoreData, -1, null);
	}
	
	@Deprecated
	public void appendToFile(Path path, String contentType, InputStream content, boolean hasMoreData) throws ApiException	
	{
		// The contentType argument is ignored, and the call is identical to the three-argument
		// overload.
		appendToFile(path, content, hasMoreData, -1, null);
	}
	
	/**
	 * Sends the whole stream in one request without chunking. A startOffset below 0 omits the
	 * header, and a null compressFormat sends the data uncompressed. Unlike createFile, this
	 * method does not close the stream.
	 */
	public void appendToFile(Path path, InputStream content, boolean hasMoreData, long startOffset, String compressFormat) throws ApiException
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Accept-Language", client.getLocale().getLanguage() + "-" + client.getLocale().getCountry() );
			// hasMoreData is forced to "False" on multi-instance servers, the same as during
			// chunked creation.
			header.put("hasMoreData",  hasMoreData && allowStepsOp() ? "True" : "False");
			if (startOffset >= 0) header.put("startOffset", String.valueOf(startOffset));
			if (compressFormat != null) header.put("compressFormat", compressFormat);

			HttpController http = this.client.getHttpController();
			String restUri = "/fs/append/file/";
			String scheme = path.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Put(restUri + path.asRelative().asString(), header, content));
			if (response.getCode() != 200 && response.getCode() != 201)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	public void cancelAppendToFile(Path path) throws ApiException
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Accept-Language", client.getLocale().getLanguage() + "-" + client.getLocale().getCountry() );

			HttpController http = this.client.getHttpController();
			String restUri = "/fs/cancelappend/file/";
			String scheme = path.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Put(restUri + path.asRelative().asString(), header));
			if (response.getCode() != 200 && response.getCode() != 201)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Creates a folder with the indicated path.
	 *
	 * @param uri
	 *            The path of the folder to be created.
	 */
	public void createFolder(Path uri) throws ApiException
	{
		try
		{
			HttpController http = this.client.getHttpController();

			String restUri = "/fs/folder/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty()) {
				restUri += "~/" + scheme + "/";
			}

			RestResponse response = http.send(new Put(restUri + uri.asRelative().asString(), RemoteHelpers.headerMap(client.getLocale())));
			if (response.getCode() != 200 && response.getCode() != 201)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Get a file content
	 *
	 * @param uri
	 *            Path of the resource
	 * @param offset
	 *            Start offset in bytes
	 * @param length
	 *            Length to read in bytes
	 */
	public FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException
	{
		return getFileContent(new FileContentSpec(uri, offset, length, false));
	}

	/**
	 * Get a file content
	 *
	 * @param uri
	 *            Path of the resource
	 * @param offset
	 *            Start offset in bytes
	 * @param length
	 *            Length to read in bytes
	 * @param decompress
	 *            Indicate if the contents should be decompressed before returning.
	 */
	public FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException
	{
		return getFileContent(new FileContentSpec(uri, offset, length, decompress));
	}
	
	/**
	 * Fetches the mime type and size of the indicated file.
	 *
	 * @param uri
	 *            The Path object that represents the path of the file from which the info is required.
	 */
	public FileInfo getFileInfo(Path uri) throws ApiException
	{
		Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
		try
		{
			RestResponse response = this.getFileInfoResponse(uri, header);
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			// Throws if mimeType, size or modified are missing, because toString() is called on a
			// null value. The resulting NullPointerException is reported as UNKNOWN_ERROR.
			JSONObject item = (JSONObject) JSON.parse(new String(response.getContent(), "UTF-8"));

			String mimeType = item.get("mimeType").toString();
			long fileSize = Long.parseLong(item.get("size").toString());
			long modified = Long.parseLong(item.get("modified").toString());
			// attribute stays null when the server sends no sheetNames, and null elements in the
			// array are skipped.
			Properties attribute = null;
			JSONArray attrs = (JSONArray)item.get("sheetNames");
			List<String> sheetNames = new ArrayList<>();
			if (attrs != null) {
				for (Object element : attrs) {
					if (element != null) {
						sheetNames.add((String) element);
					}
				}
				attribute = new Properties();
				attribute.put("sheetNames", sheetNames);
			}
			return new FileInfo(mimeType, fileSize, modified, attribute);
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Fetches the contents of the indicated folder (without details).
	 *
	 * @param uri
	 *            The Path object that represents the path of the folder from which content is required.
	 */
	public List<FolderContent> getFolderContent(Path uri) throws ApiException
	{
		// details=false and no paging
		return this.getFolderContent(uri, false, null).getItems();
	}
	
	/**
	 * Fetches the contents of the indicated folder (with details).
	 *
	 * @param uri
	 *            	The Path object that represents the path of the folder from which content is required.
	 * @param details
     *				Whether to return the content with details or not.
	 * @param page
	 *				Pagination details
	 */
	public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page) throws ApiException
	{
		return this.getFolderContent(uri, details, page, null);
	}
	
	/**
	 * Fetches the contents of the indicated folder (with details and filtering).
	 *
	 * @param uri
	 *            	The Path object that represents the path of the folder from which content is required.
	 * @param details
     *				Whether to return the content with details or not.
	 * @param page
	 *				Pagination details
	 * @param regexFileMatch
	 *				The name filter.
	 */
	public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page, String regexFileMatch) throws ApiException
	{
		try
		{
			List<FolderContent> list = new ArrayList<FolderContent>();
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("details", Boolean.toString(details));
			if (page != null)
			{
				RemoteHelpers.generatePaginationHeader(page, header);
			}
			if (regexFileMatch != null)
			{
				header.put("regexFileMatch", regexFileMatch);
			}
			
			RestResponse resp = this.getFolderResponse(uri, header);
			if (resp.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(resp);
				LocMsg msg = RemoteHelpers.getLocMsg(resp);
				throw new FileApiException(msg, message, null);
			}
			// The paging headers must be present and numeric, otherwise the parse failure becomes
			// UNKNOWN_ERROR.
			int itemsStart = Integer.parseInt(resp.getHeader("items-start"));
			int itemsCount = Integer.parseInt(resp.getHeader("items-count"));
			int itemsTotal = Integer.parseInt(resp.getHeader("items-total"));
			JSONArray array = (JSONArray) JSON.parse(new String(resp.getContent(), "UTF-8"));
			for (int i = 0; i < array.size(); i++)
			{
				JSONObject item = (JSONObject) array.get(i);
				final String name = (String) item.get("name");
				final String mimeType = (String) item.get("mimeType");
				Object objSize = item.get("size");
				Object objModified = item.get("modified");
				// A missing size is reported as -1 and a missing modified time as 0. A value that
				// is not a Long makes the cast fail.
				final Long size = objSize != null ? (Long)objSize : -1;
				final Long timestamp = objModified != null ? (Long)objModified : 0;
				FolderContent folderContent = new FolderContent() {

					@Override
					public String getName() {
						return name;
					}

					@Override
					public ResourceType getResourceType()
					{
						ResourceType resourceType = ResourceType.file;
			        	// An entry without a mimeType is treated as a folder.
			        	if (mimeType == null)
			        	{
			        		resourceType = ResourceType.folder;
			        	}
			        	else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType()))
			        	{
			        		resourceType = ResourceType.container;
			        	}
			        	return resourceType;
					}

					@Override
					public long getSize() {
						return size;
					}

					@Override
					public String getMimeType() {
						return mimeType;
					}

					@Override
					public long getLastModified() {
						return timestamp;
					}
				};
				list.add(folderContent);
			}
			return new PagedResult<List<FolderContent>>(list, itemsStart, itemsCount, itemsTotal);
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	

	/**
	 * Deletes the file or folder at the indicated path.
	 *
	 * @param uri
	 *            The Path object that represents the path of the file which is to be deleted.
	 * @return the collection of paths which are failed to delete
	 */
	public Collection<String> delete(Path uri) throws ApiException
	{
		try
		{
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Delete(restUri + uri.asRelative().asString(), RemoteHelpers.headerMap(client.getLocale())));
			Collection<String> failedDeletedPaths = new ArrayList<String>();
			// When the code is FILESYSTEM_CANNOT_DELETE, a partial failure returns the body's list
			// of undeleted paths instead of throwing. A 200 response gives an empty collection.
			if (response.getCode() != 200)
			{
				ApplicationCode code = ApplicationCode.fromCode(RemoteHelpers.getApplicationCode(response));
				if (code == ApplicationCode.FILESYSTEM_CANNOT_DELETE)
				{
					JSONArray array = (JSONArray) JSON.parse(new String(response.getContent(), "UTF-8"));
					for (int i = 0; i < array.size(); i++)
					{
						failedDeletedPaths.add((String)array.get(i));
					}		
				}
				else
				{
					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);
					throw new FileApiException(msg, message, null);
				}
			}
			return failedDeletedPaths;
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Copies the file/folder/project from source to the destination path.
	 *
	 * @param src
	 *            The Path object that represents the path of the file/folder/project/bucket to be copied.
	 * @param dest
	 *            The Path object that represents the path of the destination of the copied file/folder/project/bucket.
	 * @param overwrite
	 *            Indicates if the copied object can overwrite the object in dest.
	 */
	public void copy(Path src, Path dest, boolean overwrite) throws ApiException
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("destination", dest.asUri());
			header.put("overwrite", overwrite ? "True" : "False");

			HttpController http = this.client.getHttpController();
			// These POSTs carry all their parameters in headers, so the body is deliberately null.
			byte[] content = null;
			String restUri = "/fs/copy/";
			String scheme = src.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}
			
			RestResponse response = http.send(new Post(restUri + src.asRelative().asString(), header, content));
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	/**
	 * Moves the file/folder/project from source to the destination path.
	 *
	 * @param src
	 *            The Path object that represents the path of the file/folder/project/bucket to be moved.
	 * @param dest
	 *            The Path object that represents the path of the destination of the moved file/folder/project/bucket.
	 * @param overwrite
	 *            Indicates if the moved object can overwrite the object in dest.
	 */
	public void move(Path src, Path dest, boolean overwrite) throws ApiException
	{
		try
		{
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("destination", dest.asUri());
			header.put("overwrite", overwrite ? "True" : "False");

			HttpController http = this.client.getHttpController();
			byte[] content = null;
			String restUri = "/fs/move/";
			String scheme = src.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}

			RestResponse response = http.send(new Post(restUri + src.asRelative().asString(), header, content));
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	private RestResponse getFileResponse(Path uri, Map<String, String> header) throws FileApiException
	{		
		try
		{
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/file/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}

			final Get getMethod = new Get(restUri + uri.asRelative().asString(), header);
			// Stream mode leaves the connection open until the returned stream is closed.
			getMethod.setStreamMode();

			try
			{
				RestResponse directResponse = http.send(getMethod);

				// This wrapper releases the request only when the caller closes the content
				// stream, so every caller must close it to free the connection.
				RestResponse response = new RestResponse(directResponse.getCode(), directResponse.getContentAsSream(),
						directResponse.getHeaders()) {

					@Override
					public java.io.InputStream getContentAsSream()
					{
						return new WrappingInputStream(directResponse.getContentAsSream())
						{
							@Override
							public void close() throws IOException
							{
								super.close();
								getMethod.release();
							}
						};
					}
				};

				response.setContent(directResponse.getContent());

				if (response.getCode() != 200)
				{
					String message = RemoteHelpers.getResponseMsg(response);
					LocMsg msg = RemoteHelpers.getLocMsg(response);
					throw new FileApiException(msg, message, null);
				}
				return response;
			}
			catch (Exception e)
			{
				// On any failure before the response is returned, no stream reaches the caller, so
				// the request is released here.
				getMethod.release();
				throw e;
			}
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	private RestResponse getFileInfoResponse(Path uri, Map<String, String> header) throws FileApiException
	{		
		try
		{
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/info/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}

			RestResponse response = http.send(new Get(restUri + uri.asRelative().asString(), header));

			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			return response;
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	private RestResponse getFolderResponse(Path uri, Map<String, String> header) throws FileApiException
	{
		try
		{
			HttpController http = this.client.getHttpController();
			String restUri = "/fs/folder/";
			String scheme = uri.getScheme();
			if (!scheme.isEmpty())
			{
				restUri += "~/" + scheme + "/";
			}

			RestResponse response = http.send(new Get(restUri + uri.asRelative().asString(), header));
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			return response;
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	public List<FolderContent> getResourceSize(Page pageInfo) throws ApiException
	{
		List<FolderContent> list = new ArrayList<FolderContent>();
		try
		{
			HttpController http = this.client.getHttpController();
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			RestResponse response = http.send(new Get("/fs/projects/size", header));
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			JSONArray array = (JSONArray) JSON.parse(new String(response.getContent(), "UTF-8"));
			for (int i = 0; i < array.size(); i++)
			{
				JSONObject item = (JSONObject) array.get(i);
				final String name = (String) item.get("name");
				final String mimeType = (String) item.get("mimeType");
				Object objSize = item.get("size");
				Object objModified = item.get("modified");
				// Missing fields use the same defaults as in getFolderContent.
				final Long size = objSize != null ? (Long)objSize : -1;
				final Long timestamp = objModified != null ? (Long)objModified : 0;
				FolderContent folderContent = new FolderContent() {

					@Override
					public String getName() {
						return name;
					}

					@Override
					public ResourceType getResourceType()
					{
						// Every entry is reported as a folder whatever its mimeType. The pageInfo
						// argument is not sent to the server.
						return ResourceType.folder;
					}

					@Override
					public long getSize() {
						return size;
					}

					@Override
					public String getMimeType() {
						return mimeType;
					}

					@Override
					public long getLastModified() {
						return timestamp;
					}
				};
				list.add(folderContent);
			}
			return list;
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}

	}
	
	/**
	 * Mutable flag used by extractRawBytes to report end of stream alongside the returned bytes.
	 */
	private class ResultBox
	{
		boolean eof = false;
	}
	
	/**
	* extract a chunk of data from the input stream with up to 'maxSize' bytes. 
	* maxSize is the maximum input size. it may return data bigger than that size
	* if 'shouldCompress' is true because the compressed data size may be larger
	* than the input data size.	
	*/
	private byte[] extractRawBytes(InputStream content, int maxSize, boolean shouldCompress, ResultBox result)
	{	
		ZipOutputStream zos = null;
		ZipEntry ze = null;
		
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputStream os = bos;
			
			if (shouldCompress)
			{
				// The chunk is wrapped as a single zip entry, which is the format announced by the
				// compressFormat "zip" header.
				zos = new ZipOutputStream(new BufferedOutputStream(bos));
				ze = new ZipEntry("file.zip");
				zos.putNextEntry(ze);				
				os = zos;
			}
			
			int buffSize = 32 * 1024;
			byte[] buf = new byte[buffSize];

			result.eof = false;
			int size = -1;
			int bytesToRead = maxSize;
			// Reads stop either at end of stream, where read returns -1, or when maxSize bytes
			// have been read, where the requested length of 0 makes read return 0.
			while ((size = content.read(buf, 0, bytesToRead > buffSize ? buffSize : bytesToRead)) > 0)
			{
				os.write(buf, 0, size);
				bytesToRead -= size;
			}
			// eof is set only when the stream actually ends. A chunk that ends exactly at maxSize
			// leaves eof false, so the next call can return an empty chunk with eof true.
			if (size == -1)
			{
				result.eof = true;
			}
			
			try
			{
				if (shouldCompress && zos != null)
				{
					if (ze != null)
					{
						zos.closeEntry();				
					}
					
					// The zip must be closed before toByteArray so the entry trailer and the
					// buffered bytes are flushed into bos.
					zos.close();
				}
			}
			catch (java.io.IOException e)
			{
				throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
		
			return bos.toByteArray();
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e); // shouldn't occur;
		}
	}

	public Collection<String> getSupportedSchemes() throws ApiException
	{
		try
		{
			HttpController http = this.client.getHttpController();
			RestResponse response = http.send(new Get("/fs/schemes", RemoteHelpers.headerMap(client.getLocale())));
			Collection<String> schemes = new ArrayList<String>();
			
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			
			JSONArray array = (JSONArray) JSON.parse(new String(response.getContent(), "UTF-8"));
			for (int i = 0; i < array.size(); i++)
			{
				schemes.add((String) array.get(i));
			}
			return schemes;
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException {
		Integer length = fileContentSpec.getLength();
		Integer offset = fileContentSpec.getOffset();
		Boolean decompress = fileContentSpec.getDecompress();
		Path uri = fileContentSpec.getPath();
		String charset = fileContentSpec.getCharset();
		Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
		try
		{
			if (offset != null)
			{
				header.put("start-offset", offset.toString());
			}
			if (length != null)
			{
				header.put("length", length.toString());
			}
			if (decompress != null)
			{
				header.put("decompress", decompress ? "true" : "false");
			}
			if (charset != null)
			{
				header.put("file-charset", charset);
			}
			RestResponse response = this.getFileResponse(uri, header);
			if (response.getCode() != 200)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new FileApiException(msg, message, null);
			}
			final InputStream content = response.getContentAsSream();
			final String contentType = response.getHeader("Content-Type");
			long contentLength = 0;
			try {
				// A missing or non-numeric Content-Length leaves the size at 0. A null header
				// value fails with NumberFormatException, which is caught.
				contentLength = Long.valueOf(response.getHeader("Content-Length"));
			} catch (NumberFormatException nfe) {
				
			}
			String rangeHeader = response.getHeader("Content-Range");
			long fileLength = -1;
			// the total file length is only known when a Content-Range header is present
			if (rangeHeader != null) {
				// Expects a value like "bytes=0-99/1000", which gives fileLength 1000. endRange is
				// clamped to 999 but is not used afterwards.
				rangeHeader = rangeHeader.trim().substring("bytes=".length());
				int dashPos = rangeHeader.indexOf('-');
				int slashPos = rangeHeader.indexOf('/');
				long endRange = Long.parseLong(rangeHeader.substring(dashPos + 1, slashPos));
				fileLength = Long.parseLong(rangeHeader.substring(slashPos + 1, rangeHeader.length()));
				if (endRange > fileLength - 1) {
					endRange = fileLength - 1;
				}
			}
			final long contentSize = contentLength;
			final long fFileLength = fileLength;
			return new FileContent(){

				@Override
				public InputStream getInputStream()
				{
					return content;
				}

				@Override
				public String getMimeType()
				{
					return contentType;
				}

				@Override
				public long getSize()
				{
					return contentSize;
				}

				@Override
				public long getTotalSize()
				{
					return fFileLength;
				}
			};
		}
		catch (ApiException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new FileApiException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	private boolean allowStepsOp()
	{
		return !(client.isMutliAsInstance());
	}
}
