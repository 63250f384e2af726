/*
 * Handles a PUT routed by /project/unlock/? by taking the project name from the last URI segment
 * and asking the requesting user's local project API to discard that project's lock. Success
 * returns a plain OK response. Localized failures are returned as a JSON error without logging,
 * and any other exception is logged and reported as an unknown error.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiscardProjectCheckout implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * One instance is shared by every request, so execute keeps no state in fields.
	 */
	private static final DiscardProjectCheckout THIS = new DiscardProjectCheckout();

	private static final Logger log = LogManager.getLogger(DiscardProjectCheckout.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Properties props = new Properties();
		props.put("username", user.getName());
		try {

			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The name is extracted inside the try block, so a failure while reading the path is
			// handled by the generic exception branch.
			String projectName = request.getUriAsPath().lastPartAsPath().restrictedPath().lastPart();
			// Nothing is returned, so reaching the next line means the lock was discarded.
			localPrj.discardProjectLock(projectName);
			return new ResponseOK();

		} catch (LocException e) {
			// Unlike the other branch, this path logs nothing and only returns the localized
			// message.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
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
		// The project to unlock is the single segment after /project/unlock/.
		return new DispatchRule[] { DispatchRule.rule("/project/unlock/?", HTTPMethod.PUT) };
	}
}
