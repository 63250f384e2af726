package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.InputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFileContent implements DefaultRequestExecutor {
	/**
	 * Shared by every request through newInstance; the class has no instance fields, so sharing it
	 * keeps no request data between calls.
	 */
	private static GetFileContent THIS = new GetFileContent();
	private static final Logger log = LogManager.getLogger(GetFileContent.class);

	public HTTPResponse execute() {
		// The request is not passed in but read from RequestState, so execute depends on the
		// dispatcher having placed the current HTTPRequest there.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		// optional byte range: start offset and length
		String stringOffsetHeader = request.getHeader("start-offset");
		String stringLenHeader = request.getHeader("length");
		 
		// Both stay null unless both headers are present and parse; null values go to
		// FileContentSpec unchanged.
		Integer offsetHeader =null;
		Integer lenHeader = null;
		
		// when "true", the file is decompressed before the range is applied
		String decompressData = request.getHeader("decompress");
		String charset = request.getHeader("file-charset");
		
		// An absent header or any value but a case-insensitive "true" leaves this false, e.g.
		// "TRUE" enables decompression and "yes" does not.
		boolean decompress = ((decompressData != null) && decompressData.equalsIgnoreCase("true"));
		
		//If the header parameters has not been passed then the client will return the whole object
		if( (stringOffsetHeader == null) || (stringLenHeader == null))
		{
			//nothing to do
		}
		else 
		{
			// Reached only when both headers are present; a bad value such as "10a" returns
			// FILESYSTEM_INVALID_OFFSETS before any service lookup or file access.
			try
			{
				// parse the offset and length headers
				offsetHeader = Integer.parseInt(request.getHeader("start-offset"));
				lenHeader = Integer.parseInt(request.getHeader("length"));
			}
			catch(NumberFormatException e) {
				return new JsonErrorResponse(ApplicationCode.FILESYSTEM_INVALID_OFFSETS, request.getLocale());
			}
		}

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar
					.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale())
					.getFileApi();

			Path source;
			
			source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);

			// charset is null when the file-charset header is absent and is passed to withCharset
			// as is.
			FileContent fileContent = local.getFileContent(new FileContentSpec(source, offsetHeader, lenHeader,decompress).withCharset(charset));
			InputStream content = fileContent.getInputStream();

			// The stream is left open when execute returns so the body can be written afterwards;
			// closing the response is what closes it.
			InputStreamResponse responseWithContent = new InputStreamResponse() {
				@Override
				public void close() {
					IOUtils.close(new Closeable[] { content });
				}
			};
			
			// Content-Length comes from getSize, while the Content-Range total below uses
			// getTotalSize.
			responseWithContent.setContentLength(fileContent.getSize());
			responseWithContent.setContentType(getContentType(fileContent.getMimeType()));
			responseWithContent.addHeader("content-disposition", "attachment");
			
			// The end is inclusive: offset 100 and length 50 on a 1000-byte file give
			// "bytes=100-149/1000".
			if (lenHeader != null && offsetHeader != null){
				responseWithContent.addHeader("Content-Range",		
		"bytes=" + offsetHeader + "-" + ((offsetHeader + lenHeader - 1)) + "/" + fileContent.getTotalSize());
			}
			
			responseWithContent.setBody(content);

			return responseWithContent;

		} catch (LocException e) {
			// Uses the exception's own localized message, rendered in the request's locale.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/file/?/*", HTTPMethod.GET) };
	}
	
	/**
	 * Adds ";charset=utf-8" to "+xml" types and to "text/plain", e.g. "application/xhtml+xml"
	 * becomes "application/xhtml+xml;charset=utf-8"; "text/html" and null are returned unchanged.
	 */
	private String getContentType(String mimeType)
	{
		if ( mimeType != null && (mimeType.endsWith("+xml") || "text/plain".equals(mimeType)))
		{
			/*
			 * Always add a charset parameter to mimetypes that require UTF-8.
			 * Otherwise the HTTP content-type header will render the data according to default character encoding 
			 * for the browser.
			 */
			return mimeType + ";charset=utf-8";
		}
		else
		{
			return mimeType;
		}
	}

}
