/*
 * Updates a role's description. The role name is taken from the last URI segment and validated
 * first. The "description" field of the JSON body is then copied into a RoleInfo with that name,
 * which the security API for the requesting user and locale uses to perform the update. An empty
 * body yields a missing-body error. Localized exceptions map to their own message, and any other
 * exception maps to an unknown error.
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
import com.qualara.ae.http.response.ResponseOK;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Controller for managing SAAE
 */
public class UpdateRole implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance is returned for every request, so no per-request state may be stored in
	 * fields.
	 */
	private static UpdateRole THIS = new UpdateRole();
	private static final Logger log = LogManager.getLogger(UpdateRole.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		// Get the REST request containing the role to update
		// Read the request body to determine what we are updating
		@SuppressWarnings("unchecked")
		HTTPRequest request = ((RequestState<HTTPRequest>) RequestState.get()).getValue();
		User user = request.getUser();
		String roleName = request.getUriAsPath().lastPart();
		RoleInfo cInfo = null;
		try {
			// Validation runs before the body is read, so a bad name fails without any parsing or
			// API call.
			LocalHelper.validateName(roleName);
			String body = request.getBodyAsString();
			// Only a non-empty body reaches the update; otherwise execution drops to the
			// missing-body error below.
			if (body.length() > 0) {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				
				String descr =  res.getString("description");
				// Double-brace initialization creates an anonymous RoleInfo subclass whose
				// instance initializer sets the name and description fields; roleName and descr
				// are captured as effectively final locals.
				cInfo = new RoleInfo() {
				{
				name = roleName;
				description = descr;
				}
				};
				LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
				SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
				localApi.updateRole(cInfo);

				return new ResponseOK();
			}
			if (log.isEnabled(Level.ERROR)) {
				log.error("The update Role message has no body");
			}
			return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
		} catch (LocException e) {
			// The failure is logged only at debug level, because the localized message itself is
			// returned to the caller.
			if (log.isEnabled(Level.DEBUG)) {
					log.debug("Cannot update consumer: " + roleName);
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
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/security/role/?", HTTPMethod.POST)
		};
	}

}
