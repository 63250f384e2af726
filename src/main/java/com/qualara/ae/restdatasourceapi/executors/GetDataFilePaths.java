/*
 * Serves GET /ds/files by listing the data file paths that the user's DataSourceApi reports for
 * the data source named in the last URI segment. Each PathInfo becomes a JSON object holding its
 * path, whether it exists, its type name and its input specification, and the objects are written
 * inside one array. Localized failures return their message; any other exception is logged and
 * becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.PathInfo;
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

public class GetDataFilePaths implements DefaultRequestExecutor {
    /**
     * newInstance returns this shared instance; execute keeps request data in locals.
     */
    private static GetDataFilePaths THIS = new GetDataFilePaths();
  private static Logger log = LogManager.getLogger(GetDataFilePaths.class);

  public RequestExecutor newInstance() {
    return THIS;
  }

  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    User user = request.getUser();
    Path dsNamePath = request.getUriAsPath().lastPartAsPath();
    String dsName = dsNamePath.lastPart();

    // This lookup runs outside the try, so its failures propagate from execute instead of becoming
    // JSON errors.
    LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
    DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
    JsonWriter writer = new JsonWriter(true);

    try {
      Collection<PathInfo> resultMap = localDs.getDataFilePaths(dsName);
      writer.openArray();
      for (PathInfo pathInfo : resultMap) {
        writer.openObject();
          writer.field("path", pathInfo.getPath());
          writer.field("exist", pathInfo.exist());
          // toString is called on the type, so a null type throws and is reported as
          // UNKNOWN_ERROR.
          writer.field("type", pathInfo.getType().toString());
          // The cast to Object makes the compiler pick the field overload taking an Object for the
          // input specification.
          writer.field("inputSpecification", (Object)pathInfo.getInputSpecification());
        writer.closeObject();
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

    // Serialization happens only after the try completes, so a partial array is never sent.
    return new JsonResponse(200, writer.toString());
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/files/?", HTTPMethod.GET)};
  }

}
