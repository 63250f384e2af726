/*
 * Handles a PUT to /fs/folder/... by creating a folder at the resolved path through the user's
 * FileApi and answering Created. The Created response is built after the try block, so it is
 * reached only when createFolder returns without throwing. LocException messages become localized
 * JSON errors, and other failures are logged and answered with UNKNOWN_ERROR.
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
import com.qualara.ae.http.response.ResponseCreated;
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

public class CreateFolder implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Returned by newInstance for every request, because the class keeps no per-request fields.
	 */
	private static final CreateFolder THIS = new CreateFolder();
	private static final Logger log = Logger.getLogger(CreateFolder.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The 2 matches the two fixed segments fs/folder of the dispatch rule. The path is
		// resolved before the try block, so the handlers below do not cover this step.
		Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 2);
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi localFile = serv.getClient(user, request.getLocale()).getFileApi();
			localFile.createFolder(source);
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {// Any other type of exception
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		return new ResponseCreated();
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/folder/?/*", HTTPMethod.PUT) };
	}
}
