/*
 * Handles a PUT to /project/unlock/{name} by releasing the project lock through discardProjectLock
 * and replying OK. The user and locale come from the current RequestState, and the project API
 * comes from the registered LocalClientService. A LocException yields its localized message as
 * JSON; any other exception is logged and answered with the generic unknown-error code.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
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
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Discards checkout of a project.
 * 
 */
public class DiscardProjectCheckout implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Single instance returned by newInstance; no per-request state is stored on it.
	 */
	private static final DiscardProjectCheckout THIS = new DiscardProjectCheckout();
	private static final Logger log = Logger.getLogger(DiscardProjectCheckout.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Properties props = new Properties();
		props.put("username", user.getName());
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The name comes from the final URI segment, which is the ? of /project/unlock/?.
			String projectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
			localPrj.discardProjectLock(projectName);
			return new ResponseOK();
		} catch (LocException e) {
			// Unlike the other failure path here, this branch writes no log entry.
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
		return new DispatchRule[] { DispatchRule.rule("/project/unlock/?", HTTPMethod.PUT) };
	}

}
