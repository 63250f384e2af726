/*
 * Serves a GET under /ds/export by streaming an exported data source back as a zip attachment.
 * execute reads the current request from RequestState and takes the data source name from the last
 * URI segment. It reads two options from headers or query parameters, then asks the user's
 * DataSourceApi for a sized stream. That stream is wrapped in an InputStreamResponse whose close
 * releases it. Localized failures become JSON errors carrying their message; any other exception
 * is logged and reported as UNKNOWN_ERROR.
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExportDataSource implements DefaultRequestExecutor {

  /**
   * newInstance hands out this one shared instance; execute keeps all request data in locals, so
   * sharing it across requests carries no per-request state.
   */
  private static ExportDataSource THIS = new ExportDataSource();
  private static Logger log = LogManager.getLogger(ExportDataSource.class);

  public RequestExecutor newInstance() {
    return THIS;
  }

  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    Path dsNamePath = request.getUriAsPath().lastPartAsPath();
    String dsName = dsNamePath.lastPart();

    // Only the exact lowercase string "true" enables data files; "TRUE" or "1" leaves it false.
    boolean includeDataFiles = getParam(request, "include_data_files", "false").equals("true");
    // Parsed before the try block, so a non-numeric value throws NumberFormatException out of
    // execute instead of producing a JSON error.
    long maximumDataFileSize = Long.parseLong(getParam(request, "maximum_data_file_size", "-1"));

    try {
      LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
      DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
      final SizeableInputStream dsInfo = localApi.exportDatasource(dsName, includeDataFiles, maximumDataFileSize);
      // The stream stays open after execute returns; the response owns it and closes it in close,
      // logging a failure rather than rethrowing it.
      final InputStreamResponse response = new InputStreamResponse() {
        public void close() {
          try {
            dsInfo.close();
          } catch (IOException e) {
            if (log.isEnabled(Level.ERROR)) {
              log.error("Failed to close data record file: " + e.getMessage(), e);
            }
          }
        }
      };
      String fileName = dsName + ".zip";
      response.setContentLength(dsInfo.getSize());
      byte[] fileNameBytes = fileName.getBytes("UTF-8");

      String encodeFileName = "";
      // Each UTF-8 byte becomes one char of the same value 0 to 255, so a name "é" (bytes C3 A9)
      // turns into the two chars U+00C3 U+00A9 in the header.
      for (byte b : fileNameBytes) {
        encodeFileName += (char) (b & 0x00FF);
      }
      response.addHeader("content-disposition", "attachment; filename=\"" + encodeFileName + "\"");
      response.setContentType("application/vnd.spss.container");
      response.setBody(dsInfo);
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

  @Override
  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[]{DispatchRule.rule("/ds/export/?", HTTPMethod.GET)};
  }

  /**
   * A header wins over a query parameter of the same name; with neither, defaultValue is returned.
   * With no header and ?include_data_files=true, the result is "true".
   */
  private String getParam(HTTPRequest request, String name, String defaultValue) {
    return request.getHeader(name) != null ? request.getHeader(name) :
            (request.getParam(name) != null ? request.getParam(name) : defaultValue);
  }

}
