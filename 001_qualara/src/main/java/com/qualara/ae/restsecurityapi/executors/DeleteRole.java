/*
 * Handles an HTTP DELETE on /security/role/<name>. It deletes the named role through a security
 * client obtained for the requesting user and locale. It then invalidates cached session
 * permissions for the requesting user's own consumer. LocException failures return their localized
 * message, and any other exception returns a generic unknown-error JSON response.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteRole implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * One shared instance is returned by newInstance. This works because execute keeps all request
	 * data in local variables taken from RequestState.
	 */
	private static DeleteRole THIS = new DeleteRole();

	private static final Logger log = LogManager.getLogger(DeleteRole.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		// The role name is the last URI segment, so /security/role/editor gives editor.
		String roleName = request.getUriAsPath().lastPartAsPath().toString();

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			localApi.deleteRole(roleName);
			// This runs only after deleteRole succeeds. It passes the requester's consumer name,
			// not a name taken from the URI, so user.getConsumer() must be non-null or the generic
			// error branch is taken.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, null);
			return new ResponseOK();
		} catch (LocException e) {
			// Expected, localized failures are logged at debug level only and returned with their
			// own message.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot delete role:  " + roleName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Unexpected exceptions are logged with their stack trace and mapped to UNKNOWN_ERROR.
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
		return (new DispatchRule[] { DispatchRule.rule("/security/role/?", HTTPMethod.DELETE) });
	}

}
