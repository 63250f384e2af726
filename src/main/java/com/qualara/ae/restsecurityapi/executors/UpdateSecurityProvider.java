/*
 * Stores a security provider configuration for the consumer named by the last segment of the
 * request path. execute fetches the requesting user's SecurityApi and reads the body, stripping
 * surrounding quotes and URL-decoding it when it is quoted. A non-empty result is wrapped in
 * SecurityProviderConfigurationInfo and passed to setSecurityProviderConfiguration. An empty body
 * yields HTTP_MISSING_BODY, a LocException its localized message, and any other failure
 * UNKNOWN_ERROR.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdateSecurityProvider implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * One shared instance serves every request, so execute keeps no state in fields.
       */
      private static UpdateSecurityProvider THIS = new UpdateSecurityProvider();
      private static final Logger log = Logger.getLogger(UpdateSecurityProvider.class);

      public RequestExecutor newInstance()
      {
             return THIS;
      }
      
      public HTTPResponse execute() {

              HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
              User user = request.getUser();
              String consumerName = request.getUriAsPath().lastPart();
              
              try {
                    // The client is fetched before the body is checked, so a failure here is
                    // reported even when the body is empty.
                    LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
                    SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                    String body = request.getBodyAsString();
                   	try {
   	              		if (log.isEnabledFor(Level.DEBUG)) {
   	                   		log.debug("Before decode, body content = " + body);	
   	               	    }
                   		// Example: the body "%7B%22x%22%3A2%7D" with its quotes becomes {"x":2};
                   		// the length check keeps a lone quote character from reaching substring(1,
                   		// 0).
                   		if (!body.isEmpty() && body.startsWith("\"") && body.endsWith("\"") && body.length() > 1) {  //the json input body comes URL encoded with surrounding double quotes.
                   			body = body.substring(1, body.length() - 1);
                   			body = URLDecoder.decode(body, "UTF-8");
                   		    if (log.isEnabledFor(Level.DEBUG)) {
                          		log.debug("After decode, body content = " + body);	           			
                   		    }
                   		}
                   	} catch (UnsupportedEncodingException e) {
                          	if (log.isEnabledFor(Level.ERROR)) {
                              	log.error("Error occurred during decode the JSON Body.");
                       	}
                       	throw e;            		
                   	}

                    // Checked after decoding, so a body of exactly two quote characters becomes
                    // empty and is rejected as a missing body.
                    if (body.length() > 0) {
                          SecurityProviderConfigurationInfo configInfo = new SecurityProviderConfigurationInfo(body);
                          // The configuration comes first and the consumer name second, the
                          // reverse of the order used in the test call.
                          localApi.setSecurityProviderConfiguration(configInfo, consumerName);
              		}                          
                    else {
                        if (log.isEnabledFor(Level.ERROR)) {
                              log.error("The update consumer message has no body");
                        }
                        return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
                  	}
                    
                    // Reached only when the configuration was stored without an exception.
                    return new ResponseOK();
               }
               catch(LocException e) {
                     if (log.isEnabledFor(Level.DEBUG)) {
                                 log.debug("Cannot update consumer: " + consumerName);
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

      public DispatchRule[] getDispatchRules() {
             
             // Only POST requests on this path are routed to execute.
             return new DispatchRule[] { DispatchRule.rule("/security/consumer/securityprovider/?", HTTPMethod.POST) };
      }
}
