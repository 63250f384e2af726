/*
 * Handles a POST to /provision/migrate/tenants/?/users/? that moves a user from the tenant named
 * in the URI to a tenant named in the JSON body. The move runs as one of three provisioning
 * phases, chosen by the body's Phase field. execute checks that the caller has admin permissions
 * and reads TransactionId, Phase, NewTenant and ScxPayload from the body. It then hands off to
 * preparePhase, executePhase or compensatePhase and turns their failures into error responses that
 * carry the transaction id and phase. The phase methods use the SecurityClient that execute stores
 * in ivClient, so execute must set it before dispatching.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ChangeUserTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
    
    /**
    * Log (Log4J) the ChangeUserTenant executor for debug, warning and error level messages.
    **/
    private final static Logger log = Logger.getLogger(ChangeUserTenant.class);
 
    /**
     * SecurityClient for performing persmission verification and internal requests.
     */
    private SecurityClient ivClient = null;
    
    /**
     * Each call returns a new object, so the ivClient field that execute writes is not shared with
     * any other instance.
     */
    @Override
    public RequestExecutor newInstance() {
        return new ChangeUserTenant();
    }

    @Override
    public HTTPResponse execute() {
        
        // execute takes no arguments, so the request being served is fetched from RequestState.
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();      
        
        Path requestPath = request.getUriAsPath();
        
        // Matching the dispatch pattern, the two dropLast calls step back past the user name and
        // the "users" segment. For /provision/migrate/tenants/acme/users/jdoe the tenant is acme
        // and the user is jdoe.
        String tenantName       = requestPath.dropLast().dropLast().lastPartAsPath().toString();
        String userName         = requestPath.lastPartAsPath().asString();

        // The client is built before the permission check because that check is itself a
        // SecurityClient call; the phase methods reuse the same client through ivClient.
        ivClient = new SecurityClient(user, request.getLocale());
        
        // These are the defaults for an empty body. phase stays "unknown", which none of the phase
        // comparisons below match, so an empty body ends in the unknown-phase error response
        // tagged with transaction id "unknown".
        String version = "";
        String transactionId = "unknown";
        String phase = "unknown";
        String newTenantName = "";
        String quota = "";
        String scxPayload = "";
        String body = null;
        
        // Callers without admin permissions never reach body parsing; the else branch throws
        // instead of returning a provisioning error body.
        if (ivClient.userHasAdminPermissions(user)) {            
            // Extract arguments from the request
            try {
                body = request.getBodyAsString();               
                
                // An empty body skips parsing and leaves every default above in place.
                if (!body.isEmpty()) {               
                    JsonDeflater deflater = new JsonDeflater();
                    
                    JObject jasonObj = deflater.deflateObject(new StringReader(body));

                    version = jasonObj.getString("Version");
                    transactionId = jasonObj.getString("TransactionId");
                    phase = jasonObj.getString("Phase");
                    newTenantName = jasonObj.getString("NewTenant");
                    quota = jasonObj.getString("Quota");
                    scxPayload = jasonObj.getString("ScxPayload");
                }
                
                if (!ivClient.userHasAdminPermissions(user)) {
                    
                    if (log.isEnabledFor(Level.ERROR))
                        log.error("SynchronizeTenant - User does not have provisioning permission: " + user.getName());
                    
                    return ProvisionHelper.createErrorResponse(
                         transactionId, 
                        "SynchronizeTenant", 
                        phase, 
                        "true", 
                        "User does not have permission required: " + user.getName(), 
                        null, 
                        null
                    );                    
                }
            }
            catch (IOException e) {
                // Only an IOException from reading or parsing the body is turned into an error
                // response here. The response carries whatever transactionId and phase were read
                // before the failure, otherwise their "unknown" defaults.
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Unable to parse request body:" + body, e);
    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "ChangeUserTenant", 
                    phase, 
                    "false", 
                    "Unable to parse request body", 
                    null, 
                    null
                );
            }
        }
        else {
        	if (log.isEnabledFor(Level.ERROR))
                log.error("User does not have provisioning permission: " + user.getName());
        	
            // This exception leaves execute instead of being turned into a provisioning error
            // response like the failures below.
            throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
    
        //Perform provisioning phase
        try {
            // The literal is the receiver of equalsIgnoreCase, so a null phase goes to the
            // unknown-phase branch instead of throwing. Matching ignores case, so "Execute" or
            // "EXECUTE" also selects executePhase.
            if ("prepare".equalsIgnoreCase(phase)) {
                return preparePhase(tenantName, newTenantName, userName, transactionId, scxPayload);
            }
            else if ("execute".equalsIgnoreCase(phase)) {
                return executePhase(tenantName, newTenantName, userName, transactionId, scxPayload);
            }
            else if ("compensate".equalsIgnoreCase(phase)) {
                return compensatePhase(tenantName, newTenantName, userName, transactionId, scxPayload);
            }
            else {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("ChangeUserTenant - Unknown provisioning phase: " + phase);
    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "RemoveUser", 
                    phase, 
                    "false", 
                    "Unknown provisioning phase: " + phase, 
                    null, 
                    null);    
            }
        }
        catch (ApiException ex) {
            // ApiException is caught before Exception so its localized message reaches the
            // response. Any other exception from a phase is reported only as the generic
            // UNKNOWN_ERROR code, with the details left in the log.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Cannot change user, " + userName + ", from tenant, " + tenantName + ", to tenant," + newTenantName, ex);

            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveUser", 
                phase, 
                "false", 
                ex.getLocMsg().toString(),
                null, 
                null
            );          
        }
        catch (Exception ex) {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Unknown error occurred changing user, " + userName + ", from tenant, " + tenantName + ", to tenant," + newTenantName, ex);
    
            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveUser", 
                phase, 
                "false", 
                ApplicationCode.UNKNOWN_ERROR.toString(),
                null, 
                null
            );
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        // The two ? segments are the source tenant and the user name that execute reads back from
        // the URI.
        DispatchRule r =  DispatchRule.rule("/provision/migrate/tenants/?/users/?", HTTPMethod.POST);
        return new DispatchRule[]{r};
    }

    /**
     * Validates the move without changing anything. It succeeds only when the user exists in the
     * source tenant and does not yet exist in targetTenant; either failed check, or any exception
     * from the client, gives a prepare-phase error response.
     */
    private HTTPResponse preparePhase(String tenant, String targetTenant, String userName, String transactionId, String scxPayload) {
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("ChangeUserTenant - Prepare");
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    tenant: " + tenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    targetTenant: " + targetTenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    userName: " + userName);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    transactionId: " + transactionId);
        
        try {
            // For jdoe moving from acme to beta: jdoe present in acme and absent from beta passes;
            // jdoe missing from acme fails at the else; jdoe already in beta fails at the inner
            // check.
            if (ivClient.userExists(tenant, userName)) {                
                if (ivClient.userExists(targetTenant, userName)) {
                    if (log.isEnabledFor(Level.ERROR))
                        log.error("Error: user \"" + userName + "\" already exists for tenant \"" + targetTenant + "\".");
                        
                    return ProvisionHelper.createErrorResponse(
                        transactionId, 
                        "ChangeUserTenant", 
                        "prepare", 
                        "false", 
                        "Error: user \"" + userName + "\" already exists for tenant \"" + targetTenant + "\".");
                }
            }
            else {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Error: user \"" + userName + "\" does not exist for tenant \"" + tenant + "\".");
                    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "ChangeUserTenant", 
                    "prepare", 
                    "false", 
                    "Error: user \"" + userName + "\" does not exist for tenant \"" + tenant + "\".");
            }
        }
        catch (Exception e) {
            // Client exceptions are passed to the error response as its cause rather than
            // rethrown, so execute's own catch blocks never see them.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error changing user " + userName + " tenant.", e);

            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "ChangeUserTenant", 
                "prepare", 
                "false", 
                "Error changing user " + userName + " tenant.", 
                e);
        }
        
        return ProvisionHelper.createSuccessResponse(transactionId);
    }

    /**
     * Performs the move as two separate client calls: removal from the source tenant first, then
     * creation in targetTenant. Either call returning false ends the phase with an error response,
     * and any exception goes to the catch below.
     */
    private HTTPResponse executePhase(String tenant, String targetTenant, String userName, String transactionId, String scxPayload) {
        ConsumerInfo before = null;
        ConsumerInfo after = null;

        if (log.isEnabledFor(Level.DEBUG))
            log.debug("ChangeUserTenant - Execute");
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    tenant: " + tenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    targetTenant: " + targetTenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    userName: " + userName);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    transactionId: " + transactionId);
        
        try {
            if (!ivClient.removeUser(tenant, userName)) {            
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Error removing user: \"" + userName + "\" in tenant: \"" + tenant + "\"");
                    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "ChangeUserTenant", 
                    "execute", 
                    "false", 
                    "Error removing user: \"" + userName + "\" in tenant: \"" + tenant + "\"", 
                    null,
                    null
                );
            }

            // When this returns false, the earlier removeUser call has already succeeded, so the
            // user is no longer in tenant.
            if (!ivClient.createUser(targetTenant, userName, userName)) {            
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Error removing user: \"" + userName + "\" in tenant: \"" + tenant + "\"");
                    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "ChangeUserTenant", 
                    "execute", 
                    "false", 
                    "Error removing user: \"" + userName + "\" in tenant: \"" + tenant + "\"", 
                    null,
                    null
                );
            }
            // before and after are never assigned in this method, so the success response is built
            // with null for both.
            return ProvisionHelper.createSuccessResponse(transactionId, before, after);
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error migrating user: \"" + userName + "\" in tenant: \"" + tenant + "\". to tenant: \""  + targetTenant+ "\"", e);

            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveUser", 
                "execute", 
                "false", 
                "Error migrating user: \"" + userName + "\" in tenant: \"" + tenant + "\". to tenant: \"" + targetTenant + "\"", 
                e,
                null,
                null
            );
        }
    }

    private HTTPResponse compensatePhase(String tenant, String userName, String assignTo, String transactionId, String scxPayload) {
        return null;
    }
}
