/*
 * Handles a PUT to /servermanagement/featureflags by taking the request from the current request
 * state and parsing its JSON body into a map of field names to string values. That map goes to the
 * server management API of a local client obtained for the requesting user and locale. An empty
 * body skips the update but still returns OK. Localized failures return their message in a JSON
 * error, and any other exception is logged and reported as an unknown error.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ServerManagementApi;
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdateFeatureFlags implements DefaultRequestExecutor {

  /**
   * newInstance always returns this one shared instance, so execute keeps no per-request data in
   * fields and reads everything from RequestState.
   */
  private static UpdateFeatureFlags THIS = new UpdateFeatureFlags();
  private static final Logger log = Logger.getLogger(UpdateFeatureFlags.class);

  public RequestExecutor newInstance() {
    return THIS;
  }
 
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
    User user = request.getUser();
    try {
      Map<String, String> features = new HashMap<String, String> ();
      String body = request.getBodyAsString();
      if (!body.isEmpty()) {
        JsonDeflater deflater = new JsonDeflater();
        JObject jsonObj = deflater.deflateObject(new StringReader(body));
        // Each top-level field of the body becomes one map entry, with its value read through
        // getString.
        for(String field : jsonObj.getFields()) {
          features.put(field, jsonObj.getString(field));
        }
        
        // LOCAL API
        LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        // A client is fetched on each call for this request's user and locale.
        ServerManagementApi localApi = serv.getClient(user, request.getLocale()).getServerManagementApi();
        localApi.updateFeatureFlags(features);
      }

      return new ResponseOK();
    } catch (LocException e) {
      // The exception is not logged here; its localized message goes back to the caller instead.
      if (log.isEnabledFor(Level.ERROR))
        log.error("Cannot update feature flags");
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR))
        log.error("Error occurred in UpdateFeatureFlags Rest API: ", e);
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{
        DispatchRule.rule("/servermanagement/featureflags", HTTPMethod.PUT)  
    };
  }
}
