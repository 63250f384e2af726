/*
 * Serves GET requests for a binary stream of a data source's records. The data source name comes
 * from the last path segment, and the paging and option flags come from request headers or query
 * parameters. These are passed to the caller's DataSourceApi. The returned InputStream becomes the
 * body of a chunked response typed as a data-stream binary. A LocException is returned as a JSON
 * error carrying its localized message; any other exception is logged and mapped to UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPChunkedResponse;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.Pagination;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.AnalyticExecutor;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetDataSourceRecordStream extends AnalyticExecutor {

    private static Logger log = LogManager.getLogger(GetDataSourceRecordStream.class);

    @Override
    public RequestExecutor newInstance() {
        // Each call builds a new executor object, unlike the listing executors that return one
        // shared instance.
        return new GetDataSourceRecordStream();
    }

    @Override
    public HTTPResponse execute() {
        // get the request
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();

        // Return compressed data if requested.
        boolean bCompress = getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip");

        // Get the data source name
        String dsName = request.getUriAsPath().lastPart();

        // Parsed before the try block, so an exception thrown while reading paging from the
        // request is not converted into a JSON error by the handlers below.
        Pagination paging = Pagination.fromRequest(request);

        // Both flags default to the string "false". Only the exact lowercase value "true" enables
        // them later, whereas the gzip check ignores case.
        String rawRecords = getParam(request, QueryAttribute.RAW_RECORDS.toString(), "false");
        String annotatedRecords = getParam(request, QueryAttribute.ANNOTATED_RECORDS.toString(), "false");

        try {
            // Get the paging params
            int itemsStart = paging.getItemsStart();
            int itemsCount = paging.getItemsCount();
            // Start and count are passed through as Pagination produced them; no range checks
            // happen here.
            Page page = new Page(itemsStart, itemsCount);

            // Invoke service matching the URI method
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            // The client is requested for the caller's user and locale, so the record lookup runs
            // through that user's client.
            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

            // Starts empty, so a request with no options sends an empty set. For example, gzip
            // plus a raw-records value of "true" gives {COMPRESS, RAW_RECORDS}, while a value of
            // "TRUE" is ignored.
            Set<QueryAttribute> queryAttrSet = new HashSet<QueryAttribute>();
            if (bCompress) {
                QueryAttribute compress = QueryAttribute.COMPRESS;
                queryAttrSet.add(compress);
            }
            if ((rawRecords != null) && (rawRecords.equals("true"))) {
                QueryAttribute rawrec = QueryAttribute.RAW_RECORDS;
                queryAttrSet.add(rawrec);
            }
            if ((annotatedRecords != null) && (annotatedRecords.equals("true"))) {
                QueryAttribute annrec = QueryAttribute.ANNOTATED_RECORDS;
                queryAttrSet.add(annrec);
            }

            // The stream is not read or closed here; it is handed unchanged to the response as its
            // body.
            final InputStream records = localApi.getRecordStream(dsName, page, queryAttrSet);
            HTTPChunkedResponse response = new HTTPChunkedResponse(MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN.getMimeType());
            // The gzip choice is applied twice: as the COMPRESS attribute sent to the service and
            // through setCompress on the chunked response.
            if (bCompress){
                response.setCompress();
            }
            response.setBody(records);

            return response;

        } catch (LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            // The exception detail goes only to the log; the client receives a generic localized
            // error code.
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }

    }


    /**
     * Helper function to check the parameter value first in request header, then parameter
     */
    private String getParam(HTTPRequest request, String name, String defaultValue) {
        // Checks the header first, then the query parameter, then the default. A header that is
        // present but empty still wins: a header of "" with a parameter of "gzip" returns "", so
        // compression stays off.
        return (request.getHeader(name) != null) ? request.getHeader(name):
                (request.getParam(name) != null) ? request.getParam(name) : defaultValue;
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
            DispatchRule.rule("/ds/recordstream/?", HTTPMethod.GET)
        };
    }
}
