/*
 * Serves GET /ds/projects by returning the projects that the user's DataSourceApi associates with
 * the data source named in the last URI segment. The result is a JSON array of strings. Localized
 * failures return their message as a JSON error; any other exception is logged and becomes
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetAssociatedProjects implements DefaultRequestExecutor {

  /**
   * newInstance returns this shared instance; execute keeps request data in locals.
   */
  private static GetAssociatedProjects THIS = new GetAssociatedProjects();
  private static final Logger log = LogManager.getLogger(GetAssociatedProjects.class);

  public RequestExecutor newInstance() {
    return THIS;
  }

  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    User user = request.getUser();
    Path dsNamePath = request.getUriAsPath().lastPartAsPath();
    String dsName = dsNamePath.lastPart();

    // The service lookup and client creation sit outside the try, so a failure here propagates
    // from execute instead of becoming a JSON error.
    LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
    DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
    JsonWriter writer = new JsonWriter(true);

    // The writer is filled inside the try and serialized only after it, so an error midway never
    // sends a partial array.
    try {
      Collection<String> projects = localDs.getAssociatedProjects(dsName);
      writer.openArray();
      // An empty collection yields "[]".
      for (String proj : projects) {
        writer.value(proj);
      }
      writer.closeArray();
    } catch (LocException e) {
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }

    return new JsonResponse(200, writer.toString());
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/projects/?", HTTPMethod.GET)};
  }

}
