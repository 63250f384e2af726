package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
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

/**
 * A class that implements the RestExecutor interface for synchronizing users. The SynchronizeUser method can handle a request in up to three phases: "prepare",
 * "execute" and "compensate". Each phase requires the client to send a request with a json body that includes a "Phase" field to identify the current phase.
 * 
 * The "prepare" phase checks that the request can be safely performed without leading to a corrupted state. The "execute" phase will actually
 * perform steps necessary to carry out's the request's intent. The "compensate" phase currently performs no action and reports success.
 * A missing or unknown phase results in an error response.
 *
 */
public class SynchronizeUser implements DefaultRequestExecutor, CsrfPreventionExecutor {

    private static final Logger log = LogManager.getLogger(SynchronizeUser.class);
    private SecurityClient ivClient = null;

    /**
     * Handles POST /provision/tenants/{tenant}/users/{user}
     */	

    @Override	
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        Path requestPath = request.getUriAsPath();
        // For /provision/tenants/acme/users/bob, dropping the last two segments leaves "acme" as
        // the tenant and "bob" as the user name.
        String consumerName = requestPath.dropLast().dropLast().lastPartAsPath().toString();	
        String userName = requestPath.lastPartAsPath().toString();
        ivClient = new SecurityClient(user, request.getLocale());

        /*
         * Verify the user has administrator permissions
         */
        if(!ivClient.userHasAdminPermissions(user)){
            if (log.isEnabled(Level.ERROR))
                log.error("User does not have provisioning permission: " + user.getName());
            throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }

        // These defaults stay in place for an empty body. The phase then remains "unknown" and
        // produces the unknown-phase error.
        String transactionId = "unknown";
        String phase = "unknown";
        String displayName = "";
        String scxPayload = ""; 	

