/*
 * Handles a POST to /provision/publish/tenants/? that applies quota limits and can refresh demo
 * data for the tenant named in the last URI segment; the literal "*" is passed on without
 * validation. After an admin-permission check, the body's Attributes object supplies up to five
 * quota values, each parsed by quotaAttributeValue. All five go to a single updateConsumerQuotas
 * call, and a true PublishDemoData flag triggers updateDemoData. updateConsumerQuotas returns a
 * map of results per tenant, and any tenant mapped to false turns the reply into a batch error
 * listing those tenants.
 */
package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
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

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PublishTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
        
    /**
     * Single shared instance; each execute call uses its own local SecurityClient.
     */
    private static PublishTenant THIS = new PublishTenant();
    
    /**
    * Log (Log4J) the PublishTenant executor for debug, warning and error level messages.
    **/
    private final static Logger log = Logger.getLogger(PublishTenant.class);
    
     /**
      * Every call returns the same shared instance, so execute keeps all per-request state,
      * including its SecurityClient, in local variables.
      */
     public RequestExecutor newInstance() {
         return THIS;
    }
    
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        User user = request.getUser();
        SecurityClient ivClient = new SecurityClient(user, request.getLocale());
                
        String consumerName = request.getUriAsPath().lastPartAsPath().toString();
        // Any name other than the literal "*" goes through LocalHelper.validateName; "*" itself
        // reaches updateConsumerQuotas and updateDemoData unchanged.
        if (!"*".equals(consumerName)) LocalHelper.validateName(consumerName);
        
        // Only admin users continue past this check; anyone else gets an ApiException thrown out
        // of execute rather than an error response.
        if (ivClient.userHasAdminPermissions(user)) {
        }
        else {
            if (log.isEnabledFor(Level.ERROR))
                log.error("User does not have provisioning permission: " + user.getName());
        
            throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        
        // Arguments used during publishing of tenants.
        String version = "";
        // -1 marks a quota the request did not supply. These values are only sent on when an
        // Attributes object is present, since without one updateConsumerQuotas is not called.
        long diskSpaceQuota = -1;
        long diskSpaceWarningQuota = -1;
        long maxFileUploadSize = -1;
        long maxDatasourceFieldsNo = -1;
        long maxDatasourceRecsNo = -1;
        
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("PublishTenant");
        
        Map<String, Boolean> quotaResults = null;
        String body = null;
        // Extract arguments from the request
        try {
            body = request.getBodyAsString();
            
            // An empty body updates nothing and falls through to the plain success response.
            if (!body.isEmpty()) {               
                JsonDeflater deflater = new JsonDeflater();
        
                JObject jasonObj = deflater.deflateObject(new StringReader(body));
                
                version = jasonObj.getString("Version");
                
                JObject attributes = jasonObj.getObject("Attributes");
                if (attributes != null) {
                    diskSpaceQuota = quotaAttributeValue(attributes.getString("DiskSpaceQuota"));
                    diskSpaceWarningQuota = quotaAttributeValue(attributes.getString("DiskSpaceWarningQuota"));
                    maxFileUploadSize = quotaAttributeValue(attributes.getString("MaxFileUploadSize"));
                    maxDatasourceFieldsNo = quotaAttributeValue(attributes.getString("MaxDatasourceFieldsNo"));
                    maxDatasourceRecsNo = quotaAttributeValue(attributes.getString("MaxDatasourceRecsNo"));
                    
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("    DiskSpaceQuota: " + diskSpaceQuota);

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("    DiskSpaceWarningQuota: " + diskSpaceWarningQuota);

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("    MaxFileUploadSize: " + maxFileUploadSize);

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("    MaxDatasourceFieldsNo: " + maxDatasourceFieldsNo);

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("    MaxDatasourceRecsNo: " + maxDatasourceRecsNo);
                    
                    // Update the quotas with the data provided
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("Update quota attributes for tenant: " + consumerName);

                    quotaResults = ivClient.updateConsumerQuotas(consumerName, diskSpaceQuota, diskSpaceWarningQuota, maxFileUploadSize, maxDatasourceFieldsNo, maxDatasourceRecsNo);
                }
                
                // The flag is held as a Boolean and null-checked before unboxing, so a body
                // without PublishDemoData skips the refresh instead of failing, provided
                // getBoolean returns null for a missing key.
                Boolean publishDemoData = jasonObj.getBoolean("PublishDemoData");
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("    PublishDemoData: " + publishDemoData);
                
                // Update the demo data for the tenant
                if (publishDemoData != null && publishDemoData) {
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("Refesh demo data for tenant: " + consumerName);
                    
                    // Quotas are already updated by this point, so an exception here still returns
                    // an error even though the quota change has been applied.
                    ivClient.updateDemoData(consumerName);
                }
            }
        }
        catch (Exception e) {
            // Any exception in parsing or in either client call becomes a general error response,
            // including a NumberFormatException from quotaAttributeValue. Quota failures reported
            // through quotaResults are handled after this block.
            if (log.isEnabledFor(Level.ERROR))
                log.error("Error publishing tenant data for tenant " + consumerName, e);
        
            return ProvisionHelper.createErrorResponse("Error publishing tenant data for tenant " + consumerName, e);
        }
        
        // Collects every tenant whose map value is false. For a map of acme=true and beta=false,
        // the response is a batch error naming only beta.
        if (quotaResults != null) {
            List<String> failedTenants = new ArrayList<String>();
            
            for (String tenantName : quotaResults.keySet()) {
                if (!quotaResults.get(tenantName)) {
                    failedTenants.add(tenantName);
                }
            }
         
            if (!failedTenants.isEmpty()) {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("Errors occured setting quotas for tenant(s).");
        
                return ProvisionHelper.createBatchErrorResponse(failedTenants, "Tenants", "Errors occured setting quotas for tenant(s).");
            }
        }
        
        return ProvisionHelper.createSuccessResponse();
    }
    
    public DispatchRule[] getDispatchRules() {
        DispatchRule r =  DispatchRule.rule("/provision/publish/tenants/?", HTTPMethod.POST);
        return new DispatchRule[]{r};
    }
    
    /**
     * Returns -1 for a null or empty value and otherwise parses it as a long: "2048" gives 2048. A
     * non-numeric value such as "2GB" throws NumberFormatException, which execute's catch turns
     * into an error response.
     */
    private long quotaAttributeValue(String value) {
        if (value == null || value.isEmpty())
            return -1;

        return Long.valueOf(value);
    }
}
