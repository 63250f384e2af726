/*
 * Handles a DELETE of the consumer named by the last URI segment. The caller's security client
 * removes it, sessions of that consumer are then ended through SessionManager, and the reply is a
 * plain OK. A localized failure returns its message as JSON; anything else is logged and reported
 * as UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Delete consumer
 * Endpoint:
 * 		/security/consumer/{consumerName}
 * Return:
 * 		OK
 */
public class DeleteConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor {

	/**
	 * Single shared executor; execute holds no per-request state in fields.
	 */
	private static DeleteConsumer THIS = new DeleteConsumer();

	private static final Logger log = Logger.getLogger(DeleteConsumer.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// For /security/consumer/acme the name is acme. It is passed on without the validateName
		// check the create endpoint applies.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			localApi.deleteConsumer(consumerName);
			// Runs only after deleteConsumer returns, so a failed deletion leaves existing
			// sessions untouched. It targets the deleted consumer, not the caller's own.
			SessionManager.get().terminateConsumerSessions(consumerName, null);
			return new ResponseOK();
		} catch (LocException e) {
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot delete consumer:  " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			// Unexpected failures log the full exception but send the client only the generic
			// code.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/?", HTTPMethod.DELETE) };
	}
}
