/*
 * Handles a DELETE of the role named by the last URI segment. The caller's security client deletes
 * it, cached session permissions for the caller's consumer are cleared, and a plain OK is
 * returned. Failures become JSON error responses: localized messages for LocException and
 * UNKNOWN_ERROR for anything else.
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
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Delete role 
 * Endpoint: /security/role/{roleName}
 * Return:
 * OK
 */
public class DeleteRole implements DefaultRequestExecutor, CsrfPreventionExecutor {
	
	/**
	 * Returned by newInstance for each request; no request data lives in fields.
	 */
	private static DeleteRole THIS = new DeleteRole();

	private static final Logger log = Logger.getLogger(DeleteRole.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// For /security/role/editor the role name is editor.
		String roleName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			localApi.deleteRole(roleName);			
			// Only reached when deleteRole returns. The invalidation covers the caller's consumer
			// with no user named, since the request names no user.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, null);
			return new ResponseOK();
		} catch (LocException e) {
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot delete role:  " + roleName);
			}
			// The localized message from the exception is rendered in the request's locale.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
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
		return new DispatchRule[] { DispatchRule.rule("/security/role/?", HTTPMethod.DELETE) };
	}
}