        // parse the request body for relevant properties
        String body = null;
        try {
            body = request.getBodyAsString();

            // When getBodyAsString returns null, this line throws outside the IOException handler.
            if (!body.isEmpty()) {
                JsonDeflater deflater = new JsonDeflater();
                JObject jasonObj =  deflater.deflateObject(new StringReader(body));
                transactionId = jasonObj.getString("TransactionId"); 
                phase = jasonObj.getString("Phase");
                displayName = jasonObj.getString("DisplayName");
                scxPayload = jasonObj.getString("ScxPayload");
            }
        }
        catch (IOException e1)
        {
            if (log.isEnabled(Level.ERROR))
                log.error("Unable to parse request body:" + body, e1);

            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction Id
                    "SynchronizeUser", //step name
                    "unknown", //phase
                    "false", //synchronous
                    "Unable to parse request body", //message
                    null, //previous status
                    null ); //post operation status
        }

        // determine which phase of SynchronizeUser should be called based on the phase property	
        try {
            // Only the tenant name is checked here. The user name from the path goes to the phase
            // methods unchecked.
            LocalHelper.validateName(consumerName);

            // Phase matching ignores case. A null phase from a body without that field falls
            // through to the unknown-phase error.
            if ("prepare".equalsIgnoreCase(phase)) {		    	
                return preparePhase(consumerName,transactionId,userName,displayName, scxPayload);	    	
            }
            else if ("execute".equalsIgnoreCase(phase)) {
                return executePhase(consumerName,transactionId,userName,displayName, scxPayload);
            }
            else if ("compensate".equalsIgnoreCase(phase)) {
                return compensatePhase(consumerName,transactionId,userName,displayName, scxPayload);
            }	    
            else {
                if (log.isEnabled(Level.ERROR))
                    log.error("SynchronizeUser - Unknown provisioning phase: " + phase);

                return ProvisionHelper.createErrorResponse(
                        transactionId, //transaction id
                        "SynchronizeUser", //step name
                        phase, //phase
                        "false", //synchronous
                        "Unknown provisioning phase: " + phase, //message
                        null,
                        null); 	    	
            }
        }
        catch (ApiException e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Cannot create user " + consumerName + "/" + userName, e);

            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Unknown error encountered creating user " + consumerName + "/" + userName, e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public RequestExecutor newInstance()
    {
        return new SynchronizeUser();
    }


    /**
     * Returns the dispatch rules to be applied against a CHV request path.
     */
    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/provision/tenants/?/users/?", HTTPMethod.POST) };
    }

    /**
     * The prepare phase of a SynchronizeUser request is meant to ensure that the current request can be performed without creating a corrupted state.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param userName the name of the user 
     * @param displayName the displayName to assign to the user
     * @param scxPayload the scxPayload from the request
     *
     * @return an HTTPResponse to send back to the client
     */
    private HTTPResponse preparePhase(String tenant,String transactionId, String userName, String displayName, String scxPayload) {

        try {
            if (log.isEnabled(Level.DEBUG)){
                log.debug("SynchronizeUser - Prepare");
                log.debug("    tenant: " + tenant);
                log.debug("    transactionId: " + transactionId);
                log.debug("    userName: " + userName);
                log.debug("    displayName: " + displayName);
            }

            // First confirm that tenant exists
            boolean tenantExists = ivClient.tenantExists(tenant);
            // A user can only be prepared inside an existing tenant. A missing tenant makes
            // prepare fail.
            if(tenantExists){
                // check to see if the user exists
                boolean userExists = ivClient.userExists(tenant,userName);			
                if (userExists){
                    // determine whether or not the user can be updated
                    if(canUpdateUser()){
                        // if the user can be updated allow prepare to succeed
                        return ProvisionHelper.createSuccessResponse(transactionId); 	
                    }
                    else{
                        if (log.isEnabled(Level.ERROR))
                            log.error("Cannot update the user \"" + userName + "\".");

                        return ProvisionHelper.createErrorResponse(
                                transactionId, //transaction id
                                "SynchronizeUser", //step name
                                "prepare", //phase
                                "false", //synchronous
                                "Cannot update the user \"" + userName + "\". (prepare)", //message
                                null, //previous status
                                null );  
                    }
                }
                else{
                    if(canCreateUser()){
                        // if the user can be created allow prepare to succeed
                        return ProvisionHelper.createSuccessResponse(transactionId); 
                    }
                    else{
                        if (log.isEnabled(Level.ERROR))
                            log.error("Cannot create the user \"" + userName + "\".");

                        return ProvisionHelper.createErrorResponse(
                                transactionId, //transaction id
                                "SynchronizeUser", //step name
                                "prepare", //phase
                                "false", //synchronous
                                "Cannot create the user \"" + userName + "\". (prepare)", //message
                                null, //previous status
                                null );  
                    }			    
                }
            }
            else{
                if (log.isEnabled(Level.ERROR))
                    log.error("Tenant \"" + tenant + "\" does not exist.");

                return ProvisionHelper.createErrorResponse(
                        transactionId, //transaction id
                        "SynchronizeUser", //step name
                        "prepare", //phase
                        "false", //synchronous
                        "Tenant \"" + tenant + "\" does not exist. (prepare)", //message
                        null, //previous status
                        null );  
            }	
        }
        catch (Exception e) {	
            if (log.isEnabled(Level.ERROR))
                log.error("Failed to prepare synchronizing user(prepare): \"" + userName + "\" in tenant \"" + tenant + "\"",e);

            // The exception's localized message becomes the response message and can be null.
            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction id
                    "SynchronizeUser", //step name
                    "prepare", //phase
                    "false", //synchronous
                    e.getLocalizedMessage(), //message
                    null, //previous status
                    null ); 	   
        }
    }

    /**
     * The execute phase of a SynchronizeUser request updates the user if it already exists, otherwise creates it.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param userName the name of the user 
     * @param displayName the displayName to assign to the user
     * @param scxPayload the scxPayload from the request
     *
     * @return an HTTPResponse to send back to the client
     */


    private HTTPResponse executePhase(String tenant,String transactionId, String userName, String displayName, String scxPayload) {

        ConsumerInfo before = null;
        ConsumerInfo after = null;

        //SynchronizeUser - Execute
        if (log.isEnabled(Level.DEBUG)){
            log.debug("SynchronizeUser - Execute");
            log.debug("    tenant: " + tenant);
            log.debug("    transactionId: " + transactionId);
            log.debug("    userName: " + userName);
            log.debug("    displayName: " + displayName);
        }

        try{
            // first check to see if the user already exists. if the user exists, issue an update, else issue a create
            boolean userExists = ivClient.userExists(tenant,userName);
            if (userExists){
                // A false result is reported as a failed update. Nothing is rolled back, because
                // no before state is captured for users.
                boolean updateResult = ivClient.updateUser(tenant,userName,displayName);
                if(updateResult){
                    // successfully updated the user, allow execute to succeed
                }
                else{
                    if (log.isEnabled(Level.ERROR))
                        log.error("Failed updating user (execute): \"" + userName + "\" in tenant \"" + tenant +"\"" );

                    return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeUser", //step name
                            "execute", //phase
                            "false", //synchronous
                            "Failed updating user(execute): \"" + userName + "\" in tenant \"" + tenant +"\"" , //message
                            null, //previous status
                            null ); 	
                }
            }	
            else{
                boolean createResult = ivClient.createUser(tenant, userName, displayName);
                if(createResult){
                    // successfully created the user, allow execute to succeed
                }
                else{
                    if (log.isEnabled(Level.ERROR))
                        log.error("Failed creating user (execute): \"" + userName + "\" in tenant \"" + tenant + "\"" );		    	
                    return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeUser", //step name
                            "execute", //phase
                            "false", //synchronous
                            "Failed creating user(execute): \"" + userName + "\" in tenant \"" + tenant + "\"" , //message
                            null, //previous status
                            null ); 		
                }		    
            }	
            // Success carries empty before and after status. The before and after variables are
            // never filled in this method.
            return ProvisionHelper.createSuccessResponse(transactionId, "", ""); 
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Failed synchronizing user(execute): \"" + userName + "\" in tenant \"" + tenant + "\"",e);
            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction id
                    "SynchronizeUser", //step name
                    "execute", //phase
                    "false", //synchronous
                    e , //message
                    null, //previous status
                    null ); 	   
        }


    }

    /**
     * The compensate phase currently performs no action and reports success.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param userName the name of the user 
     * @param displayName the displayName to assign to the user
     * @param scxPayload the scxPayload from the request
     *
     * @return an HTTPResponse to send back to the client
     */
    private HTTPResponse compensatePhase(String tenant,String transactionId, String userName, String displayName, String scxPayload) {		
        // Compensate returns success without undoing anything execute did.
        return ProvisionHelper.createSuccessResponse(transactionId, "", "");
    }


    // TODO: Implement these functions
    private boolean canUpdateUser(){
        return true;
    }

    private boolean canCreateUser(){
        return true;
    }
}
