/*
 * Handles a PUT that creates a file from the request body. execute reads the overwrite,
 * hasMoreData and blockSize headers, resolves the target path from the URI, gets the user's
 * FileApi from LocalClientService and calls createFile inside an UploadScope set to TRUE. Errors
 * inside the scope become a JsonErrorResponse, localized ones with their message and others logged
 * as UNKNOWN_ERROR; success gives ResponseCreated. Failures while obtaining the client are mapped
 * without logging.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.UploadScope;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.InputStream;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * implement create file API endpoint. <br>
 * HTTP Method: PUT<br>
 * Parameters:<ul>
 * <li>hasMoreData - whether more data to upload
 * <li>blockSize - for new file, is start block size offset from 0
 * <li>overwrite - overwrite false status by default</ul>
 *
 */
public class CreateFile implements DefaultRequestExecutor, CsrfPreventionExecutor {
  /**
   * Shared instance from newInstance; every per-request value is a local, so one object can serve
   * many requests.
   */
  private final static CreateFile THIS = new CreateFile();
  
  private final static Logger log = LogManager.getLogger(CreateFile.class);
  
  @Override
  public HTTPResponse execute() {
    HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
    User user = request.getUser();
    
    String ovrHeader = request.getHeader("overwrite");
    // Overwrite is on only for t or true in any case; an absent header or any other value means
    // false.
    boolean overwrite = ((ovrHeader != null) && (ovrHeader.equalsIgnoreCase("t") || ovrHeader.equalsIgnoreCase("true")));
    
    String strHasMoreData = request.getHeader("hasMoreData");
    boolean hasMoreData = ((strHasMoreData != null) && (strHasMoreData.equalsIgnoreCase("t") || strHasMoreData.equalsIgnoreCase("true")));
    
    // -1 is kept when no blockSize header is sent.
    long blockSize = -1;
    String strBlockSize = request.getHeader("blockSize");
    if (strBlockSize != null) {
      // Parsed before the try block, so a non-numeric header throws NumberFormatException out of
      // execute rather than returning a JSON error.
      blockSize = Long.valueOf(strBlockSize);
    }
    // Two route segments, fs and file, are skipped, matching the rule in getDispatchRules.
    final Path source = RestFileHelper.resolveUri(request.getUriAsPath(),2);
    try {
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
      
      // Assign desired values to final variables so that they can be accessed from inside the anonymous class
      final FileApi localFileApiFin = local;
      final Path sourceFin = source;
      final InputStream requestFin = request.getBody();
      final boolean overwriteFin = overwrite;
      final long blockSizeFin = blockSize;
      final boolean hasMoreDataFin = hasMoreData;
      final Locale localeFin = request.getLocale();
      
      // The response built inside the scope is returned directly; the outer catches only see
      // failures from looking up the service, building the client or reading the body.
      return UploadScope.get().doWith(Boolean.TRUE, new ThreadScope.Scope<HTTPResponse>() {
        @Override
        public HTTPResponse apply() {
          try {
            localFileApiFin.createFile(sourceFin, requestFin, overwriteFin, blockSizeFin, hasMoreDataFin);
          } catch(LocException l){
            return new JsonErrorResponse(l.getLocMsg(), localeFin);
          } catch(Exception e) {
            if (log.isEnabled(Level.ERROR)) {
              log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, localeFin);
          }
          return new ResponseCreated();
        }
      });
    } catch (ApiException e) {
      // ApiException is mapped with its localized message; any other outer exception, including
      // other LocException types, falls to UNKNOWN_ERROR.
      return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
    } catch (Exception e) {
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
  }

  
  @Override
  public RequestExecutor newInstance() {
    return THIS;
  }

  @Override
  public DispatchRule[] getDispatchRules() {
    return new DispatchRule[] {
        DispatchRule.rule("/fs/file/?/*", HTTPMethod.PUT)
    };
  }

}
