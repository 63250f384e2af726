/*
 * Serves GET requests under /nfs/file/ by streaming a file's bytes from the native file API of the
 * requesting user's local client. Optional start-offset and length headers select a byte range,
 * and the decompress and file-charset headers are passed on in the content spec. The stream that
 * the API opens becomes the response body and is closed when the response closes. Failures are
 * returned as localized JSON errors.
 */
package com.qualara.ae.restnativefileapi.executors;

import com.qualara.ae.client.NativeFileApi;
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
	 * newInstance always returns this one shared instance, so the executor keeps no per-request
	 * state in fields.
	 */
	private static GetFileContent THIS = new GetFileContent();
	private static final Logger log = LogManager.getLogger(GetFileContent.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String stringOffsetHeader = request.getHeader("start-offset");
		String stringLenHeader = request.getHeader("length");
		Integer offsetHeader = null;
		Integer lenHeader = null;
		String decompressData = request.getHeader("decompress");
		String charset = request.getHeader("file-charset");
		// Only the word "true", in any letter case, turns decompression on; a missing header or
		// any other value leaves it off.
		boolean decompress = decompressData != null && decompressData.equalsIgnoreCase("true");
		// The range is parsed only when both headers are present; if either is missing, both stay
		// null and the whole file is requested. A non-numeric value returns an invalid-offsets
		// error before any file access.
		if (stringOffsetHeader != null && stringLenHeader != null) {
			try {
				offsetHeader = Integer.parseInt(request.getHeader("start-offset"));
				lenHeader = Integer.parseInt(request.getHeader("length"));
			} catch (NumberFormatException e) {
				return new JsonErrorResponse(ApplicationCode.FILESYSTEM_INVALID_OFFSETS, request.getLocale());
			}
		}

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			NativeFileApi local = serv.getClient(user, request.getLocale()).getNativeFileApi();
			Path p = request.getUriAsPath();
			// Builds the file-scheme source from the part of the URI path that subPath(2) yields,
			// made absolute.
			Path source = new Path("file", p.subPath(2).asAbsolute().asString());
			FileContent fileContent = local.getFileContent(new FileContentSpec(source, offsetHeader, lenHeader, decompress).withCharset(charset));
			
			// The stream is closed together with the response
			final InputStream content = fileContent.getInputStream();
			InputStreamResponse responseWithContent = new InputStreamResponse() {
				public void close() {
					IOUtils.close(new Closeable[] { content });
				}
			}; 
			responseWithContent.setContentLength(fileContent.getSize());
			responseWithContent.setContentType(fileContent.getMimeType());
			responseWithContent.addHeader("content-disposition", "attachment");
			responseWithContent.addHeader("deprecated", "true");
			// The range end is inclusive, hence the minus one; for example, offset 100 and length
			// 50 give "bytes=100-149/" followed by the file's total size.
			if (lenHeader != null && offsetHeader != null) {
				responseWithContent.addHeader("Content-Range", "bytes=" + offsetHeader + "-"
						+ (offsetHeader + lenHeader - 1) + "/" + fileContent.getTotalSize());
			}
			responseWithContent.setBody(content);
			return responseWithContent;
		} catch (LocException e) {
			// A LocException carries its own localized message, which is returned directly instead
			// of the generic unknown-error code.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale()).addHeader("deprecated", "true");
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale()).addHeader("deprecated", "true");
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/nfs/file/*", HTTPMethod.GET) };
	}
}
