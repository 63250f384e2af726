/*
 * Answers a GET for a consumer's security provider configuration. The consumer name comes from the
 * last part of the request URI, and the local security client built for the calling user and
 * locale looks the configuration up; it is returned as JSON with status 200. A localized failure
 * becomes a JSON error that carries its own message. Any other exception is logged with its stack
 * trace and mapped to the unknown-error code. One shared instance serves every request, so the
 * request is read from RequestState on each call rather than kept in a field.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetSecurityProvider implements DefaultRequestExecutor {

	private static GetSecurityProvider THIS = new GetSecurityProvider();
	private static final Logger log = LogManager.getLogger(GetStoredSecurityProvider.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// For a URI ending in .../securityprovider/c1, the consumer name passed on is c1.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// If this returned null, toJson would throw and the catch-all below would answer with
			// the unknown-error code.
			SecurityProviderConfiguration providerConfig  = localApi.getSecurityProviderConfiguration(consumerName);
			return new JsonResponse(200, providerConfig.toJson(false));
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get security provider information for: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		// Hands back the same static instance on every call, so execute must keep all per-request
		// data in locals.
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// Registers this executor for GET requests that match the consumer security provider
		// pattern.
		return new DispatchRule[] {DispatchRule.rule("/security/consumer/securityprovider/?", HTTPMethod.GET)};
	}
}
