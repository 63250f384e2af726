/*
 * Serves POST requests that read records from a file, streaming them back as JSON one page at a
 * time. The request body is passed unparsed as the read configuration, paging comes from the
 * request's pagination values, and a compression attribute is added when gzip is requested. The
 * resulting stream becomes the response body and is closed with the response. The gzip response
 * header is withheld when the request is flagged as relayed.
 */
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFileRecords extends AnalyticExecutor {
    /**
     * Single shared instance returned by newInstance; execute keeps all request data in locals.
     */
    private static GetFileRecords THIS = new GetFileRecords();
    private static Logger log = LogManager.getLogger(GetFileRecords.class);

    public RequestExecutor newInstance() {
        return THIS;
    }

    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
        // True only when the Content-Encoding header, or a parameter of that name, equals gzip
        // ignoring case.
        boolean bCompress = getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip");
	    Pagination paging = Pagination.fromRequest(request);

        try {
        	int itemsStart = paging.getItemsStart();
        	int itemsCount = paging.getItemsCount();
            // The page is built from the request's start offset and item count, as read by
            // Pagination.
            final Page page = new Page(itemsStart, itemsCount);
       	    LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
            
            Set <QueryAttribute> queryAttrSet = new HashSet<QueryAttribute>();
            // The set stays empty unless gzip was requested, in which case only COMPRESS is passed
            // to the backend.
            if(bCompress){
            	final QueryAttribute compress = QueryAttribute.COMPRESS;
            	queryAttrSet.add(compress);
			}

            // The raw request body is handed on as the read configuration without being parsed
            // here.
            String readConfiguration = request.getBodyAsString();
            final SizeableInputStream records = localApi.getJsonFileRecords(readConfiguration, page, queryAttrSet);
            // Closing the response closes the record stream; an IOException on close is logged,
            // not rethrown.
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
	                try {
		                records.close();
	                } catch(IOException e) {
		                if(log.isEnabled(Level.ERROR))
			                log.error("Failed to close data record file: " + e.getMessage(), e);
	                }
                }
            };
            response.setContentLength(records.getSize());
            response.setContentType("application/json; charset=utf-8");
            // The gzip header is added only when compression was asked for and the knox-relay flag
            // is not "true".
            if( bCompress && !checkKnoxRelay(request) ) {
            	response.addHeader("Content-Encoding", "gzip");
            }
            response.setBody(records);
            return response;
        } 
        catch(LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch(Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }
    
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/ds/filerecords", HTTPMethod.POST) };
	}
	
	/**
	 * A header wins over a query parameter of the same name; the default is used only when both
	 * are missing.
	 */
	private String getParam(HTTPRequest request, String name, String defaultValue) {
		return (request.getHeader(name) != null) ? request.getHeader(name) : (request.getParam(name) != null) ? request.getParam(name) : defaultValue;
	}
	
	/**
	 * True only for a knox-relay header or parameter equal to "true" ignoring case.
	 */
	private boolean checkKnoxRelay(HTTPRequest request) {
		String knoxRelay = getParam(request, "knox-relay", null);
		if (knoxRelay != null && knoxRelay.equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}
}
