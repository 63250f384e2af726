/*
 * Handles a POST that grants one permission to a role. execute reads the role and permission names
 * from the last two URI segments and asks the caller's security client to add the permission. It
 * then clears cached session permissions for the caller's consumer and maps the outcome to an HTTP
 * response. An empty result map means success; a non-empty map, a localized exception and any
 * other exception each produce a different reply.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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
 * Add permission to a role
 * Endpoint:
 * /security/role/permission/ {roleName} / {permission_name}
 */
public class AddRolePermissions implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * One shared instance serves every request. It holds no per-request fields, since execute
	 * reads everything from RequestState.
	 */
	private static AddRolePermissions THIS = new AddRolePermissions();

	private static final Logger log = Logger.getLogger(AddRolePermissions.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/role/permission/admin/read the role name is admin and the permission name
		// is read.
		String roleName = requestPath.dropLast().lastPartAsPath().toString();
		String permissionName = requestPath.lastPartAsPath().toString();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			
			// The API takes a collection, so the single permission is wrapped in a one-element
			// list.
			Collection<String> permissions = new ArrayList<>();
			permissions.add(permissionName);
			
			Map<String, String> result = localApi.addRolePermissions(roleName, permissions);
			// Runs whenever addRolePermissions returns, whatever its map holds. Null is passed
			// where the user endpoints pass the affected user name, since no single user is named
			// in this request.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, null);
			// Only an empty map counts as full success; any entry sends the map to
			// SecurityHelpers.createResponse instead of a plain OK.
			if(result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot add a permission \"" + permissionName + "\" to role: " + roleName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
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
		return new DispatchRule[] { DispatchRule.rule("/security/role/permission/?/?", HTTPMethod.POST) };
	}
}
