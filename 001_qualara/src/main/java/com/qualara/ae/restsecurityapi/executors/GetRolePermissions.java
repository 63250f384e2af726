/*
 * Serves a GET that returns the permissions granted to one role as a JSON array of strings. The
 * role name is the last part of the path that lastPartAsPath yields for the request URI. The
 * SecurityApi obtained from LocalClientService for the caller's user and locale supplies the
 * permission collection. Permissions are written in that collection's iteration order.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRolePermissions implements DefaultRequestExecutor {

	/**
	 * The single instance returned by newInstance serves every request, so nothing
	 * request-specific may be kept in fields.
	 */
	private static GetRolePermissions THIS = new GetRolePermissions();
	private static final Logger log = LogManager.getLogger(GetRolePermissions.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		// roleName is the last part of rolePath rather than of the full URI directly; changing
		// either call changes which segment is treated as the role.
		Path rolePath = request.getUriAsPath().lastPartAsPath();
		String roleName = rolePath.lastPart();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> permissions = localApi.getRolePermissions(roleName);

			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			// Each permission is written as a bare string element. A role with no permissions gets
			// status 200 and an array holding no elements.
			for (String permission : permissions) {
				writer.value(permission);
			}
			writer.closeArray();
			return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());
		} catch (LocException e) {
			// A LocException keeps its localized message for the client and is logged at debug
			// level with the role name. Other exceptions are logged with their stack trace and
			// reduced to UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get permission for role: " + roleName);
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
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/role/permissions/?", HTTPMethod.GET) };
	}

}
