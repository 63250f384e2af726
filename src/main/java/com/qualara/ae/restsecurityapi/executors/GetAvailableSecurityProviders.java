/*
 * Serves GET requests listing every security provider configuration that the security API reports
 * as available to the calling user and locale. Each configuration serializes itself through
 * toJson(true), and the results are written as one JSON array with status 200. Localized failures
 * become JSON errors with their own message, and other exceptions are logged and mapped to a
 * generic unknown-error code.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetAvailableSecurityProviders implements DefaultRequestExecutor {

	/**
	 * Shared instance returned by every newInstance call, so no request data is stored in fields;
	 * execute reads it all from RequestState.
	 */
	private static GetAvailableSecurityProviders THIS = new GetAvailableSecurityProviders();
	private static final Logger log = Logger.getLogger(GetStoredSecurityProvider.class);

	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		// Read from the request path but used only in the debug message below.
		String consumerName  = request.getUriAsPath().lastPartAsPath().toString();

		try 
		{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			Collection<SecurityProviderConfiguration> result = localApi.getAvailableSecurityProviderConfigurations();
			
			JsonWriter writer = new JsonWriter(true);
			// An empty collection opens no array, so the 200 response then carries no array at
			// all, only whatever the writer yields with nothing written.
			if( !result.isEmpty() )
			{
				writer.openArray();
				for( SecurityProviderConfiguration info: result) {
					// Each entry is the configuration's own JSON form, added as one array element
					// in the collection's iteration order.
					writer.value(info.toJson(true));
				}
				writer.closeArray();
			}
			
			return new JsonResponse(200, writer.toString());
			
		} 
		catch (LocException e) 
		{
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot get security provider information for: " + consumerName);
			}

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} 
		catch (Exception e) 
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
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
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/securityproviders/available",HTTPMethod.GET)};
	}
}
