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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implemented the means of retrieving the metrics of a list of consumers
 */
public class GetConsumersMetrics implements DefaultRequestExecutor {
  /**
   * Single shared instance; all state lives in locals of execute.
   */
  private static GetConsumersMetrics THIS = new GetConsumersMetrics();
  private static final Logger log = LogManager.getLogger(GetConsumersMetrics.class);
  
  @Override
  public RequestExecutor newInstance(){
    return THIS;
  }
  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    User user = request.getUser();
    
    try {
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
      // The consumer list comes as a JSON array string, e.g. ["a","b"], from a header or request
      // parameter; missing both gives "".
      String consumers = getParam(request, "consumers", "");
      
      JsonDeflater deflater = new JsonDeflater();
      // An empty or malformed value fails here and is reported as UNKNOWN_ERROR by the generic
      // catch, not as an ApiException.
      JArray res = deflater.deflateArray(new StringReader(consumers));
      Collection<String> consumerNames = getConsumerNamesFromJson(res);      
      // Output order and content follow the returned map, so names the API leaves out are silently
      // absent from the response.
      Map<String, ConsumerMetrics> result = localApi.getConsumerMetrics(consumerNames);
      
      JsonWriter writer = new JsonWriter(true);
      writer.openArray();
      // Each entry becomes one object in the top-level array, e.g.
      // [{"name":"a","spaceUsed":10,"quotas":{...}}].
      for (Map.Entry<String, ConsumerMetrics> iter : result.entrySet()) {
        writer.openObject();
        writer.field("name", iter.getKey());
        writer.field("spaceUsed", Long.valueOf(iter.getValue().getSpaceUsed()));
        // Quotas are written only when present, matching the single-consumer metrics output.
        if (iter.getValue().getConsumerQuotas() != null) {
          writer.field("quotas").openObject();
          ConsumerQuotas cq = iter.getValue().getConsumerQuotas();
          for (Map.Entry<String, Long> entry : cq.getQuotas().entrySet()) {
            writer.field(entry.getKey(), entry.getValue());
          }
          writer.closeObject();
        }        
        writer.closeObject();
      }      
      writer.closeArray();
      
      return new JsonResponse(200, writer.toString());
    } catch (ApiException e) {
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Cannot get consumer metrics");
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }
  
  /**
   * Get consumer names from the Json Array
   * @param jArray
   * @return List of consumer names
   */
  private List<String> getConsumerNamesFromJson(JArray jArray){
    List<String> consumerNames = new ArrayList<String>();
    // getString is called for every element, so each element is expected to be a string.
    for (int i = 0; i < jArray.getSize(); i++) {
      consumerNames.add(jArray.getString(i));
    }
    return consumerNames;
  }
  
  /**
   * Get the value of a parameter.
   * If the parameter exists as a header, use that header as the value.
   * If there is no header, check for a parameter inside the request with the given name.
   * If neither exist, use the default value provided.
   * @param request
   * @param name
   * @param defaultValue
   * @return The value of the parameter or the default value provided
   */
  private String getParam(HTTPRequest request, String name, String defaultValue){
    // A header wins over a request parameter of the same name, even when the header is present but
    // empty.
    return request.getHeader(name) != null ? request.getHeader(name) : (request.getParam(name) != null ? request.getParam(name) : defaultValue);
  }
  @Override
  public DispatchRule[] getDispatchRules(){
    // Unlike the single-consumer rules, there is no trailing segment: names come only from the
    // "consumers" value.
    return new DispatchRule[] { DispatchRule.rule("/consumers/metrics", HTTPMethod.GET) };
  }
}
