/*
 * Updates a role's description from a JSON POST body, with the role name taken from the last
 * segment of the request path. The name is validated first, and the body's "description" field
 * then fills a RoleInfo that is sent through the requesting user's SecurityApi. An empty body
 * yields HTTP_MISSING_BODY, a LocException yields its own localized message, and any other failure
 * yields UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.RoleInfo;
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

public class UpdateRole implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * One shared instance serves every request, so execute keeps no state in fields.
       */
      private static UpdateRole THIS = new UpdateRole();
      private static final Logger log = Logger.getLogger(UpdateRole.class);

      public RequestExecutor newInstance()
      {
             return THIS;
      }
      
      public HTTPResponse execute() {

              HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
              User user = request.getUser();
              String roleName = request.getUriAsPath().lastPart();
              try {
                    // Validation runs before the body is read, so a rejected name stops the
                    // request before any parsing or API call.
                    LocalHelper.validateName(roleName);
                    String body = request.getBodyAsString();
                    // The body is used exactly as sent; no quote stripping or URL-decoding happens
                    // before it is parsed.
                    if (body.length() > 0) {
                          JsonDeflater deflater = new JsonDeflater();               
                          JObject res = deflater.deflateObject(new StringReader(body));
                          // Only the description is read from the body; the name always comes from
                          // the path, so the body cannot rename the role.
                          final String descr = res.getString("description");
                          
                          // An anonymous subclass with an instance initializer sets the inherited
                          // fields; descr is final so the initializer can capture it.
                          RoleInfo cInfo = new RoleInfo()
                          {   
                              {
                                  name = roleName;
                                  description = descr;
                              }
                          };
                
                          // The service is looked up only after the body has parsed, so malformed
                          // input never reaches the API.
                          LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
                          SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                          localApi.updateRole(cInfo);

                          // Success returns a plain OK response with no JSON content.
                          return new ResponseOK();
                     }
                     else {
                           if (log.isEnabledFor(Level.ERROR)) {
                                 log.error("The update Role message has no body");
                           }
                           // An empty body produces a localized missing-body error without calling
                           // the API.
                           return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
                     }
               }
               catch(LocException e) {
                     if (log.isEnabledFor(Level.DEBUG)) {
                                 log.debug("Cannot update consumer: " + roleName);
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
             return new DispatchRule[] { DispatchRule.rule("/security/role/?", HTTPMethod.POST) };
      }
}
