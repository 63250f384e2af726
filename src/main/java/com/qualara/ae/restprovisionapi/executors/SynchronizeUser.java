/*
 * Synchronizes one user inside one tenant for the provisioning API. execute() takes the tenant and
 * user from the URL path, builds a SecurityClient for the caller and stores it in ivClient, and
 * checks admin permission. It then reads TransactionId, Phase, DisplayName and ScxPayload from the
 * JSON body, validates the tenant name and dispatches to one phase method. The phase methods read
 * ivClient, so they depend on execute() having set it earlier in the same call. Prepare checks
 * that the tenant exists, execute creates or updates the user, and compensate changes nothing;
 * each answers with a ProvisionHelper response carrying the transaction id.
 */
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles POST /provision/tenants/{tenant}/users/{user}: checks the caller is an admin, then runs
 * the requested phase for that user in that tenant.
 */
public class SynchronizeUser implements DefaultRequestExecutor, CsrfPreventionExecutor
{

	private final static Logger log = Logger.getLogger(SynchronizeUser.class);

	/**
	 * Assigned in execute() before any phase method runs; the phase methods use it without a null
	 * check, so they must be reached only through execute().
	 */
	private SecurityClient ivClient = null;

	public HTTPResponse execute()
	{
		HTTPRequest request = null;
		User user = null;
		Path requestPath = null;
		String consumerId = "";
		String userName = "";

		request = (HTTPRequest) RequestState.get().getValue();
		user = request.getUser();

		requestPath = request.getUriAsPath();
		
		// For the path /provision/tenants/t1/users/u1, dropping the last two segments leaves
		// .../tenants/t1, which gives "t1"; the last segment gives "u1".
		consumerId = requestPath.dropLast().dropLast().lastPartAsPath().toString();
		userName = requestPath.lastPartAsPath().toString();
		
		// Built before the permission check because userHasAdminPermissions is called on this
		// client.
		ivClient = new SecurityClient(user, request.getLocale());

		
		// The permission check runs before the body is read and throws instead of returning an
		// error response.
		if( !ivClient.userHasAdminPermissions(user) )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("User does not have provisioning permission: "+user.getName());

			// Thrown outside both try blocks below, so neither catch turns it into a JSON error;
			// handling is left to whatever called execute().
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED, new Object[0]);
			
		}
		
		// These defaults also feed the parse-error response, so if reading the body fails,
		// transactionId is still reported as "unknown".
		String transactionId = "unknown";
		String phase = "unknown";
		String displayName = "";
		String scxPayload ="";
		
		String body = null;
		try 
		{
			// Reading the body sits inside the try, so an IOException while reading is reported
			// the same way as a parse failure.
			body = request.getBodyAsString();
			// With an empty body the phase stays "unknown", and the request ends in the unknown
			// phase error response.
			if(!body.isEmpty() )
			{
				JsonDeflater deflater = new JsonDeflater();
				// If deflateObject throws IOException, no field below is assigned and every
				// default stays in place.
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
				
				// A key absent from the body leaves its variable as getString returns it; a
				// missing Phase matches none of the three names and ends in the unknown phase
				// branch.
				transactionId = jasonObj.getString("TransactionId");
				phase = jasonObj.getString("Phase");
				displayName = jasonObj.getString("DisplayName");
				scxPayload = jasonObj.getString("ScxPayload");
			}
		}
		catch(IOException e1)
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Unable to parse request body:"+body, e1);
			// The phase is sent as "unknown" because the body could not be read.
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "unknown",
					"false", "Unable to parse request body", null, null);
		}
		
		try 
		{
			// Only the tenant id is validated here; the user name is passed on without a check.
			LocalHelper.validateName(consumerId);
			
			if ( "prepare".equalsIgnoreCase(phase) )
				return preparePhase(consumerId, transactionId, userName, displayName, scxPayload);
			else if ( "execute".equalsIgnoreCase(phase) )
				return executePhase(consumerId, transactionId, userName, displayName, scxPayload);
			else if ( "compensate".equalsIgnoreCase(phase) )
				return compensatePhase(consumerId, transactionId, userName, displayName, scxPayload);
			else
			{
				if ( log.isEnabledFor(Level.ERROR) )
					log.error("SynchronizeUser - Unknown provisioning phase: "+phase);
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", phase,
						"false", "Unknown provisioning phase: "+phase, null, null);
			}
		}
		catch( ApiException e )
		{
			// preparePhase and executePhase catch Exception in their own bodies, and
			// compensatePhase only builds a response, so the main case handled here is an
			// ApiException from LocalHelper.validateName.
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Cannot create user "+consumerId+"/"+userName, e);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch( Exception e ) 
		{
			// Any other exception gets the generic UNKNOWN_ERROR response, so its details reach
			// only the log.
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Unknown error encountered creating user "+consumerId+"/"+userName, e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public RequestExecutor newInstance()
	{
		return new SynchronizeUser();
	}

	public DispatchRule[] getDispatchRules() 
	{
		// The two ? positions line up with the tenant and user segments that execute() reads from
		// the path by position.
		return new DispatchRule[]{DispatchRule.rule("/provision/tenants/?/users/?", HTTPMethod.POST)};
	}
	
	/**
	 * Changes nothing: it checks the tenant, then the user, and because both permission helpers
	 * return true, the result depends only on tenantExists and on whether a client call throws.
	 */
	private HTTPResponse preparePhase(String tenant, String transactionId, String userName, 
			String displayName,	String scxPayload)
	{
		try
		{
			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("SynchronizeUser - Prepare");

			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("    tenant: "+tenant);
			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("    transactionId: "+transactionId);
			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("    userName: "+userName);
			if ( log.isEnabledFor(Level.DEBUG) )
				log.debug("    displayName: "+displayName);
		
			// Prepare fails when the tenant is missing, because execute does not create tenants
			// for users.
			if( ivClient.tenantExists(tenant) )
			{
				if(ivClient.userExists(tenant, userName))
				{	
					if( canUpdateUser() )
						return ProvisionHelper.createSuccessResponse(transactionId);
					else
					{
						if ( log.isEnabledFor(Level.ERROR) )
							log.error("Cannot update the user \""+userName+"\".");
						return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "prepare",
								"false", "Cannot update the user \""+userName+"\". (prepare)", null, null);
					}
				}
				else
				{
					if( canCreateUser() )
						return ProvisionHelper.createSuccessResponse(transactionId);
					else
					{
						if ( log.isEnabledFor(Level.ERROR) )
							log.error("Cannot create the user \""+userName+"\".");
						return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "prepare",
								"false", "Cannot create the user \""+userName+"\". (prepare)", null, null);
					}
				}
			}
			else 
			{
				if ( log.isEnabledFor(Level.ERROR) )
					log.error("Tenant \""+tenant+"\" does not exist.");
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "prepare",
						"false", "Tenant \""+tenant+"\" does not exist. (prepare)", null, null);
			}
		}
		catch ( Exception e )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Failed to prepare synchronizing user(prepare): \""+userName+"\" in tenant \""+tenant+"\"", e);
			// Returns the exception's own localized message to the caller instead of a fixed text.
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "prepare",
					"false", e.getLocalizedMessage(), null, null);

		}
	}
	
	/**
	 * Updates the user if it exists, otherwise creates it. There is no rollback, so a failure
	 * leaves whatever the client call already changed.
	 */
	private HTTPResponse executePhase(String tenant, String transactionId, String userName, 
			String displayName,	String scxPayload)
	{
		ConsumerInfo 	before = null, after = null;
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("SynchronizeUser - Execute");

		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    tenant: "+tenant);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    transactionId: "+transactionId);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    userName: "+userName);
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("    displayName: "+displayName);

		try
		{
			// userExists alone decides which client call runs; both updateUser and createUser
			// report failure by returning false, which becomes an execute error response naming
			// the operation.
			if( ivClient.userExists(tenant, userName) )
			{
				if( !ivClient.updateUser(tenant, userName, displayName) )
				{
					if ( log.isEnabledFor(Level.ERROR) )
						log.error("Failed updating user (execute): \""+userName+"\" in tenant \""+tenant+"\"");
					return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "execute",
						"false", "Failed updating user(execute): \""+userName+"\" in tenant \""+tenant+"\"", null, null);
				}
			}	
			else if ( !ivClient.createUser(tenant, userName, displayName) ) 
			{
				if ( log.isEnabledFor(Level.ERROR) )
					log.error("Failed creating user (execute): \""+userName+"\" in tenant \""+tenant+"\"");
				return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "execute",
						"false", "Failed creating user(execute): \""+userName+"\" in tenant \""+tenant+"\"", null, null);
			}
			
			// Success reports empty strings for the before and after states, because no user
			// information is read here.
			return ProvisionHelper.createSuccessResponse(transactionId, "", "");
		}
		catch( Exception e )
		{
			if ( log.isEnabledFor(Level.ERROR) )
				log.error("Failed synchronizing user(execute): \""+userName+"\" in tenant \""+tenant+"\"", e);
			// Unlike the other error responses, this one passes the exception object itself as the
			// message argument, so ProvisionHelper turns it into text.
			return ProvisionHelper.createErrorResponse(transactionId, "SynchronizeUser", "execute",
					"false", e, null, null);
		}
	}
	
	/**
	 * Compensation undoes nothing and always reports success with empty before and after states.
	 */
	private HTTPResponse compensatePhase(String tenant, String transactionId, String userName, 
			String displayName,	String scxPayload)
	{
		return ProvisionHelper.createSuccessResponse(transactionId, "", "");	
	}
	
	/**
	 * Always true, so the update branch of preparePhase never reaches its error response.
	 */
	private boolean canUpdateUser()
	{
		return true;
	}

	/**
	 * Always true, so prepare reports success for a user that does not yet exist in an existing
	 * tenant.
	 */
	private boolean canCreateUser()
	{
		return true;
	}
}
