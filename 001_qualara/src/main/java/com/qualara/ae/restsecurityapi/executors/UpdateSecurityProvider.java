/*
 * Sets a consumer's security provider configuration from the raw request body, using the last URI
 * segment as the consumer name. If the body is wrapped in double quotes, the quotes are stripped
 * and the rest is URL-decoded as UTF-8; otherwise the body is used as it stands. A non-empty
 * result is wrapped in SecurityProviderConfigurationInfo and passed to the security API together
 * with the consumer name. An empty result gives a missing-body error, and exceptions are mapped to
 * localized or generic error responses.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.SecurityProviderConfigurationInfo;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Controller for managing SAAE
 * 
 * url: "/security/consumer/securityprovider/<consumerName>" 
 */
public class UpdateSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance handles every request, so execute keeps its state in local variables.
	 */
	private static UpdateSecurityProvider THIS = new UpdateSecurityProvider();
	private static final Logger log = LogManager.getLogger(UpdateSecurityProvider.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		// Get the REST request containing the consumer to update
		// Read the request body to determine what we are updating
		@SuppressWarnings("unchecked")
		HTTPRequest request = ((RequestState<HTTPRequest>) RequestState.get()).getValue();
		User user = request.getUser();
		String consumerName = request.getUriAsPath().lastPart();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

			String body = request.getBodyAsString();
			try {
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Before decode, body length = " + body.length());
				}
				// The length check keeps a lone quote character from counting as both the opening
				// and the closing quote. For example, the body "a%3Db" with its quotes (7
				// characters) becomes substring(1, 6) = a%3Db, which then decodes to a=b.
				if (!body.isEmpty() && body.startsWith("\"") && body.endsWith("\"") && body.length() > 1) {
					body = body.substring(1, 1+(body.length()-2));
					body = URLDecoder.decode(body, "UTF-8");
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("After decode, body length = " + body.length());
					}
				}
			} catch (UnsupportedEncodingException e) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Error occurred during decode the JSON Body.");
				}
				// The exception is rethrown to the outer catch, which turns it into an
				// unknown-error response.
				throw e;
			}
			// Length is checked after unquoting and decoding, so a body of exactly two quote
			// characters becomes empty and gets the missing-body error.
			if (body.length() > 0) {
				SecurityProviderConfigurationInfo configInfo = new SecurityProviderConfigurationInfo(body);
				localApi.setSecurityProviderConfiguration(configInfo, consumerName);

				return new ResponseOK();
			}
			if (log.isEnabled(Level.ERROR)) {
				log.error("The update consumer message has no body");
			}
			return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)) {
					log.debug("Cannot update consumer: " + consumerName);
			}

			// The localized message from the security layer is returned to the client as it is.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/security/consumer/securityprovider/?", HTTPMethod.POST)
		};
	}

}
