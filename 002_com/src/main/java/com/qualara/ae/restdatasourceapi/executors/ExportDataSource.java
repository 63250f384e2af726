/*
 * Serves a GET on /ds/export by asking the local data source API for an export stream of the named
 * data source and returning that stream as a zip attachment. The name comes from the last part of
 * the request URI, and the include_data_files and maximum_data_file_size options are read through
 * getParam, which prefers a header to a query parameter. The response owns the stream and closes
 * it when the response is closed. API failures become JSON error responses.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Export the data source output into a zip.
 */
public class ExportDataSource implements DefaultRequestExecutor {

    /**
     * Single instance handed out by newInstance for every request, so execute keeps all
     * per-request data in locals.
     */
    private static ExportDataSource THIS = new ExportDataSource();

    private static Logger log = Logger.getLogger(ExportDataSource.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
       Path dsNamePath = (Path) request.getUriAsPath().lastPartAsPath();
        String dsName = dsNamePath.lastPart();
        // Only the exact string true turns data files on; TRUE, 1 or a missing value leave it
        // false.
        boolean includeDataFiles = getParam(request, "include_data_files", "false").equals("true");
        long maximumDataFileSize = Long.parseLong(getParam(request, "maximum_data_file_size", "-1"));
        try {
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get()
                    .getService(LocalClientService.class);

            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

            // The cast assumes the API returns a sized stream, whose size becomes the
            // Content-Length below.
            final SizeableInputStream dsInfo =  (SizeableInputStream) localApi.exportDatasource(dsName, includeDataFiles, maximumDataFileSize);

            InputStreamResponse response = new  InputStreamResponse() {
                @Override
                public void close() {
                    // A close failure is logged, not thrown, so closing the response never raises
                    // an exception.
                    try {
                        dsInfo.close();
                    } catch (IOException e) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("Failed to close data record file: " + e.getMessage(), e);
                        }
                    }
                }
            };

            String fileName = dsName + ".zip";
            response.setContentLength(dsInfo.getSize());

            // HTTP/1.1 header mangling. By default header values are interpreted as ISO-8859-1
            byte[] fileNameBytes = fileName.getBytes("UTF-8");
            String encodeFileName = "";
            // Each UTF-8 byte becomes one char of the same value, so when the header is written as
            // ISO-8859-1 the UTF-8 bytes go out unchanged; ä.zip gives the bytes C3 A4 and so the
            // chars U+00C3 U+00A4 before .zip.
            for (byte b : fileNameBytes)
            {
                encodeFileName += (char) (b & 0xff);
            }
            response.addHeader("content-disposition", "attachment; filename=\"" + encodeFileName + "\"" );
            response.setContentType("application/vnd.spss.container");

            response.setBody(dsInfo);
            return response;
        } catch (LocException e)
        {
            // LocException carries its own localized message and is passed through unlogged; any
            // other exception is logged and reported as an unknown error.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e)  {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/ds/export/?", HTTPMethod.GET) };
    }

    /**
     * Header first, then query parameter, then the default: a header include_data_files=true wins
     * over a query parameter set to false.
     */
    private String getParam(HTTPRequest request, String name, String defaultValue) {
        return (request.getHeader(name) != null ? request.getHeader(name) :
            request.getParam(name) != null ? request.getParam(name) : defaultValue);
    }


}
