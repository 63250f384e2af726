/*
 * Handles a DELETE request that revokes one permission held directly by a group. The group and
 * permission names come from the last two segments of the request path. The caller's security API
 * is then asked to remove that permission from a GROUP principal. Cached session permissions for
 * the group within the caller's own consumer are invalidated afterwards. An empty result map gives
 * a plain OK; other outcomes become SecurityHelpers or JSON error responses.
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
public class RemoveGroupPermissions implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * Shared instance returned by newInstance; this works because execute holds no state outside
	 * its locals.
	 */
	private static RemoveGroupPermissions THIS = new RemoveGroupPermissions();
	private static final Logger log = LogManager.getLogger(RemoveGroupPermissions.class);
	
	/**
	 * url: /security/group/permission/:group/:permission
	 * DELETE - remove one permission from a group
	 */
	public HTTPResponse execute()
	{
		// The request is read from the current request state, since execute receives no arguments.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// The group is the second-to-last segment and the permission the last, e.g.
		// /security/group/permission/g1/p1 gives group g1 and permission p1.
		String groupName = requestPath.dropLast().lastPartAsPath().toString();
		String permissionName = requestPath.lastPart().toString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is built for the requesting user and locale.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Principal principal = new Principal(groupName,PrincipalKind.GROUP);
			Collection<String> permissionsToRemove = new ArrayList<String>();
			permissionsToRemove.add(permissionName);
			// A one-element collection is passed, so only that single permission is revoked from
			// the group principal.
			Map<String, String> resultMap = localApi.removePermissions(principal, permissionsToRemove);
			// The URL carries no consumer, so the consumer whose sessions are refreshed is the
			// caller's own. This step runs whether or not the result map is empty.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);
			// An empty map means nothing was reported back, so the reply is a bare ResponseOK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// The debug line is built only when debug logging is on; the localized message is what
			// the client sees.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove permission: " + permissionName + " from group: "+ groupName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Unexpected failures keep their stack trace in the error log, while the client gets
			// only the unknown-error code.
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
		// Routes DELETE requests with exactly two trailing segments to this executor.
		return new DispatchRule[]{
				DispatchRule.rule("/security/group/permission/?/?",HTTPMethod.DELETE)
		};
	}
}
