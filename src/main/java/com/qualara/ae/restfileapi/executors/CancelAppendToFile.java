/*
 * Handles a PUT to /fs/cancelappend/file/... by asking the user's FileApi to cancel an append on
 * the resolved path, then answering OK. Unlike the append, it reads no headers or body and runs
 * outside UploadScope. LocException messages become localized JSON errors, and other failures are
 * logged and reported as UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CancelAppendToFile implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Shared by all requests through newInstance, because it holds no per-request state.
	 */
	private static final CancelAppendToFile THIS = new CancelAppendToFile();
	private static final Logger log = Logger.getLogger(CancelAppendToFile.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The 3 matches the three fixed segments fs/cancelappend/file of the dispatch rule below.
		Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 3);

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();

			// Success is signalled only by this call returning normally; any exception skips the
			// OK response and goes to the handlers below.
			local.cancelAppendToFile(source);
			return new ResponseOK();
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
		return new DispatchRule[] { DispatchRule.rule("/fs/cancelappend/file/?/*", HTTPMethod.PUT) };
	}
}
