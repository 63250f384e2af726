/*
 * Answers a GET for one consumer's metrics. The consumer name from the last path segment goes to
 * ConsumerApi.getConsumerMetrics through a client made for the caller's user and locale. The
 * result is written as JSON with the name, the space used and, when present, a nested object of
 * quotas. Failures are returned as JsonErrorResponse objects rather than thrown.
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

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implemented the means of retrieving consumer metrics - quotas and storage usage info
 */
public class GetConsumerMetrics implements DefaultRequestExecutor {
  /**
   * The single instance returned by every newInstance call. Reuse works because all request data
   * comes from RequestState, not from fields.
   */
  private static GetConsumerMetrics THIS = new GetConsumerMetrics();
  private static final Logger log = LogManager.getLogger(GetConsumerMetrics.class);
  
  @Override
  public RequestExecutor newInstance(){
    return THIS;
  }
  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    String consumerName = request.getUriAsPath().lastPart();
    User user = request.getUser();

    try {
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
      ConsumerMetrics result = localApi.getConsumerMetrics(consumerName);
      JsonWriter writer = new JsonWriter(true);
      writer.openObject();
      // The name written is the one carried in the result, not the path segment read above.
      writer.field("name", result.getConsumerName());
      // The value is boxed explicitly for the writer's field call, so a space used of 1048576
      // appears as "spaceUsed": 1048576.
      writer.field("spaceUsed", Long.valueOf(result.getSpaceUsed()));
      // When the result has no quotas, the "quotas" key is left out entirely rather than written
      // as null, so clients must treat it as optional.
      if (result.getConsumerQuotas() != null) {
        writer.field("quotas").openObject();
        // Each quota becomes one field named by its map key, in the map's iteration order; for
        // example, a key mapped to 100 is written with the value 100.
        for (Map.Entry<String, Long> entry : result.getConsumerQuotas().getQuotas().entrySet()) {
          writer.field(entry.getKey(), entry.getValue());
        }
        writer.closeObject();
      }
      writer.closeObject();

      return new JsonResponse(200, writer.toString());
    } catch (ApiException  e) {
      // API failures here are logged only at DEBUG level and without the exception message, while
      // the localized message still goes back to the caller.
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Cannot get consumer metrics: " + consumerName);
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }
  @Override
  public DispatchRule[] getDispatchRules(){
    return new DispatchRule[] { DispatchRule.rule("/consumer/metrics/?", HTTPMethod.GET) };
  }
}
