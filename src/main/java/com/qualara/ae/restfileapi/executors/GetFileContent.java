/*
 * Handles a GET on /fs/file/... by streaming a file's content back as a download. The optional
 * start-offset and length headers select a byte range, and the decompress and file-charset headers
 * shape how the content is read. The resulting FileContent supplies the stream, size, MIME type
 * and total size for the response headers. The response closes the content stream when it is
 * itself closed. It does not implement CsrfPreventionExecutor, unlike the executors that change
 * files.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetFileContent implements DefaultRequestExecutor {
	/**
	 * A shared instance is returned by newInstance, and no per-request state is stored on it.
	 */
	private static GetFileContent THIS = new GetFileContent();
	private static final Logger log = Logger.getLogger(GetFileContent.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		String stringOffsetHeader = (String) request.getHeader("start-offset");
		String stringLenHeader = (String) request.getHeader("length");

		Integer offsetHeader = null;
		Integer lenHeader = null;

		String decompressData = (String) request.getHeader("decompress");
		String charset = (String) request.getHeader("file-charset");

		// Only the exact word "true", in any case, enables decompression; "t" is not accepted
		// here.
		boolean decompress = (decompressData != null) && decompressData.equalsIgnoreCase("true");
		// Both headers must be present for a range to be read. If only one is sent, both stay null
		// and are passed to the spec as null.
		if ((stringOffsetHeader != null) && (stringLenHeader != null)) {
			try {
				offsetHeader = Integer.parseInt((String) request.getHeader("start-offset"));
				lenHeader = Integer.parseInt((String) request.getHeader("length"));
			} catch (NumberFormatException e) {
				// A non-numeric value such as "abc" is rejected here, before any client lookup or
				// file access.
				return new JsonErrorResponse(ApplicationCode.FILESYSTEM_INVALID_OFFSETS, request.getLocale());
			}
		}

		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
			Path source = request.getUriAsPath();
			source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);

			FileContent fileContent = local.getFileContent(new FileContentSpec(source, offsetHeader, lenHeader, Boolean.valueOf(decompress)).withCharset(charset));
			final InputStream content = fileContent.getInputStream();
			// The response takes ownership of the stream, and its close releases the stream, so
			// this method does not close it on success.
			InputStreamResponse responseWithContent = new InputStreamResponse() {
				public void close() {
					IOUtils.close(new Closeable[] { content });
				}
			};
			responseWithContent.setContentLength(fileContent.getSize());
			responseWithContent.setContentType(getContentType(fileContent.getMimeType()));
			responseWithContent.addHeader("content-disposition", "attachment");
			// With an offset of 100, a length of 50 and a total size of 1000, the header reads
			// bytes=100-149/1000. The long cast keeps offset plus length from overflowing int.
			if ((lenHeader != null) && (offsetHeader != null)) {
				// range end is inclusive: offset + length - 1
				responseWithContent.addHeader("Content-Range", "bytes" + "=" + offsetHeader + "-" + ((long) offsetHeader.intValue() + lenHeader.intValue() - 1) + "/" + fileContent.getTotalSize());
			}
			responseWithContent.setBody(content);
			return responseWithContent;
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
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

	private String getContentType(String mimeType) {
		// Adds a UTF-8 charset only to text/plain and types ending in +xml. For example,
		// "application/atom+xml" gains ";charset=utf-8", while "text/xml" and "text/html" pass
		// through unchanged, as does null.
		if ((mimeType != null) && (mimeType.endsWith("+xml") || "text/plain".equals(mimeType))) {
			return mimeType + ";charset=utf-8";
		} else {
			return mimeType;
		}
	}
}
