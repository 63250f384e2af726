/*
 * Answers a GET for the security provider configuration stored for a consumer. The consumer name
 * comes from the last part of the request URI, and the calling user's local security client
 * fetches the stored configuration. The result is returned as JSON with status 200, or as an empty
 * body when nothing is stored. Localized failures are answered with their own message. Any other
 * exception is logged and mapped to the unknown-error code. A single static instance serves all
 * requests, so nothing about a request is held in fields.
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

public class GetStoredSecurityProvider implements DefaultRequestExecutor {
	
	private static GetStoredSecurityProvider THIS = new GetStoredSecurityProvider();
	private static final Logger log = LogManager.getLogger(GetStoredSecurityProvider.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// For .../securityprovider/stored/c1 the consumer name is c1.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			SecurityProviderConfiguration providerConfig  = localApi.getStoredSecurityProviderConfiguration(consumerName);
			// A null result is not an error here: the client gets status 200 with an empty body,
			// so callers must read an empty body as "nothing stored".
			return new JsonResponse(200, providerConfig == null ? "" : providerConfig.toJson(false));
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
		// Always the same shared object, so no field may hold request data.
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// GET on the stored variant of the consumer security provider path.
		return new DispatchRule[] {DispatchRule.rule("/security/consumer/securityprovider/stored/?", HTTPMethod.GET)};
	}
}
