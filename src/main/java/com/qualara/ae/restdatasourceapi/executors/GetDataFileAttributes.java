/*
 * Serves GET requests under /ds/file/attributes/~/, taking everything after that prefix as a data
 * file path. It returns that file's attributes from the user's DataSourceApi as one flat JSON
 * object of string fields. Localized failures return their message; any other exception is logged
 * and becomes UNKNOWN_ERROR.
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataFileAttributes implements DefaultRequestExecutor {

  private static GetDataFileAttributes THIS = new GetDataFileAttributes();
  private static final Logger log = LogManager.getLogger(GetDataFileAttributes.class);

  public RequestExecutor newInstance() {
    return THIS;
  }

  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    User user = request.getUser();

    // Strips the 22-character prefix by length alone and relies on the dispatch rule to guarantee
    // it: "/ds/file/attributes/~/data/a.sav" gives "data/a.sav". The rest of the URI, slashes
    // included, is passed on unchanged.
    String dPath = request.getUri().substring("/ds/file/attributes/~/".length());

    // This lookup runs outside the try, so its failures are not turned into JSON errors.
    LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
    DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
    JsonWriter writer = new JsonWriter(true);

    try {
      Map<String, String> resultMap = localDs.getDataFileAttributes(dPath);
      writer.openObject();
      // A null map still produces "{}" rather than an error.
      if (resultMap != null) {
        for (Entry<String, String> iter : resultMap.entrySet()) {
          writer.field(iter.getKey(), iter.getValue());
        }
      }
      writer.closeObject();
    } catch (LocException e) {
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }

    // Serialization happens only after the try succeeds, so a partial object is never sent.
    return new JsonResponse(200, writer.toString());
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/file/attributes/~/*", HTTPMethod.GET)};
  }

}
