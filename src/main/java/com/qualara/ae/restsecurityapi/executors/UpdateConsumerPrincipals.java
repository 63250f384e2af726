/*
 * Applies a change to a consumer's principals from a POST body, then brings live sessions into
 * line with it. The body is handed to ConsumerPrincipalList, which the SecurityApi applies to the
 * consumer named by the last path segment. Only after that call returns are the list's update and
 * remove entries walked through SessionManager. Updated principals and removed groups have their
 * session permissions invalidated, while removed users have their sessions for this consumer
 * terminated. Errors become localized JSON error responses.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerPrincipalList;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdateConsumerPrincipals implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * One shared instance serves every request, so execute keeps no state in fields.
       */
      private static UpdateConsumerPrincipals THIS = new UpdateConsumerPrincipals();
      private static final Logger log = Logger.getLogger(UpdateConsumerPrincipals.class);

      public RequestExecutor newInstance()
      {
             return THIS;
      }
      
      public HTTPResponse execute() {

              HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
              User user = request.getUser();
              String consumerName = request.getUriAsPath().lastPart();
              try {
                    LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
                    SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
                    String body = request.getBodyAsString();
                    if (body.length() > 0) {
                          // Parsing the raw body is left entirely to ConsumerPrincipalList; no
                          // quote stripping or URL-decoding happens here.
                          ConsumerPrincipalList list = new ConsumerPrincipalList(body);
                          // Sessions are touched only after this call returns; if it throws, a
                          // catch block returns an error and no session is changed.
                          localApi.updateConsumerPrincipals(consumerName, list);
                          SessionManager mgr = SessionManager.get();
                          Collection<Principal> updateList = list.getUpdateList();
                          // Either list may be null, for example when the body only adds or only
                          // removes principals, so each is checked before iterating.
                          if (updateList != null) {
                              for(Principal principal : updateList) {
                                  // For a USER principal userName carries the name and groupName
                                  // is null, for a GROUP the reverse, and a principal of any other
                                  // kind passes null for both.
                                  String userName = (principal.getKind() == PrincipalKind.USER) ? principal.getName() : null;
                                  String groupName = (principal.getKind() == PrincipalKind.GROUP) ? principal.getName() : null;
                                  mgr.invalidateSessionPermissions(consumerName, userName, groupName);
                              }
                          }
                          Collection<Principal> removeList = list.getRemoveList();
                          if (removeList != null) {
                              for(Principal principal : removeList) {
                                  // A removed user loses its sessions for this consumer outright,
                                  // rather than just having permissions recomputed.
                                  if (principal.getKind() == PrincipalKind.USER) {
                                      mgr.terminateConsumerSessions(consumerName, principal.getName());
                                  }
                                  else {
                                      // Every removed principal that is not a USER is treated as a
                                      // group here, so its name is passed as the group argument.
                                      mgr.invalidateSessionPermissions(consumerName, null, principal.getName());                                      
                                  }
                              }
                          }
                          return new ResponseOK();
                    }
                    else {
                          if (log.isEnabledFor(Level.ERROR)) {
                                log.error("The update consumer principals has no body");
                          }
                          // An empty body makes no API call and changes no session.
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
             
             return new DispatchRule[] { DispatchRule.rule("/security/consumer/principals/?", HTTPMethod.POST) };
      }
}
