/*
 * Handles a POST that adds one group to a consumer. The consumer and group names come from the
 * last two segments of the request path, and a single GROUP principal is passed to the security
 * API's addPrincipals. The returned map decides between a plain OK and a JSON response. One shared
 * instance serves every request, so all per-request data is read from the current RequestState
 * rather than from fields.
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
 * /security/consumer/group/{consumer}/{groupName}
 *
 * REQUEST: POST AddConsumerGroup
 *
 *
 */

public class AddConsumerGroup implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Single instance returned by newInstance; the class has no instance fields, so sharing it
	 * across requests carries no per-request state.
	 */
	private static AddConsumerGroup THIS = new AddConsumerGroup();

	private static final Logger log = LogManager.getLogger(AddConsumerGroup.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// The second-to-last segment matches the first wildcard of the dispatch rule; for
		// /security/consumer/group/acme/admins this gives acme, and the next line gives admins.
		String consumerName = requestPath.dropLast().lastPartAsPath().toString();
		String groupName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<Principal> pList = new ArrayList<>();
			pList.add(new Principal(groupName, PrincipalKind.GROUP));
			Map<String, String> result = localApi.addPrincipals(consumerName, pList);

			// An empty map is answered with a plain OK; any entries go unchanged to
			// SecurityHelpers.createResponse, which writes each key and value as a JSON object.
			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			// Localized failures are logged only at debug level and answered with their own
			// message; any other exception is logged with its stack trace and mapped to
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG))
				log.debug("Cannot add group " + groupName + " to consumer " + consumerName);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule(
					"/security/consumer/group/?/?"
					, HTTPMethod.POST
				)
		};
	}
}
