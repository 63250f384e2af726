/*
 * Handles a GET request for one consumer's maximum upload file size and returns it as
 * {"maxUploadFileSize": n}. It reads the request from RequestState, finds the consumer API through
 * the registered LocalClientService, and maps failures to JSON error responses.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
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
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumerMaxUploadFileSize implements DefaultRequestExecutor {

	/**
	 * The only instance; newInstance hands it out for every request. execute therefore keeps no
	 * per-request fields and reads everything from RequestState.
	 */
	private static GetConsumerMaxUploadFileSize THIS = new GetConsumerMaxUploadFileSize();
    private final static Logger log = Logger.getLogger(GetConsumerMaxUploadFileSize.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		// The consumer name is taken from the last segment of the request path.
		String consumerName = request.getUriAsPath().lastPart();
		User user = request.getUser();
		Long maxUploadFileSize = null;
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			// The client is obtained for the requesting user and locale, so the lookup runs with
			// that user's rights.
			ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
			maxUploadFileSize = localApi.getMaxUploadFileSize(consumerName);

			// -1 when no max upload file size is set, then prepare json response object
			if (maxUploadFileSize == null) {
				maxUploadFileSize = -1L;
			}
			
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			writer.field("maxUploadFileSize", maxUploadFileSize);
			writer.closeObject();
			// The status is written as the literal 200, the same value as HTTP_OK.
			return new JsonResponse(200, writer.toString());

		} catch (ApiException e) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Could not get consumer max upload file size: " + e.getLocalizedMessage());

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {

		// Registers a single rule, and that rule matches GET requests only.
		DispatchRule[] rules = { DispatchRule.rule("/consumer/quota/maxuploadfilesize/?", HTTPMethod.GET) };
		return rules;
	}
}
