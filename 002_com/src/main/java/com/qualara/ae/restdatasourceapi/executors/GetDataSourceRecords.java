package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.Pagination;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.AnalyticExecutor;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Analytic Executor that handles requests to obtain records of a data source as an input stream.
 */
public class GetDataSourceRecords extends AnalyticExecutor
{
    /** A Logger object to log messages. */
    private static Logger log = Logger.getLogger(GetDataSourceRecords.class);

    /**
     * Each call returns a fresh executor instead of a shared instance.
     */
    @Override
    public RequestExecutor newInstance() {
       return new GetDataSourceRecords(); 
    }

    /**
     * Gets records of a data source as an input stream.
     * @return An InputStreamResponse type containing records from the data source as an input stream.
     */
    @Override
    public HTTPResponse execute() {

        HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        // Compression is on only when the "Content-Encoding" header or parameter equals "gzip",
        // ignoring case.
        boolean bCompress =//
                getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip");
        String dsName = request.getUriAsPath().lastPart();
        Pagination paging = Pagination.fromRequest(request);
        // Only the exact lowercase "true" enables a flag. The "false" default means these are
        // never null.
        String rawRecords = getParam(request, QueryAttribute.RAW_RECORDS.toString(), "false");
        String annotatedRecords = getParam(request, QueryAttribute.ANNOTATED_RECORDS.toString(), "false");
        
        try {

            int itemsStart = paging.getItemsStart();
            int itemsCount = paging.getItemsCount();
            Page page = new Page(itemsStart, itemsCount);

            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

            Set<QueryAttribute> queryAttrSet = new HashSet<QueryAttribute>();
            if (bCompress) { // Get compressed records
                QueryAttribute compress = QueryAttribute.COMPRESS;
                queryAttrSet.add(compress);
            }
            
            if (null != rawRecords && rawRecords.equals("true")) { // Get raw records
                QueryAttribute rawrec = QueryAttribute.RAW_RECORDS;
                queryAttrSet.add(rawrec);
            }

            if (null != annotatedRecords && annotatedRecords.equals("true")) { // Get annotated records
                QueryAttribute annrec = QueryAttribute.ANNOTATED_RECORDS;
                queryAttrSet.add(annrec);
            }

            // Kept final so the anonymous close() below can reach the stream.
            final SizeableInputStream records = localApi.getJsonRecords(dsName, page, queryAttrSet);

            // Closing the response closes the record stream. An IOException there is logged, not
            // thrown, so closing never fails the response.
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
                    try {
                        records.close();
                    } catch (IOException e) {
                        if (log.isEnabledFor(Level.ERROR)) log.error("Failed to close data record file: " + e.getMessage(), e);
                    }
                }
            };

            // Content-Length is taken from the stream's reported size. When COMPRESS was
            // requested, this is the size of whatever bytes the API returned for it.
            response.setContentLength(records.getSize());
            response.setContentType("application/json; charset=utf-8");
            // When knox-relay is "true", the Content-Encoding header is left off even though
            // compression was requested. The attribute set already sent to the API is not changed
            // by this check.
            if (bCompress && !checkKnoxRelay(request)) {
               response.addHeader("Content-Encoding", "gzip");
            }
            response.setBody(records);
            
            return response;
        }
        catch (LocException e) {
            // Localized failures are reported in the request's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale()); // Get the LocException from the caught exception
        }
        catch (Exception e) { // Catch all generic errors not expected and not caught by the previous exceptions
            // Unexpected failures are logged, and the client gets only UNKNOWN_ERROR.
            if (log.isEnabledFor(Level.ERROR)) log.error("Error occurred at Rest API: ", e);
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    /**
     * Checks if a specified parameter is present in the HTTPRequest headers or parameters.
     *
     * @param request The HTTPRequest.
     * @param name The parameter name.
     * @param defaultValue The default value of the specified parameter if it is not present in the request.
     * @return The value string of the parameter.
     */
    private String getParam(HTTPRequest request, String name, String defaultValue) {
        // A header takes priority over a query parameter of the same name, and the default applies
        // only when both are absent.
        return !(null == request.getHeader(name)) ? request.getHeader(name) :
            !(null == request.getParam(name)) ? request.getParam(name) : defaultValue;
    }
    
    /**
     * Checks if header specifies that the request originates from Knox relay
     * @param request The HTTPRequest.
     * @return true if the request originates from Knox relay
     */
    private boolean checkKnoxRelay(HTTPRequest request) {

        // The default is null, so an absent value means false. "TRUE" also counts, because the
        // match ignores case.
        String knoxRelay = getParam(request, "knox-relay", null);
        if (null != knoxRelay && knoxRelay.equalsIgnoreCase("true")) {

            return true;

        }

        return false;

    }

    @Override
    public DispatchRule[] getDispatchRules() {

        // The data source name is the segment matched by the trailing wildcard, read back as the
        // last path part.
        return new DispatchRule[] { DispatchRule.rule("/ds/records/?", HTTPMethod.GET) };

    }
    
}
