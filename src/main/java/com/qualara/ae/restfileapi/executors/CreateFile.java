/*
 * Handles a PUT to /fs/file/... by creating a file at the resolved path from the request body,
 * through the user's FileApi, and answering Created. The overwrite, hasMoreData and blockSize
 * headers tune the upload, and the write runs inside UploadScope.doWith. Failures inside the scope
 * are mapped to localized JSON errors or logged as UNKNOWN_ERROR. Failures around the scope, such
 * as the client lookup, are mapped without logging.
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
import com.qualara.ae.http.response.ResponseCreated;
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

public class CreateFile implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance handles all requests, because it holds no per-request fields.
	 */
	private static final CreateFile THIS = new CreateFile();
	private static final Logger log = Logger.getLogger(CreateFile.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String ovrHeader = (String) request.getHeader("overwrite");
		// Both flags accept only "t" or "true", in any case; an absent header or any other value
		// means false.
		boolean overwrite = ovrHeader != null && (ovrHeader.equalsIgnoreCase("t") || ovrHeader.equalsIgnoreCase("true"));
		String strHasMoreData = (String) request.getHeader("hasMoreData");
		boolean hasMoreData = strHasMoreData != null && (strHasMoreData.equalsIgnoreCase("t") || strHasMoreData.equalsIgnoreCase("true"));
		// -1 is passed on when no blockSize header is sent; a header of "65536" becomes 65536
		// through Long.valueOf.
		long blockSize = -1;
		String strBlockSize = (String) request.getHeader("blockSize");
		if (strBlockSize != null) {
			blockSize = Long.valueOf(strBlockSize);
		}
		// The 2 matches the two fixed segments fs/file before the ? placeholder in the dispatch
		// rule.
		Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
			
			// These final copies are needed so the anonymous Scope below can capture the values.
			final FileApi localFileApiFin = local;
			final Path sourceFin = source;
			final InputStream requestFin = request.getBody();
			final boolean overwriteFin = overwrite;
			final long blockSizeFin = blockSize;
			final boolean hasMoreDataFin = hasMoreData;
			final Locale localeFin = request.getLocale();
			
			return (HTTPResponse) UploadScope.get().doWith(true, new ThreadScope.Scope<HTTPResponse>(){
				public HTTPResponse apply() {
					try{
						localFileApiFin.createFile(sourceFin, requestFin, overwriteFin, blockSizeFin, hasMoreDataFin);
						return new ResponseCreated();
					} catch (LocException e) {
						return new JsonErrorResponse(e.getLocMsg(), localeFin);
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Error occurred at Rest API: ", e);
						}
						return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, localeFin);
					}
				}});

		} catch (ApiException e) {
			// Exceptions from createFile are handled inside apply, so this handler and the next
			// see failures from the client lookup or from doWith itself.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {// Any other type of exception
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/file/?/*", HTTPMethod.PUT) };
	}
}
