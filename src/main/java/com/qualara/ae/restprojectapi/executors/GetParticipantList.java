/*
 * Handles a GET routed by /project/participants/? by taking the project name from the last URI
 * segment and fetching that project's participants from the requesting user's local project API.
 * The participants are passed to ProjectHelpers.createParticipantResponse, which builds the reply.
 * Localized failures become a JSON error carrying their message, and any other exception is logged
 * and reported as an unknown error.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Request executor used in implementing the Project Server Restful API, for getting the list of participants that are assigned to a project
 */

public class GetParticipantList implements DefaultRequestExecutor {
	/**
	 * One shared instance serves all requests, so execute keeps its data in locals.
	 */
	private static GetParticipantList THIS = new GetParticipantList();
	private static final Logger log = LogManager.getLogger(GetParticipantList.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The project name is the last URI segment, converted to a string.
		String projectName = request.getUriAsPath().lastPartAsPath().asString();

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The participants are fetched from the user's project API and passed unchanged to the
			// helper, which formats the response.
			Collection<Principal> principals = localPrj.getParticipants(projectName);
			return ProjectHelpers.createParticipantResponse(principals);

		} catch (LocException e) {
			// Logged at debug level without the project name, then returned with the localized
			// message.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("The participant list cannot be retrieved");
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Any other exception is logged with its stack trace and reported as a generic unknown
			// error.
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
		// GET requests on a single segment after /project/participants/ route here.
		return new DispatchRule[] { DispatchRule.rule("/project/participants/?", HTTPMethod.GET) };
	}

}
