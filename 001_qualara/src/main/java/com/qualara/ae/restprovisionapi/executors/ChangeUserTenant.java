/*
 * Moves a user from one tenant to another as one phase of a provisioning transaction. execute
 * takes the source tenant and user name from the request path and checks that the caller has admin
 * permissions. It then reads TransactionId, Phase and NewTenant from the JSON body and hands off
 * to preparePhase, executePhase or compensatePhase by phase. Prepare checks that the user exists
 * in the source tenant but not yet in the target, and execute removes the user and recreates it
 * there. The phase methods use the SecurityClient that execute stores in ivClient, so they only
 * work after execute has set it.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChangeUserTenant implements DefaultRequestExecutor, CsrfPreventionExecutor
{

	private static final Logger					log					= LogManager.getLogger(ChangeUserTenant.class);

	/**
	 * Created at the start of each execute call from the caller's identity and locale, then read
	 * by the phase methods; it is per-instance state, which is why newInstance returns a new
	 * object.
	 */
	private SecurityClient						ivClient = null;

	@Override
	public RequestExecutor newInstance()
	{
		return new ChangeUserTenant();
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();

		
		// For /provision/migrate/tenants/acme/users/jdoe, dropping the last two segments leaves
		// /provision/migrate/tenants/acme, so tenantName is acme, and userName below is jdoe.
		String tenantName = requestPath.dropLast().dropLast().lastPartAsPath().toString();
		String userName = requestPath.lastPartAsPath().asString();
		

		
		this.ivClient = new SecurityClient(user, request.getLocale());
		// These defaults survive when the body is empty, so an empty body ends up in the
		// unknown-phase branch with transaction id unknown.
		String version = "";
		String transactionId = "unknown";
		String phase = "unknown";
		String newTenantName = "";
		String quota = "";
		String scxPayload = "";
		String body = null;
		
		// verify only administrator and security manager can execute this method
		
		if (!ivClient.userHasAdminPermissions(user))
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("User does not have provisioning permission: " + user.getName());
			}
			// This check runs before the body is read, so a caller without permission gets an
			// exception rather than a provisioning error response.
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		
		
		try
		{
			
			// get the request body
			body = request.getBodyAsString();

			if(!body.isEmpty())
			{
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
	
				// version string is currently not used
				version = jasonObj.getString("Version");
				transactionId = jasonObj.getString("TransactionId");
				phase = jasonObj.getString("Phase");
				// NewTenant becomes the targetTenant of the phase methods; it stays empty when the
				// body is empty.
				newTenantName = jasonObj.getString("NewTenant");
				quota = jasonObj.getString("Quota");
				scxPayload = jasonObj.getString("ScxPayload");
			}
				
			// verify only administrator and security manager can execute this method
			
			if (!ivClient.userHasAdminPermissions(user))
			{
				if (log.isEnabled(Level.ERROR))
				{
					log.error("SynchronizeTenant - User does not have provisioning permission: " + user.getName());
				}
	
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeTenant", phase, "true", "User does not have permission required: " + user.getName(), null, null);
			}
	
		
		}
		catch(IOException e1)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Unable to parse request body:" + body, e1);
			}
			
			// When the JSON cannot be parsed, transactionId and phase may still hold their
			// defaults, so the error response can carry unknown for both.
			return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", phase, "false", "Unable to parse request body", null, null);
		}
		
		
		try
		{
			// Phase names match case-insensitively, so Prepare or EXECUTE are accepted; a null
			// phase makes every equalsIgnoreCase call return false and lands in the else branch.
			if ("prepare".equalsIgnoreCase(phase))
			{
				// perform prepare phase
				return  preparePhase(tenantName, newTenantName, userName, transactionId, scxPayload);
				
			}
			else if( "execute".equalsIgnoreCase(phase))
			{
				// perform execute phase
				return executePhase(tenantName, newTenantName,  userName,transactionId,scxPayload);
			}
			else if( "compensate".equalsIgnoreCase(phase))
			{
				// perform compensate phase
				return compensatePhase(tenantName, newTenantName,userName,transactionId,scxPayload);
			}
			else
			{
				// unknown phase
				if (log.isEnabled(Level.ERROR))
				{
					log.error("ChangeUserTenant - Unknown provisioning phase: " + phase);
				}
				
				return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false", "Unknown provisioning phase: " + phase, null, null);
			}
		}
		catch (ApiException e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot change user, " + userName + ", from tenant, " + tenantName + ", to tenant," + newTenantName, e);
			}
			
			// ApiException errors from the phase methods are reported with their localized
			// message; any other exception falls to the next handler and gets a generic
			// unknown-error code.
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false", e.getLocMsg().toString(), null, null);
		}
		catch (Exception e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Unknown error occurred changing user, " + userName + ", from tenant, " + tenantName + ", to tenant," + newTenantName, e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false", ApplicationCode.UNKNOWN_ERROR.toString(), null, null);
		}		
		
		
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		// The first wildcard is the source tenant and the second the user name, matching how
		// execute slices the path.
		return new DispatchRule[] { DispatchRule.rule("/provision/migrate/tenants/?/users/?", HTTPMethod.POST) };
	}

	/**
	 * Returns success only when the user exists in the source tenant and does not yet exist in the
	 * target; for jdoe in acme moving to beta, a jdoe already in beta yields an error response.
	 * Client exceptions are turned into an error response that carries the exception.
	 */
	private HTTPResponse preparePhase(String tenant, String targetTenant, String userName, String transactionId, String scxPayload)
	{
		
		if(log.isEnabled(Level.DEBUG)) {log.debug("ChangeUserTenant - Prepare");}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    tenant: " + tenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    targetTenant: " + targetTenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    userName: " + userName);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    transactionId: " + transactionId);}
		
		try
		{
			if( ivClient.userExists(tenant, userName) )
			{
				if( ivClient.userExists(targetTenant, userName) )
				{
					// The user already exists in the target tenant
					if (log.isEnabled(Level.ERROR))
					{
						log.error("Error: user \"" + userName + "\" already exists for tenant \""+targetTenant+"\".");
					}
					return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", "prepare", "false", "Error: user \"" + userName + "\" already exists for tenant \""+targetTenant+"\".");
					
				}
				return ProvisionHelper.createSuccessResponse(transactionId);

			}
			else
			{
				// Cannot find the required users tenant entry an error has occurred
				if (log.isEnabled(Level.ERROR))
				{
					log.error("Error: user \"" + userName + "\" does not exist for tenant \""+tenant+"\".");
				}
				return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", "prepare", "false", "Error: user \"" + userName + "\" does not exist for tenant \""+tenant+"\".");
			}
		}
		catch(Exception e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Error changing user " + userName + " tenant.", e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", "prepare", "false", "Error changing user " + userName + " tenant.", e);
		}
	   

		
	}
	
	/**
	 * Removes the user from the source tenant first and only then creates it in the target,
	 * stopping at the first call that returns false; if creation fails after the removal
	 * succeeded, the user is left in neither tenant.
	 */
	private HTTPResponse executePhase(String tenant, String targetTenant,String userName, String transactionId, String scxPayload) 
	{

		// Neither value is filled in on this path, so the success response carries null for both.
		ConsumerInfo before = null;
		ConsumerInfo after = null;
		
		if(log.isEnabled(Level.DEBUG)) {log.debug("ChangeUserTenant - Execute");}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    tenant: " + tenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    targetTenant: " + targetTenant);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    userName: " + userName);}
		if(log.isEnabled(Level.DEBUG)) {log.debug("    transactionId: " + transactionId);}
		
		
		try
		{
			
			if(!ivClient.removeUser(tenant,userName))
			{
				// Error removing user
				if (log.isEnabled(Level.ERROR))
				{
					log.error("Error removing user: \"" + userName + "\" in tenant: \""+tenant+"\"");
				}
				return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", "execute", "false", "Error removing user: \"" + userName + "\" in tenant: \""+tenant+"\"",null,null );

			}

			// userName is passed for both of the last two createUser arguments.
			if(!ivClient.createUser(targetTenant,userName,userName))
			{
				// Error creating user in the target tenant
				if (log.isEnabled(Level.ERROR))
				{
					log.error("Error removing user: \"" + userName + "\" in tenant: \""+tenant+"\"");
				}
				return ProvisionHelper.createErrorResponse(transactionId, "ChangeUserTenant", "execute", "false", "Error removing user: \"" + userName + "\" in tenant: \""+tenant+"\"",null,null );

			}
			
			
			// success so return the transaction id
			return ProvisionHelper.createSuccessResponse(transactionId, before, after);
		
		}
		catch (Exception e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Error migrating user: \"" + userName + "\" in tenant: \""+tenant+"\". to tenant: \""+targetTenant+"\"", e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "execute", "false", "Error migrating user: \"" + userName + "\" in tenant: \""+tenant+"\". to tenant: \""+targetTenant+"\"", e,null,null );
		}

	}
	
	/**
	 * execute returns this result unchanged, so a compensate request yields a null response.
	 */
	private HTTPResponse compensatePhase(String tenant, String userName,String assignTo, String transactionId, String scxPayload) 
	{
		
		// compensation is not implemented
		return null;
	}

}
