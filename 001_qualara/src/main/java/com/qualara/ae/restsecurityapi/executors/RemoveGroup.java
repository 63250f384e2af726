/*
 * Handles a DELETE request that takes one group out of one consumer. getDispatchRules supplies the
 * route, and newInstance hands back one shared instance. execute reads the current request from
 * RequestState and takes the consumer and group from the last two path segments. It then asks the
 * caller's security API to remove the group principal and invalidates cached session permissions
 * for that group. Finally it turns the result map or any exception into an HTTP response.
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
 * TODO: Add validations
 *
 */
public class RemoveGroup implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * The single instance that newInstance returns for every request; sharing it relies on execute
	 * keeping all of its data in local variables.
	 */
	private static RemoveGroup THIS = new RemoveGroup();
	private static final Logger log = LogManager.getLogger(RemoveUserRole.class);
	
	/**
	 * /security/consumer/group/:consumer/:group DELETE- removes one group from one consumer
	 */
	public HTTPResponse execute()
	{
		// execute takes no parameters, so the request comes from the current request state, and
		// the cast assumes that state holds an HTTPRequest.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// The consumer is the second-to-last path segment and the group is the last, e.g.
		// /security/consumer/group/c1/g1 gives consumer c1 and group g1.
		String consumerName = requestPath.dropLast().lastPartAsPath().toString();
		String groupName = requestPath.lastPartAsPath().asString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is built for the requesting user and the request locale, so the removal
			// goes through that user's client.
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<Principal> principalsToRemove = new ArrayList<Principal>();
			principalsToRemove.add(new Principal(groupName, PrincipalKind.GROUP));
			// The group is wrapped as a one-element list of GROUP principals; an empty result map
			// is answered with ResponseOK.
			Map<String, String> resultMap = localApi.removePrincipals(consumerName, principalsToRemove);
			// This runs before the result is checked, so the group's cached permissions are
			// invalidated even when the map has entries. It is skipped only if removePrincipals
			// throws.
			SessionManager.get().invalidateSessionPermissions(consumerName, null, groupName);
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Any entries in the map are turned into the reply by SecurityHelpers instead of a
				// plain OK.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// Localized failures are logged only at debug level, and their own message goes back
			// to the client in the request locale.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove group: " + groupName + " from consumer: "+ consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			// Any other exception is logged with its stack trace and answered only with the
			// generic unknown-error code.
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
		// The two ? slots have to line up with the last two segments that execute reads back.
		return new DispatchRule[]{
				DispatchRule.rule("/security/consumer/group/?/?",HTTPMethod.DELETE)
		};
	}
}
