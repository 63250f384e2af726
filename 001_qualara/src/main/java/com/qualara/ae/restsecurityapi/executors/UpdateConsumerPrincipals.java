/*
 * Handles a POST that applies principal changes to a consumer and then brings live sessions in
 * line. The body is parsed into a ConsumerPrincipalList, which is sent to the caller's local
 * SecurityApi. Its update list and remove list then drive calls on the SessionManager: updated
 * principals have their session permissions invalidated, removed users have their sessions
 * terminated, and other removed principals are invalidated by group name. Errors become JSON error
 * responses.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerPrincipalList;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpdateConsumerPrincipals implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * This single instance is shared through newInstance, so execute must stay free of per-request
	 * fields.
	 */
	private static UpdateConsumerPrincipals THIS = new UpdateConsumerPrincipals();
	private static final Logger log = LogManager.getLogger(UpdateConsumerPrincipals.class);
        
	public RequestExecutor newInstance() {
		return THIS;
	}
	
	@Override 
	public HTTPResponse execute() {
		HTTPResponse response = null;
		final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		final User user = request.getUser();
		final String consumerName = request.getUriAsPath().lastPart();
		try{
			// The client is obtained before the body is checked, so a failure getting it is
			// reported even when the body is empty.
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			final String body = request.getBodyAsString();
			if (body.length() > 0){
				// The raw body text is handed to ConsumerPrincipalList for parsing, and any parse
				// failure surfaces through the catch blocks.
				final ConsumerPrincipalList list = new ConsumerPrincipalList(body);
				localApi.updateConsumerPrincipals(consumerName, list);
				//Invalidate or terminate sessions of updated and removed principals
				final SessionManager mgr = SessionManager.get();
				// Session changes run only after updateConsumerPrincipals returns normally. Either
				// list may be null and is then skipped.
				Collection<Principal> updateList = list.getUpdateList();
				if (updateList != null) {
					for (Principal principal : updateList) {
						// A USER principal fills only userName and a GROUP principal fills only
						// groupName; any other kind passes both as null.
						String userName = principal.getKind() == PrincipalKind.USER?principal.getName():null;
						String groupName = principal.getKind() == PrincipalKind.GROUP?principal.getName():null;
						mgr.invalidateSessionPermissions(consumerName, userName, groupName);
					}
				}
				Collection<Principal> removeList = list.getRemoveList();
				if (removeList != null) {
					for (Principal principal : removeList) {
						// Removal is stricter for users: removing user u1 ends u1's sessions for
						// this consumer. Removing any principal that is not a USER only
						// invalidates permissions, with its name passed as the group name.
						if (principal.getKind() == PrincipalKind.USER) {
							mgr.terminateConsumerSessions(consumerName, principal.getName());
						} else {
							mgr.invalidateSessionPermissions(consumerName, null, principal.getName());
						}
					}
				}
				response = new ResponseOK();
			} else {
				if (log.isEnabled(Level.ERROR)){
					log.error("The update consumer principals has no body");
				}
				// An empty body changes nothing and returns HTTP_MISSING_BODY.
				response = new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		}
		catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)){
				log.debug("Cannot update consumer: " + consumerName);
			}
			response = new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			if (log.isEnabled(Level.ERROR)){
				log.error("Error occurred at Rest API: ", e);
			}
			response = new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		return response;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/principals/?", HTTPMethod.POST) };
	}
}
