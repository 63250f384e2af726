/*
 * Serves GET requests for a data source's database metadata and streams the backend's answer back
 * as JSON without buffering it. execute reads the data source name from the request path and
 * copies a fixed set of query parameters into a connection map. It passes both, with a gzip flag,
 * to the local DataSourceApi. The stream it gets back becomes the response body and is closed when
 * the response is closed. Compression is flagged from a Content-Encoding header or parameter, but
 * the gzip header is withheld when the request says it is relayed.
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

public class GetDatabasesMeta extends AnalyticExecutor {
    
    private static Logger log = LogManager.getLogger(GetDataSourceRecords.class);
    
    /**
     * Returns a fresh executor on each call rather than a shared instance.
     */
    public RequestExecutor newInstance() {
        return new GetDatabasesMeta();
    }

    public HTTPResponse execute() {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        // True only when the Content-Encoding header, or a parameter of that name, equals gzip
        // ignoring case; a missing value falls back to "" and gives false.
        boolean bCompress = getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip") ;
        
        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
        DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        Path uri = request.getUriAsPath();
        // The second URI segment is used as the backend name passed to getBackendMeta.
        String name = uri.getPart(1);

        try {
        	
        	// Pass selected query params along to the backend
        	Map<String,String> connInfo = new HashMap<String,String>();
        	Object uris = request.getParam("hive.metastore.uris");
        	if (uris != null) {
        		connInfo.put("hive.metastore.uris", (String)request.getParam("hive.metastore.uris"));
        	}
        	String simple = request.getParam("hive.simple.meta");
        	if (simple != null) {
        		// Normalises the flag so that only a case-insensitive "true" sends "true", e.g.
        		// "TRUE" gives "true" and "yes" gives "false".
        		connInfo.put("hive.simple.meta", (simple.equalsIgnoreCase("true")) ? "true" : "false");
        	}
        	String loadingMode = request.getParam("loadtable");
        	if (loadingMode != null) {
        		connInfo.put("loadtable", loadingMode);
        	}
        	Object dbName = request.getParam("name");
        	if (dbName != null) {
        		// The request's "name" parameter is forwarded under the key db.databasename.
        		connInfo.put("db.databasename", dbName.toString());
        	}
        	
            final SizeableInputStream hCatalogDatabases = localApi.getBackendMeta(name, connInfo, bCompress);
            
            // The response owns the stream: closing the response closes the backend stream, and a
            // close failure is only logged, never thrown.
            InputStreamResponse response = new InputStreamResponse() {
                @Override
                public void close() {
                    try {
                        hCatalogDatabases.close();
                    } catch(IOException e) {
                        if(log.isEnabled(Level.ERROR))
                            log.error("Failed to close data record file: " + e.getMessage(), e);
                    }
                }
            };
            // Content length comes from the stream's own size report, so the body is not read
            // ahead of sending.
            response.setContentLength(hCatalogDatabases.getSize());
            response.setContentType("application/json; charset=utf-8");
            // Even when compression was requested, the gzip header is left off if the knox-relay
            // flag is set.
            if (bCompress && !checkKnoxRelay(request)) {
            	response.addHeader("Content-Encoding", "gzip");
            }
            response.setBody(hCatalogDatabases);
            return response;
        } catch(LocException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch(Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error occurred at Rest API: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
     }
    
    /**
     * A header takes precedence over a query parameter of the same name, and the default is
     * returned only when both are absent; e.g. no header and parameter "gzip" gives "gzip".
     */
    private String getParam(HTTPRequest request, String name, String defaultValue) {
		return (request.getHeader(name) != null) ? request.getHeader(name) : (request.getParam(name) != null) ? request.getParam(name) : defaultValue;
	}
	
	/**
	 * Returns true only for a knox-relay header or parameter equal to "true" ignoring case; absent
	 * or any other value gives false.
	 */
	private boolean checkKnoxRelay(HTTPRequest request) {
		String knoxRelay = getParam(request, "knox-relay", null);
		if (knoxRelay != null && knoxRelay.equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}
	
	public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            DispatchRule.rule("/ds/?/databases", HTTPMethod.GET),
        };
    }


}
