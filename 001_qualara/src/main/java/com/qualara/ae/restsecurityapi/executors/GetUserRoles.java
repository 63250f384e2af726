/*
 * Lists the role names of a user as a JSON array. The user name comes from the last URI part and
 * is wrapped as a USER principal. The calling user's local security API returns RoleInfo objects,
 * and only each role's name is written out with status 200. Localized failures return their own
 * message. Other exceptions are logged and mapped to the unknown-error code. The executor is a
 * shared static instance.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetUserRoles implements DefaultRequestExecutor {

	private static GetUserRoles THIS = new GetUserRoles();
	private static final Logger log = LogManager.getLogger(GetUserRoles.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// Unlike GetUserPermissions, the whole last URI part is used as the name without taking
		// its last part a second time.
		String userName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// The principal is built as USER kind, so the roles are those of that user.
			Collection<RoleInfo> roles = localApi.getRoles(new Principal(userName, PrincipalKind.USER));
			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for (RoleInfo role : roles) {
				// Only the name goes into the JSON, and any other RoleInfo data is dropped. No
				// roles gives [].
				writer.value(role.getName()); 
			}
			writer.closeArray();
			return new JsonResponse(200, writer.toString());
		} catch (LocException e) {
			// This debug message does not name the user, so the log alone will not show whose
			// lookup failed.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get role information");
			}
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
		// Shared instance; keep request data in locals.
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {DispatchRule.rule("/security/user/roles/?", HTTPMethod.GET)};
	}
	
}
