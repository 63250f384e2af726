/*
 * Handles a POST that removes a user from a tenant as one phase of a provisioning transaction.
 * execute takes the tenant and user names from the request path and throws if the caller lacks
 * admin permissions. It then reads the transaction fields from the JSON body and sends control to
 * a per-phase method chosen by the Phase field. The prepare phase only checks that the user and
 * any AssignTo target exist; the execute phase deletes the user, or migrates it to the AssignTo
 * user. Results go back as ProvisionHelper success or error responses that carry the transaction
 * id and phase, so the caller can match them to its transaction.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restprovisionapi.ProvisionHelper;
import com.qualara.ae.restprovisionapi.SecurityClient;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoveUser implements DefaultRequestExecutor, CsrfPreventionExecutor {
   private static final Logger log = LogManager.getLogger(RemoveUser.class);
   /**
    * Replaced on every execute call with a client bound to the current request's user and locale.
    * Each request runs on its own instance, so overlapping requests do not write the same field.
    */
   private SecurityClient ivClient = null;


   @Override
   public HTTPResponse execute() {
      final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();

      final User user = request.getUser();
      final Path requestPath = request.getUriAsPath();
      // For a path such as /provision/remove/tenants/acme/users/jdoe, dropping the last two parts
      // leaves /provision/remove/tenants/acme, whose last part gives the tenant "acme"; the last
      // part of the full path gives the user "jdoe".
      final String consumerNmae = requestPath.dropLast().dropLast().lastPartAsPath().toString();
      final String userName = requestPath.lastPartAsPath().asString();
      // The client is built before the permission check because that check goes through it, and
      // both phase methods use this same client through the field.
      this.ivClient = new SecurityClient(user, request.getLocale());
      LocalHelper.validateName(consumerNmae);

      //REST parameters
      String version = "";
      // These defaults appear in any error response sent before the body is read. With an empty
      // body, phase stays "unknown", so the request ends in the unknown-phase error below.
      String transactionId = "unknown";
      String phase = "unknown";
      String assignTo = "";
      String scxPayload = "";
      String body = null;

      // The permission failure is thrown rather than turned into a provisioning response, and it
      // sits outside both try blocks, so it is left to the surrounding framework.
      if (!ivClient.userHasAdminPermissions(user)) {
         if (log.isEnabled(Level.ERROR)) {
            log.error("User does not have provisioning permission: "
                  + user.getName());
         }
         throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
      }

      // load body
      try {
         body = request.getBodyAsString();
         // An empty body skips parsing and keeps every default above.
         if(!body.isEmpty()) {
            final JsonDeflater deflater = new JsonDeflater();
            final JObject jasonObj = deflater.deflateObject(new StringReader(body));
            version = jasonObj.getString("Version");
            transactionId = jasonObj.getString("TransactionId");
            phase = jasonObj.getString("Phase");
            assignTo = jasonObj.getString("AssignTo");
            scxPayload = jasonObj.getString("ScxPayload");
         }
      } catch (final IOException e1) {
         if (log.isEnabled(Level.ERROR)) {
            log.error("Unable to parse request body:" + body, e1);
         }
         // If reading the body itself failed, body is still null at this point, so the log line
         // shows "null" instead of the content.
         return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false", "Unable to parse request body", null, null);
      }

      try {
         // Phase names match without regard to case, so "Prepare" and "PREPARE" both select the
         // prepare phase.
         if("prepare".equalsIgnoreCase(phase)) {
            return preparePhase(consumerNmae, userName, assignTo, transactionId, scxPayload);
         }
         else if("execute".equalsIgnoreCase(phase)) {
            return executePhase(consumerNmae, userName, assignTo, transactionId, scxPayload);
         }
         else if("compensate".equalsIgnoreCase(phase)) {
            return compensatePhase(consumerNmae, userName, assignTo, transactionId, scxPayload);
         }
         else {
            if (log.isEnabled(Level.ERROR)) {
               log.error("RemoveUser - Unknown provisioning phase: " + phase);
            }
            return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false", "Unknown provisioning phase: " + phase, null, null);
         }
      }
      catch(final ApiException e) {
         // An ApiException's localized message goes back to the caller in the error response.
         if (log.isEnabled(Level.ERROR)) {
            log.error("Cannot remove user:  "
                  + userName, e);
         }
         return ProvisionHelper.createErrorResponse(transactionId, 
                                                    "RemoveUser", 
                                                    phase, 
                                                    "false", 
                                                    e.getLocMsg().toString(),
                                                    null, 
                                                    null);
      } 
      catch(final Exception e) {
         // Any other exception reaches the caller only as the generic UNKNOWN_ERROR code; the
         // details stay in the log.
         if (log.isEnabled(Level.ERROR)) {
            log.error("An unknown error occurred removing user:  "
                  + userName, e);
         }
         return ProvisionHelper.createErrorResponse(transactionId, 
               "RemoveUser", 
               phase,
               "false", 
               ApplicationCode.UNKNOWN_ERROR.toString(),
               null, 
               null);
      }
   }

   @Override
   public RequestExecutor newInstance() {
      return new RemoveUser();
   }

   @Override
   public DispatchRule[] getDispatchRules() {
      // The two ? segments hold the tenant and the user name, which execute picks out by their
      // position from the end of the path.
      return new DispatchRule[] { DispatchRule.rule("/provision/remove/tenants/?/users/?", HTTPMethod.POST) };
   }

   /**
    * Makes no changes and only validates. It succeeds when the user is already absent, when no
    * AssignTo is given, or when the AssignTo user exists. It returns an error when AssignTo names
    * a missing user or when a lookup throws.
    */
   private HTTPResponse preparePhase(final String tenant,
                                     final String userName,
                                     final String assignTo,
                                     final String transactionId, 
                                     final String scxPayload )
   {
      if(log.isEnabled(Level.DEBUG))log.debug("RemoveUser - Prepare");
      if(log.isEnabled(Level.DEBUG))log.debug("    tenant: " + tenant);
      if(log.isEnabled(Level.DEBUG))log.debug("    userName: " + userName);
      if(log.isEnabled(Level.DEBUG))log.debug("    transactionId: " + transactionId);
      if(log.isEnabled(Level.DEBUG))log.debug("    assignTo: " + assignTo);

      try {
         if(ivClient.userExists(tenant, userName)) {
            if(assignTo == null || assignTo.isEmpty()) {
               return ProvisionHelper.createSuccessResponse(transactionId);
            }

            if (ivClient.userExists(tenant, assignTo)) {
               return ProvisionHelper.createSuccessResponse(transactionId);
            }
            else {
               if (log.isEnabled(Level.ERROR)) {
                  log.error("Error removing user: " + userName + ".  Assign to user does not exist: " + tenant);
               }
               return ProvisionHelper.createErrorResponse(transactionId,
                     "RemoveUser",
                     "prepare",
                     "false",
                     "Error removing user: " + userName + ".  Assign to user does not exist: " + tenant,
                     null,
                     null);
            }
         }
         else {
            // A user that is already gone counts as success, so repeating the removal does not
            // fail in the prepare phase.
            if(log.isEnabled(Level.INFO))log.info("User: " + userName + " did not exist prior to removal.");
            return ProvisionHelper.createSuccessResponse(transactionId);
         }
      }
      catch (final Exception e) {
         if(log.isEnabled(Level.ERROR))log.error("Error removing user: " + userName + " in tenant: " + tenant, e);
         return ProvisionHelper.createErrorResponse(transactionId,
               "RemoveUser",
               "prepare",
               "false",
               "Error removing user: " + userName + " in tenant: " + tenant + ".  Exception is:" + e.getLocalizedMessage(),
               null,
               null);
      }
   }

   /**
    * With no AssignTo the user is deleted; otherwise migrateUser is asked to move the user to
    * AssignTo. A tenant that does not exist counts as success, as there is nothing to remove.
    */
   private HTTPResponse executePhase(final String tenant,
                                      final String userName,
                                      final String assignTo,
                                      final String transactionId, 
                                      final String scxPayload )
   {
      if(log.isEnabled(Level.DEBUG))log.debug("RemoveUser - Execute");
      if(log.isEnabled(Level.DEBUG))log.debug("    tenant: " + tenant);
      if(log.isEnabled(Level.DEBUG))log.debug("    userName: " + userName);
      if(log.isEnabled(Level.DEBUG))log.debug("    transactionId: " + transactionId);
      if(log.isEnabled(Level.DEBUG))log.debug("    assignTo: " + assignTo);

      ConsumerInfo before=null, after=null; 

      try {         
         if(ivClient.tenantExists(tenant)){
            if(assignTo == null || assignTo.isEmpty()) {
               // Succeeds if removeUser returns true, or if it returns false and the user no
               // longer exists, for example after an earlier attempt removed it. Because ||
               // short-circuits, userExists runs only when removeUser returns false.
               if (ivClient.removeUser(tenant, userName)||!ivClient.userExists(tenant, userName)) {
               return ProvisionHelper.createSuccessResponse(transactionId);
               }

               else {
                  if (log.isEnabled(Level.ERROR)) {
                     log.error("Error removing user: \""
                           + userName + "\" in tenant: " + tenant + "\"");
                  }
                  return ProvisionHelper.createErrorResponse(transactionId,
                        "RemoveUser",
                        "execute",
                        "false",
                        "Error removing user: \"" + userName + "\" in tenant: " + tenant + "\"",
                        null,
                        null);
               }
            }
            else {
               // Here only migrateUser's result decides the outcome; unlike plain removal, no
               // existence check runs afterwards.
               if (ivClient.migrateUser(tenant, userName, assignTo)) {
               return ProvisionHelper.createSuccessResponse(transactionId);
               }

               else {
                  if (log.isEnabled(Level.ERROR)) {
                     log.error("Error removing user: \""
                           + userName + "\" in tenant: " + tenant + " and assigning resources to: \""   + assignTo + "\"");
                  }
                  return ProvisionHelper.createErrorResponse(transactionId,
                        "RemoveUser",
                        "execute",
                        "false",
                        "Error removing user: \"" + userName + "\" in tenant: " + tenant + " and assigning resources to: \""   + assignTo + "\"",
                        null,
                        null);
               }
            }
         }
         else {
            return ProvisionHelper.createSuccessResponse(transactionId); 
         } 
      }
      catch (final Exception e) {
         // An exception in this phase goes back as an error response with its localized message,
         // so it never reaches the catch blocks in execute.
         if(log.isEnabled(Level.ERROR))log.error("Error removing user: " + userName + " in tenant: " + tenant, e);
         return ProvisionHelper.createErrorResponse(transactionId,
               "RemoveUser",
               "execute",
               "false",
               "Error removing user: " + userName + "in tenant: " + tenant + ".  Exception is:" + e.getLocalizedMessage(),
               null,
               null);
      }
   }

   @SuppressWarnings("unused")
   private HTTPResponse compensatePhase(final String tenant,
                                        final String userName,
                                        final String assignTo,
                                        final String transactionId, 
                                        final String scxPayload )
   {
      // Compensation is not implemented.
      return null;
   }

}
