/*
 * Handles DELETE requests that remove a stored security provider configuration. The name is taken
 * from the last part of the request path and passed to the security API of a local client built
 * for the calling user and locale, and an OK response is returned on success. Localized failures
 * come back as a JSON error carrying their own message, and any other exception is logged and
 * mapped to a generic unknown-error code.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeleteStoredSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Single shared instance handed out by newInstance, so execute keeps no per-request state in
	 * fields and reads everything from the current RequestState.
	 */
	private static DeleteStoredSecurityProvider THIS = new DeleteStoredSecurityProvider();
	private static final Logger log = Logger.getLogger(DeleteStoredSecurityProvider.class);

	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String consumerName  = request.getUriAsPath().lastPartAsPath().toString();

		try 
		{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			localApi.removeSecurityProviderConfiguration(consumerName);
			
			return new ResponseOK();
		} 
		catch (LocException e) 
		{
			// The level check skips building the message string when debug logging is off.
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

			// Only the generic code goes back to the client; the exception itself is written just
			// to the log, with its stack trace.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/securityprovider/stored/?",HTTPMethod.DELETE)};
	}
}
