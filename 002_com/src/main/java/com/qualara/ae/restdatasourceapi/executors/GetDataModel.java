/*
 * Serves GET /ds/datamodel by taking the data source name from the last part of the URI, reading
 * its data model as an XML string from the local data source API, and streaming it back as a UTF-8
 * XML body. The string is encoded to bytes once, and those bytes feed both the in-memory stream
 * and the Content-Length, so the two always agree. The response owns the stream and closes it
 * through IOUtils when the response is closed.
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
import java.io.Closeable;
import java.io.InputStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Get the data model of the data source.
 */
public class GetDataModel implements DefaultRequestExecutor {

    /**
     * Shared instance returned from newInstance; no per-request state is held in fields.
     */
    private static GetDataModel THIS = new GetDataModel();

    private static final Logger log = Logger.getLogger(GetDataModel.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
       User user = request.getUser();
       Path dsNamePath = (Path) request.getUriAsPath().lastPartAsPath();
       String dsName = dsNamePath.lastPart();

       LocalClientService  serv = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

        try {
            String dm = localDs.getDataModelXml(dsName);
            // A null model yields an empty body with Content-Length 0 instead of an error.
            byte[] dmBytes = new byte[0];
            if (dm != null)
                dmBytes= dm.getBytes("UTF-8");

            final InputStream is = new ByteArrayInputStream(dmBytes);
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
                    IOUtils.close(new Closeable[] { is });
                }
            };
            // Length is in UTF-8 bytes, not characters: a model containing é counts that character
            // as two bytes.
            response.setContentLength(dmBytes.length);
            response.setContentType("application/xml; charset=utf-8");
            response.setBody(is);

            return response;
        } catch (LocException e) {
            // Localized API errors are returned with their own message; any other exception,
            // including an encoding failure, is logged and reported as an unknown error.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e)  {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] { DispatchRule.rule("/ds/datamodel/?", HTTPMethod.GET) };
    }

}
