/*
 * Handles a POST that tests a security provider configuration for the consumer named by the last
 * segment of the request path, and reports the outcome as one JSON object of named boolean
 * results. execute takes the request from the per-thread RequestState and may strip surrounding
 * quotes from the body and URL-decode it. It then asks the requesting user's SecurityApi to run
 * the test, passing null for an empty body and otherwise an LDAP configuration parsed from the
 * body. Failures are returned as localized JSON error responses rather than thrown.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TestSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * newInstance returns this single shared instance for every request, which works because
       * execute keeps all request data in local variables.
       */
      private static TestSecurityProvider THIS = new TestSecurityProvider();
      private static final Logger log = Logger.getLogger(TestSecurityProvider.class);

      public RequestExecutor newInstance()
      {
             return THIS;
      }

      public HTTPResponse execute()
      {
             // The current request is read from the state bound to this thread, not passed in as a
             // parameter.
             HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
             User user = request.getUser();
             String consumerName = request.getUriAsPath().lastPartAsPath().toString();

             // Starts empty and is replaced by the API's answer; a null answer still produces an
             // empty JSON object below.
             Map<String, Boolean> results = new HashMap<String, Boolean>();
             try {
            	String body = request.getBodyAsString();
            	try {
	          		if (log.isEnabledFor(Level.DEBUG)) {
	               		log.debug("Before decode, body content = " + body);	
	           	    }
            		// Example: the body "%7B%22a%22%3A1%7D" with its quotes becomes {"a":1}. The
            		// length check leaves a lone quote character alone, since it both starts and
            		// ends with a quote and substring(1, 0) would throw.
            		if (!body.isEmpty() && body.startsWith("\"") && body.endsWith("\"") && body.length() > 1) {  //the json input body comes URL encoded with surrounding double quotes.
            			body = body.substring(1, body.length() - 1);
            			body = URLDecoder.decode(body, "UTF-8");
            		    if (log.isEnabledFor(Level.DEBUG)) {
                   		    log.debug("After decode, body content = " + body);	           			
            		    }
            		}
            	} catch (UnsupportedEncodingException e) {
                   	if (log.isEnabledFor(Level.ERROR)) {
                       	log.error("Error occurred during decode the JSON Body");
                	}
                	throw e;            		
            	}
            	
                LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
                SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                // Emptiness is checked after decoding, so a body of exactly two quote characters
                // becomes "" and takes the null-configuration path.
                if (body.isEmpty()) {
	                results = localApi.testSecurityProviderConfiguration(consumerName, null);
                } else {
                	LDAPSecurityProviderConfiguration conf = new LDAPSecurityProviderConfiguration();
                	conf.fromJson(body);
	                results = localApi.testSecurityProviderConfiguration(consumerName, conf);
                }
             	// Each map entry becomes one boolean field, so a result of {k=true} is written as
             	// {"k": true}.
             	JsonWriter writer = new JsonWriter(true);
            	writer.openObject();
            	if (results != null) {
	            	for (String errorKey : results.keySet()) {
	            		writer.field(errorKey, results.get(errorKey));
	            	}        	
            	}
            	writer.closeObject();
            	return new JsonResponse(200, writer.toString());
             }
             catch(LocException e) {
                if (log.isEnabledFor(Level.DEBUG)) {
                       log.debug("Cannot get test security provider information for: " + consumerName);
                }
                return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
             }
             catch (Exception e) {
                if(log.isEnabledFor(Level.ERROR)) {
                        log.error("Error occurred at Rest API: ", e);
                }
                return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
             }
      }

      public DispatchRule[] getDispatchRules()
      {
            // Only POST requests on this path are routed to execute.
            return new DispatchRule[] { DispatchRule.rule("/security/consumer/securityprovider/test/?", HTTPMethod.POST) };
      }
}
