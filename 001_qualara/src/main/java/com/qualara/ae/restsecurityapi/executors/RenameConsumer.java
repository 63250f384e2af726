/*
 * Handles a POST that renames a security consumer. The current name comes from the last part of
 * the request path, and the new name comes from the "newname" field of a JSON body. The rename
 * runs through the SecurityApi of a local client built for the calling user and locale. It is then
 * repeated in the session manager so that open sessions carry the new name. Every failure is
 * returned as a JSON error response instead of escaping as an exception.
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
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RenameConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * newInstance hands out this one shared instance, so execute keeps all per-request data in
	 * local variables; an instance field would be shared by concurrent requests.
	 */
	private static RenameConsumer THIS = new RenameConsumer();
	private static final Logger log = LogManager.getLogger(RenameConsumer.class);

	public RequestExecutor newInstance() {
		return THIS;
	}
	
	@Override 
	public HTTPResponse execute() {
		HTTPResponse response = null;
		// The request is read from the per-request state rather than passed in, and is cast to
		// HTTPRequest before use.
		final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		final User user = request.getUser();
		final String consumerName = request.getUriAsPath().lastPart();
		try{
			final String body = request.getBodyAsString();
			if (body.length() > 0){
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				String newName = res.getString("newname");
				LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
				SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
				localApi.renameConsumer(consumerName, newName);
				// This runs only after renameConsumer returns normally, so a rejected rename
				// leaves the consumer names held by sessions unchanged.
				SessionManager.get().renameSessionConsumer(consumerName, newName);
				response = new ResponseOK();
			} else {
				if (log.isEnabled(Level.ERROR)){
					log.error("The update consumer message has no body");
				}
				// A zero-length body never reaches the security API and produces HTTP_MISSING_BODY
				// in the request locale.
				response = new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		}
		catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)){
				log.debug("Cannot update consumer: " + consumerName);
			}
			// A localized failure keeps its own message. Any other exception falls to the next
			// block and is reported as UNKNOWN_ERROR.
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
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/rename/?", HTTPMethod.POST) };
	}
}
