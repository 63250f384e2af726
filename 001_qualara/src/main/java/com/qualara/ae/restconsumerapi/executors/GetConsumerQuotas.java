/*
 * Answers a GET for one consumer's quotas. The consumer name comes from the last path segment, a
 * client made for the caller's user and locale fetches the quotas, and each quota is written as a
 * field of a nested "quotas" object. API errors return their localized message, and any other
 * exception returns UNKNOWN_ERROR.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implemented the means of retrieving consumer quotas
 */
public class GetConsumerQuotas implements DefaultRequestExecutor {
  /**
   * The single shared instance handed out by newInstance. It holds no request data, which is read
   * from RequestState in execute.
   */
  private static GetConsumerQuotas THIS = new GetConsumerQuotas();
  private static final Logger log = LogManager.getLogger(GetConsumerQuotas.class);
  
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
      ConsumerQuotas result = localApi.getConsumerQuotas(consumerName);
      JsonWriter writer = new JsonWriter(true);
      writer.openObject();
      // A null result produces the empty object {} rather than an error. A result whose map is
      // empty produces {"quotas":{}}, so the two cases stay distinguishable.
      if (result != null) {
        writer.field("quotas").openObject();
        // getQuotas() is used without a null check, so it must return a map whenever result is
        // non-null. A null map would reach the generic handler and become UNKNOWN_ERROR.
        for (Map.Entry<String, Long> entry : result.getQuotas().entrySet()) {
          writer.field(entry.getKey(), entry.getValue());
        }
        writer.closeObject();
      }
      writer.closeObject();

      return new JsonResponse(200, writer.toString());
    } catch (ApiException  e) {
      // Logged only at DEBUG level with the consumer name. The caller still receives the
      // exception's localized message.
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Cannot get consumer quotas: " + consumerName);
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      // Unexpected failures are logged with the stack trace and hidden behind UNKNOWN_ERROR.
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }
  @Override
  public DispatchRule[] getDispatchRules(){
    return new DispatchRule[] { DispatchRule.rule("/consumer/quotas/?", HTTPMethod.GET) };
  }
}
