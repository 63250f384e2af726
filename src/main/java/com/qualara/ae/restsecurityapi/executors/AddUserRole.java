/*
 * Handles a POST to /security/user/role/{user}/{role} that gives one role to a user. It parses
 * both names from the URI, adds the role through the caller's security client, then clears cached
 * session permissions for that user. An empty result map is reported as OK, a non-empty one
 * through SecurityHelpers, and exceptions as JSON errors in the request locale.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restsecurityapi.SecurityHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Add role to a user
 *
 */
public class AddUserRole implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Shared singleton handed out by newInstance. execute stores nothing in fields, so no request
	 * data passes between calls through it.
	 */
	private static AddUserRole THIS = new AddUserRole();

	private static final Logger log = Logger.getLogger(AddUserRole.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// The user name is the segment before last and the role is the last, e.g. bob and admin
		// for /security/user/role/bob/admin.
		String userName = requestPath.dropLast().lastPartAsPath().toString();
		String roleName = requestPath.lastPartAsPath().toString();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			
			Collection<String> roles = new ArrayList<>();
			roles.add(roleName);
			
			Map<String, String> result = localApi.addRoles(new Principal(userName, PrincipalKind.USER), roles);
			// Cleared after addRoles returns even if its map reports problems, and skipped if it
			// throws.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
			// Any entry in the result map turns the reply from a plain OK into the response
			// SecurityHelpers builds from the map.
			if(result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot add role \"" + roleName + "\" to user: " + userName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Unexpected errors are logged with the stack trace and answered with the generic
			// UNKNOWN_ERROR code.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/user/role/?/?", HTTPMethod.POST) };
	}
}
