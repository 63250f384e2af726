/*
 * Handles a DELETE request that revokes one permission from a role. The role name is taken from
 * the second-to-last segment of the request path and the permission name from the last. The
 * removal goes through the calling user's security API. Afterwards, session permissions across the
 * caller's consumer are invalidated with no specific user or group named. Exceptions become
 * localized or generic JSON errors.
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
public class RemoveRolePermissions implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * Shared instance returned by newInstance; execute keeps all per-request data in locals so it
	 * can be reused.
	 */
	private static RemoveRolePermissions THIS = new RemoveRolePermissions();
	private static final Logger log = LogManager.getLogger(RemoveRolePermissions.class);
	
	/**
	 * url: /security/role/permission/:role/:permission
	 * DELETE - to revoke a permission from the given role
	 */
	public HTTPResponse execute()
	{
		// Reads the request from the current request state because execute has no parameters.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/role/permission/r1/p1 the role name is r1.
		String roleName = requestPath.dropLast().lastPartAsPath().toString();
		// The permission name is taken from the last path segment.
		String permissionName = requestPath.lastPartAsPath().lastPartAsPath().toString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is built for the requesting user and the request locale.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> permissionsToRemove = new ArrayList<String>();
			permissionsToRemove.add(permissionName);
			// Unlike the group and user executors, this works on a role name rather than a
			// Principal.
			Map<String, String> resultMap = localApi.removeRolePermissions(roleName, permissionsToRemove);
			// Both user and group are null here. The URL names only a role, so invalidation is
			// scoped just by the caller's consumer. It runs even when the result map has entries.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, null);
			// An empty map is answered with a plain OK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Any returned entries are handed to SecurityHelpers to shape the reply.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// A LocException carries a localized message, which is sent back in the request locale
			// after an optional debug log.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove permission: " + permissionName + " from role: "+ roleName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Any other failure is logged with its stack trace and reported only as an unknown
			// error.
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
		// Routes DELETE requests with two trailing segments, the role and the permission, to this
		// executor.
		return new DispatchRule[]{
				DispatchRule.rule("/security/role/permission/?/?",HTTPMethod.DELETE)
		};
	}
}
