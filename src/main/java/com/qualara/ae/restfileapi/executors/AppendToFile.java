/*
 * Handles a PUT to /fs/append/file/... by appending the request body to an existing file through
 * the user's FileApi. The hasMoreData, startOffset and compressFormat headers control the upload.
 * The file API is looked up per request from LocalClientService for the request's user and locale.
 * The append runs inside UploadScope.doWith, and the result of its apply becomes the HTTP
 * response. Localized failures become JSON errors in the request locale, and anything else is
 * logged and mapped to UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.UploadScope;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.InputStream;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AppendToFile implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance serves every request, because the class keeps no per-request fields and
	 * execute reads the request from RequestState.
	 */
	private static final AppendToFile THIS = new AppendToFile();
	private static final Logger log = Logger.getLogger(AppendToFile.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String strHasMoreData = (String) request.getHeader("hasMoreData");
		// Only "t" or "true", in any case, set the flag; an absent header or another value such as
		// "yes" leaves it false.
		boolean hasMoreData = strHasMoreData != null && (strHasMoreData.equalsIgnoreCase("t") || strHasMoreData.equalsIgnoreCase("true"));
		String strStartOffset = (String) request.getHeader("startOffset");
		// -1 stands for an absent startOffset header and is passed on unchanged to appendToFile.
		long startOffset = strStartOffset != null ? Long.parseLong(strStartOffset) : -1;
		String compressFormat = (String) request.getHeader("compressFormat");
		User user = request.getUser();
		// The 3 matches the three fixed segments fs/append/file before the ? placeholder of the
		// dispatch rule below.
		final Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 3);
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();

			// These final copies are needed so the anonymous Scope below can capture the values.
			final FileApi localFileApiFin = local;
			final Path sourceFin = source;
			final InputStream requestFin = request.getBody();
			final long startOffsetFin = startOffset;
			final String compressFormatFin = compressFormat;
			final boolean hasMoreDataFin = hasMoreData;
			final Locale localeFin = request.getLocale();

			// Exceptions from appendToFile are turned into responses inside apply, so the outer
			// handlers see only failures from the client lookup or from doWith itself.
			return (HTTPResponse) UploadScope.get().doWith(true, new ThreadScope.Scope<HTTPResponse>() {
				@Override
				public HTTPResponse apply() {
					try {
						localFileApiFin.appendToFile(sourceFin, requestFin, hasMoreDataFin, startOffsetFin, compressFormatFin);
						return new ResponseOK();
					} catch (ApiException e) {
						return new JsonErrorResponse(e.getLocMsg(), localeFin);
					} catch (LocException e) {
						return new JsonErrorResponse(e.getLocMsg(), localeFin);
					} catch (Exception e) {// Any other type of exception
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Unknown error: ", e);
						}
						return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, localeFin);
					}
				}
			});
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
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/append/file/?/*", HTTPMethod.PUT) };
	}
}
