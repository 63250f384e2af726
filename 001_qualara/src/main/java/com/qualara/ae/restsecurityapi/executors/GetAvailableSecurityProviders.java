/*
 * Handles an HTTP GET on /security/consumer/securityproviders/available and returns the security
 * provider configurations known to the server as JSON. It obtains a security client for the
 * requesting user and locale, fetches the configurations, and writes each one's own JSON form as
 * an element of an array. LocException failures return their localized message, and other
 * exceptions return a generic unknown-error JSON response.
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetAvailableSecurityProviders implements DefaultRequestExecutor {
	
	/**
	 * A shared instance is returned by newInstance. Execute uses only local variables, so one
	 * object serves all requests.
	 */
	private static GetAvailableSecurityProviders THIS = new GetAvailableSecurityProviders();
	
	private static final Logger log = LogManager.getLogger(GetStoredSecurityProvider.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		// The last URI segment is used only in the debug log message, not in the lookup itself.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();

		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

			Collection<SecurityProviderConfiguration> result = localApi.getAvailableSecurityProviderConfigurations();

			// Each configuration renders itself through toJson(true), and the result is added as
			// one array element.
			JsonWriter writer = new JsonWriter(true);
			// The array is opened only when there is at least one configuration. With an empty
			// collection the writer is left with nothing written to it, and that is returned with
			// status 200.
			if (!result.isEmpty()) {
				writer.openArray();
				for (SecurityProviderConfiguration info : result) {
					writer.value(info.toJson(true));
				}
				writer.closeArray();
			}

			// The status is always 200 on success, whatever the collection size.
			return new JsonResponse(200, writer.toString());
		}
		catch (LocException e) {
			// A localized failure is logged at debug level and returned with its own message.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get security provider information for: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Unexpected exceptions are logged with their stack trace and reported as
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/securityproviders/available", HTTPMethod.GET)});
	}

}
