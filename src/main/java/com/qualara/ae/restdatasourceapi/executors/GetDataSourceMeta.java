/*
 * Streams a data source's backend metadata as the JSON body of GET /ds/?/metadata instead of
 * building it in memory. Unlike the other executors here, it extends AnalyticExecutor and creates
 * a fresh instance per request. The data source name and an optional geo.location parameter are
 * passed to the DataSourceApi. The returned SizeableInputStream becomes the body of an
 * InputStreamResponse whose close releases that stream, so the stream stays open after execute
 * returns and lives as long as the response.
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
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.AnalyticExecutor;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSourceMeta extends AnalyticExecutor {

    private static Logger log = LogManager.getLogger(GetDataSourceMeta.class);


    @Override
    public RequestExecutor newInstance() {
        // Each call builds a new executor rather than handing out a shared one as the sibling
        // executors do.
        return new GetDataSourceMeta();
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);

        DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        Path uri = request.getUriAsPath();
        // The name is read from the path segment at index 1 rather than from the last segment,
        // because this route ends in a fixed metadata segment after the name.
        String name = uri.getPart(1);

        try {
            Map<String, String> queryInfo = new HashMap<String, String>();

            // geo.location is forwarded only when the request carries it; otherwise queryInfo is
            // passed on empty.
            Object uris = request.getParam("geo.location");
            if (uris != null) {
                queryInfo.put("geo.location", request.getParam("geo.location"));
            }

            final SizeableInputStream metadataStream = localApi.getBackendMeta(name, queryInfo, false);
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
                    try {
                        metadataStream.close();
                    }
                    catch (IOException e) {
                        if(log.isEnabled(Level.ERROR)) {
                            log.error("Failed to close data record file: " + e.getMessage(), e);
                        }
                    }
                }
            };
            // Content length comes from the stream's reported size, and the content type fixes the
            // charset to UTF-8.
            response.setContentLength(metadataStream.getSize());
            response.setContentType("application/json; charset=utf-8");
            response.setBody(metadataStream);
            return response;
        }
        catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{ DispatchRule.rule("/ds/?/metadata", HTTPMethod.GET) };
    }

}
