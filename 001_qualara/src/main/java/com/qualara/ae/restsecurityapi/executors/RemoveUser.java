/*
 * Handles a DELETE request that removes one user from a consumer. The consumer and user names come
 * from the last two segments of the request path. The user is removed as a USER principal through
 * the caller's security API. Then the user's sessions in that consumer are terminated rather than
 * having their permissions refreshed. The result map decides between a plain OK and a
 * SecurityHelpers response, and exceptions become JSON errors.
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
 * TODO:Add additional cleanup on removing user.
 *
 */
public class RemoveUser implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	/**
	 * Single shared instance handed out by newInstance; reuse relies on execute keeping no state
	 * in fields.
	 */
	private static RemoveUser THIS = new RemoveUser();
	private static final Logger log = LogManager.getLogger(RemoveUserRole.class);
	
	/**
	 * url: /security/consumer/user/:consumer/:user
	 * DELETE - removes one user from the given consumer and ends the user's sessions there
	 */
	public HTTPResponse execute()
	{
		// The request comes from the current request state, since execute receives nothing.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// For /security/consumer/user/c1/u1 the consumer is c1 and the user is u1.
		String consumerName = requestPath.dropLast().lastPartAsPath().toString();
		String userName = requestPath.lastPartAsPath().asString();
		
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is built for the requesting user and locale, not for the user being
			// removed.
			SecurityApi localApi= serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<Principal> principalsToRemove = new ArrayList<Principal>();
			// The user is wrapped as a one-element list of USER principals.
			principalsToRemove.add(new Principal(userName, PrincipalKind.USER));
			Map<String, String> resultMap = localApi.removePrincipals(consumerName, principalsToRemove);
			// The consumer comes from the URL rather than the caller, and whole sessions for the
			// user are ended there. This happens before the result map is checked, so it runs even
			// when entries are returned.
			SessionManager.get().terminateConsumerSessions(consumerName, userName);
			// An empty map yields a plain OK.
			if(resultMap.isEmpty())
			{
				return new ResponseOK();
			}
			else
			{
				// Non-empty maps are turned into a response by SecurityHelpers.
				return SecurityHelpers.createResponse(resultMap);
			}
		}
		catch (LocException e)
		{
			// Localized failures are logged at debug level only, and their message is returned in
			// the request locale.
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Cannot remove group: " + userName + " from consumer: "+ consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			// Other exceptions are logged with a stack trace and reported as the generic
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
		// The two ? slots must match the consumer and user segments that execute reads.
		return new DispatchRule[]{
				DispatchRule.rule("/security/consumer/user/?/?",HTTPMethod.DELETE)
		};
	}
}
