/*
 * Updates a consumer's description and status from a JSON POST body, with the consumer name taken
 * from the last segment of the request path. The name is validated first. The body is then parsed,
 * and its "description" and "status" fields fill a ConsumerInfo that is sent through the
 * requesting user's SecurityApi. An empty body yields HTTP_MISSING_BODY, a LocException yields its
 * own localized message, and any other failure yields UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdateConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * One shared instance serves every request, so execute keeps no state in fields.
       */
      private static UpdateConsumer THIS = new UpdateConsumer();
      private static final Logger log = Logger.getLogger(UpdateConsumer.class);

      public RequestExecutor newInstance()
      {
             return THIS;
      }
      
      public HTTPResponse execute() {

              HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
              User user = request.getUser();
              String consumerName = request.getUriAsPath().lastPart();
              try {
                    // Validation runs before the body is read, so a rejected name stops the
                    // request before any parsing or API call.
                    LocalHelper.validateName(consumerName);
                    String body = request.getBodyAsString();
                    // Unlike the security provider executors, the body here is not unquoted or
                    // URL-decoded, so it must arrive as plain JSON.
                    if (body.length() > 0) {
                          JsonDeflater deflater = new JsonDeflater();               
                          JObject res = deflater.deflateObject(new StringReader(body));
                          final String descr = res.getString("description");
                          // valueOf needs the text to match a ConsumerStatus constant exactly,
                          // case included; a value that names no constant makes it throw, and the
                          // generic catch reports that as UNKNOWN_ERROR.
                          final ConsumerInfo.ConsumerStatus stat = ConsumerInfo.ConsumerStatus.valueOf(res.getString("status"));
                          
                          // An anonymous subclass with an instance initializer sets the inherited
                          // fields; descr and stat are final so the initializer can capture them.
                          ConsumerInfo cInfo = new ConsumerInfo()
                          {   
                              {
                                  name = consumerName;
                                  description = descr;
                                  status = stat;
                              }
                          };
                
                          // The service is looked up only after the body has parsed, so malformed
                          // input never reaches the API.
                          LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
                          SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                          localApi.updateConsumer(cInfo);

                          // Success returns a plain OK response with no JSON content.
                          return new ResponseOK();
                     }
                     else {
                           if (log.isEnabledFor(Level.ERROR)) {
                                 log.error("The update consumer message has no body");
                           }
                           return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
                     }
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
             return new DispatchRule[] { DispatchRule.rule("/security/consumer/?", HTTPMethod.POST) };
      }
}
