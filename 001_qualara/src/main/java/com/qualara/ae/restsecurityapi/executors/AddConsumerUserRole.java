/*
 * Handles a POST that grants one role to a user. The path's last three segments give consumer,
 * user and role names, and the role goes to the security API's addRoles for a USER principal.
 * Cached session permissions for that user are then invalidated before the result map becomes the
 * response. One shared instance serves all requests, with request data read from RequestState.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * /security/user/role/{consumer}/{userName}/{roleName}
 *
 * REQUEST: POST AddConsumerUserRole
 *
 *
 */

public class AddConsumerUserRole implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Shared instance returned by newInstance; safe to reuse only because execute keeps everything
	 * in local variables.
	 */
	private static AddConsumerUserRole THIS = new AddConsumerUserRole();

	private static final Logger log = LogManager.getLogger(AddConsumerUserRole.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/user/role/acme/jdoe/editor, two drops then the last part give acme, one
		// drop gives jdoe on the next line, and the final segment gives editor.
		String consumerName = requestPath.dropLast().dropLast().lastPartAsPath().toString();
		String userName = requestPath.dropLast().lastPartAsPath().toString();
		String roleName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> roles = new ArrayList<>();
			roles.add(roleName);
			Map<String, String> result = localApi.addRoles(new Principal(userName, PrincipalKind.USER), roles);
			// Runs after addRoles returns but before the result is checked, so it happens even
			// when the map has entries; if addRoles throws, nothing is invalidated. It passes the
			// calling user's own consumer, userName, and a null group.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			// Localized errors are logged at debug level and return their own message; anything
			// else is logged with its stack trace and becomes UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG))
				log.debug("Cannot add role \"" + roleName + "\" to user: " + userName);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule(
						"/security/user/role/?/?/?"
						, HTTPMethod.POST
						)
		};
	}
}
