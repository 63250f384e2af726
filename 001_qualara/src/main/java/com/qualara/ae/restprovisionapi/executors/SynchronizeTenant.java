package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerQuotas;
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

import java.io.IOException;
import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implements the RestExecutor interface for synchronizing tenants. The SynchronizeTenant method can handle a request in up to three phases: "prepare",
 * "execute" and "compensate". Each phase requires the client to send a request with a json body that includes a "Phase" field to identify the current phase.
 * 
 * The "prepare" phase checks that the request can be safely performed without leading to a corrupted state. The "execute" phase will actually
 * perform steps necessary to carry out's the request's intent. The "compensate" phase currently performs no action and reports success.
 * A missing or unknown phase results in an error response.
 *
 */
public class SynchronizeTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
    private static final Logger log = LogManager.getLogger(SynchronizeTenant.class);

    /**
     * This field is set at the start of each execute call. Each request runs on its own instance,
     * so the phase methods act with that request's client.
     */
    private SecurityClient ivClient = null;


    @Override
    public RequestExecutor newInstance()
    {
        return new SynchronizeTenant();
    }


    /**
     * Handles a POST /provision/tenants.
     */
    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        ivClient = new SecurityClient(user, request.getLocale());
        // The tenant name is the last path segment. For POST /provision/tenants/acme it is "acme".
        String consumerName = request.getUriAsPath().lastPartAsPath().toString();
        // These defaults stay in place when the body is empty. The phase then remains "unknown",
        // which falls through to the unknown-phase error response below.
        String transactionId = "unknown";
        String phase = "unknown";
        String displayName = "";
        String quota = "";
        String scxPayload = "";
        String status = null;
        // A value of -1 marks a quota that was not supplied. These values go to
        // updateConsumerQuotas unchanged whenever Attributes or a single attribute is absent.
        long diskSpaceQuota = -1;
        long diskSpaceWarningQuota = -1;
        long maxFileUploadSize = -1;
        long maxDatasourceFieldsNo = -1;
        long maxDatasourceRecsNo = -1;
        String body = null;

        /*
         * Verify the user has administrator permissions
         */
        if (!ivClient.userHasAdminPermissions(user))
        {
            if (log.isEnabled(Level.ERROR))
                log.error("User does not have provisioning permission: " + user.getName());
            throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }

        // parse the request body for relevant properties
        try {
            body = request.getBodyAsString();

            // When getBodyAsString returns null, this line throws a NullPointerException. That
            // happens outside the IOException handler, so it leaves execute uncaught.
            if (!body.isEmpty()) {
                JsonDeflater deflater = new JsonDeflater();
                JObject jasonObj =  deflater.deflateObject(new StringReader(body));
                transactionId = jasonObj.getString("TransactionId");
                phase = jasonObj.getString("Phase");
                displayName = jasonObj.getString("DisplayName");
                status = jasonObj.getString("Status");
                quota = jasonObj.getString("Quota");
                scxPayload = jasonObj.getString("ScxPayload");

                JObject attributes = jasonObj.getObject("Attributes");
                if (attributes!=null) {
                    // A value that is not numeric throws NumberFormatException. That is not an
                    // IOException, so it escapes this try block rather than producing the
                    // parse-error response.
                    diskSpaceQuota = quotaAttributeValue(attributes.getString("DiskSpaceQuota"));
                    diskSpaceWarningQuota = quotaAttributeValue(attributes.getString("DiskSpaceWarningQuota"));
                    maxFileUploadSize = quotaAttributeValue(attributes.getString("MaxFileUploadSize"));
                    maxDatasourceFieldsNo = quotaAttributeValue(attributes.getString("MaxDatasourceFieldsNo"));
                    maxDatasourceRecsNo = quotaAttributeValue(attributes.getString("MaxDatasourceRecsNo"));
                }
            }
        }
        catch (IOException e1)
        {
            if (log.isEnabled(Level.ERROR))
                log.error("Unable to parse request body:" + body, e1);

            // The phase is reported as "unknown" here even when the Phase field was already read,
            // because the parse did not complete.
            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction Id
                    "SynchronizeTenant", //step name
                    "unknown", //phase
                    "false", //synchronous
                    "Unable to parse request body", //message
                    null, //previous status
                    null ); //post operation status
        }

        // determine which phase of SynchronizeSubscription should be called based on the phase property
        try {
            // The name is checked before any phase is dispatched. A rejected name reaches the
            // ApiException handler and no provisioning call is made.
            LocalHelper.validateName(consumerName);
           

            // Phase matching ignores case, so "Prepare" and "PREPARE" both select prepare. A null
            // phase from a body without that field matches nothing and yields the unknown-phase
            // error.
            if ("prepare".equalsIgnoreCase(phase)) {
                return preparePhase(consumerName, transactionId, displayName, quota, scxPayload,status);
            }
            else if ("execute".equalsIgnoreCase(phase)) {
                return executePhase(consumerName, transactionId, displayName, quota, scxPayload, diskSpaceQuota, diskSpaceWarningQuota,
                                   maxFileUploadSize, maxDatasourceFieldsNo, maxDatasourceRecsNo,status);
            }
            else if ("compensate".equalsIgnoreCase(phase)) {
                return compensatePhase(consumerName, transactionId, displayName, quota, scxPayload,status);
            }
            else {
                if (log.isEnabled(Level.ERROR))
                    log.error("SynchronizeTenant - Unknown provisioning phase: " + phase);

                return ProvisionHelper.createErrorResponse(
                        transactionId, //transaction id
                        "SynchronizeTenant", //step name
                        phase, //phase
                        "false", //synchronous
                        "Unknown provisioning phase: " + phase, //message
                        null,
                        null);
            }
        }
        catch (ApiException e) {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Cannot create tenant " + consumerName);

            // The ApiException's localized message is sent back as a plain JSON error, not in the
            // provisioning response format used by the phases.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Unknown error encountered creating tenant " + consumerName, e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Returns the dispatch rules to be applied against a CHV request path.
     */
    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/provision/tenants/?", HTTPMethod.POST) };
    }

    /**
     * The prepare phase of a SynchronizeTenant request is meant to ensure that the current request can be performed without creating a corrupted state.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param displayName the displayName to assign to the tenant
     * @param quota the quota
     * @param scxPayload the scxPayload from the request
     * @param status the status of the tenant
     *
     * @return an HTTPResponse to send back to the client
     */
    private HTTPResponse preparePhase(String tenant, String transactionId, String displayName, String quota, String scxPayload, String status) {

        if (log.isEnabled(Level.DEBUG)){
            log.debug("SynchronizeTenant - Prepare");
            log.debug("    tenant: " + tenant);
            log.debug("    transactionId: " + transactionId);
            log.debug("    displayName: " + displayName);
            log.debug("    quota: " + quota);
            log.debug("    status: " + status);
        }
        // Prepare only checks whether the tenant exists and asks the capability checks. It changes
        // nothing, so it can be repeated safely.
        try {
            // Check to see if the subscription exists
            boolean tenantExists = ivClient.tenantExists(tenant);
            if (tenantExists) {
                // check to see that the subscription can be updated
                if (canUpdateSubscription()) {
                    return ProvisionHelper.createSuccessResponse(transactionId);
                }
                else {
                    if (log.isEnabled(Level.ERROR))
                        log.error("Unable to update subscription: " + tenant);
                    return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeTenant", //step name
                            "prepare", //phase
                            "false", //synchronous
                            "Unable to update subscription: " + tenant, //message
                            null, //previous status
                            null ); //post operation status
                }
            }
            else {
                // check to see that the subscription can be created
                if (canCreateSubscription(tenant)) {
                    return ProvisionHelper.createSuccessResponse(transactionId);
                }
                else {
                    if (log.isEnabled(Level.ERROR))
                        log.error("Unable to create subscription: " + tenant);
                    return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeTenant", //step name
                            "prepare", //phase
                            "false", //synchronous
                            "Unable to create subscription: " + tenant, //message
                            null, //previous status
                            null ); //post operation status
                }
            }
        }
        catch (Exception e)
        {
            if (log.isEnabled(Level.ERROR))
                log.error("Error occurred preparing synchronizing subscription: " + tenant, e);

            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction id
                    "SynchronizeTenant", //step name
                    "prepare", //phase
                    "false", //synchronous
                    "Error occurred synchronizing subscription: " + tenant, //message
                    null, //previous status
                    null ); //post operation status
        }
    }

    /**
     * The execute phase of a SynchronizeTenant request will attempt to synchronize the existing subscription state to match the desired properties.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param displayName the displayName to assign to the tenant
     * @param quota the quota
     * @param scxPayload the scxPayload from the request
     *
     * @return an HTTPResponse to send back to the client
     */
    private HTTPResponse executePhase(String tenant, String transactionId, String displayName, String quota, String scxPayload,
                                      long diskSpaceQuota, long diskSpaceWarningQuota, long maxFileUploadSize,
                                      long maxDatasourceFieldsNo, long maxDatasourceRecsNo,String status) {

        //SynchronizeTenant - Execute
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("SynchronizeTenant - Execute");
            log.debug("    tenant: " + tenant);
            log.debug("    transactionId: " + transactionId);
            log.debug("    displayName: " + displayName);
            log.debug("    quota: " + quota);
            log.debug("    status: " + status);
            log.debug("    diskSpaceQuota: " + diskSpaceQuota);
            log.debug("    diskSpaceWarningQuota: " + diskSpaceWarningQuota);
            log.debug("    maxFileUploadSize: " + maxFileUploadSize);
            log.debug("    maxDatasourceFieldsNo: " + maxDatasourceFieldsNo);
            log.debug("    maxDatasourceRecsNo: " + maxDatasourceRecsNo);
        }

        ConsumerInfo before = null;
        ConsumerInfo after = null;
        ConsumerQuotas quotasBefore = null;
        // This flag records whether the tenant existed before this call. The catch block uses it
        // to pick between reverting the old state and deleting a partially created tenant.
        boolean tenantAlreadyExists = false;
        boolean tenantChecked = false;

        try {
        	// Check to see if the subscription exists
            boolean tenantExists = ivClient.tenantExists(tenant);
            tenantChecked = true;
            if (tenantExists) {
            	tenantAlreadyExists=true;
            	// Update the subscription information
                before = ivClient.getTenantInformation(tenant);
        		// Failing to read the existing quotas does not stop the update. It only means the
        		// quotas cannot be restored if a later step fails.
        		try{
        			quotasBefore = ivClient.getConsumerQuotasForTenant(tenant);
	      		  if (log.isEnabled(Level.INFO)){
	      			  log.info("Found existing quotas for tenant: " + tenant + " " + quotasBefore.toString());
	      		  }
                }
        		catch(Exception e){
        			if (log.isEnabled(Level.INFO)){
        				log.info("Could not get quotas for tenant: " + tenant, e);
        			}
        			
        		}
            	// For an existing tenant, an inaccessible HDFS ends the call before any update. At
            	// that point after is still null, so no post-operation status is reported.
            	if(!ivClient.tenantHDFSCheck(tenant)){
            		if (log.isEnabled(Level.ERROR)){
                        log.error("Error occurred updating tenant (execute), HDFS not accessible: " + tenant);
            		}
            		return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeTenant", //step name
                            "execute", //phase
                            "false", //synchronous
                            "Error occurred updating tenant (execute): " + tenant, //message
                            before==null?null:before.toString(), //previous status
                            after==null?null:after.toString() ); //post operation status
            	}
            	else{
            		if (log.isEnabled(Level.INFO)){
            			log.info("tenant: " + tenant + " already exists and is valid.");
            		}
            	}
                
                // Passing before lets updateTenant work from the tenant's current state while it
                // applies the new name and status.
                ivClient.updateTenant(before, tenant, displayName, status);

            }
            else {
                // create the subscription
                String newTenant = ivClient.createTenant(tenant, displayName, status);

                // A null result from createTenant is treated as a failed create and is reported
                // without calling the cleanup path.
                if(newTenant==null) {

                    if (log.isEnabled(Level.ERROR))
                        log.error("Error occurred creating tenant (execute): " + tenant);

                    return ProvisionHelper.createErrorResponse(
                            transactionId, //transaction id
                            "SynchronizeTenant", //step name
                            "execute", //phase
                            "false", //synchronous
                            "Error occurred creating tenant (execute): " + tenant, //message
                            before==null?null:before.toString(), //previous status
                            after==null?null:after.toString() ); //post operation status
                }

            }

            //update consumer quotas for tenant
            ivClient.updateConsumerQuotas(tenant, diskSpaceQuota, diskSpaceWarningQuota, maxFileUploadSize, maxDatasourceFieldsNo, maxDatasourceRecsNo); 

            // The state is read again after the changes so the response carries both the before
            // and after snapshots.
            after = ivClient.getTenantInformation(tenant);

            return ProvisionHelper.createSuccessResponse(transactionId, 
                    before==null?null:before.toString(), //previous status
                    after==null?null:after.toString() ); //post operation status
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Error occurred synchronizing subscription (execute): " + tenant, e);
            // Attempt to reverse changes
            if (log.isEnabled(Level.INFO))
                log.info("Cleanup - Attempting to recover...");
            // The tenant is restored only when a snapshot was taken. If getTenantInformation
            // failed, before is null and nothing is reverted for an existing tenant.
            if(before != null && tenantAlreadyExists) {
            	if (log.isEnabled(Level.INFO))
            		log.info("Cleanup - Reverting original state for tenant: " + tenant + " with: " + before.toString());
            	// An exception thrown while reverting is not caught here, so it propagates out of
            	// executePhase instead of returning the error response.
            	ivClient.updateTenant(before, tenant, before.getDescription(), before.getStatus().toString());
            	if(quotasBefore!=null){
            		if (log.isEnabled(Level.INFO))
                		log.info("Cleanup - Reverting original quotas for tenant: " + tenant + " with: " + quotasBefore.toString());
            		ivClient.updateConsumerQuotas(tenant, quotasBefore.getDiskSpaceQuota(), quotasBefore.getDiskSpaceWarningQuota(), quotasBefore.getMaxFileUploadSize(), quotasBefore.getMaxDatasourceFieldsNumber(), quotasBefore.getMaxDatasourceRecordsNumber()); 
            	}
            }
            else if(tenantChecked && !tenantAlreadyExists) {
            	try {
            		if (log.isEnabled(Level.INFO))
                		log.info("Cleanup - Attempting to remove tenant from aedb: " + tenant);
            		ivClient.deleteTenantDB(tenant);
            	}
            	catch(Exception e2) {
            		if (log.isEnabled(Level.ERROR))
                        log.error("Cleanup - Could not remove tenant: " + tenant, e2);
            	}
			}
            return ProvisionHelper.createErrorResponse(
                    transactionId, //transaction id
                    "SynchronizeTenant", //step name
                    "execute", //phase
                    "false", //synchronous
                    "Error occurred synchronizing subscription (execute): " + tenant, //message
                    before==null?null:before.toString(), //previous status
                    after==null?null:after.toString() ); //post operation status
        }
    }

    /**
     * The compensate phase currently performs no action and reports success.
     *
     * @param tenant the name of the tenant
     * @param transactionId the unique id to identify the current provisioning operation
     * @param displayName the displayName to assign to the tenant
     * @param quota the quota
     * @param scxPayload the scxPayload from the request
     *
     * @return an HTTPResponse to send back to the client
     */
    private HTTPResponse compensatePhase(String tenant, String transactionId, String displayName, String quota, String scxPayload,String status) {
        // Compensate returns success with empty before and after status, whatever it is given.
        return ProvisionHelper.createSuccessResponse(transactionId, "", "");
    }

    /**
     * A missing or empty value maps to -1. For example, "500" becomes 500, and "" or null becomes
     * -1.
     */
    private long quotaAttributeValue(String value) {
        if(value!=null && !value.isEmpty()) {
            return Long.valueOf(value);
        }

        return -1;
    }

    // TODO: Implement these checks
    private boolean canUpdateSubscription() {
        return true;
    }
    private boolean canCreateSubscription(String name) {
        return true;
    }
}
