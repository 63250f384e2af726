package com.qualara.ae.restprovisionapi.executors;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerInfo;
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
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * RemoveUserExecutor - executor class for Removing a user
 */
public class RemoveUser implements DefaultRequestExecutor, CsrfPreventionExecutor {
	
	private static final Logger log = Logger.getLogger(RemoveUser.class);
	private SecurityClient ivClient = null;

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		// get user to perform action
		User user = request.getUser();
		Path requestPath = request.getUriAsPath();
		// The URI has the form /provision/remove/tenants/<tenant>/users/<user>: dropping the last
		// two parts leaves the tenant name as the last part.
		String consumerName = requestPath.dropLast().dropLast().lastPartAsPath().toString();
		String userName = requestPath.lastPartAsPath().asString();
		ivClient = new SecurityClient(user, request.getLocale());
		// The name check runs before the permission check; its boolean result is ignored here.
		LocalHelper.validateName(consumerName);
		
		// defaults for error reporting
		String version = "";
		// These defaults are what the error response carries when the body is empty or cannot be
		// parsed; an empty body leaves phase as "unknown", which falls into the unknown-phase
		// branch.
		String transactionId = "unknown";
		String phase = "unknown";
		String assignTo = "";
		String scxPayload = "";
		String body = null;
		
		// check if user has provision permission
		if (!ivClient.userHasAdminPermissions(user)) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("User does not have provisioning permission: " + user.getName());
			}
			throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}

		// attempt to construct a JSON deflater
		try {
			body = request.getBodyAsString();
			// An empty body skips parsing, so the request still reaches the phase dispatch, but
			// only with the defaults above.
			if (!body.isEmpty())
			{
				JsonDeflater deflater = new JsonDeflater();
				// create a new JSON object based on reference
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
				version = jasonObj.getString("Version");
				transactionId = jasonObj.getString("TransactionId");
				phase = jasonObj.getString("Phase");
				assignTo = jasonObj.getString("AssignTo");
				
				// The payload is read and passed to every phase, yet none of the phases shown
				// reads it.
				scxPayload = jasonObj.getString("ScxPayload");
			}
		} catch (IOException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Unable to parse request body:" + body, e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false",
					"Unable to parse request body", null, null);
		}
		
		try {
			// Phase names are matched ignoring case, so "Prepare" and "PREPARE" select the same
			// step.
			if ("prepare".equalsIgnoreCase(phase)) {
				return preparePhase(consumerName, userName, assignTo, transactionId, scxPayload);
			}
			else if ("execute".equalsIgnoreCase(phase)) {
				return executePhase(consumerName, userName, assignTo, transactionId, scxPayload);
			}
			else if ("compensate".equalsIgnoreCase(phase)) {
				// compensatePhase returns null, so a compensate request gets no response object
				// from this executor.
				return compensatePhase(consumerName, userName, assignTo, transactionId, scxPayload);
			}
			else
			{
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("RemoveUser - Unknown provisioning phase: " + phase);
				}
				return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false",
						"Unknown provisioning phase: " + phase, null, null);
			}
		} catch (ApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot remove user:  "+ userName, e);
			}
			// ApiException carries a localized message, which is passed through; any other
			// exception is reported only as the generic unknown-error code.
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false",
					e.getLocMsg().toString(), null, null);
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An unknown error occurred removing user:  "+ userName, e);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", phase, "false",
					ApplicationCode.UNKNOWN_ERROR.toString(), null, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualara.ae.rest.executor.RequestExecutor#newInstance()
	 */
	@Override
	public RequestExecutor newInstance() {
		return new RemoveUser();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/provision/remove/tenants/?/users/?", HTTPMethod.POST) };
	}
	
	/**
	 * preparePhase - the prepare step before removing a user
	 * @param tenant - name of the tenant from which to remove the user
	 * @param userName - name of the user to be removed
	 * @param assignTo - user to which to assign the resources of the removed user
	 * @param transactionId
	 * @param scxPayload
	 * @return - error response if the assignTo user does not exist
	 */
	private HTTPResponse preparePhase(String tenant, String userName, String assignTo, String transactionId, String scxPayload){
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("RemoveUser - Prepare");
		}
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    tenant: " + tenant);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    userName: " + userName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    transactionId: " + transactionId);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    assignTo: " + assignTo);
		}
		
		try {
			// Check if user exists
			if (!ivClient.userExists(tenant,  userName)) {
				//it doesnt, this is not an error- return success.
				if (log.isEnabledFor(Level.INFO)) {
					log.info("User: "+userName+" did not exist prior to removal.");
				}
				return ProvisionHelper.createSuccessResponse(transactionId);
			}
			
			// Null and empty assignTo both mean "remove without handing over resources", and
			// prepare then has nothing to check.
			if (assignTo != null && !assignTo.isEmpty()) {
				//ensure the assignTo user exists
				if (ivClient.userExists(tenant,  assignTo)) {
					return ProvisionHelper.createSuccessResponse(transactionId);
				} else {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Error removing user: "+userName+".  Assign to user does not exist: "+assignTo);
					}
					return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "prepare", "false",
							"Error removing user: "+userName+".  Assign to user does not exist: "+assignTo, null, null);					
				}				
			} else { 
				//all other prepares are a no-op and return success.
				return ProvisionHelper.createSuccessResponse(transactionId);
			}			
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error removing user: "+userName+ " in tenant: "+tenant, ex);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "prepare", "false",
					"Error removing user: "+userName+ " in tenant: "+tenant+".  Exception is:"+ex.getLocalizedMessage(), null, null);
		}
	}	

	/**
	 * executePhase - the execution step to remove the user
	 * @param tenant - name of the tenant from which the user is removed
	 * @param userName - name of the user to be removed
	 * @param assignTo - user to which to assign the resources of the removed user
	 * @param transactionId
	 * @param scxPayload
	 * @return - Error if user cannot be removed
	 */
	private HTTPResponse executePhase(String tenant, String userName, String assignTo, String transactionId, String scxPayload){

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("RemoveUser - Execute");
		}
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    tenant: " + tenant);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    userName: " + userName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    transactionId: " + transactionId);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("    assignTo: " + assignTo);
		}
		ConsumerInfo before = null;
		ConsumerInfo after = null;
		
		try {
			//check the tenant exists; if not return success.
			if (!ivClient.tenantExists(tenant)) {
				return ProvisionHelper.createSuccessResponse(transactionId);
			}			
			if (assignTo != null && !assignTo.isEmpty()) {
				//migrate the user's content to the assignTo user
				if (ivClient.migrateUser(tenant,  userName,  assignTo)) {
					//success response below
				}
				else {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Error removing user: \""+userName+ "\" in tenant: "+tenant+" and assigning resources to: \""+assignTo+"\"");
					}
					return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "execute", "false",
							"Error removing user: \""+userName+"\" in tenant: "+tenant+" and assigning resources to: \""+assignTo+"\"", null, null);								
				}
			}
			else {
				//just remove them.
				if (ivClient.removeUser(tenant,  userName)) {
					//success response below
				}
				else {
					// A failed removal is an error only if the user still exists afterwards; if
					// the user is absent, for example already removed by an earlier attempt, it
					// counts as success.
					if (ivClient.userExists(tenant,  userName)) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Error removing user: \""+userName+ "\" in tenant: "+tenant+"\"");
						}
						return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "execute", "false",
								"Error removing user: \""+userName+"\" in tenant: "+tenant+"\"", null, null);				
					}
					//else it didnt exist, which is OK
				}
			}
			return ProvisionHelper.createSuccessResponse(transactionId);
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error removing user: "+userName+ " in tenant: "+tenant, ex);
			}
			return ProvisionHelper.createErrorResponse(transactionId, "RemoveUser", "execute", "false",
					"Error removing user: "+userName+ " in tenant: "+tenant+".  Exception is:"+ex.getLocalizedMessage(), null, null);			
		}
	}

	/**
	 * compensatePhase - compensating removal of user
	 * @param tenant - name of the tenant which to remove the user
	 * @param userName - name of the user to be removed
	 * @param assignTo - not currently used
	 * @param transactionId
	 * @param scxPayload
	 * @return - null; there is no compensating action for removal available
	 */
	private HTTPResponse compensatePhase(String tenant, String userName, String assignTo, String transactionId, String scxPayload) {
		// There is no undo for a removal, so this returns null instead of a response.
		return null;
	}
}
