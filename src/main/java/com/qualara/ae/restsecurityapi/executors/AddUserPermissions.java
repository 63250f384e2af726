/*
 * Handles a POST that grants one permission directly to a user. The user and permission names come
 * from the last two URI segments, and the caller's security client adds the permission to a USER
 * principal. Cached session permissions for that user are then cleared. An empty result map gives
 * a plain OK; otherwise SecurityHelpers builds the reply from the map, and exceptions become JSON
 * error responses.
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
 * Add permission to user
 * Endpoint:
 * /security/user/permission/ {userName}/{permissionName}

 */
public class AddUserPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Returned by newInstance for every request, which works because execute keeps all request
	 * data in locals.
	 */
	private static AddUserPermissions THIS = new AddUserPermissions();

	private static final Logger log = Logger.getLogger(AddUserPermissions.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/user/permission/bob/read the user is bob and the permission is read.
		String userName = requestPath.dropLast().lastPartAsPath().toString();
		String permissionName = requestPath.lastPartAsPath().toString();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			
			Collection<String> permissions = new ArrayList<>();
			permissions.add(permissionName);
			
			// The name is wrapped as a principal of kind USER before the permission is added.
			Map<String, String> result = localApi.addPermissions(new Principal(userName, PrincipalKind.USER), permissions);
			// Invalidation uses the caller's consumer name plus the target user name. It happens
			// only after addPermissions returns without throwing.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
			if(result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			// A localized failure is logged only at debug level, and its message is sent back in
			// the request's locale.
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot add a permission \"" + permissionName + "\" to user: " + userName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Anything else is logged with its stack trace and reported only as the generic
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
		return new DispatchRule[] { DispatchRule.rule("/security/user/permission/?/?", HTTPMethod.POST) };
	}
}
