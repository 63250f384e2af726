/*
 * Handles a DELETE request that takes one role away from a user. The user name comes from the
 * second-to-last segment of the request path and the role from the last. The role is removed from
 * a USER principal through the calling user's security API. That user's cached session permissions
 * in the caller's consumer are then invalidated. An empty result map gives a plain OK; entries go
 * through SecurityHelpers, and exceptions become JSON errors.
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
 * 
 * TODO: Add validations
 *
 */
public class RemoveUserRole implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * The instance that newInstance hands out for every request; reuse depends on execute storing
	 * nothing outside local variables.
	 */
	private static RemoveUserRole THIS = new RemoveUserRole();
	private static final Logger log = LogManager.getLogger(RemoveUserRole.class);
	
	/**
	 * url: /security/user/role/:user/:role
	 * DELETE - remove one role from a user
	 */
	public HTTPResponse execute()
	{
		// execute has no parameters, so the request is read from the current request state.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/user/role/u1/r1, userName is u1 and roleName is r1.
		String userName = requestPath.dropLast().lastPartAsPath().toString();
		String roleName = requestPath.lastPartAsPath().asString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is built for the requesting user and locale.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> rolesToRemove = new ArrayList<String>();
			rolesToRemove.add(roleName);
			Principal principal = new Principal(userName, PrincipalKind.USER);
			// The one-element list means exactly one role is removed from the user principal.
			Map<String, String> resultMap = localApi.removeRoles(principal, rolesToRemove);
			// The caller's consumer is used because the URL carries none, and the group argument
			// is null. Invalidation happens before the result is inspected, so it runs even when
			// entries are returned.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
			// An empty map is answered with a plain OK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Returned entries are shaped into the reply by SecurityHelpers.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// Localized failures are logged at debug level only and sent back with their message
			// in the request locale.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove role: " + roleName + " from user: "+ userName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Any other exception is logged with its stack trace and reported as the generic
			// unknown-error code.
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}
	
	@Override
	public DispatchRule[] getDispatchRules()
	{
		// The two ? placeholders are the user and role segments that execute reads from the path.
		return new DispatchRule[]{
				DispatchRule.rule("/security/user/role/?/?",HTTPMethod.DELETE)
		};
	}
}
