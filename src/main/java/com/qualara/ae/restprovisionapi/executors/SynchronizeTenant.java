/*
 * Handles a POST to /provision/tenants/<id> that synchronizes one tenant as part of a phased
 * provisioning transaction. execute checks that the caller has admin permission, reads the JSON
 * body for transaction id, phase, display name, status and optional quota attributes, validates
 * the id taken from the URI, and dispatches on the phase. The prepare phase only checks whether
 * the tenant exists, the execute phase creates or updates the tenant and applies quotas, and the
 * compensate phase answers success. When the execute phase fails, it tries to restore the earlier
 * tenant state or to delete a tenant it had just created. The SecurityClient built in execute is
 * kept in a field and shared by all phase methods.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SynchronizeTenant implements DefaultRequestExecutor, CsrfPreventionExecutor
{

	private final static Logger log = Logger.getLogger(SynchronizeTenant.class);

	/**
	 * Assigned at the start of every execute call from the request's user and locale; the phase
	 * methods read it, so they must only run after execute has set it.
	 */
	private SecurityClient ivClient = null;
	
	/**
	 * Returns a fresh executor, so each instance carries its own ivClient.
	 */
	public RequestExecutor newInstance() 
	{
		return new SynchronizeTenant();
	}

	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		ivClient = new SecurityClient(user, request.getLocale());

		// The consumer id is the last path segment, e.g. /provision/tenants/acme gives "acme"; it
		// is validated later, inside the try whose ApiException handler turns a rejection into a
		// localized JSON error.
		String consumerId = request.getUriAsPath().lastPartAsPath().toString();
		
		// Defaults used when the body is empty: with phase left as "unknown" the dispatch below
		// falls to the unknown-phase error, and every quota stays at -1.
		String transactionId = "unknown";
		String phase = "unknown";
		String displayName = "";
		String quota = "";
		String scxPayload ="";
		String status = null;
		long diskSpaceQuota = -1;
		long diskSpaceWarningQuota = -1;
		long maxFileUploadSize = -1;
		long maxDatasourceFieldsNo = -1;
		long maxDatasourceRecsNo = -1;
		
		String body = null;
		
		// Checked before the body is read; the ApiException thrown here is outside both try
		// blocks, so it leaves execute instead of becoming a provisioning error response.
		if( !ivClient.userHasAdminPermissions(user) )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("User does not have provisioning permission: "+user.getName());

			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED, new Object[0]);
			
		}
		
		try 
		{
			body = request.getBodyAsString();
			
			// An empty body skips parsing and keeps all the defaults above.
			if(!body.isEmpty() )
			{
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
				
				transactionId = jasonObj.getString("TransactionId");
				phase = jasonObj.getString("Phase");
				displayName = jasonObj.getString("DisplayName");
				status = jasonObj.getString("Status");
				quota = jasonObj.getString("Quota");
				scxPayload = jasonObj.getString("ScxPayload");
				
				JObject attributes = jasonObj.getObject("Attributes");
				
				// Attributes is optional; without it all five quota values remain -1.
				if(attributes != null)
				{
					diskSpaceQuota = quotaAttributeValue(attributes.getString("DiskSpaceQuota"));
					diskSpaceWarningQuota = quotaAttributeValue(attributes.getString("DiskSpaceWarningQuota"));
					maxFileUploadSize = quotaAttributeValue(attributes.getString("MaxFileUploadSize"));
					maxDatasourceFieldsNo = quotaAttributeValue(attributes.getString("MaxDatasourceFieldsNo"));
					maxDatasourceRecsNo = quotaAttributeValue(attributes.getString("MaxDatasourceRecsNo"));
				}
			}
		}
		catch(IOException e1)
		{
			// The error response carries whatever transactionId was read so far, which is still
			// "unknown" if reading or parsing failed before the TransactionId key was reached.
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Unable to parse request body:"+body, e1);
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "unknown",
					"false", "Unable to parse request body", null, null);
		}
		
		try 
		{
			LocalHelper.validateName(consumerId);
			
			// Phase names match case-insensitively, so "Execute" and "EXECUTE" both reach
			// executePhase.
			if ( "prepare".equalsIgnoreCase(phase) )
				return preparePhase(consumerId, transactionId, displayName, quota, scxPayload, status);
			else if ( "execute".equalsIgnoreCase(phase) )
				return executePhase(consumerId, transactionId, displayName, quota, scxPayload, diskSpaceQuota, diskSpaceWarningQuota, maxFileUploadSize,
						maxDatasourceFieldsNo, maxDatasourceRecsNo, status);
			else if ( "compensate".equalsIgnoreCase(phase) )
				return compensatePhase(consumerId, transactionId, displayName, quota, scxPayload, status);
			else
			{
				if ( log.isEnabledFor(Level.ERROR) )
					log.error("SynchronizeTenant - Unknown provisioning phase: "+phase);
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", phase,
						"false", "Unknown provisioning phase: "+phase, null, null);
			}
		}
		catch( ApiException e )
		{
			// ApiException, from name validation or from a phase method, becomes a localized JSON
			// error rather than a provisioning-format response; any other exception gives the
			// generic UNKNOWN_ERROR below.
			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("Cannot create tenant "+consumerId);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch( Exception e ) 
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Unknown error encountered creating tenant "+consumerId, e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public DispatchRule[] getDispatchRules() 
	{
		return new DispatchRule[]{DispatchRule.rule("/provision/tenants/?", HTTPMethod.POST)};
	}

	/**
	 * Makes no changes: it answers success whether or not the tenant exists, since both permission
	 * helpers return true, and reports an error only when tenantExists throws.
	 */
	private HTTPResponse preparePhase(String tenant, String transactionId, String displayName,	String quota,
			String scxPayload, String status)
	{
		
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("SynchronizeTenant - Prepare");
		
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    tenant: "+tenant);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    transactionId: "+transactionId);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    displayName: "+displayName);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    quota: "+quota);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    status: "+status);

		try
		{
			if (ivClient.tenantExists(tenant)) 
			{
				if( canUpdateSubscription() )
					return ProvisionHelper.createSuccessResponse(transactionId);
				else
				{
					if ( log.isEnabledFor(Level.ERROR) )
						log.error("Unable to update subscription: "+tenant);

					return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "prepare",
							"false", "Unable to update subscription: "+tenant, null, null);
				}
			}
			else
			{
				if( canCreateSubscription(tenant) )
					return ProvisionHelper.createSuccessResponse(transactionId);
				else
				{
					if ( log.isEnabledFor(Level.ERROR) )
						log.error("Unable to create subscription: "+tenant);

					return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "prepare"     ,
							"false", "Unable to create subscription: "+tenant, null, null);
				}
			}
		}
		catch( Exception e )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Error occurred preparing synchronizing subscription: "+tenant, e);
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "prepare",
						"false", "Error occurred synchronizing subscription: "+tenant, null, null);
		}
	}
	

	/**
	 * Creates the tenant or updates an existing one, then applies the quotas; the response reports
	 * the tenant information from before and after so the caller can compare them.
	 */
	private HTTPResponse executePhase(String tenant, String transactionId, String displayName,	String quota,
			String scxPayload, long diskSpaceQuota, long diskSpaceWarningQuota, long maxFileUploadSize, 
			long maxDatasourceFieldsNo, long maxDatasourceRecsNo, String status)
	{
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("SynchronizeTenant - Execute");

		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    tenant: "+tenant);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    transactionId: "+transactionId);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    displayName: "+displayName);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    quota: "+quota);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    status: "+status);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    diskSpaceQuota: "+diskSpaceQuota);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    diskSpaceWarningQuota: "+diskSpaceWarningQuota);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    maxFileUploadSize: "+maxFileUploadSize);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    maxDatasourceFieldsNo: "+maxDatasourceFieldsNo);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    maxDatasourceRecsNo: "+maxDatasourceRecsNo);
		
		// before and quotasBefore are the snapshots used for rollback; tenantChecked tells "the
		// existence check itself failed" apart from "the tenant did not exist".
		ConsumerInfo 	before = null, after = null;
		ConsumerQuotas quotasBefore = null;
		boolean tenantAlreadyExists = false;
		boolean tenantChecked = false;
		
		try
		{
			tenantAlreadyExists = ivClient.tenantExists(tenant);
			// Set only after tenantExists returns, so if that call throws, neither cleanup branch
			// runs.
			tenantChecked = true;
			if( tenantAlreadyExists )
			{
				// Retrieve current status
				before = ivClient.getTenantInformation(tenant);
				
				try { 

					// A failed quota read is tolerated: quotasBefore stays null and cleanup then
					// restores only the tenant information, not the quotas.
					quotasBefore = ivClient.getConsumerQuotasForTenant(tenant); 

					if ( log.isEnabledFor(Level.INFO) )
						log.info("Found existing quotas for tenant: "+ tenant + " " + quotasBefore.toString());
				}
				catch(Exception e){
					if ( log.isEnabledFor(Level.INFO) )
						log.info("Could not get quotas for tenant: "+ tenant, e);
				}
						
				// Verify HDFS access
				if ( !ivClient.tenantHDFSCheck(tenant) )
				{
					// A failed HDFS check returns an error before anything is changed; no
					// exception is thrown, so no cleanup runs.
					if ( log.isEnabledFor(Level.ERROR) )
						log.error("Error occurred updating tenant (execute), HDFS not accessible: "+tenant);
					return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "execute",
								"false", "Error occurred updating tenant (execute): "+tenant, (before == null ? null: before.toString()), (after == null ? null: after.toString()));
				}
				else if ( log.isEnabledFor(Level.INFO) )
					log.info("tenant: "+tenant+" already exists and is valid.");
				
					// Runs whenever the HDFS check passes, whatever its indentation suggests; it
					// updates from the before snapshot with the new display name and status.
					ivClient.updateTenant(before, tenant, displayName, status);
			}
			else if( ivClient.createTenant(tenant, displayName, status) == null )
			{
				// A null from createTenant is treated as failure and returned directly without
				// cleanup; before and after are both null here.
				if ( log.isEnabledFor(Level.ERROR) )
					log.error("Error occurred creating tenant (execute): "+tenant);
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "execute",
						"false", "Error occurred creating tenant (execute): "+tenant, (before == null ? null: before.toString()), (after == null ? null: after.toString()));
			}
					
			// at this point the consumer should exist
			ivClient.updateConsumerQuotas(tenant, diskSpaceQuota, diskSpaceWarningQuota, maxFileUploadSize, 
										  maxDatasourceFieldsNo, maxDatasourceRecsNo);
				
			// Taken after the quotas are applied, so it reflects the final state; quota values of
			// -1 are passed on unchanged.
			after = ivClient.getTenantInformation(tenant);
				
			// For a newly created tenant, before is null, so only the after snapshot is reported.
			return ProvisionHelper.createSuccessResponse(transactionId, (before == null ? null: before.toString()), (after == null ? null: after.toString()));
		}
		catch( Exception e )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Error occurred synchronizing subscription (execute): "+tenant, e);
			
			if ( log.isEnabledFor(Level.INFO) )
				log.info("Cleanup - Attempting to recover...");
			
			/*
			 * IF there was no subscription, delete the tenant
			 * IF there was a subscription, update the existing quotas 
			 */
			
			if( before != null && tenantAlreadyExists)
			{
				// Reached only when the tenant existed and its snapshot was read; if
				// getTenantInformation had thrown, before is null and neither branch runs, so
				// nothing is reverted.
				if ( log.isEnabledFor(Level.INFO) )
					log.info("Cleanup - Reverting original state for tenant: " + tenant + " with: "+ before.toString());
				
				// Restores the earlier description and status; this call and the quota restore are
				// not wrapped, so if they throw, the exception reaches execute's generic handler
				// and yields UNKNOWN_ERROR.
				ivClient.updateTenant(before, tenant, before.getDescription(), before.getStatus().toString());
				
				if(quotasBefore != null)
				{
					if ( log.isEnabledFor(Level.INFO) )
						log.info("Cleanup - Reverting original quotas for tenant: " + tenant + " with: "+ quotasBefore.toString());
					ivClient.updateConsumerQuotas(tenant, 
					  	 							quotasBefore.getDiskSpaceQuota(), 
					  	 							quotasBefore.getDiskSpaceWarningQuota(), 
					  	 							quotasBefore.getMaxFileUploadSize(), 
					  	 							quotasBefore.getMaxDatasourceFieldsNumber(), 
					  	 							quotasBefore.getMaxDatasourceRecordsNumber());
					
				}
			}
			else if( tenantChecked && !tenantAlreadyExists )
			{
				// The tenant did not exist before this call, so the partly created tenant is
				// removed; a failure here is only logged, and the error response below is still
				// returned.
				try{
					
					if ( log.isEnabledFor(Level.INFO) )
						log.info("Cleanup - Attempting to remove tenant from aedb: " + tenant);
					
					ivClient.deleteTenantDB(tenant);
				}
				catch( Exception e1)
				{
					if ( log.isEnabledFor(Level.ERROR) )
						log.error("Cleanup - Could not remove tenant: "+ tenant, e1);
				}
			}
				
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", "execute",
						"false", "Error occurred synchronizing subscription (execute): "+tenant, (before == null ? null: before.toString()), (after == null ? null: after.toString()));
		}
	}
	
	/**
	 * Ignores its arguments and always answers success with empty before and after strings.
	 */
	private HTTPResponse compensatePhase(String tenant, String transactionId, String displayName,	String quota,
			String scxPayload, String status)
	{
		return ProvisionHelper.createSuccessResponse(transactionId, "", "");
	}

	/**
	 * Parses with Long.valueOf, e.g. "1024" gives 1024, while null or "" give -1; a non-numeric
	 * string makes Long.valueOf throw NumberFormatException.
	 */
	private long quotaAttributeValue(String value)
	{
		if(value == null || value.isEmpty())
			return -1;
		
		return Long.valueOf(value);
	}
	
	/**
	 * Always true, so the prepare outcome for an existing tenant depends only on tenantExists.
	 */
	private boolean canUpdateSubscription()
	{
		return true;
	}

	/**
	 * Always true for any name, so the prepare outcome for a new tenant depends only on
	 * tenantExists.
	 */
	private boolean canCreateSubscription(String name)
	{
		return true;
	}
	

}
