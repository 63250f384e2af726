/*
 * Handles a DELETE request that takes one role away from a group. The group comes from the
 * second-to-last segment of the request path and the role from the last. The role is removed from
 * a GROUP principal through the calling user's security API. Session permissions cached for that
 * group in the caller's consumer are then invalidated. The result map decides between a plain OK
 * and a SecurityHelpers response, and exceptions become JSON errors.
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
 * 
 * TODO: Add validations
 * 
 */
public class RemoveGroupRole implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * One instance serves every request through newInstance, which relies on execute storing
	 * nothing in fields.
	 */
	private static RemoveGroupRole THIS = new RemoveGroupRole();
	private static final Logger log = LogManager.getLogger(RemoveGroupRole.class);
	
	/**
	 * url: /security/group/role/:group/:role
	 * DELETE - remove one role from a group
	 */
	public HTTPResponse execute()
	{
		// The request is taken from the current request state and cast to HTTPRequest.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		
		// For /security/group/role/g1/r1, groupName is g1 and roleName is r1.
		String groupName = requestPath.dropLast().lastPartAsPath().toString();
		String roleName = requestPath.lastPartAsPath().asString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is created for the requesting user and the request locale.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<String> rolesToRemove = new ArrayList<String>();
			rolesToRemove.add(roleName);
			Principal principal = new Principal(groupName, PrincipalKind.GROUP);
			// Only the single role in the one-element list is removed from the group principal.
			Map<String, String> resultMap = localApi.removeRoles(principal, rolesToRemove);
			// Because the URL names no consumer, the caller's consumer is used. Invalidation
			// happens before the result map is inspected, so it occurs even when entries come
			// back.
			SessionManager.get().invalidateSessionPermissions(user.getConsumer().getName(), null, groupName);
			// No entries in the map means the reply is a plain OK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Otherwise SecurityHelpers builds the response from the returned entries.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// Localized failures are logged only at debug level and returned with their own
			// message in the request locale.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove role: " + roleName + " from user: "+ groupName);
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
		// The two ? placeholders correspond to the group and role segments read in execute.
		return new DispatchRule[]{
				DispatchRule.rule("/security/group/role/?/?",HTTPMethod.DELETE)
		};
	}
}
