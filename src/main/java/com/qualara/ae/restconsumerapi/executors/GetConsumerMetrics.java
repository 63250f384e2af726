/*
 * Handles a GET request for one consumer's metrics. It writes the consumer name, the space used
 * and, when quotas exist, a nested quotas object. The consumer name comes from the last path
 * segment, and the lookup goes through a LocalClientService client bound to the requesting user
 * and locale.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerMetrics;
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

import java.net.HttpURLConnection;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumerMetrics implements DefaultRequestExecutor {

	/**
	 * One shared instance serves every request, so execute keeps its state in local variables.
	 */
	private static GetConsumerMetrics THIS = new GetConsumerMetrics();
    private final static Logger log = Logger.getLogger(GetConsumerMetrics.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String consumerName = request.getUriAsPath().lastPart();
		User user = request.getUser();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
			ConsumerMetrics result = localApi.getConsumerMetrics(consumerName);
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			
			writer.field("name", result.getConsumerName());
			// Long.valueOf passes the space used to the writer as a Long.
			writer.field("spaceUsed", Long.valueOf(result.getSpaceUsed()));
			
			// When the consumer has no quotas the quotas key is left out entirely rather than
			// written as null.
			if(null != result.getConsumerQuotas()) {
				writer.field("quotas").openObject();;
				// Each quota becomes its own field in the order the map iterates; an entry k→100
				// writes field k with value 100.
				for(Map.Entry<String, Long> entry : result.getConsumerQuotas().getQuotas().entrySet()){
					writer.field(entry.getKey(), entry.getValue());
				}
				writer.closeObject();
			}
			
			writer.closeObject();
			return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());

		} catch (ApiException e) {
			// This failure is logged only at debug level and only with the consumer name. The
			// client still gets the exception's localized message.
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Cannot get consumer metrics: " + consumerName);

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			// Any failure other than ApiException is reported as UNKNOWN_ERROR, and its stack
			// trace goes only to the error log.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {

		DispatchRule[] rules = { DispatchRule.rule("/consumer/metrics/?", HTTPMethod.GET) };
		return rules;
	}

}
