/*
 * Handles an HTTP GET on /security/consumer/<name> and returns that consumer's description and
 * status as a small JSON object. It reads the request from RequestState and gets a security client
 * for the requesting user and locale. It then looks up the consumer and writes two fields.
 * LocException failures return their localized message, and other exceptions, including a null
 * result or status, return a generic unknown-error JSON response.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * 
 * Rest API implementation of reading a consumer.
 * 
 */
public class GetConsumer implements DefaultRequestExecutor {
	
	/**
	 * One shared instance is returned by newInstance. Execute keeps nothing in fields, so sharing
	 * it across requests is fine.
	 */
	private static GetConsumer THIS = new GetConsumer();
	
	private static final Logger log = LogManager.getLogger(GetConsumer.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		// This uses lastPart() directly, so /security/consumer/acme looks up acme.
		String consumerName = request.getUriAsPath().lastPart();
		User user = request.getUser();
		
		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();

			// The result is dereferenced without a null check. A null result or null status
			// throws, which the generic catch turns into UNKNOWN_ERROR.
			ConsumerInfo result = localApi.getConsumer(consumerName);
		
			JsonWriter writer = new JsonWriter(true);
			// The output has the form {"description": ..., "status": ...}, where status is the
			// enum's toString form.
			writer.openObject();
			writer.field("description", result.getDescription());
			writer.field("status", result.getStatus().toString());
			writer.closeObject();
			return new JsonResponse(200, writer.toString());
		}
		catch (LocException e) {
			// A localized lookup failure is logged at debug level and its message is returned to
			// the caller.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get consumer information: " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			// Any other exception is logged with its stack trace at error level and mapped to
			// UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ",e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return (new DispatchRule[] {DispatchRule.rule("/security/consumer/?", HTTPMethod.GET)});
	}
}
