/*
 * Adds a single user to a consumer through a POST whose last two URI segments name the consumer
 * and the user. It gets a SecurityApi from a client built for the requesting user and locale, then
 * calls addPrincipals with a USER principal. An empty result map is reported as OK, and any
 * entries are turned into a response by SecurityHelpers. LocException and other exceptions are
 * mapped to JSON errors.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Executor for add user to consumer operation
 */
public class AddConsumerUser implements DefaultRequestExecutor,
	CsrfPreventionExecutor {

	/**
	 * The shared instance that newInstance returns for every request.
	 */
	private static AddConsumerUser THIS = new AddConsumerUser();

	private static final Logger log = Logger.getLogger(AddConsumerUser.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();

		// For /security/consumer/user/acme/jdoe, consumerName is "acme" (the second-to-last
		// segment) and userName is "jdoe" (the last). Parsing happens outside the try, so the
		// handlers below do not catch a failure here.
		String consumerName = requestPath.dropLast().lastPartAsPath().toString();
		String userName = requestPath.lastPartAsPath().toString();

		try {
			LocalClientService serv = ServiceRegistrar
					.get()
					.getService(LocalClientService.class);

			// The client is tied to the calling user and the request locale, so the add runs
			// through that user's SecurityApi.
			SecurityApi localApi = serv.getClient(user, request.getLocale())
					.getSecurityApi();

			Collection<Principal> pList = new ArrayList<>();			
			// A one-element collection, because addPrincipals works on a collection of principals.
			pList.add(new Principal(userName, PrincipalKind.USER));

			Map<String, String> result = localApi.addPrincipals(consumerName,
					pList);

			if (result.isEmpty()) {
				return new ResponseOK();
			} else {
				return SecurityHelpers.createResponse(result);
			}

		} catch (LocException e) {
			// Expected localized failures are logged only at debug level and without the exception
			// object.
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot add user " + userName + " to consumer "
						+ consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			// Unexpected exceptions reach the client only as the generic UNKNOWN_ERROR code.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,
					request.getLocale());
		}
	}

	@Override
	/**
	 * Return singleton instance
	 */
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The first wildcard is read as the consumer name and the second as the user name.
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/user/?/?",
			HTTPMethod.POST) };
	}

}
