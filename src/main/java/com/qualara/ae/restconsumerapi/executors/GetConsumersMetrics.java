/*
 * Returns metrics for several consumers in one GET request. The names arrive as a JSON array
 * string in the consumers header or query parameter. They are parsed with JsonDeflater and passed
 * to getConsumerMetrics in a single call. The resulting map is written as a JSON array with one
 * object per entry, using the same name, spaceUsed and optional quotas layout as the
 * single-consumer metrics response.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerMetrics;
import com.qualara.ae.client.meta.ConsumerQuotas;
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
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetConsumersMetrics implements DefaultRequestExecutor {

	/**
	 * Single shared instance; every call to execute works only on local variables.
	 */
	private static GetConsumersMetrics THIS = new GetConsumersMetrics();
    private final static Logger log = Logger.getLogger(GetConsumersMetrics.class);

    @Override
	public RequestExecutor newInstance() {
		return THIS;      
	}
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
			// When neither a header nor a parameter is present, the empty string is what gets
			// parsed. Any parse failure falls to the generic catch and becomes UNKNOWN_ERROR.
			String consumers = getParam(request, "consumers", "");
			JsonDeflater deflater = new JsonDeflater();
			JArray res = deflater.deflateArray(new StringReader(consumers));
			Collection<String> consumerNames = getConsumerNamesFromJson(res);
			// The names sent in the request are not used again after this call. The output lists
			// one object per map entry, in the map's iteration order, with the map key as the
			// name.
			Map<String, ConsumerMetrics> result = localApi.getConsumerMetrics(consumerNames);
			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for(Iterator<Entry<String, ConsumerMetrics>> iter = result.entrySet().iterator(); iter.hasNext();) {
				
				writer.openObject();
				
				Entry<String, ConsumerMetrics> entry = iter.next();
				
				writer.field("name", entry.getKey());
				writer.field("spaceUsed", Long.valueOf(entry.getValue().getSpaceUsed()));
				
				// Consumers without quotas get no quotas key in their object.
				if(null != entry.getValue().getConsumerQuotas()) {
					
					writer.field("quotas").openObject();;
					ConsumerQuotas cq = entry.getValue().getConsumerQuotas();
					
					for(Map.Entry<String, Long> quotaEntry : cq.getQuotas().entrySet()){
						writer.field(quotaEntry.getKey(), quotaEntry.getValue());
					}
					
					writer.closeObject();
				}
				
				writer.closeObject();
				
			}
			writer.closeArray();
			return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());

		} catch (ApiException e) {
			// A single ApiException fails the whole request, and no partial array is returned.
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Cannot get consumer metrics");

			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
	
	/**
	 * Each element is read with getString in array order, and duplicates are kept. For
	 * ["a","b","a"] the method returns three names.
	 */
	private List<String> getConsumerNamesFromJson(JArray jArray) {
		List<String> consumerNames = new ArrayList<String>();
		for (int i=0; i < jArray.getSize(); i++) {
			consumerNames.add(jArray.getString(i));
		}
		return consumerNames;
	}
	
    private String getParam(HTTPRequest request, String name, String defaultValue) {
		// The header takes precedence over the query parameter. If both carry consumers, only the
		// header value is used, and defaultValue applies only when both are null.
		return (request.getHeader(name) != null) ? request.getHeader(name) : (request.getParam(name) != null) ? request.getParam(name) : defaultValue;
	}

	@Override
	public DispatchRule[] getDispatchRules() {

		// The path carries no consumer segment, because the names come only from the consumers
		// value.
		DispatchRule[] rules = { DispatchRule.rule("/consumers/metrics", HTTPMethod.GET) };
		return rules;
	}

}
