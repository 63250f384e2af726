/*
 * Handles an HTTP DELETE on /security/consumer/<name>. It reads the current request from the
 * per-request state and deletes the named consumer through a security client obtained for the
 * requesting user. It then ends that consumer's sessions. Localized failures become JSON errors
 * carrying their message, and any other failure becomes a generic unknown-error response.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * 
 * Rest API implementation of deleting a consumer.
 * 
 */
public class DeleteConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor{
	
	/**
	 * One shared instance is returned by newInstance. It keeps no per-request fields, because
	 * execute reads everything from RequestState, so the same object serves every request.
	 */
	private static DeleteConsumer THIS = new DeleteConsumer();
	
	private static final Logger log = LogManager.getLogger(DeleteConsumer.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		// The consumer name is the last URI segment, so /security/consumer/acme gives acme.
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();

		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			localApi.deleteConsumer(consumerName);
			// Sessions are ended only after deleteConsumer returns. If the delete throws, control
			// goes to a catch block and existing sessions are left as they are.
			SessionManager.get().terminateConsumerSessions(consumerName, null);
			return new ResponseOK();
		}
		catch (LocException e) {
			// Localized failures are logged only at debug level, and their own message is returned
			// in the request's locale.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot delete consumer:  " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Any other exception is logged with its stack trace at error level and reported as
			// the generic UNKNOWN_ERROR code rather than the exception's text.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/?", HTTPMethod.DELETE)});
	}

}
