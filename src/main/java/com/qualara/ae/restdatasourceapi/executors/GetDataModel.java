/*
 * Serves GET /ds/datamodel by returning, as a UTF-8 body, the data model XML of the data source
 * named in the last URI segment. The XML string is fetched from the user's DataSourceApi and
 * encoded to bytes once. Those bytes are streamed from memory through an InputStreamResponse whose
 * close releases the stream. Localized failures return their message; any other exception is
 * logged and becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataModel implements DefaultRequestExecutor {

  private static GetDataModel THIS = new GetDataModel();
  private static final Logger log = LogManager.getLogger(GetDataModel.class);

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

    try {
      String dm = localDs.getDataModelXml(dsName);
      // A null model leaves this array empty, giving a zero-length XML body rather than an error.
      byte[] dmBytes = new byte[0];
      if (dm != null) {
        dmBytes = dm.getBytes("UTF-8");
      }
      // The stream reads the already encoded bytes, so the body and the declared length come from
      // the same array.
      final InputStream is = new ByteArrayInputStream(dmBytes);
      InputStreamResponse response = new InputStreamResponse() {
        @Override
        public void close() {
          // The response owns the stream after execute returns and closes it here.
          IOUtils.close(is);
        }
      };

      // Length is the UTF-8 byte count, not the character count: "é" is one char but two bytes.
      response.setContentLength(dmBytes.length);
      response.setContentType("application/xml; charset=utf-8");
      response.setBody(is);
      return response;
    } catch (LocException e) {
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }

  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/datamodel/?", HTTPMethod.GET)};
  }

}
