/*
 * Handles a POST to /provision/remove/tenants/? that deletes the tenant named in the last URI
 * segment as one of three provisioning phases, chosen by the body's Phase field. execute validates
 * the name, checks admin permissions and reads TransactionId, Phase and ScxPayload from the JSON
 * body. It then dispatches by phase and turns failures into error responses that carry the
 * transaction id and phase. The prepare phase only logs and reports success, while the execute
 * phase removes the tenant if it exists and ends that tenant's sessions. The SecurityClient is
 * kept in the ivClient field so executePhase can reach it, and newInstance hands out a new object
 * per call.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.session.SessionManager;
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

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoveTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
    
    /**
    * Log (Log4J) the RemoveTenant executor for debug, warning and error level messages.
    **/
    private final static Logger log = Logger.getLogger(RemoveTenant.class);
    
    /**
     * SecurityClient for performing persmission verification and internal requests.
     */
    private SecurityClient ivClient = null;
    
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();            
        
        ivClient = new SecurityClient(user, request.getLocale());
        
        String consumerName = request.getUriAsPath().lastPartAsPath().toString();
        
        // validateName runs before the permission check, so it sees every request's tenant name
        // regardless of who the caller is.
        LocalHelper.validateName(consumerName);
        
        String version = "";
        String transactionId = "unknown";
        // With an empty body, phase stays "unknown" and matches no phase below, so the request
        // ends in the unknown-phase error with transaction id "unknown".
        String phase = "unknown";
        String scxPayload = "";
        String body = null;
        
        // Callers without admin permissions are stopped before the body is read; the ApiException
        // leaves execute instead of becoming an error response.
        if (ivClient.userHasAdminPermissions(user)) {
        }
        else {
            if (log.isEnabledFor(Level.ERROR))
                log.error("User does not have provisioning permission: " + user.getName());
        
            throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        
        try {
            body = request.getBodyAsString();
            
            if (!body.isEmpty()) {               
                JsonDeflater deflater = new JsonDeflater();
                
                JObject jasonObj = deflater.deflateObject(new StringReader(body));
                
                version = jasonObj.getString("Version");
                transactionId = jasonObj.getString("TransactionId");
                phase = jasonObj.getString("Phase");
                scxPayload = jasonObj.getString("ScxPayload");
            }
        }
        catch (IOException e) {
            // Only an IOException from reading or parsing is handled here. The response carries
            // whatever transactionId and phase were read before the failure, otherwise their
            // "unknown" defaults.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Unable to parse request body:" + body, e);

            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveTenant", 
                phase, 
                "false", 
                "Unable to parse request body", 
                null, 
                null);
        }
        
        //Perform provisioning phase
        try {
            // Phase matching ignores case, and the literal is the receiver, so a null phase falls
            // through to the unknown-phase branch rather than throwing.
            if ("prepare".equalsIgnoreCase(phase)) {
                return preparePhase(consumerName, transactionId, scxPayload);
            }
            else if ("execute".equalsIgnoreCase(phase)) {
                return executePhase(consumerName, transactionId, scxPayload);
            }
            else if ("compensate".equalsIgnoreCase(phase)) {
                return compensatePhase(consumerName, transactionId, scxPayload);
            }
            else {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("RemoveTenant - Unknown provisioning phase: " + phase);
    
                return ProvisionHelper.createErrorResponse(
                    transactionId, 
                    "RemoveTenant", 
                    phase, 
                    "false", 
                    "Unknown provisioning phase: " + phase, 
                    null, 
                    null);
            }
        }
        catch (ApiException e) {
            // ApiException is caught ahead of Exception so its localized message is returned;
            // other exceptions are reported only as the UNKNOWN_ERROR code.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Cannot delete consumer:  " + consumerName, e); 

            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveTenant", 
                phase, 
                "false", 
                e.getLocMsg().toString(),
                null, 
                null);          

        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR))
                log.error("An unknown error occured deleting consumer:  " + consumerName, e);
     
            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "removeTenant", 
                phase, 
                "false", 
                ApplicationCode.UNKNOWN_ERROR.toString(), 
                null, 
                null);
        }
    }
    
     public RequestExecutor newInstance() {
         return new RemoveTenant();
    }
    
    public DispatchRule[] getDispatchRules() {
        DispatchRule r =  DispatchRule.rule("/provision/remove/tenants/?", HTTPMethod.POST);
        return new DispatchRule[]{r};
    }

    /**
     * Performs no check on the tenant and reports success for any name that reaches it.
     */
    private HTTPResponse preparePhase(String tenant, String transactionId, String scxPayload) {
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("RemoveTenant - Prepare");
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    tenant: " + tenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    transactionId: " + transactionId);
        
        return ProvisionHelper.createSuccessResponse(transactionId);
    }

    private HTTPResponse executePhase(String tenant, String transactionId, String scxPayload) {
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("RemoveTenant - Execute");
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    tenant: " + tenant);
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("    transactionId: " + transactionId);
        
        ConsumerInfo before = null;
        ConsumerInfo after = null;
        
        try {
            // A tenant that does not exist is not an error. The phase skips removal and returns
            // success with before left null, so repeating execute for an already removed tenant
            // still succeeds.
            if (this.ivClient.tenantExists(tenant)) {
                // The tenant's information is captured before removeTenant so the success response
                // can carry its state from before deletion; after stays null.
                before = this.ivClient.getTenantInformation(tenant);                
                this.ivClient.removeTenant(tenant);                
                // Sessions are ended only after removeTenant returns; if removal throws, the catch
                // below runs and no sessions are terminated.
                SessionManager.get().terminateConsumerSessions(tenant, null);
            }

            return ProvisionHelper.createSuccessResponse(transactionId, before, after);
        }
        catch (Exception e) {
            // Any exception from the existence check, the lookup, the removal or the session
            // termination becomes an execute-phase error response; the exception itself goes only
            // to the log.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error removing tenant: " + tenant, e);
            
            return ProvisionHelper.createErrorResponse(
                transactionId, 
                "RemoveTenant", 
                    "execute", 
                "false", 
                "Error removing tenant: \"" + tenant + "\"", 
                null, 
                null);
        }
    }

    private HTTPResponse compensatePhase(String tenant, String transactionId, String scxPayload) {
        return null;
    }
}
