/*
 * Serves GET /ds/regex/groups by fetching the field capture groups from the per-user data source
 * API. It returns them as a JSON array of objects with name, regex and, when set, global. All the
 * work, client lookup included, sits inside one try block. An ApiException is logged and returned
 * with its localized message; any other exception is logged and returned as an unknown error with
 * fixed text. newInstance returns one shared instance, and execute keeps request data in locals.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.FieldCaptureGroup;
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

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles GET /ds/regex/groups calls.
 */
public class GetRegexFieldCaptureGroups implements DefaultRequestExecutor {

  private static final Logger log = Logger.getLogger(GetRegexFieldCaptureGroups.class);

  /**
   * Shared by every newInstance call and holds no per-request state.
   */
  private static GetRegexFieldCaptureGroups THIS = new GetRegexFieldCaptureGroups();

  @Override
  public RequestExecutor newInstance() {
    return THIS;
  }

  @Override
  public HTTPResponse execute() {
    HTTPRequest request = RequestState.get().getValue();
    User user = request.getUser();

    try {
      // Get the local client API instance
      LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
      DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

      // Acquire the field capture groups listing
      Collection<FieldCaptureGroup> results = localDs.getRegexFieldCaptureGroups();

      // Convert results to JSON
      JsonWriter writer = new JsonWriter(true);
      // An empty result still yields an empty JSON array with status 200.
      writer.openArray();

      for (FieldCaptureGroup ent : results) {
          writer.openObject();
          writer.field("name", ent.getName());
          writer.field("regex", ent.getRegex());
          // global is left out of the object when null, so clients must treat it as optional.
          if (ent.getGlobal() != null) { writer.field("global", ent.getGlobal()); }
          writer.closeObject();
      }

      writer.closeArray();

      // The response is built only after the whole array is written, so a failure mid-loop gives
      // an error response, not partial JSON.
      return new JsonResponse(200, writer.toString());
    } catch (ApiException e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Error acquiring field capture groups", e);
      }
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Unknown error acquiring field capture groups", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale(), "Unknown error acquiring field capture groups");
    }
  }

  @Override
  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[] {
        DispatchRule.rule("/ds/regex/groups", HTTPMethod.GET)
    };
  }

}
