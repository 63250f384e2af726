/*
 * Handles a POST that adds one user to a consumer. The consumer and user names come from the last
 * two segments of the request path, and a single USER principal is passed to the security API's
 * addPrincipals. The returned map decides between a plain OK and a JSON response. One shared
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
 * /security/consumer/user/{consumer}/{userName}
 *
 * REQUEST: POST AddConsumerUser
 *
 *
 */

public class AddConsumerUser implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Single instance returned by newInstance; with no instance fields, reusing it across
	 * concurrent requests shares no request data.
	 */
	private static AddConsumerUser THIS = new AddConsumerUser();

	private static final Logger log = LogManager.getLogger(AddConsumerUser.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// Segments are read from the end: for /security/consumer/user/acme/jdoe, dropping the last
		// part and taking the new last gives acme, and the next line gives jdoe.
		String consumerName = requestPath.dropLast().lastPartAsPath().toString();
		String userName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<Principal> pList = new ArrayList<>();
			pList.add(new Principal(userName, PrincipalKind.USER));
			Map<String, String> result = localApi.addPrincipals(consumerName, pList);

			// An empty map yields a plain OK; any entries are written as JSON by
			// SecurityHelpers.createResponse, one object per key and value.
			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}
		} catch (LocException e) {
			// A LocException is only logged at debug level and returns its localized message,
			// while any other exception is logged with its stack trace and reported as
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.DEBUG))
				log.debug("Cannot add user " + userName + " to consumer " + consumerName);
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
					"/security/consumer/user/?/?"
					, HTTPMethod.POST
				)
		};
	}
}
