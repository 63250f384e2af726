/*
 * Handles a DELETE request that revokes one permission granted directly to a user. The user and
 * permission names come from the last two segments of the request path. The permission is removed
 * from a USER principal through the caller's security API. Session permissions for that user in
 * the caller's consumer are then invalidated. The result map decides between a plain OK and a
 * SecurityHelpers response, and any exception becomes a localized or generic JSON error.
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
public class RemoveUserPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * Shared instance returned from newInstance; execute keeps everything in locals so one
	 * instance can serve all requests.
	 */
	private static RemoveUserPermissions THIS = new RemoveUserPermissions();
	private static final Logger log = LogManager.getLogger(RemoveUserPermissions.class);
	
	/**
	 * url: /security/user/permission/:user/:permission
	 * DELETE - remove permission from user (explicit permission)
	 */
	public HTTPResponse execute()
	{
		// The current request is fetched from the request state and cast to HTTPRequest.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/user/permission/u1/p1 the user is u1 and the permission is p1.
		String userName = requestPath.dropLast().lastPartAsPath().toString();
		String permissionName = requestPath.lastPartAsPath().toString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is created for the requesting user and the request locale.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Principal principal = new Principal(userName, PrincipalKind.USER);
			Collection<String> permissionsToRemove = new ArrayList<String>();
			permissionsToRemove.add(permissionName);
			// Only the single permission in the one-element list is revoked from the user
			// principal.
			Map<String, String> resultMap = localApi.removePermissions(principal, permissionsToRemove);
			// The user's cached permissions are refreshed in the caller's consumer, since the URL
			// names none. The group argument is null, and this runs even if the map has entries.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), userName, null);
			// No entries in the result map means the reply is a bare OK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Otherwise SecurityHelpers builds the reply from the entries.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// The debug message is only built when debug is enabled; the client receives the
			// exception's localized message.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove permission: " + permissionName + " from user: "+ userName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Unexpected exceptions are logged with a stack trace, and the client sees only the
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
		// Routes DELETE requests with the user and permission as the two trailing segments here.
		return new DispatchRule[]{
				DispatchRule.rule("/security/user/permission/?/?",HTTPMethod.DELETE)
		};
	}
}
