/*
 * Handles a POST that sets one consumer's maximum upload file size. The consumer name comes from
 * the last path segment and the new value from a JSON body. After validation, the value is passed
 * to ConsumerApi.setMaxUploadFileSize on a client made for the caller's user and locale. A missing
 * body, a non-numeric value and a value of zero or less each produce an error response, and
 * success returns a ResponseOK.
 */
package com.qualara.ae.restconsumerapi.executors;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that implemented the means of updating the max upload file size for a consumer
 */
public class UpdateConsumerMaxUploadFileSize implements DefaultRequestExecutor {
  /**
   * newInstance returns this one shared instance. execute reads every request value from
   * RequestState, so no per-request state lives in fields.
   */
  private static UpdateConsumerMaxUploadFileSize THIS = new UpdateConsumerMaxUploadFileSize();
  private static final Logger log = LogManager.getLogger(UpdateConsumerMaxUploadFileSize.class);
  
  @Override
  public RequestExecutor newInstance(){
    return THIS;
  }
  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    String consumerName = request.getUriAsPath().lastPart();
    User user = request.getUser();
    JsonDeflater deflater = new JsonDeflater();

    try {
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      ConsumerApi localApi = serv.getClient(user, request.getLocale()).getConsumerApi();
      String body = request.getBodyAsString();

      // No body
      if (body.isEmpty()) {
        if (log.isEnabled(Level.ERROR)) {
          log.error("The update consumer max upload file size request has no body");
        }
        // The body is checked before parsing, so an empty request gets HTTP_MISSING_BODY rather
        // than a parse failure.
        return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
      }

      // Create a JObject from the body string
      JObject jsonObj = deflater.deflateObject(new StringReader(body));

      // Parse the max upload file size; a non-numeric or non-positive value is rejected
      Long maxUploadFileSize = null;
      try {
        // The field is read as a string and then parsed. When getString returns null,
        // maxUploadFileSize stays null, and that null is what setMaxUploadFileSize receives below.
        if (jsonObj.getString("maxUploadFileSize") != null) {
          maxUploadFileSize = Long.parseLong(jsonObj.getString("maxUploadFileSize"));
        }
      } catch (NumberFormatException e) {
        // Covers text such as "abc" and numbers beyond the long range, such as
        // "9223372036854775808". Both become INVALID_QUOTA, which the outer catch blocks turn into
        // an error response.
        throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
      }
      // Zero and negative values are refused with the same code. For example, "0" or "-1" fails
      // here, so the -1 that GetConsumerMaxUploadFileSize reports for a null value cannot be
      // written back through this endpoint.
      if (maxUploadFileSize != null && maxUploadFileSize <= 0) {
        throw new ConsumerApiException(ApplicationCode.INVALID_QUOTA);
      }
      
      // Sets the max upload file size value to the consumerApi app
      localApi.setMaxUploadFileSize(consumerName, maxUploadFileSize);

      // Reached only after setMaxUploadFileSize returns without throwing.
      return new ResponseOK();
    } catch (ApiException  e) {
      // Unlike the read executors for metrics and quotas, API failures here are logged at ERROR
      // level with the localized message.
      if (log.isEnabled(Level.ERROR)) {
        log.error("Could not update consumer max upload file size: " + e.getLocalizedMessage());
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
    return new DispatchRule[] { DispatchRule.rule("/consumer/quota/maxuploadfilesize/?", HTTPMethod.POST) };
  }
}
