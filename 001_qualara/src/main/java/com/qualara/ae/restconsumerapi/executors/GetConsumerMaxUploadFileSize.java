/*
 * Answers a GET for one consumer's maximum upload file size. It reads the consumer name from the
 * last path segment, asks the ConsumerApi of a client built for the requesting user and locale,
 * and writes the value as a one-field JSON object. The same path is served for POST by
 * UpdateConsumerMaxUploadFileSize, and the HTTP method in the dispatch rules separates the two.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implemented the means of retrieving a consumer's max upload file size
 */
public class GetConsumerMaxUploadFileSize implements DefaultRequestExecutor {
  /**
   * newInstance always returns this one shared instance. It keeps no per-request fields because
   * execute reads everything from RequestState.
   */
  private static GetConsumerMaxUploadFileSize THIS = new GetConsumerMaxUploadFileSize();
  private static final Logger log = LogManager.getLogger(GetConsumerMaxUploadFileSize.class);
  
  @Override
  public RequestExecutor newInstance(){
    return THIS;
  }
  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    String consumerName = request.getUriAsPath().lastPart(); // Consumer name is the last part of the URI
    User user = request.getUser();
    Long maxUploadFileSize = null;
    
    try {
      // The client service is looked up from the registrar on each request, and the client is
      // created for the caller's user and locale.
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
      
      // Gets the max upload size value from the consumerApi app
      maxUploadFileSize = localApi.getMaxUploadFileSize(consumerName);
      
      // If null returned, convert null to -1
      if (maxUploadFileSize == null) {
        // A null result thus produces {"maxUploadFileSize": -1} rather than a null field.
        maxUploadFileSize = -1L;
      }
      
      // Set the response
      JsonWriter writer = new JsonWriter(true);
      writer.openObject();
      writer.field("maxUploadFileSize", maxUploadFileSize);
      writer.closeObject();
      return new JsonResponse(200, writer.toString());
    } catch (ApiException  e) {
      // An ApiException carries its own localized message, which goes back to the caller. This
      // handler comes before the generic one so that message is not replaced by UNKNOWN_ERROR.
      if (log.isEnabled(Level.ERROR)) {
        log.error("Could not get consumer max upload file size: " + e.getLocalizedMessage());
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      // Any other failure, including a failed cast or lookup above, is logged with its stack trace
      // and reported only as UNKNOWN_ERROR.
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }
  @Override
  public DispatchRule[] getDispatchRules(){
    return new DispatchRule[] { DispatchRule.rule("/consumer/quota/maxuploadfilesize/?", HTTPMethod.GET) };
  }
}
