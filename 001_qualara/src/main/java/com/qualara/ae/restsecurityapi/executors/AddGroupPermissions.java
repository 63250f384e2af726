/*
 * Handles a POST that grants one permission to a group. The group and permission names come from
 * the last two path segments, and the permission goes to the security API's addPermissions for a
 * GROUP principal. Cached session permissions tied to that group are then invalidated, and the
 * result map becomes a plain OK or a JSON response.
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
 * /security/group/permission/{groupName}/{permissionName}
 *
 *
 * REQUEST: POST AddGroupPermissions
 *
 *
 */
public class AddGroupPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * One shared instance returned by newInstance; execute stores nothing in fields, so the
	 * instance can serve every request.
	 */
	private static AddGroupPermissions THIS = new AddGroupPermissions();

	private static final Logger log = LogManager.getLogger(AddGroupPermissions.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/group/permission/admins/reports.view, dropping the last segment and taking
		// the new last gives admins, and the next line gives reports.view.
		String groupName = requestPath.dropLast().lastPartAsPath().toString();
		String permissionName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> permissions = new ArrayList<>();
			permissions.add(permissionName);
			Map<String, String> result = localApi.addPermissions(new Principal(groupName, PrincipalKind.GROUP), permissions);
			// Invalidation uses the caller's consumer with a null user and the group name, so it
			// targets sessions through the group. It runs whether or not the result map is empty,
			// but not when addPermissions throws.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);
			// No entries means plain success; otherwise SecurityHelpers.createResponse turns each
			// entry into a JSON object.
			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			// Localized failures are logged at debug level and return their own message; other
			// exceptions are logged with the stack trace and mapped to UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG))
				log.debug("Cannot add a permission \"" + permissionName + "\" to group: " + groupName);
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
					"/security/group/permission/?/?"
					, HTTPMethod.POST
				)
		};
	}
}
