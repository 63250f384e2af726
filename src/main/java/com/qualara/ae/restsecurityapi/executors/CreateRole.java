/*
 * Handles a PUT that creates a role named by the last URI segment, with an optional JSON body
 * whose description field is stored alongside it. The name is validated first, the body is parsed
 * only if non-empty, and the role is created through the caller's security client. Success returns
 * 201 Created, and failures become JSON error responses.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Used to create role
 *
 */
public class CreateRole implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Shared instance returned by newInstance; execute keeps request data in locals only.
	 */
	private static CreateRole THIS = new CreateRole();

	private static final Logger log = Logger.getLogger(CreateRole.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String roleName = request.getUriAsPath().lastPartAsPath().toString();

		try {
			// Checked before the body is parsed, so a name rejected by throwing stops the request
			// before any parsing or creation.
			LocalHelper.validateName(roleName);
			String body = request.getBodyAsString();
			String description = "";
			// An empty body leaves the description as the empty string.
			if (!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
				description = jasonObj.getString("description");
			}
			// A final copy lets the anonymous RoleInfo initializer read the description.
			final String roleDesc = description;
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			RoleInfo roleInfo = new RoleInfo() {
				{
					this.name = roleName;
					this.description = roleDesc;
				}
			};
			// Unlike the grant and delete executors, nothing here clears cached session
			// permissions.
			localApi.createRole(roleInfo);
			return new ResponseCreated();
		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot create consumer " + roleName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Any failure that is not a LocException is logged with its stack trace and reported
			// only as UNKNOWN_ERROR.
			if (log.isEnabledFor(Level.ERROR)) {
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
		return new DispatchRule[] { DispatchRule.rule("/security/role/?", HTTPMethod.PUT) };
	}
}
