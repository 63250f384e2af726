/*
 * Reads files, file metadata and folder listings from a remote native file system over REST,
 * turning each call into an HTTP GET under /nfs/file/, /nfs/info/ or /nfs/folder/ on the client's
 * HttpController. Every request starts from the locale header map built by RemoteHelpers, and
 * options such as offset, length, decompression, detail level and paging travel as extra request
 * headers. A non-200 status becomes a NativeFileApiException carrying the server's localized
 * message, an ApiException passes through unchanged, and any other failure, such as a missing JSON
 * field or header, is wrapped as UNKNOWN_ERROR. Results are returned as anonymous objects over
 * final values captured from the fully buffered response.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.exception.NativeFileApiException;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RemoteNativeFileApi implements NativeFileApi {
	
	/**
	 * Source of the HTTP controller and locale for every request; set once by the constructor.
	 */
	private RemoteClient client;
	
	public RemoteNativeFileApi(RemoteClient c) {client = c;}

	@Override
	public FileContent getFileContent(Path file, Integer offset, Integer length) throws ApiException {
		// Passes decompress as false, so a decompress header of false is always sent, whereas the
		// four-argument form given null leaves that header out.
		return getFileContent(new com.qualara.ae.client.meta.FileContentSpec(file, offset, length, false));
	}

	@Override
	public FileContent getFileContent(Path file, Integer offset, Integer length, Boolean decompress) throws ApiException {
		return getFileContent(new com.qualara.ae.client.meta.FileContentSpec(file, offset, length, decompress));
	}

	/**
	 * Fetches /nfs/info/ metadata and maps the JSON fields mimeType, size and modified into a
	 * FileInfo, with the optional sheetNames list carried in its properties.
	 */
	@Override
	public FileInfo getFileInfo(Path file) throws ApiException {
		Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
		try {
			final RestResponse response = getFileInfoResponse(file, header);
			if (response.getCode() != 200) {
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new NativeFileApiException(locMsg, message, null);
			}
			
			JSONObject meta = (JSONObject)JSON.parse(new String(response.getContent(),"UTF-8"));
			// mimeType, size and modified must be present: toString on a missing field throws, and
			// the catch below reports it as UNKNOWN_ERROR.
			String mimeType=meta.get("mimeType").toString();
			long size=Long.parseLong(meta.get("size").toString());
			long lastModified=Long.parseLong(meta.get("modified").toString());
			// props stays null when the reply has no sheetNames, so callers get null rather than
			// an empty Properties.
			Properties props = null;
			JSONArray sheetNamesArr = (JSONArray) meta.get("sheetNames");
			List<String> ret = new ArrayList<String>();
            if(sheetNamesArr!=null){
                for(Object obj : sheetNamesArr){
                    // Null entries in sheetNames are dropped, so the list can be shorter than the
                    // JSON array.
                    if(obj!=null){
                        ret.add((String)obj);
                    }
                }
                props = new Properties();
                // The stored value is a List<String>, not a String, so it must be read with get,
                // because getProperty returns null for non-String values.
                props.put("sheetNames", ret);
            }
			return new FileInfo(mimeType,size,lastModified,props);
		} catch (ApiException e) {
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
	}

	@Override
	public List<FolderContent> getFolderContent(Path file) throws ApiException {
		// Unpaged, non-detailed listing; the start, count and total read from the response headers
		// are dropped here.
		return getFolderContent(file, false, null).getItems();
	}

	@Override
	public PagedResult<List<FolderContent>> getFolderContent(Path file,
			boolean isDetailed, Page page) throws ApiException {

		int start;
		int count;
		int total;
		List<FolderContent> fileItems;
		try{
			fileItems = new ArrayList<FolderContent>();
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			// details is always sent, as true or false.
			header.put("details", Boolean.toString(isDetailed));
			if(page!=null){
				RemoteHelpers.generatePaginationHeader(page, header);
			}
			final RestResponse resp = getFolderResponse(file, header);
			if(resp.getCode()!=200){
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(resp);
				LocMsg locMsg = RemoteHelpers.getLocMsg(resp);
				throw new NativeFileApiException(locMsg, message, null);
			}
			// The three paging headers are required: parseInt on a missing header throws
			// NumberFormatException, which the catch below turns into UNKNOWN_ERROR.
			start=Integer.parseInt(resp.getHeader("items-start"));
			count=Integer.parseInt(resp.getHeader("items-count"));
			total=Integer.parseInt(resp.getHeader("items-total"));
			JSONArray meta = (JSONArray)JSON.parse(new String(resp.getContent(),"UTF-8"));
			for(int i=0;i<meta.size();i++){
				JSONObject fileMeta = (JSONObject)meta.get(i);
				final String name=(String)fileMeta.get("name");
				final String mimeType= (String)fileMeta.get("mimeType");
				final Long size;
				final long timestamp;
				// size and modified may be absent; when present they are cast to Long, and when
				// absent size becomes -1 and the timestamp 0.
				Object objSize = fileMeta.get("size");
				Object objModified = fileMeta.get("modified");		
				
				if (objSize != null) {
					size = ((Long)objSize).longValue();
				}
				else {
					size = (long)-1;
				}
				
				if (objModified != null) {
					timestamp = ((Long)objModified).longValue();
				}
				else {
					timestamp = 0;
				}
				
				FolderContent folderContent = new FolderContent() {
					@Override
					public String getName() {return name;}

					@Override
					public ResourceType getResourceType() {
						ResourceType type = ResourceType.file;
						if(mimeType==null){
							type = ResourceType.folder;
						}else if(mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType())){
							type = ResourceType.container;
						}
						return type;
					}

					@Override
					public long getSize() {return size;}
					
					@Override
					public String getMimeType() {return mimeType;}

					@Override
					public long getLastModified() {return timestamp;}
				};
				fileItems.add(folderContent);
			}
		}catch (ApiException e) {
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
		return new PagedResult<List<FolderContent>>(fileItems, start, count, total);
	}
	
	/**
	 * Sends the GET for file bytes and returns the response only on status 200; any other status
	 * is thrown as NativeFileApiException with the server's message.
	 */
	private RestResponse getFileResponse(Path file, Map<String, String> header) throws NativeFileApiException{
		try{
			HttpController c = client.getHttpController();
			Get get = new Get("/nfs/file/" + file.asRelative().asString(), header);
			RestResponse response = c.send(get);
			if(response.getCode()!=200){
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new NativeFileApiException(locMsg, message, null);
			}
			return response;
		}catch (ApiException e){
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
	}
	
	/**
	 * Same pattern as getFileResponse, aimed at the /nfs/info/ endpoint.
	 */
	private RestResponse getFileInfoResponse(Path file, Map<String, String> header) throws FileApiException{
		try{
			HttpController c = client.getHttpController();
			Get get = new Get("/nfs/info/" + file.asRelative().asString(), header);
			RestResponse response = c.send(get);
			if(response.getCode()!=200){
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new NativeFileApiException(locMsg, message, null);
			}
			return response;
		}catch (ApiException e){
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
	}
	
	/**
	 * Same pattern as getFileResponse, aimed at the /nfs/folder/ endpoint.
	 */
	private RestResponse getFolderResponse(Path folder, Map<String, String> header) throws NativeFileApiException{
		try{
			HttpController c = client.getHttpController();
			Get get = new Get("/nfs/folder/" + folder.asRelative().asString(), header);
			RestResponse resp = c.send(get);
			if(resp.getCode()!=200){
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(resp);
				LocMsg locMsg = RemoteHelpers.getLocMsg(resp);
				throw new NativeFileApiException(locMsg, message, null);
			}
			return resp;
		}catch (ApiException e){
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
	}

	/**
	 * Reads a file or a byte range of it, returning the bytes with the content type, the size of
	 * this response and the total file length.
	 */
	@Override
	public FileContent getFileContent(FileContentSpec fileContentSpec)
			throws ApiException {
		
		Path file = fileContentSpec.getPath();
		Integer offset = fileContentSpec.getOffset();
		Integer length = fileContentSpec.getLength();
		Boolean decompress= fileContentSpec.getDecompress();
		Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());

		try{
			// Each option becomes a header only when it is non-null, so a null offset, length or
			// decompress leaves that header out.
			if (offset != null) {
				header.put("start-offset", offset.toString());
			}
			
			if (length != null) {
				header.put("length", length.toString());
			}
			
			if (decompress != null) {
				header.put("decompress", decompress.booleanValue() ? "true" : "false");
			}
			
			
			final RestResponse response = getFileResponse(file, header);

			if(response.getCode()!=200){
				//build the exeception
				String message   = RemoteHelpers.getResponseMsg(response);
				LocMsg locMsg = RemoteHelpers.getLocMsg(response);
				throw new NativeFileApiException(locMsg, message, null);
			}
			
			//build return object
			final InputStream content = new ByteArrayInputStream(response.getContent());
						
			final String contentType = response.getHeader("Content-Type");
			
			// A missing or non-numeric Content-Length leaves the size at 0 instead of failing the
			// call, because Long.valueOf throws NumberFormatException in both cases.
			long temp = 0;
			try {
				temp = Long.valueOf(response.getHeader("Content-Length"));
			}
			catch (NumberFormatException nfe) {
				;
			}
			
			final long contentSize = temp;
			
			final long fFileLength;
			long tempFileLength;
			final String contentRangeHeader = response.getHeader("Content-Range");
			
			if (contentRangeHeader != null) {
				// The first six characters, the length of bytes=, are cut without being checked:
				// for bytes=0-99/1000 the rest is 0-99/1000, idx1 is 1, idx2 is 4, and the total
				// file length becomes 1000.
				String contentRange = contentRangeHeader.trim().substring("bytes=".length());
				final int idx1 = contentRange.indexOf('-');
				final int idx2 = contentRange.indexOf('/');
				final long startBytes = Long.parseLong(contentRange.substring(0,idx1));
				long endBytes = Long.parseLong(contentRange.substring(idx1+1,idx2));
				tempFileLength = Long.parseLong(contentRange.substring(idx2+1, contentRange.length()));

				if( endBytes > (tempFileLength-1)){
					endBytes=tempFileLength-1;
				}
			}
			else {
				//The length of the actual file then equals the content length.
				tempFileLength = temp;
			}
			fFileLength = tempFileLength;
			
			// getSize reports the bytes in this response and getTotalSize the whole file, and the
			// two differ when only a range was returned.
			FileContent fileContent = new FileContent() {
				@Override
				public String getMimeType() {return contentType;}
				@Override
				public long getSize() {return contentSize;}
				@Override
				public long getTotalSize() {return fFileLength;}
				@Override
				public InputStream getInputStream() {return content;}
			};
			return fileContent;
		}catch (ApiException e){
			throw e;
		}catch (Exception e){
			throw new NativeFileApiException(ApplicationCode.UNKNOWN_ERROR,e);
		}
	}
}
