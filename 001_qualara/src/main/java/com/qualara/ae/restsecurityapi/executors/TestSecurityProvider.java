/*
 * Serves a POST that tests a consumer's security provider configuration and reports each check's
 * outcome. The consumer name comes from the request path. The body may arrive wrapped in quotes
 * and URL-encoded, in which case it is unwrapped and decoded first. An empty body calls the test
 * with a null configuration; otherwise the body is parsed into an
 * LDAPSecurityProviderConfiguration and passed in. The returned map of keys to booleans is written
 * as a JSON object with status 200, and failures become JSON error responses.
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
import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TestSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * This shared instance is what newInstance returns, so execute keeps its working data in local
	 * variables only.
	 */
	private static TestSecurityProvider THIS = new TestSecurityProvider();
	private static final Logger log = LogManager.getLogger(TestSecurityProvider.class);

	public RequestExecutor newInstance() {
		return THIS;
	}
	
	@Override 
	public HTTPResponse execute() {
		final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		final User user = request.getUser();
		final String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		Map<String, Boolean> results  =new HashMap<String, Boolean>();
		try{
            String body = request.getBodyAsString();
            try {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Before decode, body length = " + body.length());
                }
                //If there is some text in the string and the string is enclosed in double quotes decode the text
                if (!body.isEmpty() && body.startsWith("\"") && body.endsWith("\"") && body.length() > 1) {
                    body = body.substring(1, body.length() - 1);
                    body = URLDecoder.decode(body, "UTF-8");
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("After decode, body length = " + body.length());
                    }
                }
            } catch (UnsupportedEncodingException e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Error occurred during decode the JSON Body");
                }
                // The exception is rethrown after logging, and the outer generic catch turns it
                // into UNKNOWN_ERROR.
                throw e;
            }
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			
			// This check runs after decoding, so a body of just two quote characters also lands
			// here as an empty string.
			if (body.isEmpty()) {
				results = localApi.testSecurityProviderConfiguration(consumerName, null);
			} else {
				LDAPSecurityProviderConfiguration conf = new LDAPSecurityProviderConfiguration();
				// Parse errors from fromJson are reported through the catch blocks below.
				conf.fromJson(body);
				results = localApi.testSecurityProviderConfiguration(consumerName, conf);
			}

			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			// A null result map still produces an empty JSON object, {}.
			if (results != null) {
				// HashMap iteration order is unspecified, so the order of the fields can differ
				// between calls.
				for (String errorKey: results.keySet()) {
					writer.field(errorKey, results.get(errorKey));
				}
				
			}
			writer.closeObject();
			return new JsonResponse(200,    writer.toString());
		}
		catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)){
				log.debug("Cannot get test security provider information for: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			if (log.isEnabled(Level.ERROR)){
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}


	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/securityprovider/test/?", HTTPMethod.POST) };
	}
}
