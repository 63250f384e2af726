/*
 * Applies quota settings and an optional demo data refresh to a tenant named by the last path
 * segment. execute validates the name unless it is *, requires admin permissions, then reads the
 * JSON body. An Attributes object sends five quota values to updateConsumerQuotas, and a true
 * PublishDemoData triggers updateDemoData. The quota call returns a map from tenant name to a
 * success flag, and any false entry turns the reply into a batch error listing those tenants. One
 * shared instance serves every call, so the SecurityClient is kept in a local variable rather than
 * a field.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Publish tenant operations, reseting quotas or demo data
 */
public class PublishTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
	
	/**
	 * Shared across requests; each call uses its own local SecurityClient.
	 */
	private static PublishTenant THIS = new PublishTenant();

	private static final Logger log = LogManager.getLogger(PublishTenant.class);

	/**
	 * Create a new instance of this {@link RequestExecutor}.
	 * @return {@code RequestExecutor}
	 */
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() 
	{
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();
		SecurityClient ivClient = new SecurityClient(user, request.getLocale());
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		
		// The name * skips validation and is passed to the client unchanged.
		if( !consumerName.equals("*") )
		{
			// validate name
			LocalHelper.validateName(consumerName);
		}
		

		// verify only administrator and security manager can execute this method
		if (!ivClient.userHasAdminPermissions(user)) 
		{
			if (log.isEnabled(Level.ERROR)) 
			{
				log.error("User does not have provisioning permission: " + user.getName());
			}

			// Thrown before the body is read, so no quota or demo data change happens without
			// permission.
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		
		String version = "";
		// -1 stays in place for any quota missing from Attributes or given as an empty string, and
		// is passed on to updateConsumerQuotas as is.
		long diskSpaceQuota = -1;
		long diskSpaceWarningQuota = -1;
		long maxFileUploadSize = -1;
		long maxDatasourceFieldsNo = -1;
		long maxDatasourceRecsNo = -1;
		
	
		if(log.isEnabled(Level.DEBUG)) {log.debug("PublishTenant");}

		Map<String,Boolean> quotaResults = null;
		String body = null;
		try
		{
		
			body = request.getBodyAsString();
		
			// With an empty body nothing is changed and the method falls through to the plain
			// success response.
			if(!body.isEmpty())
			{
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
	
				version = jasonObj.getString("Version");
	
				JObject attributes = jasonObj.getObject("Attributes");
				// Without Attributes, quotaResults stays null and the failed-tenant check below is
				// skipped.
				if (attributes != null)
				{
					// get quota settings to set
	
					diskSpaceQuota = quotaAttributeValue(attributes.getString("DiskSpaceQuota"));
					diskSpaceWarningQuota = quotaAttributeValue(attributes.getString("DiskSpaceWarningQuota"));
					maxFileUploadSize = quotaAttributeValue(attributes.getString("MaxFileUploadSize"));
					maxDatasourceFieldsNo = quotaAttributeValue(attributes.getString("MaxDatasourceFieldsNo"));
					maxDatasourceRecsNo = quotaAttributeValue(attributes.getString("MaxDatasourceRecsNo"));
					
					if(log.isEnabled(Level.DEBUG)){log.debug("    DiskSpaceQuota: "+diskSpaceQuota);}
					if(log.isEnabled(Level.DEBUG)){log.debug("    DiskSpaceWarningQuota: "+diskSpaceWarningQuota);}
					if(log.isEnabled(Level.DEBUG)){log.debug("    MaxFileUploadSize: "+maxFileUploadSize);}
					if(log.isEnabled(Level.DEBUG)){log.debug("    MaxDatasourceFieldsNo: "+maxDatasourceFieldsNo);}
					if(log.isEnabled(Level.DEBUG)){log.debug("    MaxDatasourceRecsNo: "+maxDatasourceRecsNo);}
		
					
					if(log.isEnabled(Level.DEBUG)){log.debug("Update quota attributes for tenant: "+consumerName);}
	
					
					quotaResults = ivClient.updateConsumerQuotas(	consumerName,
																	diskSpaceQuota,
																	diskSpaceWarningQuota,
																	maxFileUploadSize,
																	maxDatasourceFieldsNo,
																	maxDatasourceRecsNo
																	);
	
	
				}
				
				Boolean refreshDemoData = jasonObj.getBoolean("PublishDemoData");
				if(log.isEnabled(Level.DEBUG)){log.debug("    PublishDemoData: "+refreshDemoData);}
	
				
				// A null flag is treated as false; the null test comes first so unboxing does not
				// throw.
				if(refreshDemoData != null && refreshDemoData)
				{
					if(log.isEnabled(Level.DEBUG)){log.debug("Refesh demo data for tenant: "+consumerName);}
	
					ivClient.updateDemoData(consumerName);
				}
			}
		
		}
		catch(Exception e)
		{
			if(log.isEnabled(Level.ERROR))
			{
				log.error("Error publishing tenant data for tenant " + consumerName, e);
			}
			// Any failure here, including a NumberFormatException from quotaAttributeValue or an
			// error from updateDemoData, becomes one error response; quotas already updated before
			// a demo data failure are not rolled back.
			return ProvisionHelper.createErrorResponse("Error publishing tenant data for tenant " + consumerName,e);
		}
		
		if( quotaResults != null)
		{
			List<String> failedTenants = new ArrayList<>();
			for( String tenantName : quotaResults.keySet() )
			{
				// Collects every tenant whose flag is false; for {acme=true, beta=false} the list
				// is [beta].
				if( !quotaResults.get(tenantName))
				{
					failedTenants.add(tenantName);
				}
			}
			
			if(failedTenants.isEmpty() == false)
			{
				if(log.isEnabled(Level.ERROR))
				{
					log.error("Errors occured setting quotas for tenant(s).");
				}
				return ProvisionHelper.createBatchErrorResponse(failedTenants, "Tenants", "Errors occured setting quotas for tenant(s).");
			}
		}
		
		// just return success, we do not return anything to the client as this is
		// a utility
	
		return ProvisionHelper.createSuccessResponse();
		
	}


	/**
	 * Return an array of all supported DispatchRule instances available for this
	 * {@link RequestExecutor}.
	 * @return {@code DispatchRule[]}
	 */
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/provision/publish/tenants/?", HTTPMethod.POST) };
	}

	
	/**
	 * Turns a quota string into a long: null or empty gives -1, 1024 gives 1024, and a non-numeric
	 * value throws NumberFormatException, which the catch-all in execute turns into an error
	 * response.
	 */
	private long quotaAttributeValue(String value)
	{
		long result = -1;
		if(value != null && !value.isEmpty())
		{
			result = Long.valueOf(value);
		}
		return result;
	}
	
}
