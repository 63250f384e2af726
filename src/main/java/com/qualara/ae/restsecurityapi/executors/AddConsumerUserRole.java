/*
 * Grants one role to a user through a POST whose last segment names the role and whose
 * second-to-last segment names the user. After SecurityApi.addRoles returns, it invalidates
 * session permissions for that user under the calling user's consumer. It then reports OK for an
 * empty result map, or a SecurityHelpers response otherwise. A LocException becomes its localized
 * JSON error, and any other exception becomes UNKNOWN_ERROR.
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

public class AddConsumerUserRole implements DefaultRequestExecutor,
	CsrfPreventionExecutor {

	/**
	 * The shared instance returned by newInstance; execute keeps no per-request fields.
	 */
	private static AddConsumerUserRole THIS = new AddConsumerUserRole();

	private static final Logger log = Logger
		.getLogger(AddConsumerUserRole.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();

		requestPath.dropLast().dropLast().lastPartAsPath().toString();
		// For /security/user/role/acme/jdoe/editor, dropLast and then lastPart give userName
		// "jdoe"; the next line gives roleName "editor".
		String userName = requestPath.dropLast().lastPartAsPath().toString();

		String roleName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar
				.get()
				.getService(LocalClientService.class);

			SecurityApi localApi = serv.getClient(user, request.getLocale())
				.getSecurityApi();

			// addRoles takes a collection, so the single role goes into a one-element list.
			Collection<String> roles = new ArrayList<String>();
			roles.add(roleName);

			// If addRoles throws, control goes straight to a catch and the session invalidation
			// after it never runs. If it returns, invalidation runs whether or not the map has
			// entries. The consumer name passed there comes from the calling user, not from the
			// URI.
			Map<String, String> result = localApi.addRoles(new Principal(
				userName, PrincipalKind.USER), roles);

			// Invalidate user session
			SessionManager.get().invalidateSessionPermissions(
				user.getConsumer().getName(), userName, null);

			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}

		} catch (LocException e) {
			// Names the role and the user in the debug log; the exception itself is not logged.
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot add role \"" + roleName + "\" to user: "
					+ userName);
			}
			// The client gets the exception's own localized message in the request locale.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			// Any other failure has already been logged with its stack trace and is reported only
			// as UNKNOWN_ERROR.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,
				request.getLocale());
		}
	}

	@Override
	/**
	 * Return singleton instance
	 */
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// There are three wildcards, and execute reads only the last two.
		return new DispatchRule[] { DispatchRule.rule("/security/user/role/?/?/?",
			HTTPMethod.POST) };
	}

}
