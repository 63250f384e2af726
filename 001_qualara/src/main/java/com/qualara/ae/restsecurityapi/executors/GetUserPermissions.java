/*
 * Lists the permission names granted to a user as a JSON array. The user name is taken from the
 * last URI part and wrapped as a USER principal. The calling user's local security API returns
 * that principal's permissions, and each one is written as an array element with status 200.
 * Localized failures return their own message. Anything else is logged and mapped to the
 * unknown-error code. One static instance is reused for every request.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetUserPermissions implements DefaultRequestExecutor {

	private static GetUserPermissions THIS = new GetUserPermissions();
	private static final Logger log = LogManager.getLogger(GetUserPermissions.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// The last URI part is taken as a path and its last part is taken again. For
		// .../permissions/u1 both steps yield u1, so the user name is u1.
		Path userPath = request.getUriAsPath().lastPartAsPath();
		String userName = userPath.lastPart();
		
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// The kind USER tells getPermissions to treat the name as a user rather than another
			// principal kind.
			Principal principal = new Principal(userName, PrincipalKind.USER);
			Collection<String> permissions = localApi.getPermissions(principal);
			JsonWriter writer = new JsonWriter(true);
			// An empty permission collection produces [] with status 200, not an error.
			writer.openArray();
			for (String permission: permissions) {
				writer.value(permission);
			}
			writer.closeArray();
			return new JsonResponse(200, writer.toString());
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get permission for user: " + userName);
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
		// The same static instance is returned every time.
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// GET on the user permissions pattern.
		return new DispatchRule[] {DispatchRule.rule("/security/user/permissions/?", HTTPMethod.GET)};
	}
	
}
