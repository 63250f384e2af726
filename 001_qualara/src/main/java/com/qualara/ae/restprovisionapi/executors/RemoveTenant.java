/*
 * Removes a tenant as one phase of a provisioning transaction. execute validates the tenant name
 * from the last path segment, requires admin permissions, reads TransactionId and Phase from the
 * JSON body, and dispatches to preparePhase, executePhase or compensatePhase. Prepare returns
 * success without any check, and execute removes the tenant and ends its sessions. Exceptions
 * raised during the phase dispatch come back as provisioning error responses rather than being
 * thrown. The phase methods read the SecurityClient that execute stores in ivClient.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Remove Tenant
 */
public class RemoveTenant implements DefaultRequestExecutor, CsrfPreventionExecutor {
	
	private static final Logger log = LogManager.getLogger(RemoveTenant.class);

	/**
	 * Set by each execute call and read by executePhase; because it is instance state, newInstance
	 * returns a new object.
	 */
	private SecurityClient ivClient = null;

	@Override
	public HTTPResponse execute() {
		
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();
		this.ivClient = new SecurityClient(user, request.getLocale());
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		// Name validation runs before the permission check, so an invalid name is rejected first.
		LocalHelper.validateName(consumerName);

		String version = "";
		String transactionId = "unknown";
		String phase = "unknown";
		String scxPayload = "";
		String body = null;

		if (!ivClient.userHasAdminPermissions(user))
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("User does not have provisioning permission: " + user.getName());
			}

			// Thrown rather than returned, so it bypasses the provisioning error response format.
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		
		try
		{
	
			// get the request body
			body = request.getBodyAsString();

			// An empty body leaves phase as unknown, which reaches the unknown-phase error
			// response.
			if(!body.isEmpty())
			{
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
	
				// version string is currently not used, but passed by caller we
				// ignore
				version = jasonObj.getString("Version");
				transactionId = jasonObj.getString("TransactionId");
				phase = jasonObj.getString("Phase");
				scxPayload = jasonObj.getString("ScxPayload");
	
			}
			
		}
		catch(IOException e1)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Unable to parse request body:" + body, e1);
			}
			
			// When parsing fails, transactionId and phase may still be their defaults in the error
			// response.
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveTenant", phase, "false", "Unable to parse request body", null, null);
		}				
		
		try
		{
			
			// removing the consumer requires multiple client calls for
			// prepare, execute and compensate,
			// so implementation is delegated to separate private methods
			
			if ("prepare".equalsIgnoreCase(phase))
			{
				// no validation is performed, always returns success
				return  preparePhase(consumerName, transactionId, scxPayload);
				
			}
			else if( "execute".equalsIgnoreCase(phase))
			{
				return executePhase(consumerName, transactionId,scxPayload);
			}
			else if( "compensate".equalsIgnoreCase(phase))
			{
				return compensatePhase(consumerName, transactionId,scxPayload);
			}
			else
			{
				if (log.isEnabled(Level.ERROR))
				{
					log.error("RemoveTenant - Unknown provisioning phase: " + phase);
				}
				
				return ProvisionHelper.createErrorResponse(transactionId, "RemoveTenant", phase, "false", "Unknown provisioning phase: " + phase, null, null);
			}
		}
		catch (ApiException e) 
		{
			// An ApiException is reported with its localized message, anything else with the
			// generic unknown-error code; both come back as responses, not exceptions.
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot delete consumer: " + " " + consumerName, e);
			}
			
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveTenant", phase, "false", e.getLocMsg().toString(), null, null);
		}
		catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
			{
				log.error("An unknown error occured deleting consumer: " + " " + consumerName, e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "removeTenant", phase, "false", ApplicationCode.UNKNOWN_ERROR.toString(), null, null);
		}

	}

	/**
	 * Return a new instance of this RequestExecutor.
	 * 
	 * @return {@code RequestExecutor}
	 */
	@Override
	public RequestExecutor newInstance() 
	{
		return new RemoveTenant();
	}

	/**
	 * Return an array of all supported DispatchRule instances available for this
	 * {@link RequestExecutor}.
	 * 
	 * @return {@code DispatchRule[]}
	 */
	public DispatchRule[] getDispatchRules() 
	{
		// The single wildcard is the tenant name that execute reads as the last path segment.
		return new DispatchRule[] { DispatchRule.rule("/provision/remove/tenants/?", HTTPMethod.POST) };
	}

	/**
	 * Prepare phase of the removal of the consumer
	 * 
	 * @param tenant
	 * @param transactionId
	 * @return success response for the transaction
	 */
	private HTTPResponse preparePhase(String tenant, String transactionId, String scxPayload)
	{
		if(log.isEnabled(Level.DEBUG)) {log.debug("RemoveTenant - Prepare");}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    tenant: " + tenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    transactionId: " + transactionId);}
		
		// simply return success transaction id
		return ProvisionHelper.createSuccessResponse(transactionId);

	}
	
	private HTTPResponse executePhase(String tenant, String transactionId, String scxPayload) 
	{
		if(log.isEnabled(Level.DEBUG)) {log.debug("RemoveTenant - Execute");}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    tenant: " + tenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    transactionId: " + transactionId);}
		
		
		ConsumerInfo before = null;
		ConsumerInfo after = null;

		try
		{

			// A tenant that does not exist is not an error: nothing is removed and success is
			// still returned, so repeating the execute phase gives the same reply.
			if( ivClient.tenantExists(tenant) )
			{
				// Captured before removal so the success response can carry the tenant's prior
				// state; after stays null.
				before = ivClient.getTenantInformation(tenant);

				ivClient.removeTenant(tenant);
	
				// Sessions for the tenant are ended only after removeTenant returns, so a failed
				// removal leaves them in place.
				SessionManager.get().terminateConsumerSessions(tenant, null);
				
			}
			// success so return the transaction id
			return ProvisionHelper.createSuccessResponse(transactionId, before, after);
		}
		catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Error removing tenant: " + tenant, e);
			}
			// The exception is logged but not attached to the response, which only names the
			// tenant.
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveTenant", "execute", "false", "Error removing tenant: \"" + tenant + "\"", null, null);
		}

	}
	
	/**
	 * execute returns this result unchanged, so a compensate request yields a null response.
	 */
	private HTTPResponse compensatePhase(String tenant, String transactionId, String scxPayload) 
	{
		
		// compensation is not implemented
		return null;
	}

}
