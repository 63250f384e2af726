/*
 * Answers GET requests for a single consumer, named by the last part of the request path, by
 * asking the security API of a local client for the calling user and locale. The reply is a JSON
 * object with the consumer's description and its status as a string. Localized failures return
 * their own message as a JSON error, and anything else is logged and mapped to a generic
 * unknown-error code.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumer implements DefaultRequestExecutor {

	/**
	 * Shared instance handed out by newInstance; all request data comes from RequestState, never
	 * from fields.
	 */
	private static GetConsumer THIS = new GetConsumer();
	private static final Logger log = Logger.getLogger(GetConsumer.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@SuppressWarnings("resource")
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		String consumerName  = request.getUriAsPath().lastPart();
		User user = request.getUser();

		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			// A null result, or a null status, would throw in the lines below, landing in the
			// generic catch and returning the unknown-error code.
			ConsumerInfo result = localApi.getConsumer(consumerName);
			JsonWriter writer = new JsonWriter(true);
			// The response body is a single object with exactly two fields, description and
			// status.
			writer.openObject();
			writer.field("description", result.getDescription());
			writer.field("status", result.getStatus().toString());
			writer.closeObject();
			return new JsonResponse(200, writer.toString());

		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot get consumer information: " + consumerName);
			}

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{ DispatchRule.rule("/security/consumer/?",HTTPMethod.GET)};
	}
}
