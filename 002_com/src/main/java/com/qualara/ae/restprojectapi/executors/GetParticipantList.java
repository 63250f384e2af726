/*
 * Serves a GET request for the participants of one project: execute reads the current request from
 * RequestState, takes the project name from the last path segment, asks the caller's ProjectApi
 * for that project's participants and hands the collection to ProjectHelpers to build the
 * response. A LocException becomes a JSON error carrying its localized message, and any other
 * exception is logged with its stack trace and answered with the generic unknown-error code.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprojectapi.ProjectHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetParticipantList implements DefaultRequestExecutor
{
	/**
	 * newInstance returns this one shared object for every request, so execute must keep all
	 * per-request data in locals; any instance field would be shared by all requests.
	 */
	private static GetParticipantList THIS = new GetParticipantList();
	private static final Logger log = Logger.getLogger(GetParticipantList.class);

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String projectName = request.getUriAsPath().lastPartAsPath().asString();

		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is obtained for the requesting user and locale on every call rather than
			// being cached.
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			Collection<Principal> principals = localPrj.getParticipants(projectName);

			return ProjectHelpers.createParticipantResponse(principals);
		} catch (LocException e)
		{
			if (log.isEnabledFor(Level.DEBUG))
			{
				log.debug("The participant list cannot be retrieved");
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e)
		{
			if (log.isEnabledFor(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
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
		return new DispatchRule[] { DispatchRule.rule("/project/participants/?", HTTPMethod.GET) };
	}
}
